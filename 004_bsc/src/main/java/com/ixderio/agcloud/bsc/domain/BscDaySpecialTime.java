/*
 * Describes one day that departs from the normal calendar for an organisation, either a holiday or
 * an extra working day. It also records whether the change covers the whole day or only the span
 * from startTime to endTime. The from and to fields let a form submit a range of days at once.
 * Spring's DateTimeFormat binds specialDay, from and to from text in year-month-day form, so a
 * value in another layout fails to bind.
 */
package com.ixderio.agcloud.bsc.domain;

import java.io.Serializable;
import java.util.Date;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * 非常规时间（节假日或调休工作日）。from/to 为表单提交的日期区间。
 */
public class BscDaySpecialTime implements Serializable {
    private static final long serialVersionUID = 1L;

    /** 主键 */
    private String specialTimeId;
    /** 日期 */
    @DateTimeFormat(pattern="yyyy-MM-dd")
    private Date specialDay;
    /** 是否节假日 */
    private String isHoliday;
    /** 是否全天（Y/N） */
    private String isAllDay;
    /** 开始时间 */
    private String startTime;
    /** 结束时间 */
    private String endTime;
    /** 机构ID */
    private String orgId;
    /** 区间开始日期（表单） */
    @DateTimeFormat(pattern="yyyy-MM-dd")
    private Date from;
    /** 区间结束日期（表单） */
    @DateTimeFormat(pattern="yyyy-MM-dd")
    private Date to;

    public String getSpecialTimeId() {
        return specialTimeId;
    }

    public void setSpecialTimeId(String specialTimeId) {
        this.specialTimeId = specialTimeId;
    }

    public Date getSpecialDay() {
        return specialDay;
    }

    public void setSpecialDay(Date specialDay) {
        this.specialDay = specialDay;
    }

    public String getIsHoliday() {
        return isHoliday;
    }

    public void setIsHoliday(String isHoliday) {
        this.isHoliday = isHoliday;
    }

    public String getIsAllDay() {
        return isAllDay;
    }

    public void setIsAllDay(String isAllDay) {
        this.isAllDay = isAllDay;
    }

    /**
     * startTime and endTime are plain text with no format enforced here, unlike the three date
     * fields.
     */
    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    /**
     * from and to belong to the form only; nothing here orders them or fills specialDay from them.
     */
    public Date getFrom() {
        return from;
    }

    public void setFrom(Date from) {
        this.from = from;
    }

    public Date getTo() {
        return to;
    }

    public void setTo(Date to) {
        this.to = to;
    }
}
