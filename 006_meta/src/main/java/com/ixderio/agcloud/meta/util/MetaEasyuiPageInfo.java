/*
 * An EasyUI page result holding its rows, total and column metadata in its own fields, so a grid
 * gets data and column definitions in one object.
 */
package com.ixderio.agcloud.meta.util;

import com.ixderio.agcloud.framework.ui.pager.EasyuiPageInfo;
import com.ixderio.agcloud.meta.domain.MetaDbColumn;

import java.io.Serializable;
import java.util.List;

public class MetaEasyuiPageInfo<T> extends EasyuiPageInfo implements Serializable {
    private static final long serialVersionUID = 1L;
    private List<T> rows;
    private long total;

    public List<MetaDbColumn> getColumns() {
        return columns;
    }

    public void setColumns(List<MetaDbColumn> columns) {
        this.columns = columns;
    }

    private List<MetaDbColumn> columns;

    /**
     * 返回此PageInfo中的记录
     *
     * @return
     */
    public List<T> getRows() {
        return rows;
    }

    /**
     * Overrides the parent's setter so rows land in this class's field, which getRows reads.
     */
    @Override
    public void setRows(List rows) {
        this.rows = rows;
    }

    /**
     * 返回此PageInfo中的记录总数
     *
     * @return
     */
    public long getTotal() {
        return total;
    }

    public void setTotal(long total) {
        this.total = total;
    }
}
