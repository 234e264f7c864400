/*
 * Carries one column of a template view as a serializable bean of private fields with plain
 * getters and setters. Nothing is checked, so every field stays null until it is set.
 */
package com.ixderio.agcloud.bpm.common.domain;

import java.io.Serializable;
import java.util.Date;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * 模板视图的列 (ACT_TPL_COLUMN)
 */
public class ActTplColumn implements Serializable {

    /**
     * Java deserialization accepts a stream only when its UID equals this value, so this number
     * must change whenever a change to the fields makes old streams unreadable.
     */
    private static final long serialVersionUID = 1L;

    private String columnId;

    private String viewId;

    /**
     * A flag kept as a String rather than a boolean; no values are checked here, so callers must
     * agree on what it holds.
     */
    private String isMetaDbColumn;

    /**
     * Id of the metadata column this view column points at; its display name arrives separately in
     * metaDbColumnName.
     */
    private String metaDbColumnId;

    private String metaDbColumnName; // read from a joined table, not a column

    private String creater;

    /**
     * When Spring binds request text to this field, the text must match this pattern, which uses a
     * 24-hour clock (HH) down to seconds, or binding fails. The pattern has no effect on how the
     * Date is stored.
     */
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    private Date createTime;

    private String modifier;

    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    private Date modifyTime;

    public String getColumnId() {
        return columnId;
    }

    public void setColumnId(String columnId) {
        this.columnId = columnId;
    }

    public String getViewId() {
        return viewId;
    }

    public void setViewId(String viewId) {
        this.viewId = viewId;
    }

    public String getIsMetaDbColumn() {
        return isMetaDbColumn;
    }

    public void setIsMetaDbColumn(String isMetaDbColumn) {
        this.isMetaDbColumn = isMetaDbColumn;
    }

    public String getMetaDbColumnId() {
        return metaDbColumnId;
    }

    public void setMetaDbColumnId(String metaDbColumnId) {
        this.metaDbColumnId = metaDbColumnId;
    }

    public String getMetaDbColumnName() {
        return metaDbColumnName;
    }

    public void setMetaDbColumnName(String metaDbColumnName) {
        this.metaDbColumnName = metaDbColumnName;
    }

    public String getCreater() {
        return creater;
    }

    public void setCreater(String creater) {
        this.creater = creater;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public String getModifier() {
        return modifier;
    }

    public void setModifier(String modifier) {
        this.modifier = modifier;
    }

    public Date getModifyTime() {
        return modifyTime;
    }

    public void setModifyTime(Date modifyTime) {
        this.modifyTime = modifyTime;
    }
}
