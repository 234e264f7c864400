/*
 * Provides seven fixed instances numbered like java.util.Calendar's DAY_OF_WEEK, 1 for Sunday
 * through 7 for Saturday, each with a Chinese display name; get maps a number to its instance.
 */
package com.ixderio.agcloud.bsc.sc.day.ui;

public class Week {
    public static final Week Sunday=new Week(1,"星期日");
    public static final Week Monday=new Week(2,"星期一");
    public static final Week Tuesday=new Week(3,"星期二");
    public static final Week Wendsday=new Week(4,"星期三");
    public static final Week Thursday=new Week(5,"星期四");
    public static final Week Friday=new Week(6,"星期五");
    public static final Week Saturday=new Week(7,"星期六");

    private int dayOfWeek;
    private String description;

    private Week(int dayOfWeek,String description){
        this.dayOfWeek=dayOfWeek;
        this.description=description;
    }

    public int getDayOfWeek() {
        return dayOfWeek;
    }

    /**
     * The setters change the shared static instances, so a change is seen by every user of that
     * constant.
     */
    public void setDayOfWeek(int dayOfWeek) {
        this.dayOfWeek = dayOfWeek;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public static Week get(int dayOfWeek){
        assert dayOfWeek >=1 && dayOfWeek <=7;
        switch (dayOfWeek){
            case 1:
                return Sunday;
            case 2:
                return Monday;
            case 3:
                return Tuesday;
            case 4:
                return Wendsday;
            case 5:
                return Thursday;
            case 6:
                return Friday;
            // Besides 7, this also catches any out-of-range number when assertions are disabled,
            // returning Saturday.
            default:
                return Saturday;
        }
    }
}
