/*
 * Attaches a form to a template app as a serializable bean with a master-form flag, a priority and
 * creation audit fields. It also carries two extra text fields, formProperty and formTmnId.
 * Accessors store and return values as given.
 */
package com.ixderio.agcloud.bpm.common.domain;

import java.io.Serializable;
import java.util.Date;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * 模板应用的表单 (ACT_TPL_APP_FORM)
 */
public class ActTplAppForm implements Serializable {

    private static final long serialVersionUID = 1L;

    private String appFormId;

    private String appId;

    private String formId;

    /**
     * A String flag; nothing here keeps to one master form per app, so several beans may carry the
     * same value.
     */
    private String isMasterForm;

    /**
     * A boxed Integer, so null is possible; auto-unboxing it, as in priorityOrder < 5, then throws
     * NullPointerException.
     */
    private Integer priorityOrder;

    private String creater;

    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    private Date createTime;

    /**
     * This field and formTmnId start null on a new bean, and only their setters fill them.
     */
    private String formProperty; // read from a joined table, not a column

    private String formTmnId; // read from a joined table, not a column

    public String getAppFormId() {
        return appFormId;
    }

    public void setAppFormId(String appFormId) {
        this.appFormId = appFormId;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getFormId() {
        return formId;
    }

    public void setFormId(String formId) {
        this.formId = formId;
    }

    public String getIsMasterForm() {
        return isMasterForm;
    }

    public void setIsMasterForm(String isMasterForm) {
        this.isMasterForm = isMasterForm;
    }

    public Integer getPriorityOrder() {
        return priorityOrder;
    }

    public void setPriorityOrder(Integer priorityOrder) {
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

    public String getFormProperty() {
        return formProperty;
    }

    public void setFormProperty(String formProperty) {
        this.formProperty = formProperty;
    }

    public String getFormTmnId() {
        return formTmnId;
    }

    public void setFormTmnId(String formTmnId) {
        this.formTmnId = formTmnId;
    }
}
