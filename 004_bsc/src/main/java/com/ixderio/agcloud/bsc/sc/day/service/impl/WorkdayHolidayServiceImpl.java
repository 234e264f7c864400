/*
 * Decides for an organization whether a date is a workday, and steps, counts and adds workdays and
 * working hours on dates. The weekly schedule comes from regularTimeService: which weekdays are
 * worked, and the morning and afternoon start and end times per weekday. Date-specific overrides
 * come from specialTimeService. isHoliday merges the two, and workday stepping and counting all go
 * through it. Date arithmetic runs on one shared Calendar field, and the roll helpers leave their
 * result in that calendar rather than returning it, so callers read calendar.getTime() straight
 * after them. Every method that uses the field directly is synchronized on the instance.
 */
package com.ixderio.agcloud.bsc.sc.day.service.impl;

import com.ixderio.agcloud.bsc.domain.BscDaySpecialTime;
import com.ixderio.agcloud.bsc.sc.day.service.BscDayRegularTimeService;
import com.ixderio.agcloud.bsc.sc.day.service.BscDaySpecialTimeService;
import com.ixderio.agcloud.bsc.sc.day.service.WorkdayHolidayService;
import com.ixderio.agcloud.bsc.sc.day.ui.Time;
import com.ixderio.agcloud.bsc.sc.day.ui.TimeSpan;
import com.ixderio.agcloud.framework.util.DateUtils;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * Spring creates one instance of this class by default, so all callers share the one calendar
 * below; that sharing is why the methods using it are synchronized.
 */
@Service
@Transactional
public class WorkdayHolidayServiceImpl implements WorkdayHolidayService {
    @Autowired
    private BscDayRegularTimeService regularTimeService;
    @Autowired
    private BscDaySpecialTimeService specialTimeService;

    /**
     * Scratch calendar in the default time zone, reused by nearly every method; its state carries
     * over between calls, and several methods take the weekday or year it currently holds rather
     * than deriving it from their arguments.
     */
    private final Calendar calendar= new GregorianCalendar();

    @Override
    public synchronized boolean isHoliday(Date day,String orgId) {

        day= DateUtils.ModifyBackPartDate(day,0,0,0);
        // An all-day special entry turns a regular workday into a holiday or a regular holiday into
        // a workday; any other day follows the regular week.
        if(!isRegularHoliday(day,orgId)){
            // On a regular workday the custom holiday list is consulted only when
            // specialTimeService has at least one record for this date; without one the day stays
            // a workday.
            if(isCustomDay(day,orgId)){
                if(isCustomHoliday(day,orgId)){
                   return true;
                }else{
                    return false;
                }
            }else{
                return false;
            }
        }else{
            // A regular holiday becomes a workday only when its dd/MM/yyyy form is in the
            // organization's custom workday list.
            if(isRegularHoliday(day,orgId)&&!isCustomWorkday(day,orgId)){
                return true;
            }else{
                return false;
            }
        }
    }

    @Override
    public boolean isWorkday(final Date day,String orgId) {
        return !isHoliday(day,orgId);
    }

    /**
     * Counts the start day as the first workday when it is one. Example with Saturday and Sunday
     * off, a Friday start and two workdays: Friday is not a holiday, so the loop moves to
     * Saturday; Saturday is, so it jumps to Monday and then steps to Tuesday; the final step back
     * gives Monday. With numOfWorkDays zero or less the loop is skipped and the day before day is
     * returned.
     */
    @Override
    public synchronized Date calWorkdayFrom(final Date day, int numOfWorkDays,String orgId) {
        Date thisDay=day;
        for(int i=0; i < numOfWorkDays; ++i){
            //如果遇到休息日则跳到下一工作日
            if(isHoliday(thisDay,orgId)){
                thisDay=nextWorkday(thisDay,orgId);
            }
            thisDay=nextDay(thisDay);
        }
        // Returns the date reached by the loop, one day earlier.
        calendar.setTime(thisDay);
        calendar.add(calendar.DATE,-1);
        return calendar.getTime();
    }

