/*
 * Declares the workday and holiday calendar operations. Most take an org id: testing single dates,
 * stepping forward or back by workdays, and counting workdays between dates or within a month.
 * Plain next-day and previous-day arithmetic needs no org.
 */
package com.ixderio.agcloud.bsc.sc.day.service;

import java.util.Date;

public interface WorkdayHolidayService {

    boolean isHoliday(final Date date, String orgId);

    boolean isWorkday(final Date date, String orgId);

    /**
     * Shorter overload of calWorkdayFrom that has no halfDays argument.
     */
    Date calWorkdayFrom(final Date date, int days, String orgId);

    /**
     * 返回根据日期date，推算从date起第days天的日期（包含第days天），可以是今天后多少天，也可以是今天前多少天
     *
     * @param date
     * @param days
     * @param halfDays
     * @param orgId
     * @return
     */
    Date calWorkdayFrom(final Date date, int days, int halfDays, String orgId);

    /**
     * Integer count of workdays between two dates; the float variant below also counts half days.
     */
    int calNumOfWorkDays(final Date date1, final Date date2, String orgId);

    /**
     * 在考虑半天的情况下，计算时间区间内的工作天数
     *
     * @param startDate
     * @param endDate
     * @param orgId
     * @return
     */
    float calNumOfWorkDaysExactlyHalfOfTheDay(final Date startDate, final Date endDate, String orgId);

    Date calFirstWorkdayInMonth(int month, String orgId);

    Date calLastWorkdayInMonth(int month, String orgId);

    int calNumOfWorkDaysInMonth(int month, String orgId);

    Date nextDay(final Date date);

    Date previousDay(final Date date);

    Date nextWorkday(final Date startDay, String orgId);

    Date previousWorkday(final Date startDay, String orgId);
}
