/*
 * Represents a clock time of hour and minute that cannot change after construction, ordered by
 * hour then minute; the static helpers parse an "HH:mm" string and return its hour or minute.
 */
package com.ixderio.agcloud.bsc.sc.day.ui;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class Time implements Comparable<Time>{
    /**
     * SimpleDateFormat is not thread-safe, which is why the two methods sharing this instance are
     * static synchronized.
     */
    private static final SimpleDateFormat timeParse=new SimpleDateFormat("HH:mm");
    private final int hour;
    private final int minute;

    public Time(int hour,int minute){
        // Checked only when assertions are enabled; otherwise out-of-range values are stored as
        // given.
        assert ( 0<=hour && hour <24 && 0<= minute && minute < 60);
        this.hour=hour;
        this.minute=minute;
    }

    public int getHour() {
        return hour;
    }

    public int getMinute() {
        return minute;
    }


    @Override
    public int compareTo(Time other){
        if(this.hour > other.hour){
            return 1;
        }else{
            if(this.hour == other.hour){
                if( this.minute > other.minute){
                    return 1;
                }else{
                   if( this.minute == other.minute){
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

    public static synchronized int detachHours(String time) throws ParseException {
        Date date=timeParse.parse(time);
        // Date.getHours reads the parsed value in the default time zone, e.g. "08:30" gives 8.
        return date.getHours();
    }

    public static synchronized int detachMinutes(String time) throws ParseException {
        Date date=timeParse.parse(time);
        return date.getMinutes();
    }
}
