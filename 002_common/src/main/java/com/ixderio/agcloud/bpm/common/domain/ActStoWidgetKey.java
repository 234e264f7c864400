/*
 * Defines one configurable property of a widget as a serializable bean. It records how the
 * property is keyed, labelled and entered, plus its default, limits, flags, order and audit
 * fields. Two extra fields carry an element id and value content for one element. Every limit and
 * flag is held as text that no method here applies, and each accessor stores or returns its value
 * as given.
 */
package com.ixderio.agcloud.bpm.common.domain;

import java.io.Serializable;
import java.util.Date;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * 部件的属性 (ACT_STO_WIDGET_KEY)
 */
public class ActStoWidgetKey implements Serializable {

    private static final long serialVersionUID = 1L;

    private String keyId;

    private String widgetId;

    private String keyCode;

    private String keyLabel;

    /**
     * Stored as opaque text; the bean checks it against no list of allowed values.
     */
    private String htmlComp;

    /**
     * Raw text; nothing here checks it against valueLengthLimit or isRequired.
     */
    private String valueDefault;

    /**
     * A String, not a number, so using it needs a parse: Integer.parseInt("12") gives 12, but text
     * like "abc" throws NumberFormatException.
     */
    private String valueLengthLimit;

    private String valueTips;

    /**
     * isRequired and isDicCode are Strings, so null and any text are stored unchanged; callers
     * decide which value marks true.
     */
    private String isRequired;

    private String isDicCode;

    /**
     * A boxed Integer, so it may be null; unboxing null to int throws NullPointerException, and
     * sorting by Comparator.naturalOrder fails on a null entry.
     */
    private Integer sortNo;

    private String isActive;

    private String isLock;

    private String creater;

    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    private Date createTime;

    private String modifier;

    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    private Date modifyTime;

    /**
     * Only its setter fills this field and valueContent; on a new bean both start null.
     */
    private String elementId; // read from a joined table, not a column

    /**
     * Held apart from valueDefault, so the two can differ for the same key.
     */
    private String valueContent; // read from a joined table, not a column

    public String getKeyId() {
        return keyId;
    }

    public void setKeyId(String keyId) {
        this.keyId = keyId;
    }

    public String getWidgetId() {
        return widgetId;
    }

    public void setWidgetId(String widgetId) {
        this.widgetId = widgetId;
    }

    public String getKeyCode() {
        return keyCode;
    }

    public void setKeyCode(String keyCode) {
        this.keyCode = keyCode;
    }

    public String getKeyLabel() {
        return keyLabel;
    }

    public void setKeyLabel(String keyLabel) {
        this.keyLabel = keyLabel;
    }

    public String getHtmlComp() {
        return htmlComp;
    }

    public void setHtmlComp(String htmlComp) {
        this.htmlComp = htmlComp;
    }

    public String getValueDefault() {
        return valueDefault;
    }

    public void setValueDefault(String valueDefault) {
        this.valueDefault = valueDefault;
    }

    public String getValueLengthLimit() {
        return valueLengthLimit;
    }

    public void setValueLengthLimit(String valueLengthLimit) {
        this.valueLengthLimit = valueLengthLimit;
    }

    public String getValueTips() {
        return valueTips;
    }

    public void setValueTips(String valueTips) {
        this.valueTips = valueTips;
    }

    public String getIsRequired() {
        return isRequired;
    }

    public void setIsRequired(String isRequired) {
        this.isRequired = isRequired;
    }

    public String getIsDicCode() {
        return isDicCode;
    }

    public void setIsDicCode(String isDicCode) {
        this.isDicCode = isDicCode;
    }

    public Integer getSortNo() {
        return sortNo;
    }

    public void setSortNo(Integer sortNo) {
        this.sortNo = sortNo;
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

    public String getElementId() {
        return elementId;
    }

    public void setElementId(String elementId) {
        this.elementId = elementId;
    }

    public String getValueContent() {
        return valueContent;
    }

    public void setValueContent(String valueContent) {
        this.valueContent = valueContent;
    }
}