    /**
     * Gives the regular working span for the weekday of day, keyed by Calendar.DAY_OF_WEEK (1 for
     * Sunday to 7 for Saturday), or a zero span on a holiday; a workday whose weekday has no map
     * entry yields null.
     */
    public synchronized TimeSpan getTimeSpan(final Date day,String orgId){
        TimeSpan ts=null;
        if(isWorkday(day,orgId)){
            Map<Integer,TimeSpan> TimeSpans= regularTimeService.getReguarWorkTimeSpan(orgId);
            calendar.setTime(day);
            int d = calendar.get(Calendar.DAY_OF_WEEK);
            ts=TimeSpans.get(d);
        }else{
            ts=new TimeSpan(0,0);
        }
        return ts;
    }

    /**
     * 将时间滚到上午的开始
     * @param day
     */
    public synchronized void rollToAmStartTime(final Date day,String orgId){

        // The weekday is read from the calendar before setTime, so it is the weekday of whatever
        // date the calendar held on entry; the callers here set it to day's date beforehand. The
        // moved time is left in the calendar, with seconds and milliseconds unchanged.
        int d = calendar.get(Calendar.DAY_OF_WEEK);
        Time time=regularTimeService.getAmStartTime(d,orgId);
        calendar.setTime(day);
        calendar.set(calendar.HOUR_OF_DAY,time.getHour());
        calendar.set(calendar.MINUTE,time.getMinute());
    }

    /**
     * 将时间滚到下午的开始
     * @param day
     */
    public synchronized void rollToPmStartTime(final Date day,String orgId){

        // Same weekday rule as rollToAmStartTime: the weekday comes from the calendar's date on
        // entry, and the result stays in the calendar.
        int d = calendar.get(Calendar.DAY_OF_WEEK);
        Time time=regularTimeService.getPmStartTime(d,orgId);
        calendar.setTime(day);
        calendar.set(calendar.HOUR_OF_DAY,time.getHour());
        calendar.set(calendar.MINUTE,time.getMinute());
    }

    /**
     * The day argument is not read; the weekday comes from the shared calendar. Both bounds are
     * inclusive, so with a 09:00 to 12:00 morning both 09:00 and 12:00 count as morning time.
     */
    public synchronized boolean isInAmWorkTime(final Date day,int hour,int minute,String orgId){
        int d = calendar.get(Calendar.DAY_OF_WEEK);
        Time amEndTime=regularTimeService.getAmEndTime(d,orgId);
        Time amStartTime=regularTimeService.getAmStartTime(d,orgId);
        Time curTime=new Time(hour,minute);
        return curTime.compareTo(amStartTime)>=0&&curTime.compareTo(amEndTime)<=0;
    }

    /**
     * Same rules as isInAmWorkTime, checked against the afternoon start and end.
     */
    public synchronized boolean isInPmWorkTime(final Date day,int hour,int minute,String orgId){
        int d = calendar.get(Calendar.DAY_OF_WEEK);
        Time pmEndTime=regularTimeService.getPmEndTime(d,orgId);
        Time pmStartTime=regularTimeService.getPmStartTime(d,orgId);
        Time curTime=new Time(hour,minute);
        return curTime.compareTo(pmStartTime)>=0&&curTime.compareTo(pmEndTime)<=0;
    }

    public boolean isInRegularWorkTime(final Date day,int hour,int minute,String orgId){
        return isInAmWorkTime(day,hour,minute,orgId)||isInPmWorkTime(day,hour,minute,orgId);
    }

