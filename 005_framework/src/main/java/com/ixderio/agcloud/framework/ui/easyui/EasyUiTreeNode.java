/*
 * Bean shaped like a node of the easyui tree widget: id, display text, state and nested children
 * of the same type.
 */
package com.ixderio.agcloud.framework.ui.easyui;

import java.util.List;

/**
 * easyui tree 的节点
 */
public class EasyUiTreeNode {

    private String id;

    private String text;

    private String state;

    /**
     * Holds nodes of this same type, so a whole tree hangs from one root node.
     */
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

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public List<EasyUiTreeNode> getChildren() {
        return children;
    }

    public void setChildren(List<EasyUiTreeNode> children) {
        this.children = children;
    }
}
