/*
 * Carries one form element definition: its identity and owning organization, the widget it renders
 * with, an optional binding to a business table column, ordering numbers, active, lock and delete
 * flags, and audit data. Beyond its stored columns it has display fields filled from related
 * records (widget, widget library, category, task view, event). It also has object links that let
 * an element be assembled into a nested structure: child elements, widget properties, element
 * values, the bound form, and BPM element definitions for itself and its children. All state is
 * plain fields behind getters and setters, with no validation or trimming. Only properties,
 * childElements and childBpmElements start as empty lists.
 */
package com.ixderio.agcloud.bpm.common.domain;

import com.ixderio.agcloud.bpm.common.domain.vo.BpmElementDefinition;
import com.ixderio.agcloud.bpm.common.domain.vo.BpmWidgetKeyValueDefinition;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * 元素定义实体
 */
public class ActStoElement implements Serializable{
    /**
     * Fixed serialization version; changing it makes instances serialized under the old value fail
     * to deserialize.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Primary key value, stored as given; unlike the ids in ActStoColumn it is not trimmed.
     */
    private String elementId;

    private String isInnerElement;

    private String elementOrgId;

    private String elementCode;
    /*
     * 元素名称
     */
    private String elementName;

    //控件ID
    private String widgetId;

    /**
     * 是否组件字段.
     */
    private String isMetaDbColumn;

    /**
     * 业务表ID.
     */
    private String metaDbTableId;

    /**
     * 业务字段ID.
     */
    private String metaDbColumnId;

    /**
     * 父元素ID
     */
    private String parentElementId;

    /**
     * 元素序号
     */
    private String elementSeq;

    /**
     * 组内排序号. 
     */
    private Long groupSortNo;

    /**
     * 全局序号
     */
    private Long sortNo;

    /**
     * 是否启用(1是，0否)
     */
    private String isActive;

    /**
     * 是否锁定(1是，0否).
     */
    private String isLock;

    /**
     * 是否删除(1是，0否).
     */
    private String isDeleted;

    /**
     * 备注
     */
    private String elementMemo;

    private String dbColumnType;

    private String creater;

    /**
     * Lets Spring data binding parse request text of the form year-month-day hour:minute:second
     * into this Date.
     */
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    private Date createTime;

    private String modifier;

    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    private Date modifyTime;

    private String formId;

    /**
     * 元素关键字
     */
    private String keyword;

    /**
     * 视图ID
     */
    private String viewId;

    //辅助字段
    private String metaDbColumnName;

    /**
     * 父元素编码.
     */
    private String parentElementName;

    private String elementOrgName;

    private String widgetCode;

    private String widgetName;

    /**
     * Kept as a String flag rather than a boolean, so a null value is neither "1" nor "0" to a
     * caller comparing with equals.
     */
    private String isContainerWidget;

    private String isCompositeWidget;

    /**
     * 控件分类名称
     */
    private String categoryName;

    /*
     * 控件库ID
     */
    private String techId;

    /*
     * 控件库编码
     */
    private String techCode;

    /*
     * 控件库名称
     */
    private String techName;

    /**
     * 任务视图ID
     */
    private String visionId;

    /**
     * 任务视图编码
     */
    private String visionCode;

    /**
     * 任务视图内容
     */
    private String visionContent;

    /**
     * These four fields share their names and types with ActStoElementEvent, but this class holds
     * no reference to an event object, so the two stay in step only when values are copied between
     * them.
     */
    private String widgetEventId;

    private String eventScript;

    private String isLocalFunc;

    private String eventFunc;

    /**
     * Starts null, unlike the three lists below, so callers must set it before adding values or
     * null-check the getter.
     */
    private List<ActStoElementValue> listActStoElementValue;

    /**
     * Initialized to an empty list so that a new instance's getProperties result can be appended
     * to without a null check; a later setProperties(null) removes that guarantee.
     */
    private List<BpmWidgetKeyValueDefinition> properties = new ArrayList<BpmWidgetKeyValueDefinition>();

    /**
     * Children are full ActStoElement objects that can hold their own childElements, so an element
     * with its children forms a structure of any depth.
     */
    private List<ActStoElement> childElements = new ArrayList<ActStoElement>();

