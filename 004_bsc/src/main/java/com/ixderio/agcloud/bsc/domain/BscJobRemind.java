/*
 * Carries the settings for a reminder attached to one database record, which is identified by
 * table name, primary-key column and record id. The settings cover who to remind, the text, the
 * mode and type, how many times and at what spacing, an optional fixed date, a cycle rule, error
 * handling, an optional early warning, and the outcome of the last update. Every String setter
 * trims its argument and keeps null as null, while the numeric and date setters store values
 * unchanged. Two date fields use Spring's yyyy-MM-dd binding pattern.
 */
package com.ixderio.agcloud.bsc.domain;

import java.io.Serializable;
import java.util.Date;

import org.springframework.format.annotation.DateTimeFormat;

public class BscJobRemind implements Serializable {
    private static final long serialVersionUID = 1L;
    /**
     * remindId
     */
    private String remindId;

    /**
     * 数据表名称
     */
    private String tableName;

    /**
     * 主键字段名称
     */
    private String pkName;

    /**
     * 数据表记录id
     */
    private String recordId;

    /**
     * 提醒人id（多个人以逗号分隔）。
     */
    private String remindUserIdList;

    /**
     * 提醒内容。
     */
    private String remindContent;

    /**
     * 提醒模式(默认为1 1消息提醒 2短信)。
     */
    private String remindMode;

    /**
     * 提醒次数(-1表示一直提醒)。
     */
    private Long remindCount;

    /**
     * 间隔时间(key为0或空代表不间隔)。
     */
    private Long remindIntervalNum;

    /**
     * remind_interval_unit。
     */
    private String remindIntervalUnit;

    /**
     * 提醒类型(默认为2 1任务提醒 2短信)。
     */
    private String remindType;

    /**
     * 指定时间。
     */
    @DateTimeFormat(pattern="yyyy-MM-dd")
    private Date remindSpecialDate;

    /**
     * remind_cycle_time。
     */
    private Integer remindCycleTime;

    /**
     * 循环周期提醒规则。
     */
    private String remindCycleRule;

    /**
     * remind_error。
     */
    private String isRemindError;

    /**
     * 错误处理方式。
     */
    private String errorProcessMode;

    /**
     * 是否提前提醒。
     */
    private String isRemindEarly;

    /**
     * 提前提醒间隔。
     */
    private Long remindEarlyNum;

    /**
     * 提前提醒间隔单位。
     */
    private String remindEarlyUnit;

    /**
     * 上次更新。
     */
    @DateTimeFormat(pattern="yyyy-MM-dd")
    private Date remindUpdateTime;

    /**
     * 更新异常。
     */
    private String remindUpdateError;

    public String getRemindId() {
        return remindId;
    }

    public void setRemindId(String remindId) {
        // Trims surrounding whitespace, so " r1 " is stored as "r1". An all-blank value becomes
        // the empty string rather than null.
        this.remindId = remindId == null ? null : remindId.trim();
    }

    public String getTableName() {
        return tableName;
    }

    public void setTableName(String tableName) {
        this.tableName = tableName == null ? null : tableName.trim();
    }

    public String getPkName() {
        return pkName;
    }

    public void setPkName(String pkName) {
        this.pkName = pkName == null ? null : pkName.trim();
    }

    public String getRecordId() {
        return recordId;
    }

    public void setRecordId(String recordId) {
        this.recordId = recordId == null ? null : recordId.trim();
    }

    public String getRemindUserIdList() {
        return remindUserIdList;
    }

    /**
     * Only the ends are trimmed, so "u1, u2 " becomes "u1, u2" and the space after the comma
     * stays. Splitting the list is left to whoever reads this field.
     */
    public void setRemindUserIdList(String remindUserIdList) {
        this.remindUserIdList = remindUserIdList == null ? null : remindUserIdList.trim();
    }

    public String getRemindContent() {
        return remindContent;
    }

    public void setRemindContent(String remindContent) {
        this.remindContent = remindContent == null ? null : remindContent.trim();
    }

