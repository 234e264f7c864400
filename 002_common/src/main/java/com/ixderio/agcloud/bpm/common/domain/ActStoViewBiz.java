/*
 * Links a view to a business table record as a serializable bean with a master flag and creation
 * audit fields. All of these sit behind plain accessors that store values as given. It keeps
 * creation audit only; there is no modifier or modifyTime.
 */
package com.ixderio.agcloud.bpm.common.domain;

import java.io.Serializable;
import java.util.Date;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * 视图关联的业务表 (ACT_STO_VIEW_BIZ)
 */
public class ActStoViewBiz implements Serializable {

    private static final long serialVersionUID = 1L;

    private String viewBizId;

    private String viewId;

    /**
     * Names the business table record by id only; no table object is held, just the key.
     */
    private String bizMetaDbTableId;

    /**
     * Stored as text with no check, so nothing here ensures a single master per view; several
     * beans for one view may carry the same value.
     */
    private String isMaster;

    private String creater;

    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    private Date createTime;

    /**
     * Starts null on a new bean and is filled only by its setter; the same holds for tableComment.
     */
    private String tableName; // read from a joined table, not a column

    private String tableComment; // read from a joined table, not a column

    public String getViewBizId() {
        return viewBizId;
    }

    public void setViewBizId(String viewBizId) {
        this.viewBizId = viewBizId;
    }

    public String getViewId() {
        return viewId;
    }

    public void setViewId(String viewId) {
        this.viewId = viewId;
    }

    public String getBizMetaDbTableId() {
        return bizMetaDbTableId;
    }

    public void setBizMetaDbTableId(String bizMetaDbTableId) {
        this.bizMetaDbTableId = bizMetaDbTableId;
    }

    public String getIsMaster() {
        return isMaster;
    }

    public void setIsMaster(String isMaster) {
        this.isMaster = isMaster;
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

    public String getTableName() {
        return tableName;
    }

    public void setTableName(String tableName) {
        this.tableName = tableName;
    }

    public String getTableComment() {
        return tableComment;
    }

    public void setTableComment(String tableComment) {
        this.tableComment = tableComment;
    }
}
