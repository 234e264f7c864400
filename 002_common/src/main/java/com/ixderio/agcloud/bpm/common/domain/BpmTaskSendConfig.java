/*
 * Carries the send settings for one target step as a serializable bean: the step id, whether it is
 * a user task, whether multitask is on, and the assignees.
 */
package com.ixderio.agcloud.bpm.common.domain;

import java.io.Serializable;

/**
 * 发送到一个目标环节的设置
 */
public class BpmTaskSendConfig implements Serializable {

    private static final long serialVersionUID = 1L;

    private String destActId;

    private boolean userTask;

    /**
     * This bean names it enableMultiTask, while BpmDestTaskConfig names the same idea multiTask;
     * code copying between the two must map the names by hand.
     */
    private boolean enableMultiTask;

    /**
     * A single String; this bean does not split or check it, so its format is whatever the sender
     * and receiver agree on.
     */
    private String assignees;

    public String getDestActId() {
        return destActId;
    }

    public void setDestActId(String destActId) {
        this.destActId = destActId;
    }

    public boolean isUserTask() {
        return userTask;
    }

    public void setUserTask(boolean userTask) {
        this.userTask = userTask;
    }

    public boolean isEnableMultiTask() {
        return enableMultiTask;
    }

    public void setEnableMultiTask(boolean enableMultiTask) {
        this.enableMultiTask = enableMultiTask;
    }

    public String getAssignees() {
        return assignees;
    }

    public void setAssignees(String assignees) {
        this.assignees = assignees;
    }
}
