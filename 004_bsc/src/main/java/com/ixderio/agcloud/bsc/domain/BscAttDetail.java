/*
 * Serializable bean with one private field and a plain getter and setter per attachment property,
 * and no method checks or converts a value. The storage flags, size and format are free-form
 * strings, and both Date fields are held by reference.
 */
package com.ixderio.agcloud.bsc.domain;

import java.io.Serializable;
import java.util.Date;

/**
 * 附件详情：一个上传文件的名称、格式、存放位置及存储方式（是否入库、是否加密、是否相对路径）。
 */
public class BscAttDetail implements Serializable {
    /**
     * The version id is fixed, so serialized copies are not rejected for a version mismatch as
     * long as it stays 1L.
     */
    private static final long serialVersionUID = 1L;

    /** 附件详情主键 */
    private String detailId;
    /** 附件编码（磁盘文件名不含后缀） */
    private String attCode;
    /** 附件原文件名 */
    private String attName;
    /** 附件格式（扩展名） */
    private String attFormat;
    /** 附件大小 */
    private String attSize;
    /** 附件类型 */
    private String attType;
    /** 磁盘文件名 */
    private String attDiskName;
    /** 存放路径 */
    private String attPath;
    /** 是否存入数据库 */
    private String isDbStore;
    /** 是否加密 */
    private String isEncrypt;
    /** 加密类全名 */
    private String encryptClass;
    /** 是否相对路径 */
    private String isRelative;
    /** 文件摘要（md5） */
    private String messageDigest;
    /** 所属目录 */
    private String dirId;
    /** 机构ID */
    private String orgId;
    /** 创建人 */
    private String creater;
    /** 创建时间 */
    private Date createTime;
    /** 修改人 */
    private String modifier;
    /** 修改时间 */
    private Date modifyTime;

    public String getDetailId() {
        return detailId;
    }

    public void setDetailId(String detailId) {
        this.detailId = detailId;
    }

    /**
     * attCode and attDiskName are set independently, and neither setter derives one from the
     * other.
     */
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

    /**
     * The size is text, so whatever unit or format a caller stores passes through unchanged.
     */
    public String getAttSize() {
        return attSize;
    }

    public void setAttSize(String attSize) {
        this.attSize = attSize;
    }

    public String getAttType() {
        return attType;
    }

    public void setAttType(String attType) {
        this.attType = attType;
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

    /**
     * isDbStore, isEncrypt and isRelative are strings rather than booleans. The bean accepts any
     * value and leaves its meaning to callers.
     */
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

    /**
     * encryptClass is stored separately from isEncrypt, and nothing here keeps the two consistent.
     */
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

    /**
     * The digest is stored exactly as given; this bean computes nothing.
     */
    public String getMessageDigest() {
        return messageDigest;
    }

    public void setMessageDigest(String messageDigest) {
        this.messageDigest = messageDigest;
    }

    public String getDirId() {
        return dirId;
    }

    public void setDirId(String dirId) {
        this.dirId = dirId;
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

    /**
     * Returns the stored Date itself, so changing it in place also changes this bean.
     */
    public Date getCreateTime() {
        return createTime;
    }

    /**
     * Keeps the caller's Date object rather than a copy.
     */
    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public String getModifier() {
        return modifier;
    }

    public void setModifier(String modifier) {
        this.modifier = modifier;
    }

    /**
     * modifyTime follows the same rule and is returned and stored by reference.
     */
    public Date getModifyTime() {
        return modifyTime;
    }

    public void setModifyTime(Date modifyTime) {
        this.modifyTime = modifyTime;
    }
}