    public String getRemindMode() {
        return remindMode;
    }

    public void setRemindMode(String remindMode) {
        this.remindMode = remindMode == null ? null : remindMode.trim();
    }

    public Long getRemindCount() {
        return remindCount;
    }

    /**
     * No check is made, so -1, 0 or any other number is stored as given, and null is kept.
     */
    public void setRemindCount(Long remindCount) {
        this.remindCount = remindCount;
    }

    public Long getRemindIntervalNum() {
        return remindIntervalNum;
    }

    /**
     * Stored as given. Since both null and 0 mean no interval, readers must treat the two alike.
     */
    public void setRemindIntervalNum(Long remindIntervalNum) {
        this.remindIntervalNum = remindIntervalNum;
    }

    public String getRemindIntervalUnit() {
        return remindIntervalUnit;
    }

    public void setRemindIntervalUnit(String remindIntervalUnit) {
        this.remindIntervalUnit = remindIntervalUnit == null ? null : remindIntervalUnit.trim();
    }

    public String getRemindType() {
        return remindType;
    }

    public void setRemindType(String remindType) {
        this.remindType = remindType == null ? null : remindType.trim();
    }

    public Date getRemindSpecialDate() {
        return remindSpecialDate;
    }

    /**
     * The yyyy-MM-dd pattern applies when Spring binds a request string to this field, so a date
     * bound that way has midnight as its time. A Date set directly keeps whatever time it holds.
     */
    public void setRemindSpecialDate(Date remindSpecialDate) {
        this.remindSpecialDate = remindSpecialDate;
    }

    public Integer getRemindCycleTime() {
        return remindCycleTime;
    }

    public void setRemindCycleTime(Integer remindCycleTime) {
        this.remindCycleTime = remindCycleTime;
    }

    public String getRemindCycleRule() {
        return remindCycleRule;
    }

    public void setRemindCycleRule(String remindCycleRule) {
        this.remindCycleRule = remindCycleRule == null ? null : remindCycleRule.trim();
    }

    public String getIsRemindError() {
        return isRemindError;
    }

    /**
     * A flag held as a string and trimmed like the other text fields; no allowed values are
     * enforced here.
     */
    public void setIsRemindError(String isRemindError) {
        this.isRemindError = isRemindError == null ? null : isRemindError.trim();
    }

    public String getErrorProcessMode() {
        return errorProcessMode;
    }

    public void setErrorProcessMode(String errorProcessMode) {
        this.errorProcessMode = errorProcessMode == null ? null : errorProcessMode.trim();
    }

    public String getIsRemindEarly() {
        return isRemindEarly;
    }

    public void setIsRemindEarly(String isRemindEarly) {
        this.isRemindEarly = isRemindEarly == null ? null : isRemindEarly.trim();
    }

    public Long getRemindEarlyNum() {
        return remindEarlyNum;
    }

    /**
     * Stored unchanged. The number has no unit of its own; the unit comes only from
     * remindEarlyUnit.
     */
    public void setRemindEarlyNum(Long remindEarlyNum) {
        this.remindEarlyNum = remindEarlyNum;
    }

    public String getRemindEarlyUnit() {
        return remindEarlyUnit;
    }

    public void setRemindEarlyUnit(String remindEarlyUnit) {
        this.remindEarlyUnit = remindEarlyUnit == null ? null : remindEarlyUnit.trim();
    }

    public Date getRemindUpdateTime() {
        return remindUpdateTime;
    }

    /**
     * Uses the same day-only binding pattern as the special date, so an update time bound from a
     * form loses its time of day.
     */
    public void setRemindUpdateTime(Date remindUpdateTime) {
        this.remindUpdateTime = remindUpdateTime;
    }

    public String getRemindUpdateError() {
        return remindUpdateError;
    }

    public void setRemindUpdateError(String remindUpdateError) {
        this.remindUpdateError = remindUpdateError == null ? null : remindUpdateError.trim();
    }
}
