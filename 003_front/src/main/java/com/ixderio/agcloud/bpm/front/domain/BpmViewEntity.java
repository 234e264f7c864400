/*
 * Groups what a dynamic view page needs: its search-area items and its list columns, with the
 * columns already serialized as one JSON string. renderingViewIndex puts an instance into the
 * model as bpmViewEntity.
 */
package com.ixderio.agcloud.bpm.front.domain;

import java.io.Serializable;
import java.util.List;

/**
 *搜索区及列表列配置放入实体类
 */
public class BpmViewEntity implements Serializable {

    /**
     * The fields are public and also have accessors, so either route reaches the same values.
     */
    public List<BpmViewSearchItemEntity> searchItemEntities;

    public String tableColumnJsonStr;

    public List<BpmViewSearchItemEntity> getSearchItemEntities() {
        return searchItemEntities;
    }

    public void setSearchItemEntities(List<BpmViewSearchItemEntity> searchItemEntities) {
        this.searchItemEntities = searchItemEntities;
    }

    public String getTableColumnJsonStr() {
        return tableColumnJsonStr;
    }

    public void setTableColumnJsonStr(String tableColumnJsonStr) {
        this.tableColumnJsonStr = tableColumnJsonStr;
    }
}
