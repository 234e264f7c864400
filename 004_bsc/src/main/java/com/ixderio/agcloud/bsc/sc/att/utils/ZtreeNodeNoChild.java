/*
 * Extends ZtreeNode with two generic slots, the node's own object and its parent's object. Each
 * slot has a plain getter and setter with no checks.
 */
package com.ixderio.agcloud.bsc.sc.att.utils;

import com.ixderio.agcloud.framework.ui.ztree.ZtreeNode;

/**
 * ztree树形结构构建类
 * @param <T>
 */
public class ZtreeNodeNoChild<T> extends ZtreeNode{

    public T getNodeObj() {
        return nodeObj;
    }

    public void setNodeObj(T nodeObj) {
        this.nodeObj = nodeObj;
    }

    public T getParentObj() {
        return parentObj;
    }

    public void setParentObj(T parentObj) {
        this.parentObj = parentObj;
    }

    private T nodeObj;

    private T parentObj;
}
