/*
 * Describes a scheduled job. It holds the bean id, class and method to run, a cron rule, a locking
 * flag and an active flag, plus the status, end time and exception text of the last run. Every
 * String setter except setKeyword trims its input and keeps null as null. keyword is stored
 * untouched. The run end time uses Spring's yyyy-MM-dd binding pattern.
 */
package com.ixderio.agcloud.bsc.domain;

import java.io.Serializable;
import java.util.Date;

import org.springframework.format.annotation.DateTimeFormat;

public class BscJobTimer implements Serializable {
    private static final long serialVersionUID = 1L;
    /**
     * 主键ID
     */
    private String timerId;

    /**
     * 定时器名称
     */
    private String timerName;

    /**
     * 定时器描述
     */
    private String timerDesc;

    /**
     * 定时器Bean的ID
     */
    private String timerBeanId;

    /**
     * 定时器类（地址）
     */
    private String timerClass;

    /**
     * 定时器执行的方法
     */
    private String timerMethod;

    /**
     * 定时器执行时间规则
     */
    private String timerCron;

    /**
     * 定时器执行是否加锁
     */
    private String rumLock;

    /**
     * 定时器执行结束状态
     */
    private String runEndStatus;

    /**
     * 定时器执行结束时间
     */
    @DateTimeFormat(pattern="yyyy-MM-dd")
    private Date runEndTime;

    /**
     * 定时器执行时的异常提示
     */
    private String runException;

    /**
     *定时器是否有效
     */
    private String isActive;
    /**
     * 关键字 -非数据库字段
     */
    private String keyword;
    public String getTimerId() {
        return timerId;
    }

    public void setTimerId(String timerId) {
        this.timerId = timerId == null ? null : timerId.trim();
    }

    public String getTimerName() {
        return timerName;
    }

    public void setTimerName(String timerName) {
        this.timerName = timerName == null ? null : timerName.trim();
    }

    public String getTimerDesc() {
        return timerDesc;
    }

    public void setTimerDesc(String timerDesc) {
        this.timerDesc = timerDesc == null ? null : timerDesc.trim();
    }

    public String getTimerBeanId() {
        return timerBeanId;
    }

    public void setTimerBeanId(String timerBeanId) {
        this.timerBeanId = timerBeanId == null ? null : timerBeanId.trim();
    }

    public String getTimerClass() {
        return timerClass;
    }

    /**
     * timerClass, timerBeanId and timerMethod are separate strings, and nothing here checks that
     * they name an existing class, bean or method.
     */
    public void setTimerClass(String timerClass) {
        this.timerClass = timerClass == null ? null : timerClass.trim();
    }

    public String getTimerMethod() {
        return timerMethod;
    }

    public void setTimerMethod(String timerMethod) {
        this.timerMethod = timerMethod == null ? null : timerMethod.trim();
    }

    public String getTimerCron() {
        return timerCron;
    }

    /**
     * The rule is only trimmed, not parsed, so an invalid expression is accepted here.
     */
    public void setTimerCron(String timerCron) {
        this.timerCron = timerCron == null ? null : timerCron.trim();
    }

    public String getRumLock() {
        return rumLock;
    }

    /**
     * A trimmed flag value; no allowed values are checked here.
     */
    public void setRumLock(String rumLock) {
        this.rumLock = rumLock == null ? null : rumLock.trim();
    }

    public String getRunEndStatus() {
        return runEndStatus;
    }

    public void setRunEndStatus(String runEndStatus) {
        this.runEndStatus = runEndStatus == null ? null : runEndStatus.trim();
    }

    public Date getRunEndTime() {
        return runEndTime;
    }

    /**
     * Spring binding of this field uses yyyy-MM-dd, so an end time bound from a form keeps only
     * the day.
     */
    public void setRunEndTime(Date runEndTime) {
        this.runEndTime = runEndTime;
    }

    public String getRunException() {
        return runException;
    }

    public void setRunException(String runException) {
        this.runException = runException == null ? null : runException.trim();
    }

    public String getIsActive() {
        return isActive;
    }

    public void setIsActive(String isActive) {
        this.isActive = isActive == null ? null : isActive.trim();
    }

    public String getKeyword() {
        return keyword;
    }

    /**
     * Unlike every other String setter in the class, this one does not trim, so " x " stays " x ".
     */
    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }
}
