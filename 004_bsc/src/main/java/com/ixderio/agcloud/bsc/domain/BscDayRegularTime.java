/*
 * Carries one workday's fixed working hours for an organisation as a morning span and an afternoon
 * span. Each boundary is stored twice: as separate hour and minute integers, and as an HH:MM
 * string. The class only stores values and nothing in it keeps the two forms in step, so whoever
 * sets one form must set the other to match. All fields are boxed or String, so any of them is
 * null until set.
 */
package com.ixderio.agcloud.bsc.domain;

import java.io.Serializable;

/**
 * 每天的定常工作时间
 */
public class BscDayRegularTime implements Serializable {
    private static final long serialVersionUID = 1L;
    /**
     * 工作时间主键。
     */
    private String regularTimeId;

    /**
     * 工作日。
     */
    private Integer workDay;

    /**
     * 工作时间上午工作开始时间点。 时。
     */
    private Integer amStartHour;

    /**
     * 工作时间上午工作开始时间点。 分。
     */
    private Integer amStartMinute;

    /**
     * 工作时间上午工作结束时间点。 时。
     */
    private Integer amEndHour;

    /**
     * 工作时间上午工作结束时间点。 分。
     */
    private Integer amEndMinute;

    /**
     * 工作时间下午工作开始时间点。 时。
     */
    private Integer pmStartHour;

    /**
     * 工作时间下午工作开始时间点。 分。
     */
    private Integer pmStartMinute;

    /**
     * 工作时间下午工作结束时间点。 时。
     */
    private Integer pmEndHour;

    /**
     * 工作时间下午工作结束时间点。 分。
     */
    private Integer pmEndMinute;

    /**
     * 上午开始时间点 HH:MM 格式 冗余。
     */
    private String amStartTime;

    /**
     * 上午结束时间点 HH:MM 格式 冗余。
     */
    private String amEndTime;

    /**
     * 下午开始时间点 HH:MM 格式 冗余。
     */
    private String pmStartTime;

    /**
     * 下午结束时间点 HH:MM 格式 冗余。
     */
    private String pmEndTime;

    /**
     * 描述。
     */
    private String memo;

    /**
     * 机构编码id。
     */
    private String orgId;

    public String getRegularTimeId() {
        return regularTimeId;
    }

    public void setRegularTimeId(String regularTimeId) {
        this.regularTimeId = regularTimeId;
    }

    /**
     * Returns null when no day has been set, so unboxing the result straight into an int throws
     * NullPointerException.
     */
    public Integer getWorkDay() {
        return workDay;
    }

    /**
     * Stores the day value as given, with no range or null check.
     */
    public void setWorkDay(Integer workDay) {
        this.workDay = workDay;
    }

    public Integer getAmStartHour() {
        return amStartHour;
    }

    /**
     * Takes the hour with no range check. For an 08:30 start the caller sets 8 here, 30 through
     * setAmStartMinute and "08:30" through setAmStartTime.
     */
    public void setAmStartHour(Integer amStartHour) {
        this.amStartHour = amStartHour;
    }

    public Integer getAmStartMinute() {
        return amStartMinute;
    }

    public void setAmStartMinute(Integer amStartMinute) {
        this.amStartMinute = amStartMinute;
    }

    public Integer getAmEndHour() {
        return amEndHour;
    }

    public void setAmEndHour(Integer amEndHour) {
        this.amEndHour = amEndHour;
    }

    public Integer getAmEndMinute() {
        return amEndMinute;
    }

    public void setAmEndMinute(Integer amEndMinute) {
        this.amEndMinute = amEndMinute;
    }

    public Integer getPmStartHour() {
        return pmStartHour;
    }

    /**
     * Afternoon values are independent of the morning ones, and nothing here checks that the
     * afternoon span begins after the morning span ends.
     */
    public void setPmStartHour(Integer pmStartHour) {
        this.pmStartHour = pmStartHour;
    }

    public Integer getPmStartMinute() {
        return pmStartMinute;
    }

    public void setPmStartMinute(Integer pmStartMinute) {
        this.pmStartMinute = pmStartMinute;
    }

    public Integer getPmEndHour() {
        return pmEndHour;
    }

    public void setPmEndHour(Integer pmEndHour) {
        this.pmEndHour = pmEndHour;
    }

    public Integer getPmEndMinute() {
        return pmEndMinute;
    }

    public void setPmEndMinute(Integer pmEndMinute) {
        this.pmEndMinute = pmEndMinute;
    }

    public String getAmStartTime() {
        return amStartTime;
    }

    /**
     * The string is kept as given and is not parsed, so a value that disagrees with amStartHour
     * and amStartMinute is accepted without notice.
     */
    public void setAmStartTime(String amStartTime) {
        this.amStartTime = amStartTime;
    }

    public String getAmEndTime() {
        return amEndTime;
    }

    public void setAmEndTime(String amEndTime) {
        this.amEndTime = amEndTime;
    }

    public String getPmStartTime() {
        return pmStartTime;
    }

    public void setPmStartTime(String pmStartTime) {
        this.pmStartTime = pmStartTime;
    }

    public String getPmEndTime() {
        return pmEndTime;
    }

    public void setPmEndTime(String pmEndTime) {
        this.pmEndTime = pmEndTime;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public String getOrgId() {
        return orgId;
    }

    /**
     * Ties the schedule to an organisation by id; the value is stored unchanged.
     */
    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }
}
