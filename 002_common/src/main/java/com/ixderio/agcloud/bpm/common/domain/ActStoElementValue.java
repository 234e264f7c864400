/*
 * Serializable bean for the value one element holds for one key, with active and lock flags and
 * creation and change details. The key's code comes along from a join. It has only getters and
 * setters.
 */
package com.ixderio.agcloud.bpm.common.domain;

import java.io.Serializable;
import java.util.Date;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * 元素的部件属性值 (ACT_STO_ELEMENT_VALUE)
 */
public class ActStoElementValue implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * The row pairs an elementId with a keyId, and valueContent is kept as plain text whatever the
     * key.
     */
    private String valueId;

    private String elementId;

    private String keyId;

    private String valueContent;

    /**
     * Both flags are strings, so callers compare their text; no boolean conversion happens here,
     * and an unset flag is null.
     */
    private String isActive;

    private String isLock;

    private String creater;

    /**
     * Spring's conversion uses this pattern when binding or printing the time as text.
     */
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    private Date createTime;

    /**
     * modifier and modifyTime are separate from creater and createTime, so an update can set them
     * without touching the creation details.
     */
    private String modifier;

    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    private Date modifyTime;

    private String keyCode; // read from a joined table, not a column

    public String getValueId() {
        return valueId;
    }

    public void setValueId(String valueId) {
        this.valueId = valueId;
    }

    public String getElementId() {
        return elementId;
    }

    public void setElementId(String elementId) {
        this.elementId = elementId;
    }

    public String getKeyId() {
        return keyId;
    }

    public void setKeyId(String keyId) {
        this.keyId = keyId;
    }

    public String getValueContent() {
        return valueContent;
    }

    public void setValueContent(String valueContent) {
        this.valueContent = valueContent;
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

    public String getKeyCode() {
        return keyCode;
    }

    public void setKeyCode(String keyCode) {
        this.keyCode = keyCode;
    }
}
