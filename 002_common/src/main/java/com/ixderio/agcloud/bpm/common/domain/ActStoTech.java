/*
 * Represents one technology record as a serializable bean of private fields behind plain
 * accessors, with no validation, defaults or derived values. Its isActive and isLock flags are
 * Strings, so the bean accepts any text for them and leaves their meaning to callers.
 */
package com.ixderio.agcloud.bpm.common.domain;

import java.io.Serializable;
import java.util.Date;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * 技术 (ACT_STO_TECH)
 */
public class ActStoTech implements Serializable {

    /**
     * Fixed at 1, so adding or removing fields does not change the serialized class id.
     */
    private static final long serialVersionUID = 1L;

    private String techId;

    private String techCode;

    private String techName;

    /**
     * A String rather than a boolean: null, empty and any other text are all stored as given, so
     * compare it with equals, not ==.
     */
    private String isActive;

    private String isLock;

    private String creater;

    /**
     * Binding text to this field needs the full date-and-time layout of the pattern; a date alone
     * without the time part fails to parse.
     */
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    private Date createTime;

    private String modifier;

    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    private Date modifyTime;

    public String getTechId() {
        return techId;
    }

    public void setTechId(String techId) {
        this.techId = techId;
    }

    public String getTechCode() {
        return techCode;
    }

    public void setTechCode(String techCode) {
        this.techCode = techCode;
    }

    public String getTechName() {
        return techName;
    }

    public void setTechName(String techName) {
        this.techName = techName;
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
