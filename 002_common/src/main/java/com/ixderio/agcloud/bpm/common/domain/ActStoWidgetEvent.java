/*
 * Binds one stored event to one widget as a serializable bean, with a sort number, an active flag
 * and full create and modify audit fields. Accessors hold values as given and do no checking or
 * copying.
 */
package com.ixderio.agcloud.bpm.common.domain;

import java.io.Serializable;
import java.util.Date;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * 部件的事件 (ACT_STO_WIDGET_EVENT)
 */
public class ActStoWidgetEvent implements Serializable {

    private static final long serialVersionUID = 1L;

    private String widgetEventId;

    private String widgetId;

    /**
     * Refers to the event by String id only; the event itself is not held in this bean.
     */
    private String stoEventId;

    /**
     * A boxed Long, unlike the Integer sortNo of ActStoWidgetKey;
     * Long.valueOf(1).equals(Integer.valueOf(1)) is false, so unbox before comparing across the
     * two, and note that a null here throws NullPointerException when unboxed.
     */
    private Long sortNo;

    private String isActive;

    private String creater;

    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    private Date createTime;

    private String modifier;

    /**
     * Spring formatting reads and writes this Date to seconds precision only; milliseconds are not
     * in the pattern.
     */
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    private Date modifyTime;

    public String getWidgetEventId() {
        return widgetEventId;
    }

    public void setWidgetEventId(String widgetEventId) {
        this.widgetEventId = widgetEventId;
    }

    public String getWidgetId() {
        return widgetId;
    }

    public void setWidgetId(String widgetId) {
        this.widgetId = widgetId;
    }

    public String getStoEventId() {
        return stoEventId;
    }

    public void setStoEventId(String stoEventId) {
        this.stoEventId = stoEventId;
    }

    public Long getSortNo() {
        return sortNo;
    }

    public void setSortNo(Long sortNo) {
        this.sortNo = sortNo;
    }

    public String getIsActive() {
        return isActive;
    }

    public void setIsActive(String isActive) {
        this.isActive = isActive;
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

    public Date getModifyTime() {
        return modifyTime;
    }

    public void setModifyTime(Date modifyTime) {
        this.modifyTime = modifyTime;
    }
}
