/*
 * Pairs one view with one element as a serializable bean holding the two ids, its own id and
 * creation audit fields, each behind a plain getter and setter.
 */
package com.ixderio.agcloud.bpm.common.domain;

import java.io.Serializable;
import java.util.Date;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * 视图与元素的关联 (ACT_STO_VIEW_ELEMENT)
 */
public class ActStoViewElement implements Serializable {

    private static final long serialVersionUID = 1L;

    private String viewElementId;

    private String viewId;

    private String elementId;

    private String creater;

    /**
     * Spring binding parses text into this Date only when the text follows the pattern's
     * date-then-time layout; anything shorter fails to parse.
     */
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    private Date createTime;

    public String getViewElementId() {
        return viewElementId;
    }

    /**
     * Accepts any value, null included; uniqueness of the view and element pair is not checked
     * here.
     */
    public void setViewElementId(String viewElementId) {
        this.viewElementId = viewElementId;
    }

    public String getViewId() {
        return viewId;
    }

    public void setViewId(String viewId) {
        this.viewId = viewId;
    }

    public String getElementId() {
        return elementId;
    }

    public void setElementId(String elementId) {
        this.elementId = elementId;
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
