/*
 * Pairs one template app with one view as a serializable bean holding its own id, the two ids and
 * creation audit fields, each behind a plain getter and setter.
 */
package com.ixderio.agcloud.bpm.common.domain;

import java.io.Serializable;
import java.util.Date;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * 模板应用的视图 (ACT_TPL_APP_VIEW)
 */
public class ActTplAppView implements Serializable {

    private static final long serialVersionUID = 1L;

    private String appViewId;

    private String appId;

    private String viewId;

    private String creater;

    /**
     * Text bound by Spring must follow the pattern's date-then-time layout; a value without the
     * time part fails to parse.
     */
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    private Date createTime;

    public String getAppViewId() {
        return appViewId;
    }

    public void setAppViewId(String appViewId) {
        this.appViewId = appViewId;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getViewId() {
        return viewId;
    }

    public void setViewId(String viewId) {
        this.viewId = viewId;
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

    /**
     * Stores the caller's Date itself, so later changes to that object show here.
     */
    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }
}
