/*
 * Pairs a BsTablePageMeta paging block with the rows of the current page, the two parts a Metronic
 * datatable reads from one reply.
 */
package com.ixderio.agcloud.framework.ui.pager;

import java.util.List;

/**
 * Metronic datatable 的翻页数据：翻页信息 meta 与当前页记录 data
 */
public class MetronicPageInfo<T> {

    private BsTablePageMeta meta;

    private List<T> data;

    public BsTablePageMeta getMeta() {
        return meta;
    }

    public void setMeta(BsTablePageMeta meta) {
        this.meta = meta;
    }

    public List<T> getData() {
        return data;
    }

    public void setData(List<T> data) {
        this.data = data;
    }
}
