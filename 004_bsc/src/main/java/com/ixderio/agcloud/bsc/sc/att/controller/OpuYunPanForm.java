package com.ixderio.agcloud.bsc.sc.att.controller;

import java.io.Serializable;
import java.util.Date;

/**
 * 云盘上传表单：文件信息加上它所属的业务模块与记录。
 */
public class OpuYunPanForm implements Serializable {
    private static final long serialVersionUID = 1L;

    private String detailId;
    private String attCode;
    private String attName;
    private String attFormat;
    private String attDiskName;
    private String attPath;
    private String isDbStore;
    private String isEncrypt;
    private String encryptClass;
    private String isRelative;
    /** 文件md5 */
    private String messageDigest;
    /** 文件是否已在服务器上 */
    private boolean hasFile;
    /** 业务模块编码 */
    private String modelCode;
    /** 业务记录ID */
    private String recordId;
    /** 所属目录 */
    private String dirId;
    /** 业务记录名称 */
    private String recordName;
    /** 业务记录（JSON） */
    private String recordJson;
    private String orgId;
    private String creater;
    private Date createTime;

    public String getDetailId() {
        return detailId;
    }

    public void setDetailId(String detailId) {
        this.detailId = detailId;
    }

    public String getAttCode() {
        return attCode;
    }

    public void setAttCode(String attCode) {
        this.attCode = attCode;
    }

    public String getAttName() {
        return attName;
    }

    public void setAttName(String attName) {
        this.attName = attName;
    }

    public String getAttFormat() {
        return attFormat;
    }

    public void setAttFormat(String attFormat) {
        this.attFormat = attFormat;
    }

    public String getAttDiskName() {
        return attDiskName;
    }

    public void setAttDiskName(String attDiskName) {
        this.attDiskName = attDiskName;
    }

    public String getAttPath() {
        return attPath;
    }

    public void setAttPath(String attPath) {
        this.attPath = attPath;
    }

    public String getIsDbStore() {
        return isDbStore;
    }

    public void setIsDbStore(String isDbStore) {
        this.isDbStore = isDbStore;
    }

    public String getIsEncrypt() {
        return isEncrypt;
    }

    public void setIsEncrypt(String isEncrypt) {
        this.isEncrypt = isEncrypt;
    }

    public String getEncryptClass() {
        return encryptClass;
    }

    public void setEncryptClass(String encryptClass) {
        this.encryptClass = encryptClass;
    }

    public String getIsRelative() {
        return isRelative;
    }

    public void setIsRelative(String isRelative) {
        this.isRelative = isRelative;
    }

    public String getMessageDigest() {
        return messageDigest;
    }

    public void setMessageDigest(String messageDigest) {
        this.messageDigest = messageDigest;
    }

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

    public String getDirId() {
        return dirId;
    }

    public void setDirId(String dirId) {
        this.dirId = dirId;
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

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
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
}
