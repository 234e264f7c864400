/*
 * Carries the rights of one form element at one step of a process as a serializable bean with no
 * logic. The process definition id, the definition version and the step id pick the step, and the
 * view, form and element ids pick the element. privMode, isHidden and isReadonly hold the rights.
 * The last five fields add the element's code, name, widget, column type and inner flag, so one
 * object carries both the rights and the element details.
 */
package com.ixderio.agcloud.bpm.common.domain;

import java.io.Serializable;
import java.util.Date;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * 流程环节的表单元素权限 (ACT_TPL_PRIV_PROCFORM)
 */
public class ActTplPrivProcform implements Serializable {

    /**
     * Deserialization accepts a stream only when its UID equals this value; a change to the fields
     * that old streams cannot meet needs a new number.
     */
    private static final long serialVersionUID = 1L;

    private String privProcformId;

    private String appFlowdefId;

    /**
     * Boxed Integer, so it is null until set. Code that unboxes it to int must check for null
     * first or it will throw.
     */
    private Integer procDefVersion;

    private String actId;

    private String viewId;

    private String appFormId;

    private String elementId;

    /**
     * privMode, isHidden and isReadonly are all Strings, and nothing here checks their values or
     * keeps them consistent with each other, so any combination can be stored.
     */
    private String privMode;

    private String isHidden;

    private String isReadonly;

    private String creater;

    /**
     * Spring binds request text to this field only if the text matches the pattern, 24-hour clock
     * down to seconds; the same holds for modifyTime below.
     */
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    private Date createTime;

    private String modifier;

    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    private Date modifyTime;

    private String elementCode; // read from a joined table, not a column

    private String elementName; // read from a joined table, not a column

    private String widgetId; // read from a joined table, not a column

    private String dbColumnType; // read from a joined table, not a column

    /**
     * Like the other flags, a String whose values are not checked here.
     */
    private String isInnerElement; // read from a joined table, not a column

    public String getPrivProcformId() {
        return privProcformId;
    }

    public void setPrivProcformId(String privProcformId) {
        this.privProcformId = privProcformId;
    }

    public String getAppFlowdefId() {
        return appFlowdefId;
    }

    public void setAppFlowdefId(String appFlowdefId) {
        this.appFlowdefId = appFlowdefId;
    }

    public Integer getProcDefVersion() {
        return procDefVersion;
    }

    public void setProcDefVersion(Integer procDefVersion) {
        this.procDefVersion = procDefVersion;
    }

    public String getActId() {
        return actId;
    }

    public void setActId(String actId) {
        this.actId = actId;
    }

    public String getViewId() {
        return viewId;
    }

    public void setViewId(String viewId) {
        this.viewId = viewId;
    }

    public String getAppFormId() {
        return appFormId;
    }

    public void setAppFormId(String appFormId) {
        this.appFormId = appFormId;
    }

    public String getElementId() {
        return elementId;
    }

    public void setElementId(String elementId) {
        this.elementId = elementId;
    }

    public String getPrivMode() {
        return privMode;
    }

    public void setPrivMode(String privMode) {
        this.privMode = privMode;
    }

    public String getIsHidden() {
        return isHidden;
    }

    public void setIsHidden(String isHidden) {
        this.isHidden = isHidden;
    }

    public String getIsReadonly() {
        return isReadonly;
    }

    public void setIsReadonly(String isReadonly) {
        this.isReadonly = isReadonly;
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

    public String getElementCode() {
        return elementCode;
    }

    public void setElementCode(String elementCode) {
        this.elementCode = elementCode;
    }

    public String getElementName() {
        return elementName;
    }

    public void setElementName(String elementName) {
        this.elementName = elementName;
    }

    public String getWidgetId() {
        return widgetId;
    }

    public void setWidgetId(String widgetId) {
        this.widgetId = widgetId;
    }

    public String getDbColumnType() {
        return dbColumnType;
    }

    public void setDbColumnType(String dbColumnType) {
        this.dbColumnType = dbColumnType;
    }

    public String getIsInnerElement() {
        return isInnerElement;
    }

    public void setIsInnerElement(String isInnerElement) {
        this.isInnerElement = isInnerElement;
    }
}
