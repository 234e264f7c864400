/*
 * Holds one node of a tree for an Element UI tree component: an id, a display label and a list of
 * child nodes of the same type, so a whole tree is built by nesting nodes.
 */
package com.ixderio.agcloud.framework.ui.elementui;

import java.util.List;

/**
 * ElementUi 树的节点
 */
public class ElementUiRsTreeNode {

    private String id;

    private String label;

    private List<ElementUiRsTreeNode> children;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public List<ElementUiRsTreeNode> getChildren() {
        return children;
    }

    public void setChildren(List<ElementUiRsTreeNode> children) {
        this.children = children;
    }
}
