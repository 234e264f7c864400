/*
 * Holds a mutable duration of hours and minutes, used for remaining and consumed work time. add
 * and substract return new spans with at most one 60-minute carry or borrow. compareTo orders by
 * hours, then minutes, as stored, and calTimeSpan measures from one clock time to another.
 */
package com.ixderio.agcloud.bsc.sc.day.ui;

public class TimeSpan implements Comparable<TimeSpan> {
    private int hours;
    private int minutes;

    public TimeSpan(int hours,int minutes){
        this.hours=hours;
        this.minutes=minutes;
    }

    public int getHours() {
        return hours;
    }

    public void setHours(int hours) {
        this.hours = hours;
    }

    public int getMinutes() {
        return minutes;
    }

    public void setMinutes(int minutes) {
        this.minutes = minutes;
    }

    public TimeSpan add(TimeSpan other){
        int forward=0;
        // At most one hour is carried, e.g. 1:50 plus 0:40 gives 2:30.
        if(this.minutes+other.minutes>=60){
            forward=1;
        }
        return new TimeSpan(this.hours+other.hours+forward,this.minutes+other.minutes-forward*60);
    }

    public TimeSpan substract(TimeSpan other){
        int forward=0;
        int backward=0;
        // One hour is borrowed when needed, e.g. 3:10 minus 1:40 gives 1:30.
        if(this.minutes<other.minutes){
            forward=60;
            backward=1;
        }
        return new TimeSpan(this.hours-other.hours-backward,
                this.minutes+forward-other.minutes);
    }

    @Override
    public int compareTo(final TimeSpan other){
        if(this.hours > other.hours){
            return 1;
        }else{
            if(this.hours == other.hours){
                if( this.minutes > other.minutes){
                    return 1;
                }else{
                    if( this.minutes == other.minutes){
                        return 0;
                    }else{
                        return -1;
                    }

                }
            }else{
                return -1;
            }
        }
    }

    public static TimeSpan calTimeSpan(int startHour, int startMinute,
                                       int endHour, int endMinute){
        // Borrows an hour from the end time, e.g. 09:50 to 11:20 gives 1:30; an end before the
        // start yields negative hours.
        if(endMinute < startMinute){
            --endHour;
            endMinute=endMinute+60;
        }
        return new TimeSpan( endHour - startHour, endMinute - startMinute);
    }

    public static TimeSpan calTimeSpan(Time startTime,Time endTime){
        return calTimeSpan(startTime.getHour(),startTime.getMinute(),
                endTime.getHour(),endTime.getMinute());
    }
}
