/*
 * Tree node type whose subclasses must report the id of their parent node.
 */
package com.ixderio.agcloud.framework.ui.ztree;

import com.ixderio.agcloud.framework.ui.base.TreeNode;

public abstract class ChildZtreeNode<T> extends TreeNode<T> {

    public abstract String getParentId();
}