    /**
     * A single definition for this element, null until set, while childBpmElements holds the list
     * for the children and starts empty.
     */
    private BpmElementDefinition selfBpmElement;

    private List<BpmElementDefinition> childBpmElements = new ArrayList<BpmElementDefinition>();

    /**
     * Object reference to an ActStoForm, null until set; it is separate from the formId string,
     * and setting one does not update the other.
     */
    private ActStoForm bindForm;

    /*
     * 临时ID, 一般用于将数据库存储ID要转换成临时ID一起返回时使用
     */
    private String newEleId;

    public String getElementId() {
        return elementId;
    }

    public void setElementId(String elementId) {
        this.elementId = elementId;
    }

    public String getIsInnerElement() {
        return isInnerElement;
    }

    public void setIsInnerElement(String isInnerElement) {
        this.isInnerElement = isInnerElement;
    }

    public String getElementOrgId() {
        return elementOrgId;
    }

    public void setElementOrgId(String elementOrgId) {
        this.elementOrgId = elementOrgId;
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

    /**
     * 是否为自定义字段.
     * 
     * @return isMetaDbColumn 是否为自定义字段
     */
    public String getIsMetaDbColumn() {
        return isMetaDbColumn;
    }

    /**
     * 是否为自定义字段.
     * 
     * @param isMetaDbColumn 是否为自定义字段
     */
    public void setIsMetaDbColumn(String isMetaDbColumn) {
        this.isMetaDbColumn = isMetaDbColumn;
    }

    /**
     * 自定义字段ID.
     * 
     * @return metaDbColumnId 自定义字段ID.
     */
    public String getMetaDbColumnId() {
        return metaDbColumnId;
    }

    /**
     * 自定义字段ID.
     * 
     * @param metaDbColumnId 自定义字段ID.
     */
    public void setMetaDbColumnId(String metaDbColumnId) {
        this.metaDbColumnId = metaDbColumnId;
    }

    /**
     * 父元素ID
     * 
     * @return parentElementId 父元素ID
     */
    public String getParentElementId() {
        return parentElementId;
    }

    /**
     * 父元素ID
     * 
     * @param parentElementId 父元素ID
     */
    public void setParentElementId(String parentElementId) {
        this.parentElementId = parentElementId;
    }

    /**
     * Held as a String, unlike the Long sort numbers, so sorting by it as text puts "10" before
     * "9".
     */
    public String getElementSeq() {
        return elementSeq;
    }

    public void setElementSeq(String elementSeq) {
        this.elementSeq = elementSeq;
    }

    /**
     * Boxed Long, so null means unset; unboxing a null in a numeric comparison throws
     * NullPointerException.
     */
    public Long getGroupSortNo() {
        return groupSortNo;
    }

    public void setGroupSortNo(Long groupSortNo) {
        this.groupSortNo = groupSortNo;
    }

    public Long getSortNo() {
        return sortNo;
    }

    public void setSortNo(Long sortNo) {
        this.sortNo = sortNo;
    }

    /**
     * Per the field comment the value is "1" or "0"; writing "1".equals(getIsActive()) makes a
     * null value read as not active without a NullPointerException.
     */
    public String getIsActive() {
        return isActive;
    }

    public void setIsActive(String isActive) {
        this.isActive = isActive;
    }

    /**
     * 是否对用户隐藏.  
     * 
     * @return isLock 是否对用户隐藏
     */
    public String getIsLock() {
        return isLock;
    }

    /**
     * 是否对用户隐藏. 
     * 
     * @param isLock 是否对用户隐藏
     */
    public void setIsLock(String isLock) {
        this.isLock = isLock;
    }

    /**
     * 是否删除.
     * 
     * @return isDeleted 是否删除
     */
    public String getIsDeleted() {
        return isDeleted;
    }

    /**
     * 是否删除
     * 
     * @param isDeleted 是否删除
     */
    public void setIsDeleted(String isDeleted) {
        this.isDeleted = isDeleted;
    }

    /** 
     * 元素备注.
     * 
     * @return elementMemo 元素备注
     */
    public String getElementMemo() {
        return elementMemo;
    }

    /** 
     * 元素备注.
     * 
     * @param elementMemo 元素备注
     */
    public void setElementMemo(String elementMemo) {
        this.elementMemo = elementMemo;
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

    public String getFormId() {
        return formId;
    }

    public void setFormId(String formId) {
        this.formId = formId;
    }

    /**
     * 元素关键字.
     * 
     * @return keyword 元素关键字
     */
    public String getKeyword() {
        return keyword;
    }

    /**
     * 元素关键字.
     * 
     * @param keyword 元素关键字
     */
    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public String getViewId() {
        return viewId;
    }

    public void setViewId(String viewId) {
        this.viewId = viewId;
    }

    public String getMetaDbColumnName() {
        return metaDbColumnName;
    }

    public void setMetaDbColumnName(String metaDbColumnName) {
        this.metaDbColumnName = metaDbColumnName;
    }

    public String getParentElementName() {
        return parentElementName;
    }

    public void setParentElementName(String parentElementName) {
        this.parentElementName = parentElementName;
    }

    public String getElementOrgName() {
        return elementOrgName;
    }

    public void setElementOrgName(String elementOrgName) {
        this.elementOrgName = elementOrgName;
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

    public List<BpmWidgetKeyValueDefinition> getProperties() {
        // Returns the live list, not a copy, so additions made by a caller change this element.
        return properties;
    }

    public void setProperties(List<BpmWidgetKeyValueDefinition> properties) {
        // Replaces the reference; the passed list is shared rather than copied, and null is
        // accepted.
        this.properties = properties;
    }

    public List<ActStoElement> getChildElements() {
        // Returns the live child list, so a caller building the structure can add children
        // directly to it.
        return childElements;
    }

    public void setChildElements(List<ActStoElement> childElements) {
        // Replaces the whole child list; earlier children are dropped from this element but are
        // not otherwise changed.
        this.childElements = childElements;
    }

    public List<BpmElementDefinition> getChildBpmElements() {
        return childBpmElements;
    }

    public void setChildBpmElements(List<BpmElementDefinition> childBpmElements) {
        // Shares the passed list by reference, as setChildElements does.
        this.childBpmElements = childBpmElements;
    }

    public BpmElementDefinition getSelfBpmElement() {
        return selfBpmElement;
    }

    public void setSelfBpmElement(BpmElementDefinition selfBpmElement) {
        this.selfBpmElement = selfBpmElement;
    }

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

    public String getMetaDbTableId() {
        return metaDbTableId;
    }

    public void setMetaDbTableId(String metaDbTableId) {
        this.metaDbTableId = metaDbTableId;
    }

    public String getDbColumnType() {
        return dbColumnType;
    }

    public void setDbColumnType(String dbColumnType) {
        this.dbColumnType = dbColumnType;
    }

    public List<ActStoElementValue> getListActStoElementValue() {
        // Returns null until setListActStoElementValue has been called, because the field has no
        // initializer.
        return listActStoElementValue;
    }

    public void setListActStoElementValue(List<ActStoElementValue> listActStoElementValue) {
        this.listActStoElementValue = listActStoElementValue;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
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

    public ActStoForm getBindForm() {
        return bindForm;
    }

    public void setBindForm(ActStoForm bindForm) {
        this.bindForm = bindForm;
    }

    /**
     * 是否组合控件.
     * 
     * @return isCompositeWidget 是否组合控件
     */
    public String getIsCompositeWidget() {
        return isCompositeWidget;
    }

    /** 
     * 是否组合控件.
     * 
     * @param isCompositeWidget 是否组合控件
     */
    public void setIsCompositeWidget(String isCompositeWidget) {
        this.isCompositeWidget = isCompositeWidget;
    }

    /**
     * 是否容器控件.
     * 
     * @return isContainerWidget 是否容器控件
     */
    public String getIsContainerWidget() {
        return isContainerWidget;
    }

    /**
     * 是否容器控件.
     * 
     * @param isContainerWidget 是否容器控件
     */
    public void setIsContainerWidget(String isContainerWidget) {
        this.isContainerWidget = isContainerWidget;
    }

    public String getNewEleId() {
        return newEleId;
    }

    public void setNewEleId(String newEleId) {
        // Independent of elementId; setting one leaves the other unchanged.
        this.newEleId = newEleId;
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
