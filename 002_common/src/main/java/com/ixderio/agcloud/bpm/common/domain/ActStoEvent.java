/*
 * Serializable bean for one event entry with code, name, active and lock flags, and creation and
 * change details. It has only getters and setters and the same layout as ActStoLayout.
 */
package com.ixderio.agcloud.bpm.common.domain;

import java.io.Serializable;
import java.util.Date;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * 事件 (ACT_STO_EVENT)
 */
public class ActStoEvent implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * eventId identifies the entry, while eventCode and eventName are separate fields that this
     * class does not check for uniqueness or blankness.
     */
    private String eventId;

    private String eventCode;

    private String eventName;

    /**
     * Flags are held as strings and start as null; no set of values is enforced here.
     */
    private String isActive;

    private String isLock;

    private String creater;

    /**
     * Spring's conversion applies this pattern when the time is bound from or printed as text;
     * Jackson and other serializers do not read it.
     */
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    private Date createTime;

    private String modifier;

    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    private Date modifyTime;

    public String getEventId() {
        return eventId;
    }

    public void setEventId(String eventId) {
        this.eventId = eventId;
    }

    public String getEventCode() {
        return eventCode;
    }

    public void setEventCode(String eventCode) {
        this.eventCode = eventCode;
    }

    public String getEventName() {
        return eventName;
    }

    public void setEventName(String eventName) {
        this.eventName = eventName;
    }

    public String getIsActive() {
        return isActive;
    }

    public void setIsActive(String isActive) {
        this.isActive = isActive;
    }

    public String getIsLock() {
        return isLock;
    }

    public void setIsLock(String isLock) {
        this.isLock = isLock;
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