    /**
     * 如果day在休息日，则先转到下一工作日上午的开始时间
     * @param day
     * @param hours
     * @param minutes
     * @return
     */
    @Override
    public synchronized Date calWorkdayFrom(final Date day, int hours, int minutes,String orgId) {
        // Adds hours and minutes of working time to day, counting only the regular spans of
        // workdays. Example assuming 09:00-12:00 and 13:00-18:00 hours and an 8-hour Monday span:
        // Monday 10:30 plus 2:00 has used 1:30, leaving 6:30. The sum stays on Monday and reaches
        // 12:30; that is outside the morning, so the 0:30 past 12:00 is added to 13:00, giving
        // Monday 13:30.
        Date thisDay = day;

        // A start on a holiday is moved to the morning start of the next workday before any time
        // is counted; rollToAmStartTime leaves that instant in the calendar, which is read back at
        // the end of this block.
        if (isHoliday(thisDay,orgId)) {
            thisDay=nextWorkday(thisDay,orgId);
            rollToAmStartTime(thisDay,orgId);
            thisDay=calendar.getTime();
        }

        TimeSpan remainingTimeSpan=new TimeSpan(hours,minutes);
        calendar.setTime(thisDay);
        int currentHour=calendar.get(Calendar.HOUR_OF_DAY);
        int currentMinute=calendar.get(Calendar.MINUTE);
        int currentWeek=calendar.get(Calendar.DAY_OF_WEEK);
        //这里算出的是:该day因最后处理时间而消耗的工时
        Time currentAmStartTime=regularTimeService.getAmStartTime(currentWeek,orgId);
        // Time already used on this day is measured from the morning start, e.g. 10:30 against
        // 09:00 gives 1:30.
        TimeSpan useTimeSpan=new TimeSpan(currentHour-currentAmStartTime.getHour(),
                currentMinute-currentAmStartTime.getMinute());

        // In the afternoon the lunch gap between morning end and afternoon start is taken off the
        // used time, e.g. 14:00 with 12:00 and 13:00 gives 5:00 minus 1:00, that is 4:00.
        if(isInPmWorkTime(thisDay,currentHour,currentMinute,orgId)){
            Time currentAmEndTime=regularTimeService.getAmEndTime(currentWeek,orgId);
            Time currentPmStartdTime=regularTimeService.getPmStartTime(currentWeek,orgId);
            int h=currentPmStartdTime.getHour()-currentAmEndTime.getHour();
            int m=currentPmStartdTime.getMinute()-currentAmEndTime.getMinute();
            useTimeSpan.setHours(useTimeSpan.getHours()-h);
            useTimeSpan.setMinutes(useTimeSpan.getMinutes()-m);
        }
        //计算剩余的工时跨了几天(计算剩余的工时剩下几个整天)
        TimeSpan curDayTimeSpan = getTimeSpan(thisDay,orgId).substract(useTimeSpan);
        // Whole later days are consumed while the remainder exceeds what is left of the current
        // day, and a holiday's zero span lets the loop pass over it. Only a strictly greater
        // remainder moves on, so a remainder equal to the day's span ends on that day.
        while(remainingTimeSpan.compareTo(curDayTimeSpan) > 0){
            remainingTimeSpan=remainingTimeSpan.substract(curDayTimeSpan);
            thisDay=nextDay(thisDay);
            curDayTimeSpan=getTimeSpan(thisDay,orgId);
        }

        // Setting the calendar to thisDay first lets rollToAmStartTime read the right weekday. If
        // thisDay lies after day (a later day was reached, or the start was moved off a holiday),
        // counting restarts from that day's morning start; otherwise it continues from the
        // original time.
        calendar.setTime(thisDay);
        if(thisDay.after(day)){
            rollToAmStartTime(thisDay,orgId);
        }

        calendar.add(Calendar.HOUR_OF_DAY,remainingTimeSpan.getHours());
        calendar.add(Calendar.MINUTE,remainingTimeSpan.getMinutes());

        //如果结果不在上午工作时间内，则把超出12:00的部分顺延到下午开始时间之后
        if ((thisDay.after(day) || !isInPmWorkTime(thisDay,currentHour,currentMinute,orgId)) && !isInAmWorkTime(thisDay,calendar.get(Calendar.HOUR_OF_DAY),calendar.get(Calendar.MINUTE),orgId)) {
            // When the end falls outside the morning, the part past 12:00 is carried to the
            // afternoon start; this applies on a later day or when the start was not in the
            // afternoon, while an afternoon start with no day change keeps the plain sum.
            Time curTime= new Time(calendar.get(Calendar.HOUR_OF_DAY),calendar.get(Calendar.MINUTE));
            // The overflow is measured from a fixed 12:00, not from the configured morning end.
            Time amEndTime = new Time(12,0);
            TimeSpan timeSpan=TimeSpan.calTimeSpan(amEndTime,curTime);
            rollToPmStartTime(thisDay,orgId);
            calendar.add(Calendar.HOUR_OF_DAY,timeSpan.getHours());
            calendar.add(Calendar.MINUTE,timeSpan.getMinutes());
        }
        return calendar.getTime();
    }

