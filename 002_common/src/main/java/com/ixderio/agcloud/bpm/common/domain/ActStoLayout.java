/*
 * Serializable bean for one layout entry with code, name, active and lock flags, and creation and
 * change details. It has only getters and setters and mirrors the fields of ActStoEvent.
 */
package com.ixderio.agcloud.bpm.common.domain;

import java.io.Serializable;
import java.util.Date;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * 布局 (ACT_STO_LAYOUT)
 */
public class ActStoLayout implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * layoutId identifies the entry; layoutCode and layoutName are not checked here for blankness
     * or uniqueness.
     */
    private String layoutId;

    private String layoutCode;

    private String layoutName;

    /**
     * Both flags are strings and null until set, so any check on them compares text.
     */
    private String isActive;

    private String isLock;

    private String creater;

    /**
     * Spring's conversion applies this pattern when binding or printing the creation time as text.
     */
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    private Date createTime;

    /**
     * The modifier pair stays null until whoever records a change sets it.
     */
    private String modifier;

    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    private Date modifyTime;

    public String getLayoutId() {
        return layoutId;
    }

    public void setLayoutId(String layoutId) {
        this.layoutId = layoutId;
    }

    public String getLayoutCode() {
        return layoutCode;
    }

    public void setLayoutCode(String layoutCode) {
        this.layoutCode = layoutCode;
    }

    public String getLayoutName() {
        return layoutName;
    }

    public void setLayoutName(String layoutName) {
        this.layoutName = layoutName;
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
