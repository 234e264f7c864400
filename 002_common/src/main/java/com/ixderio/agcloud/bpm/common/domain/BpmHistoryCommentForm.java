/*
 * Carries one handling record of a process for display: the task and step name, the assignee with
 * their organisation and mobile number, the comment, a state code, and the sign-in and end times.
 * It is a serializable bean of plain accessors with no logic.
 */
package com.ixderio.agcloud.bpm.common.domain;

import java.io.Serializable;
import java.util.Date;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * 流程的办理意见
 */
public class BpmHistoryCommentForm implements Serializable {

    private static final long serialVersionUID = 1L;

    private String taskId;

    private String nodeName;

    private String taskAssignee;

    private String orgId;

    private String orgName;

    private String userMobile;

    private String commentMessage;

    /**
     * Boxed, so it reads null until set.
     */
    private Integer taskState;

    /**
     * The property name is sigeInDate, taken from its accessors, so bindings must use that
     * spelling. Request text must match the pattern, 24-hour clock down to seconds.
     */
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    private Date sigeInDate;

    /**
     * Same binding pattern as sigeInDate.
     */
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    private Date endDate;

    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public String getNodeName() {
        return nodeName;
    }

    public void setNodeName(String nodeName) {
        this.nodeName = nodeName;
    }

    public String getTaskAssignee() {
        return taskAssignee;
    }

    public void setTaskAssignee(String taskAssignee) {
        this.taskAssignee = taskAssignee;
    }

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public String getOrgName() {
        return orgName;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public String getUserMobile() {
        return userMobile;
    }

    public void setUserMobile(String userMobile) {
        this.userMobile = userMobile;
    }

    public String getCommentMessage() {
        return commentMessage;
    }

    public void setCommentMessage(String commentMessage) {
        this.commentMessage = commentMessage;
    }

    public Integer getTaskState() {
        return taskState;
    }

    /**
     * Takes a primitive int while the getter returns Integer. The field cannot be reset to null
     * through this setter, and passing a null Integer here throws NullPointerException on
     * unboxing.
     */
    public void setTaskState(int taskState) {
        this.taskState = taskState;
    }

    public Date getSigeInDate() {
        return sigeInDate;
    }

    public void setSigeInDate(Date sigeInDate) {
        this.sigeInDate = sigeInDate;
    }

    public Date getEndDate() {
        return endDate;
    }

    public void setEndDate(Date endDate) {
        this.endDate = endDate;
    }
}
