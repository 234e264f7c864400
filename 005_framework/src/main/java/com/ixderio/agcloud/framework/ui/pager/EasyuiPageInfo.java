/*
 * Shapes one page of query results for an easyui datagrid, which reads a total count and a rows
 * list. The PageInfo constructor copies both from a PageHelper result; the empty constructor
 * leaves them to setters or deserialization.
 */
package com.ixderio.agcloud.framework.ui.pager;

import com.github.pagehelper.PageInfo;

import java.io.Serializable;
import java.util.List;

/**
 * easyui datagrid 的翻页数据：记录总数 total 与当前页记录 rows
 */
public class EasyuiPageInfo<T> implements Serializable {

    private static final long serialVersionUID = 1L;

    private long total;

    private List<T> rows;

    public EasyuiPageInfo() {
    }

    public EasyuiPageInfo(PageInfo<T> pageInfo) {
        this.total = pageInfo.getTotal();
        this.rows = pageInfo.getList();
    }

    public long getTotal() {
        return total;
    }

    public void setTotal(long total) {
        this.total = total;
    }

    public List<T> getRows() {
        return rows;
    }

    public void setRows(List<T> rows) {
        this.rows = rows;
    }
}
