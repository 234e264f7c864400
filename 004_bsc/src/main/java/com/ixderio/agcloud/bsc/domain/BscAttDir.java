/*
 * Serializable bean holding one directory record, with plain getters and setters that store values
 * unchecked. Nothing here keeps parentId, dirSeq, dirNameSeq, dirLevel and isRoot consistent with
 * each other, so callers must set them together.
 */
package com.ixderio.agcloud.bsc.domain;

import java.io.Serializable;
import java.util.Date;

/**
 * 附件目录（云盘目录），以 parentId 与 dirSeq 组成树。
 */
public class BscAttDir implements Serializable {
    /**
     * The version id is fixed at 1L. Changing it makes copies serialized under the old value fail
     * to deserialize.
     */
    private static final long serialVersionUID = 1L;

    /** 目录主键 */
    private String dirId;
    /** 目录编码 */
    private String dirCode;
    /** 目录名称 */
    private String dirName;
    /** 目录名称序列 */
    private String dirNameSeq;
    /** 目录ID序列 */
    private String dirSeq;
    /** 排序号 */
    private Integer dirSeqNum;
    /** 目录层级 */
    private String dirLevel;
    /** 上级目录 */
    private String parentId;
    /** 是否根目录 */
    private String isRoot;
    /** 备注 */
    private String dirMemo;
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

    public String getDirId() {
        return dirId;
    }

    public void setDirId(String dirId) {
        this.dirId = dirId;
    }

    public String getDirCode() {
        return dirCode;
    }

    public void setDirCode(String dirCode) {
        this.dirCode = dirCode;
    }

    public String getDirName() {
        return dirName;
    }

    public void setDirName(String dirName) {
        this.dirName = dirName;
    }

    public String getDirNameSeq() {
        return dirNameSeq;
    }

    public void setDirNameSeq(String dirNameSeq) {
        this.dirNameSeq = dirNameSeq;
    }

    /**
     * dirSeq and dirNameSeq are set independently, so renaming or moving a directory leaves them
     * unchanged unless callers update them.
     */
    public String getDirSeq() {
        return dirSeq;
    }

    public void setDirSeq(String dirSeq) {
        this.dirSeq = dirSeq;
    }

    /**
     * The sort number is an Integer, so when it is unset it stays null rather than 0.
     */
    public Integer getDirSeqNum() {
        return dirSeqNum;
    }

    public void setDirSeqNum(Integer dirSeqNum) {
        this.dirSeqNum = dirSeqNum;
    }

    /**
     * The level is stored as text, not as a number.
     */
    public String getDirLevel() {
        return dirLevel;
    }

    public void setDirLevel(String dirLevel) {
        this.dirLevel = dirLevel;
    }

    /**
     * parentId is a plain id string; nothing here checks that it names an existing directory.
     */
    public String getParentId() {
        return parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    /**
     * The root flag is a free string and is not derived from parentId.
     */
    public String getIsRoot() {
        return isRoot;
    }

    public void setIsRoot(String isRoot) {
        this.isRoot = isRoot;
    }

    public String getDirMemo() {
        return dirMemo;
    }

    public void setDirMemo(String dirMemo) {
        this.dirMemo = dirMemo;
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
     * Returns the stored Date itself, so changes made to it show in this bean.
     */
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
