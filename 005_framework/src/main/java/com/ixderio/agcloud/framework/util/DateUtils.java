/*
 * Formats dates as text and moves a date to a given time of day, using JDK date classes.
 */
package com.ixderio.agcloud.framework.util;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 日期工具
 */
public class DateUtils {

    /**
     * 按格式把日期转为字符串，日期为null时返回null
     */
    public static String parseToFormatDateString(Date date, String pattern) {
        // A new SimpleDateFormat is built on each call, so no formatter state is shared between
        // threads.
        return date == null ? null : new SimpleDateFormat(pattern).format(date);
    }

    /**
     * 把日期的时间部分改为给定的时、分、秒，毫秒置0
     */
    public static Date ModifyBackPartDate(Date date, int hour, int minute, int second) {
        // Works in the default time zone; a null date throws at setTime. Passing 23, 59, 59 gives
        // the last second of that local day.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.MINUTE, minute);
        calendar.set(Calendar.SECOND, second);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTime();
    }
}
