/*
 * Wraps the root node of a resource network tree with an application total. Both values are
 * supplied at construction and can be replaced through setters. Nothing here computes the count or
 * checks it against the tree.
 */
package com.ixderio.agcloud.opus.common.ui;

import java.io.Serializable;

/**
 * Desc: 资源网络结构树对象
 */
public class OpuRsNetDiagram implements Serializable{
    private static final long serialVersionUID = 1L;

    /**
     * 树对象
     */
    private RsTreeNode data;

    /**
     * 应用应用统计
     */
    private int appSumCount;

    public OpuRsNetDiagram(RsTreeNode data, int appSumCount) {
        this.data = data;
        this.appSumCount = appSumCount;
    }

    public RsTreeNode getData() {
        return data;
    }

    public void setData(RsTreeNode data) {
        this.data = data;
    }

    public int getAppSumCount() {
        return appSumCount;
    }

    public void setAppSumCount(int appSumCount) {
        this.appSumCount = appSumCount;
    }
}
