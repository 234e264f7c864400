/*
 * Serializable carrier for one form submission from a mobile app. It holds a form code, a
 * new-record flag, org and user ids, and the field data, each as a String with a plain getter and
 * setter.
 */
package com.ixderio.agcloud.bpm.common.domain.vo;

import java.io.Serializable;

/**
 * app同步表单信息
 */
public class BpmMobileFormData implements Serializable{
    private static final long serialVersionUID = 1L;
    private String formCode;//编码
    private String isNew;//是否新增
    private String orgId;
    private String userId;
    /**
     * All form values travel in this one String. The class neither parses nor checks it, so its
     * format is settled by whoever fills and reads it.
     */
    private String values;//数据

    public String getFormCode() {
        return formCode;
    }

    public void setFormCode(String formCode) {
        this.formCode = formCode;
    }

    public String getIsNew() {
        return isNew;
    }

    public void setIsNew(String isNew) {
        this.isNew = isNew;
    }

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getValues() {
        return values;
    }

    public void setValues(String values) {
        this.values = values;
    }
}
