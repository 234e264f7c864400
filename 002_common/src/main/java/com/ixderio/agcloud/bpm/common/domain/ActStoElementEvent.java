/*
 * Records one event binding of an element: the elementId and widgetEventId it links, the
 * eventScript, isLocalFunc and eventFunc values, and audit data. It is a plain serializable bean
 * whose setters store values untrimmed and contain no logic. ActStoElement carries fields with the
 * same four event names.
 */
package com.ixderio.agcloud.bpm.common.domain;

import java.io.Serializable;
import java.util.Date;

import org.springframework.format.annotation.DateTimeFormat;

public class ActStoElementEvent implements Serializable{
    /**
     * Fixed serialization version; changing it makes instances serialized under the old value fail
     * to deserialize.
     */
    private static final long serialVersionUID = 1L;

    private String elementEventId;

    /**
     * Links to an element by id value only; there is no ActStoElement reference here.
     */
    private String elementId;

    private String widgetEventId;

    private String eventScript;

    private String creater;

    /**
     * Lets Spring data binding parse year-month-day hour:minute:second text into this Date.
     */
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    private Date createTime;

    private String modifier;

    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    private Date modifyTime;

    /**
     * String flag; a null value compares unequal to any flag string.
     */
    private String isLocalFunc;

    private String eventFunc;

    public String getElementEventId() {
        return elementEventId;
    }

    public void setElementEventId(String elementEventId) {
        this.elementEventId = elementEventId;
    }

    public String getElementId() {
        return elementId;
    }

    public void setElementId(String elementId) {
        this.elementId = elementId;
    }

    public String getWidgetEventId() {
        return widgetEventId;
    }

    public void setWidgetEventId(String widgetEventId) {
        this.widgetEventId = widgetEventId;
    }

    public String getEventScript() {
        return eventScript;
    }

    public void setEventScript(String eventScript) {
        this.eventScript = eventScript;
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

    public String getIsLocalFunc() {
        return isLocalFunc;
    }

    public void setIsLocalFunc(String isLocalFunc) {
        this.isLocalFunc = isLocalFunc;
    }

    public String getEventFunc() {
        return eventFunc;
    }

    public void setEventFunc(String eventFunc) {
        this.eventFunc = eventFunc;
    }

}