    @Override
    public synchronized Date nextDay(final Date day) {
        calendar.setTime(day);
        calendar.add(calendar.DATE,1); //把日期往后增加一天,整数往后推,负数往前移动
        return calendar.getTime();
    }

    @Override
    public synchronized Date previousDay(final Date day) {
        calendar.setTime(day);
        calendar.add(calendar.DATE,-1); //把日期往前移动一天
        return calendar.getTime();
    }
    /**
     * 获取下一个工作日
     * @param day
     * @return
     */
    @Override
    public Date nextWorkday(final Date day,String orgId) {
        Date thisDay=day;
        // Always moves at least one day, so a workday input yields the following workday, not
        // itself.
        do{
            thisDay=nextDay(thisDay);
        }while(isHoliday(thisDay,orgId));
        return thisDay;
    }

    /**
     * 获取上一个工作日
     * @param day
     * @return
     */
    @Override
    public Date previousWorkday(final Date day,String orgId) {
        Date thisDay=day;
        // Steps back at least one day, mirroring nextWorkday.
        do{
            thisDay=previousDay(thisDay);
        }while(isHoliday(thisDay,orgId));
        return thisDay;
    }

    @Override
    public synchronized int calNumOfWorkDays(final Date from, final Date to,String orgId) {
        calendar.setTime(from);
        int i=0;
        Date day=from;
        // Counts both ends inclusively and compares full Date values, so the time of day on from
        // and to matters. From Monday 09:00 to Monday 08:00 counts nothing; to Monday 09:00 it
        // counts Monday once.
        while(day.compareTo(to) <=0){
            if(isWorkday(day,orgId)){
                ++i;
            }
            day=nextDay(day);
        }
        return i;
    }

    @Override
    public float calNumOfWorkDaysExactlyHalfOfTheDay(final Date from, final Date to,String orgId) {
        float dayCount =calNumOfWorkDays(from,to,orgId);

        Calendar endCalendar=Calendar.getInstance();
        endCalendar.setTime(to);
        //如果结束时点少于等于上午的结束时间，则需要减去半天
        Time time=regularTimeService.getAmEndTime(2,orgId);
        // The Monday (weekday 2) morning end is used for every day, and only hours are compared.
        // With a 12:00 morning end, an end time of 12:45 still takes off half a day, so three
        // workdays ending at 11:00 give 2.5.
        if(endCalendar.get(Calendar.HOUR_OF_DAY)<=time.getHour()){
            dayCount -= 0.5F;
        }
        return dayCount;
    }

    /**
     * 判断某天是否常规工作日
     * @param day
     * @return
     */
    public synchronized boolean isReguarWorkday(Date day,String orgId){
        calendar.setTime(day);
        // Weekdays are matched as strings of Calendar.DAY_OF_WEEK numbers, so a day matches only
        // if the list holds entries such as "2" for Monday.
        String dayOfWeek=String.valueOf(calendar.get(calendar.DAY_OF_WEEK));
        List<String> workdays= regularTimeService.getRegularWorkdays(orgId);
        return workdays.contains(dayOfWeek);
    }

