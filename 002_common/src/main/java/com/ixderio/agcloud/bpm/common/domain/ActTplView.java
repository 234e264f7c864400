/*
 * Carries one template view, with its id, code, name and audit fields, as a serializable bean of
 * plain getters and setters with no checks.
 */
package com.ixderio.agcloud.bpm.common.domain;

import java.io.Serializable;
import java.util.Date;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * 模板视图 (ACT_TPL_VIEW)
 */
public class ActTplView implements Serializable {

    /**
     * Deserialization accepts a stream only when its UID equals this value.
     */
    private static final long serialVersionUID = 1L;

    private String viewId;

    private String viewCode;

    private String viewName;

    private String creater;

    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    private Date createTime;

    private String modifier;

    /**
     * The property name is modiftyTime, taken from getModiftyTime and setModiftyTime, so request
     * parameters and mappings must use that exact name; the two column and rights beans use
     * modifyTime instead.
     */
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    private Date modiftyTime;

    public String getViewId() {
        return viewId;
    }

    public void setViewId(String viewId) {
        this.viewId = viewId;
    }

    public String getViewCode() {
        return viewCode;
    }

    public void setViewCode(String viewCode) {
        this.viewCode = viewCode;
    }

    public String getViewName() {
        return viewName;
    }

    public void setViewName(String viewName) {
        this.viewName = viewName;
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

    public String getModifier() {
        return modifier;
    }

    public void setModifier(String modifier) {
        this.modifier = modifier;
    }

    public Date getModiftyTime() {
        return modiftyTime;
    }

    public void setModiftyTime(Date modiftyTime) {
        this.modiftyTime = modiftyTime;
    }
}
