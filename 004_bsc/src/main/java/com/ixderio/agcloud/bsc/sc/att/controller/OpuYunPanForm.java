/*
 * Carries an upload to the cloud drive. It holds the file's detail fields inherited from
 * BscAttDetail plus the business module code, record id, record name, and the record as JSON text.
 * hasFile tells the service whether the file is already on the server.
 */
package com.ixderio.agcloud.bsc.sc.att.controller;

import com.ixderio.agcloud.bsc.domain.BscAttDetail;

/**
 * 云盘上传表单：文件信息（附件详情的字段）加上它所属的业务模块与记录。
 */
public class OpuYunPanForm extends BscAttDetail {
    private static final long serialVersionUID = 1L;

    /** 文件是否已在服务器上 */
    private boolean hasFile;
    /** 业务模块编码 */
    private String modelCode;
    /** 业务记录ID */
    private String recordId;
    /** 业务记录名称 */
    private String recordName;
    /** 业务记录（JSON） */
    private String recordJson;

    /**
     * hasFile is a primitive boolean, so it reads false unless set. The upload test sets it true
     * together with a known digest to reach the reuse path.
     */
    public boolean isHasFile() {
        return hasFile;
    }

    public void setHasFile(boolean hasFile) {
        this.hasFile = hasFile;
    }

    public String getModelCode() {
        return modelCode;
    }

    public void setModelCode(String modelCode) {
        this.modelCode = modelCode;
    }

    public String getRecordId() {
        return recordId;
    }

    public void setRecordId(String recordId) {
        this.recordId = recordId;
    }

    public String getRecordName() {
        return recordName;
    }

    public void setRecordName(String recordName) {
        this.recordName = recordName;
    }

    public String getRecordJson() {
        return recordJson;
    }

    public void setRecordJson(String recordJson) {
        this.recordJson = recordJson;
    }
}
