/*
 * Holds one entry of an operation log as a serializable bean: when it happened, which operation
 * and which user, which business module table and record, and, for a changed column, its old and
 * new values, each paired with a readable meaning. Every accessor reads or writes its field
 * directly with no defaults or checks. An entry can point to a parent entry by id and carries
 * sequence strings for the change and for the old and new data segments.
 */
package com.ixderio.agcloud.opus.common.domain;

import java.io.Serializable;
import java.util.Date;

/**
 * <b>功能：</b>操作日志<br>
 */
public class OpuOmLog implements Serializable {
    
    /**
     * Fixed at 1 so Java serialization accepts entries written before compatible field changes.
     */
    private static final long serialVersionUID = 1L;
    
    private String id;//主键ID
    private Date logTime;//日志时间
    private String opsCode;//操作代码
    private String opsName;//操作名称
    private String userAccountId;//操作人账号ID
    private String userName;//操作人名称
    private String omCode;//业务模块代码
    private String omName;//业务模块名称
    private String omTableName;//业务模块表名称
    private String omRecordId;//业务模块表记录主键ID
    /**
     * columnName holds the column code and columnChnName its display name; both are free strings,
     * and this class checks no link between them and omTableName.
     */
    private String columnName;//修改字段列代码
    private String columnChnName;//字段列名称
    /**
     * Values are kept as strings whatever the column type, with the meaning fields carrying the
     * mapped name or entity name for display.
     */
    private String oldValue;//修改前的旧值
    private String oldValueMeaning;//修改前的旧值映射的名称或实体名称
    private String newValue;//修改后的新值
    private String newValueMeaning;//修改后的新值映射的名称或实体名称
    private String approvalNumber;//申报文号
    private String logMemo;//日志备注
    /**
     * Id of another log entry; this class does not resolve or validate it.
     */
    private String parentId;//父日志ID
    /**
     * logSeq, oldSeq and newSeq are strings, so if they are compared as text rather than parsed,
     * "10" sorts before "9".
     */
    private String logSeq;//修改序列
    private String oldSeq;//原数据分段序列
    private String newSeq;//新数据分段序列
    
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Returns the stored Date itself, so changing it through the returned reference alters this
     * entry.
     */
    public Date getLogTime() {
        return logTime;
    }

    /**
     * Keeps the caller's Date reference rather than a copy, so later changes to that Date show up
     * here.
     */
    public void setLogTime(Date logTime) {
        this.logTime = logTime;
    }

    public String getOpsCode() {
        return opsCode;
    }

    public void setOpsCode(String opsCode) {
        this.opsCode = opsCode;
    }

    public String getOpsName() {
        return opsName;
    }

    public void setOpsName(String opsName) {
        this.opsName = opsName;
    }

    public String getUserAccountId() {
        return userAccountId;
    }

    public void setUserAccountId(String userAccountId) {
        this.userAccountId = userAccountId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getOmCode() {
        return omCode;
    }

    public void setOmCode(String omCode) {
        this.omCode = omCode;
    }

    public String getOmName() {
        return omName;
    }

    public void setOmName(String omName) {
        this.omName = omName;
    }

    public String getOmTableName() {
        return omTableName;
    }

    public void setOmTableName(String omTableName) {
        this.omTableName = omTableName;
    }

    public String getOmRecordId() {
        return omRecordId;
    }

    public void setOmRecordId(String omRecordId) {
        this.omRecordId = omRecordId;
    }

    public String getColumnName() {
        return columnName;
    }

    public void setColumnName(String columnName) {
        this.columnName = columnName;
    }

    public String getColumnChnName() {
        return columnChnName;
    }

    public void setColumnChnName(String columnChnName) {
        this.columnChnName = columnChnName;
    }

    public String getOldValue() {
        return oldValue;
    }

    public void setOldValue(String oldValue) {
        this.oldValue = oldValue;
    }

    public String getOldValueMeaning() {
        return oldValueMeaning;
    }

    public void setOldValueMeaning(String oldValueMeaning) {
        this.oldValueMeaning = oldValueMeaning;
    }

    public String getNewValue() {
        return newValue;
    }

    public void setNewValue(String newValue) {
        this.newValue = newValue;
    }

    public String getNewValueMeaning() {
        return newValueMeaning;
    }

    public void setNewValueMeaning(String newValueMeaning) {
        this.newValueMeaning = newValueMeaning;
    }

    public String getApprovalNumber() {
        return approvalNumber;
    }

    public void setApprovalNumber(String approvalNumber) {
        this.approvalNumber = approvalNumber;
    }

    public String getLogMemo() {
        return logMemo;
    }

    public void setLogMemo(String logMemo) {
        this.logMemo = logMemo;
    }

    public String getParentId() {
        return parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public String getLogSeq() {
        return logSeq;
    }

    public void setLogSeq(String logSeq) {
        this.logSeq = logSeq;
    }

    public String getOldSeq() {
        return oldSeq;
    }

    public void setOldSeq(String oldSeq) {
        this.oldSeq = oldSeq;
    }

    public String getNewSeq() {
        return newSeq;
    }

    public void setNewSeq(String newSeq) {
        this.newSeq = newSeq;
    }
}
