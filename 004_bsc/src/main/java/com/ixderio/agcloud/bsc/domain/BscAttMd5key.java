/*
 * Describes one stored file shared by every upload with the same MD5 digest: its path, its type,
 * whether that path is relative, and how many attachments point at it. The upload tests show the
 * reuse. Uploading a file whose digest is already known raises refCount from 1 to 2 and updates
 * this record instead of inserting one. The new detail is saved with this attPath and a disk name
 * of digest plus extension, such as m1.txt.
 */
package com.ixderio.agcloud.bsc.domain;

import java.io.Serializable;
import java.util.Date;

/**
 * 按文件md5去重存放的文件及其引用次数。
 */
public class BscAttMd5key implements Serializable {
    private static final long serialVersionUID = 1L;

    /** 文件md5 */
    private String md5key;
    /** 存放路径 */
    private String attPath;
    /** 文件类型 */
    private String fileType;
    /** 是否相对路径 */
    private String isRelative;
    /** 引用次数 */
    private Long refCount;
    /** 创建人 */
    private String creater;
    /** 创建时间 */
    private Date createTime;
    /** 修改人 */
    private String modifier;
    /** 修改时间 */
    private Date modifyTime;

    public String getMd5key() {
        return md5key;
    }

    public void setMd5key(String md5key) {
        this.md5key = md5key;
    }

    public String getAttPath() {
        return attPath;
    }

    public void setAttPath(String attPath) {
        this.attPath = attPath;
    }

    public String getFileType() {
        return fileType;
    }

    public void setFileType(String fileType) {
        this.fileType = fileType;
    }

    public String getIsRelative() {
        return isRelative;
    }

    public void setIsRelative(String isRelative) {
        this.isRelative = isRelative;
    }

    /**
     * refCount is a boxed Long and stays null until set, so arithmetic on it needs a value present
     * first.
     */
    public Long getRefCount() {
        return refCount;
    }

    public void setRefCount(Long refCount) {
        this.refCount = refCount;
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
