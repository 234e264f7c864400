/*
 * Describes one step that a task can be sent to next, for a user to choose from.
 * BpmTaskAssigneeRuleTest shows BpmTaskServiceImpl.getBpmDestTaskConfigByCurrTaskId filling one
 * instance per outgoing flow, with the step's id, its kind, whether an assignee must be picked and
 * the proposed assignees.
 */
package com.ixderio.agcloud.bpm.common.domain;

import java.io.Serializable;

/**
 * 发送时可选的目标环节
 */
public class BpmDestTaskConfig implements Serializable {

    private static final long serialVersionUID = 1L;

    private String destActId;

    private String destActName;

    /**
     * Primitive booleans start as false, so any flag the filler does not set reads false. In the
     * test a serviceTask gives false here and false for needSelectAssignee.
     */
    private boolean userTask;

    private boolean multiTask;

    private boolean needSelectAssignee;

    private boolean directSend;

    /**
     * Holds display names. In the test a step assigned to login u2 yields "name-u2", the user's
     * userName.
     */
    private String defaultSendAssignees;

    /**
     * Holds login names rather than display names. In the test the proposed id is "u1".
     */
    private String defaultSendAssigneesId;

    private String message;

    public String getDestActId() {
        return destActId;
    }

    public void setDestActId(String destActId) {
        this.destActId = destActId;
    }

    public String getDestActName() {
        return destActName;
    }

    public void setDestActName(String destActName) {
        this.destActName = destActName;
    }

    public boolean isUserTask() {
        return userTask;
    }

    public void setUserTask(boolean userTask) {
        this.userTask = userTask;
    }

    public boolean isMultiTask() {
        return multiTask;
    }

    public void setMultiTask(boolean multiTask) {
        this.multiTask = multiTask;
    }

    public boolean isNeedSelectAssignee() {
        return needSelectAssignee;
    }

    public void setNeedSelectAssignee(boolean needSelectAssignee) {
        this.needSelectAssignee = needSelectAssignee;
    }

    public boolean isDirectSend() {
        return directSend;
    }

    public void setDirectSend(boolean directSend) {
        this.directSend = directSend;
    }

    public String getDefaultSendAssignees() {
        return defaultSendAssignees;
    }

    public void setDefaultSendAssignees(String defaultSendAssignees) {
        this.defaultSendAssignees = defaultSendAssignees;
    }

    public String getDefaultSendAssigneesId() {
        return defaultSendAssigneesId;
    }

    public void setDefaultSendAssigneesId(String defaultSendAssigneesId) {
        this.defaultSendAssigneesId = defaultSendAssigneesId;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
