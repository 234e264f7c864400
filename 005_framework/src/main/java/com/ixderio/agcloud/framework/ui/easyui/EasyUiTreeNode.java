package com.ixderio.agcloud.framework.ui.easyui;

import java.util.List;

/**
 * easyui tree 的节点
 */
public class EasyUiTreeNode {

    private String id;

    private String text;

    private List<EasyUiTreeNode> children;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public List<EasyUiTreeNode> getChildren() {
        return children;
    }

    public void setChildren(List<EasyUiTreeNode> children) {
        this.children = children;
    }
}
