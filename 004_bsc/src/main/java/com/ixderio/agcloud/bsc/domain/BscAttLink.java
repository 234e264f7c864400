/*
 * Records one link between a stored attachment detail and a business record, which is named by
 * table, key column and record id. Every field is a plain String with no checks, and nothing here
 * keeps the parts consistent with each other.
 */
package com.ixderio.agcloud.bsc.domain;

import java.io.Serializable;

/**
 * 附件与业务记录的关联。
 */
public class BscAttLink implements Serializable {
    private static final long serialVersionUID = 1L;

    /** 关联主键 */
    private String linkId;
    /** 附件详情主键 */
    private String detailId;
    /** 业务表名 */
    private String tableName;
    /** 业务表主键名 */
    private String pkName;
    /** 业务记录ID */
    private String recordId;

    public String getLinkId() {
        return linkId;
    }

    public void setLinkId(String linkId) {
        this.linkId = linkId;
    }

    /**
     * Holds only the key of the detail, not the detail object.
     */
    public String getDetailId() {
        return detailId;
    }

    public void setDetailId(String detailId) {
        this.detailId = detailId;
    }

    public String getTableName() {
        return tableName;
    }

    public void setTableName(String tableName) {
        this.tableName = tableName;
    }

    public String getPkName() {
        return pkName;
    }

    public void setPkName(String pkName) {
        this.pkName = pkName;
    }

    public String getRecordId() {
        return recordId;
    }

    public void setRecordId(String recordId) {
        this.recordId = recordId;
    }
}