    /**
     * 判断某天是否常规休息日
     * @param day
     * @return
     */
    public boolean isRegularHoliday(Date day,String orgId){
        return !isReguarWorkday(day,orgId);
    }

    /**
     * 判断某天是否定制节假日
     * @param day
     * @param orgId
     * @return
     */
    public boolean isCustomHoliday(Date day,String orgId){
        // Dates are matched as dd/MM/yyyy strings; a null list counts as no custom holidays.
        String sdfDay= DateUtils.parseToFormatDateString(day,"dd/MM/yyyy");
        List<String> customHolidays=specialTimeService.getCustomHolidays(orgId);
        return customHolidays != null && customHolidays.contains(sdfDay);
    }

    /**
     * 判断某天是否定制工作日
     * @param day
     * @return
     */
    public boolean isCustomWorkday(Date day,String orgId){
        String sdfDay=DateUtils.parseToFormatDateString(day,"dd/MM/yyyy");
        List<String> customWorkday=specialTimeService.getCustomWorkdays(orgId);
        if(customWorkday != null){
            return customWorkday.contains(sdfDay);
        }else{
            return false;
        }
    }

    /**
     * 判断某天是否特殊日
     * @param day
     * @return
     */
    public boolean isCustomDay(Date day,String orgId){
        // Any special-time record for the date, whatever its content, makes the day custom.
        List<BscDaySpecialTime> customHolidays=specialTimeService.findSpecialTimeByDay(day,orgId);
        return customHolidays!=null&&customHolidays.size()>0;
    }

    /**
     *
     * @param month 0-11的月份
     * @return
     */
    public synchronized Date firstDayInMonth(int month) {
        assert month >= 0 && month <= 11;
        // The year comes from the calendar's current date, and the hour, minute and second fields
        // keep whatever the calendar last held.
        calendar.set(calendar.get(Calendar.YEAR),month,1);
        return calendar.getTime();
    }

    @Override
    public Date calFirstWorkdayInMonth(int month,String orgId) {
        assert month >= 0 && month <= 11;
        Date firstDay = firstDayInMonth(month);
        return isWorkday(firstDay,orgId) ? firstDay : nextWorkday(firstDay,orgId);
    }

    /**
     * 获取某月的最后一天
     * @param month
     * @return
     */
    public synchronized Date lastDayInMonth(int month){
        assert month >= 0 && month <= 11;
        // December wraps to month 0, and firstDayInMonth gives January of the calendar's current
        // year, so a year is added before stepping back one day; e.g. month 11 yields 31 December.
        int nextMonth = (month + 1) % 12;
        Date fistDayInNextMonth = firstDayInMonth(nextMonth);
        calendar.setTime(fistDayInNextMonth);
        //十二月的下一个月在下一年
        if(nextMonth == 0){
            calendar.add(Calendar.YEAR,1);
        }
        calendar.add(calendar.DATE,-1);
        return calendar.getTime();
    }

    @Override
    public Date calLastWorkdayInMonth(int month,String orgId) {
        assert month >= 0 && month <= 11;
        Date lastDay = lastDayInMonth(month);
        return isWorkday(lastDay,orgId) ? lastDay : previousWorkday(lastDay,orgId);
    }

    @Override
    public synchronized int calNumOfWorkDaysInMonth(int month,String orgId) {
        assert month >= 0 && month <= 11;
        Date fisrtDayInMonth=firstDayInMonth(month);
        Date lastDayInMonth=lastDayInMonth(month);
        // Both bounds come from the shared calendar's current year, and the count includes both
        // the first and the last day.
        return calNumOfWorkDays(fisrtDayInMonth,lastDayInMonth,orgId);
    }
}
