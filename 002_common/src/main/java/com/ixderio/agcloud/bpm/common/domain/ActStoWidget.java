/*
 * Describes one widget as a serializable bean, widened with extra fields for an element id and for
 * one appearance. A widget names another by parentWidgetId, a plain String key, and no method here
 * follows or checks that link, so any String, null included, is accepted. Every accessor stores or
 * returns its value as given, with no validation, defaults or copying.
 */
package com.ixderio.agcloud.bpm.common.domain;

import java.io.Serializable;
import java.util.Date;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * 部件 (ACT_STO_WIDGET)
 */
public class ActStoWidget implements Serializable {

    /**
     * Because the id is fixed, a serialized widget whose stream lacks some of these fields still
     * reads back, leaving those fields null.
     */
    private static final long serialVersionUID = 1L;

    /**
     * There is no equals or hashCode override, so two widgets with the same widgetId count as
     * distinct in sets and maps.
     */
    private String widgetId;

    /**
     * Held as a String key rather than an ActStoWidget reference, so serializing a widget never
     * pulls in another widget.
     */
    private String parentWidgetId;

    private String widgetCode;

    private String widgetName;

    /**
     * Stored as opaque text; the bean neither parses nor checks it.
     */
    private String widgetRenderer;

    /**
     * Kept as text, so any ordering on it by String.compareTo is by characters: "10" sorts before
     * "9".
     */
    private String widgetSeq;

    /**
     * isContainerWidget and isCompositeWidget are independent Strings; nothing here stops both, or
     * neither, from being set.
     */
    private String isContainerWidget;

    private String isCompositeWidget;

    private String isActive;

    private String isLock;

    private String creater;

    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    private Date createTime;

    private String modifier;

    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    private Date modifyTime;

    /**
     * Java leaves this field and the next three null on a new bean until their setters run.
     */
    private String elementId; // read from a joined table, not a column

    /**
     * visionId, visionCode and visionContent match the names and types of ActStoVision's fields,
     * so one appearance's values can be copied across field by field.
     */
    private String visionId; // read from a joined table, not a column

    private String visionCode; // read from a joined table, not a column

    private String visionContent; // read from a joined table, not a column

    public String getWidgetId() {
        return widgetId;
    }

    public void setWidgetId(String widgetId) {
        this.widgetId = widgetId;
    }

    public String getParentWidgetId() {
        return parentWidgetId;
    }

    public void setParentWidgetId(String parentWidgetId) {
        this.parentWidgetId = parentWidgetId;
    }

    public String getWidgetCode() {
        return widgetCode;
    }

    public void setWidgetCode(String widgetCode) {
        this.widgetCode = widgetCode;
    }

    public String getWidgetName() {
        return widgetName;
    }

    public void setWidgetName(String widgetName) {
        this.widgetName = widgetName;
    }

    public String getWidgetRenderer() {
        return widgetRenderer;
    }

    public void setWidgetRenderer(String widgetRenderer) {
        this.widgetRenderer = widgetRenderer;
    }

    public String getWidgetSeq() {
        return widgetSeq;
    }

    public void setWidgetSeq(String widgetSeq) {
        this.widgetSeq = widgetSeq;
    }

    public String getIsContainerWidget() {
        return isContainerWidget;
    }

    public void setIsContainerWidget(String isContainerWidget) {
        this.isContainerWidget = isContainerWidget;
    }

    public String getIsCompositeWidget() {
        return isCompositeWidget;
    }

    public void setIsCompositeWidget(String isCompositeWidget) {
        this.isCompositeWidget = isCompositeWidget;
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

    public String getVisionId() {
        return visionId;
    }

    public void setVisionId(String visionId) {
        this.visionId = visionId;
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
}
