/*
 * Pairs a current task id with the list of send configurations for it, with no checks, so either
 * may be null; unlike the other domain classes, it is not Serializable.
 */
package com.ixderio.agcloud.bpm.common.domain;

import java.util.List;

/**
 * 流程任务发送对象，包含发送配置
 *
 */
public class BpmTaskSendObject {

    /**
     * 当前任务id
     */
    private String taskId;

    /**
     * 流程送单配置
     */
    private List<BpmTaskSendConfig> sendConfigs;

    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public List<BpmTaskSendConfig> getSendConfigs() {
        return sendConfigs;
    }

    public void setSendConfigs(List<BpmTaskSendConfig> sendConfigs) {
        this.sendConfigs = sendConfigs;
    }

}
