/*
 * A PageHelper PageInfo built from a result list that also carries the column metadata, footer
 * rows and a map of filter options, so one response holds the data, its page figures and how to
 * show and filter it. The constructor passes the list to PageInfo, which derives the paging
 * figures from it; the other fields are filled through setters afterwards.
 */
package com.ixderio.agcloud.meta.util;

import com.ixderio.agcloud.meta.domain.MetaDbColumn;
import com.github.pagehelper.PageInfo;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class EasyuiWithColumnPageInfo<T> extends PageInfo implements Serializable {
    private static final long serialVersionUID = 1L;
    private List<T> footer;
    public List<MetaDbColumn> columns;

    public List<MetaDbColumn> getColumns() {
        return columns;
    }

    public void setColumns(List<MetaDbColumn> columns) {
        this.columns = columns;
    }

    public void setFooter(List<T> footer) {
        this.footer = footer;
    }

    public EasyuiWithColumnPageInfo(List<T> list) {
        super(list);
    }

    private Map<String, List> conditionsMap; //过滤条件可选项

    public Map<String, List> getConditionsMap() {
        return conditionsMap;
    }

    public void setConditionsMap(Map<String, List> conditionsMap) {
        this.conditionsMap = conditionsMap;
    }

    /**
     * 页脚
     *
     * @return
     */
    public List<T> getFooter() {
        return footer;
    }
}
