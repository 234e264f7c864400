/*
 * Serializable holder for the state of one workflow step: process definition key, task id and
 * name, process instance id, current task definition id and process definition version. It also
 * carries the outcome as a success flag with a failure message, the next assignee's name, a flow
 * model string and a record id string. It has no logic, only fields with plain getters and
 * setters.
 */
package com.ixderio.agcloud.bpm.front.domain;

import java.io.Serializable;

public class BpmProcessContext implements Serializable {




    private String procdefKey;

    private String taskId;

    private String taskName;

    private String masterEntityKey;

    private String processInstanceId;

    /**
     * Exposed as the JavaBeans property currUserTask through isCurrUserTask and setCurrUserTask.
     * Like any boolean field, it starts as false.
     */
    private boolean isCurrUserTask;

    /**
     * Starts as false, so a new context reads as unsuccessful until setSuccess(true) is called.
     */
    private boolean isSuccess;

    private String failMessage;

    private String nextTaskAssigneeName;

    private String currTaskDefId;

    /**
     * An Integer rather than an int, so it stays null until it is set.
     */
    private Integer currProcDefVersion;

    private String flowModel;

    /**
     * Held as one String, not a list.
     */
    private String recordIds;

    public String getProcdefKey() {
        return procdefKey;
    }

    public void setProcdefKey(String procdefKey) {
        this.procdefKey = procdefKey;
    }

    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public String getTaskName() {
        return taskName;
    }

    public void setTaskName(String taskName) {
        this.taskName = taskName;
    }

    public String getMasterEntityKey() {
        return masterEntityKey;
    }

    public void setMasterEntityKey(String masterEntityKey) {
        this.masterEntityKey = masterEntityKey;
    }

    public String getProcessInstanceId() {
        return processInstanceId;
    }

    public void setProcessInstanceId(String processInstanceId) {
        this.processInstanceId = processInstanceId;
    }

    public boolean isCurrUserTask() {
        return isCurrUserTask;
    }

    public void setCurrUserTask(boolean currUserTask) {
        isCurrUserTask = currUserTask;
    }

    public boolean isSuccess() {
        return isSuccess;
    }

    public void setSuccess(boolean success) {
        isSuccess = success;
    }

    public String getFailMessage() {
        return failMessage;
    }

    public void setFailMessage(String failMessage) {
        this.failMessage = failMessage;
    }

    public String getNextTaskAssigneeName() {
        return nextTaskAssigneeName;
    }

    public void setNextTaskAssigneeName(String nextTaskAssigneeName) {
        this.nextTaskAssigneeName = nextTaskAssigneeName;
    }

    public String getCurrTaskDefId() {
        return currTaskDefId;
    }

    public void setCurrTaskDefId(String currTaskDefId) {
        this.currTaskDefId = currTaskDefId;
    }

    public Integer getCurrProcDefVersion() {
        return currProcDefVersion;
    }

    public void setCurrProcDefVersion(Integer currProcDefVersion) {
        this.currProcDefVersion = currProcDefVersion;
    }

    public String getFlowModel() {
        return flowModel;
    }

    public void setFlowModel(String flowModel) {
        this.flowModel = flowModel;
    }

    public String getRecordIds() {
        return recordIds;
    }

    public void setRecordIds(String recordIds) {
        this.recordIds = recordIds;
    }
}
