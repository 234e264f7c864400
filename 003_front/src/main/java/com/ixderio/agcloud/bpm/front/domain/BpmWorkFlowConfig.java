/*
 * Settings that tie a form to a workflow: a flag for whether the form is new, the flow definition
 * key, the application flow definition id, and the task and process instance ids plus a flow model
 * string. It holds only fields and their accessors, with no checks or defaults of its own.
 */
package com.ixderio.agcloud.bpm.front.domain;

public class BpmWorkFlowConfig {

    /**
     * 是否第一次表单
     */
    private boolean isNewForm;

    /**
     * 流程定义标识
     */
    private String flowdefKey;

    /**
     * 任务id
     */
    private String taskId;

    /**
     * 应用流程定义id
     */
    private String appFlowdefId;

    /**
     * 流程实例id
     */
    private String processInstanceId;

    /**
     * 流程模式
     */
    private String flowModel;

    /**
     * The flag is the JavaBeans property newForm, read through isNewForm. It is false until
     * setNewForm(true) is called.
     */
    public boolean isNewForm() {
        return isNewForm;
    }

    public void setNewForm(boolean newForm) {
        isNewForm = newForm;
    }

    public String getFlowdefKey() {
        return flowdefKey;
    }

    public void setFlowdefKey(String flowdefKey) {
        this.flowdefKey = flowdefKey;
    }

    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public String getAppFlowdefId() {
        return appFlowdefId;
    }

    public void setAppFlowdefId(String appFlowdefId) {
        this.appFlowdefId = appFlowdefId;
    }

    public String getProcessInstanceId() {
        return processInstanceId;
    }

    public void setProcessInstanceId(String processInstanceId) {
        this.processInstanceId = processInstanceId;
    }

    public String getFlowModel() {
        return flowModel;
    }

    public void setFlowModel(String flowModel) {
        this.flowModel = flowModel;
    }
}
