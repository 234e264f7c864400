/*
 * Attaches definitions to a template app by the procdefKey and casedefKey strings. It is a
 * serializable bean with an isMaster flag, the enableAppPriv flag, a priority and creation audit
 * fields. Accessors store values as given.
 */
package com.ixderio.agcloud.bpm.common.domain;

import java.io.Serializable;
import java.util.Date;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * 模板应用的流程定义 (ACT_TPL_APP_FLOWDEF)
 */
public class ActTplAppFlowdef implements Serializable {

    private static final long serialVersionUID = 1L;

    private String appFlowdefId;

    private String appId;

    /**
     * procdefKey and casedefKey are free Strings; nothing here requires exactly one of them, so
     * both or neither may be set.
     */
    private String procdefKey;

    private String casedefKey;

    /**
     * isMaster and enableAppPriv are Strings stored without checks; any text, null included, is
     * kept.
     */
    private String isMaster;

    private String enableAppPriv;

    /**
     * A boxed Long, while ActTplAppForm uses Integer for its priorityOrder, so
     * Long.valueOf(2).equals(Integer.valueOf(2)) is false; unbox before comparing across the two.
     */
    private Long priorityOrder;

    private String creater;

    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    private Date createTime;

    public String getAppFlowdefId() {
        return appFlowdefId;
    }

    public void setAppFlowdefId(String appFlowdefId) {
        this.appFlowdefId = appFlowdefId;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getProcdefKey() {
        return procdefKey;
    }

    public void setProcdefKey(String procdefKey) {
        this.procdefKey = procdefKey;
    }

    public String getCasedefKey() {
        return casedefKey;
    }

    public void setCasedefKey(String casedefKey) {
        this.casedefKey = casedefKey;
    }

    public String getIsMaster() {
        return isMaster;
    }

    public void setIsMaster(String isMaster) {
        this.isMaster = isMaster;
    }

    public String getEnableAppPriv() {
        return enableAppPriv;
    }

    public void setEnableAppPriv(String enableAppPriv) {
        this.enableAppPriv = enableAppPriv;
    }

    public Long getPriorityOrder() {
        return priorityOrder;
    }

    public void setPriorityOrder(Long priorityOrder) {
        this.priorityOrder = priorityOrder;
    }

    public String getCreater() {
        return creater;
    }

    public void setCreater(String creater) {
        this.creater = creater;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }
}
