/*
 * The children list is typed by T and stays null until set, so readers of a leaf may get null
 * rather than an empty list.
 */
package com.ixderio.agcloud.framework.ui.base;

import java.util.List;

/**
 * 树节点：由子类给出节点id，子节点列表由树的构建者填充
 */
public abstract class TreeNode<T> {

    private List<T> children;

    public abstract String getId();

    public List<T> getChildren() {
        return children;
    }

    public void setChildren(List<T> children) {
        this.children = children;
    }
}
