/*
 * Holds one appearance record tied to a widget by widgetId. It is a serializable bean whose
 * accessors store and return values as given, without validation or copying. ActStoWidget has
 * fields whose names and types match visionId, visionCode and visionContent here.
 */
package com.ixderio.agcloud.bpm.common.domain;

import java.io.Serializable;
import java.util.Date;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * 部件的外观 (ACT_STO_VISION)
 */
public class ActStoVision implements Serializable {

    private static final long serialVersionUID = 1L;

    private String visionId;

    private String widgetId;

    private String visionCode;

    /**
     * The bean imposes no length limit or format on this text.
     */
    private String visionContent;

    /**
     * isActive and isLock are Strings, so any value passes; callers decide what counts as set.
     */
    private String isActive;

    private String isLock;

    private String creater;

    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    private Date createTime;

    private String modifier;

    /**
     * The pattern stops at seconds, so printing this value and parsing it back drops any
     * milliseconds.
     */
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    private Date modifyTime;

    public String getVisionId() {
        return visionId;
    }

    public void setVisionId(String visionId) {
        this.visionId = visionId;
    }

    public String getWidgetId() {
        return widgetId;
    }

    public void setWidgetId(String widgetId) {
        this.widgetId = widgetId;
    }

    public String getVisionCode() {
        return visionCode;
    }

    public void setVisionCode(String visionCode) {
        this.visionCode = visionCode;
    }

    public String getVisionContent() {
        return visionContent;
    }

    public void setVisionContent(String visionContent) {
        this.visionContent = visionContent;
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

    /**
     * Keeps the caller's Date object itself; mutating that object afterwards changes this bean's
     * value too.
     */
    public void setModifyTime(Date modifyTime) {
        this.modifyTime = modifyTime;
    }
}
