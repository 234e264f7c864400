/*
 * Carries an attachment's detail fields, inherited from BscAttDetail, together with the business
 * record it is filed under. That record is named by table, key column and record id. In the upload
 * tests a controller builds one with attPath set to the upload folder plus table name and record
 * id, for example base/DEMO/r1. It then hands the form to the attachment service to save.
 */
package com.ixderio.agcloud.bsc.domain;

import java.io.Serializable;

/**
 * 附件表单：附件详情加上它所关联的业务记录（表名、主键名、记录ID）。
 */
public class BscAttForm extends BscAttDetail implements Serializable {
    private static final long serialVersionUID = 1L;

    /** 关联主键 */
    private String linkId;
    /** 业务表名 */
    private String tableName;
    /** 业务表主键名 */
    private String pkName;
    /** 业务记录ID */
    private String recordId;
    /** 新附件名 */
    private String newAttName;
    /** 新附件路径 */
    private String newAttPath;
    /** 文件是否已存在 */
    private String existFile;

    public String getLinkId() {
        return linkId;
    }

    public void setLinkId(String linkId) {
        this.linkId = linkId;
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

    public String getNewAttName() {
        return newAttName;
    }

    public void setNewAttName(String newAttName) {
        this.newAttName = newAttName;
    }

    public String getNewAttPath() {
        return newAttPath;
    }

    public void setNewAttPath(String newAttPath) {
        this.newAttPath = newAttPath;
    }

    /**
     * existFile is a text flag, not a boolean, so callers compare its string value.
     */
    public String getExistFile() {
        return existFile;
    }

    public void setExistFile(String existFile) {
        this.existFile = existFile;
    }
}
