/*
 * Holds one view definition: its code and name, SQL text, display mode, layout and category,
 * activity and embedding flags, audit data, and display-only names. It also links the view to
 * applications through appViewList and appIds. Each member is a field with a plain getter and
 * setter, apart from the static getSerialVersionUID. appViewList starts as an empty ArrayList,
 * while the other collections start as null. Date fields bind from "yyyy-MM-dd HH:mm:ss" text
 * through Spring's @DateTimeFormat.
 */
package com.ixderio.agcloud.bpm.common.domain;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * 定义视图
 *
 */
public class ActStoView implements Serializable {
    /**
     * The version id is fixed at 1L so that instances serialized earlier remain readable; changing
     * it breaks deserialization of those instances.
     */
    private static final long serialVersionUID = 1L;

    private String viewId;// 主键

    private String viewOrgId; // 所属组织

    private String viewCode; // 视图编码

    private String viewComment;// 视图名称

    private String sqlText; // SQL语句

    private String showMode; // 显示模式

    private String viewMemo; // 备注

    private String isAppView; // 是否自动导入表单报表处理

    private String viewTmnId; // 所属服务内容标识

    private String isActive; // 是否启用

    private String layoutId;// 布局标识

    private String categoryId; // 视图分类标识

    private String isFlowDbView; //是否流程数据库视图

    private String creater; // 创建者

    /**
     * When a request binds into this object, the text must match the full date-and-time pattern
     * for createTime to be set.
     */
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    private Date createTime; // 创建时间

    private String modifier; // 修改者

    /**
     * The accessors are getModiftyTime and setModiftyTime, so bean binding and reflection see the
     * property under the name modiftyTime.
     */
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    private Date modiftyTime; // 修改时间

    private String keyword; // 关键字

    private String viewOrgName; // 所属组织名称

    private String viewTmnName; // 所属服务内容名称

    private String categoryName; // 视图分类名称

    private String layoutName; // 布局名称

    private String isInnerView; // 是否被视图内嵌

    private String techId; // 技术编码(申报engine系统用)

    /**
     * This list is created eagerly, so getAppViewList returns an empty list rather than null
     * unless setAppViewList is later passed null.
     */
    private List<ActTplAppView> appViewList = new ArrayList<ActTplAppView>();

    /**
     * Unlike appViewList, this array and btnWidgetRenderers have no initializer and stay null
     * until set.
     */
    private String[] appIds;

    private List<String> btnWidgetRenderers; // 按钮部件布局

    public String getViewId() {
        return viewId;
    }

    public void setViewId(String viewId) {
        this.viewId = viewId;
    }

    public String getViewOrgId() {
        return viewOrgId;
    }

    public void setViewOrgId(String viewOrgId) {
        this.viewOrgId = viewOrgId;
    }

    public String getViewCode() {
        return viewCode;
    }

    public void setViewCode(String viewCode) {
        this.viewCode = viewCode;
    }

    public String getViewComment() {
        return viewComment;
    }

    public void setViewComment(String viewComment) {
        this.viewComment = viewComment;
    }

    public String getSqlText() {
        return sqlText;
    }

    public void setSqlText(String sqlText) {
        this.sqlText = sqlText;
    }

    public String getShowMode() {
        return showMode;
    }

    public void setShowMode(String showMode) {
        this.showMode = showMode;
    }

    public String getViewMemo() {
        return viewMemo;
    }

    public void setViewMemo(String viewMemo) {
        this.viewMemo = viewMemo;
    }

    public String getIsAppView() {
        return isAppView;
    }

    public void setIsAppView(String isAppView) {
        this.isAppView = isAppView;
    }

    public String getViewTmnId() {
        return viewTmnId;
    }

    public void setViewTmnId(String viewTmnId) {
        this.viewTmnId = viewTmnId;
    }

    public String getIsActive() {
        return isActive;
    }

    public void setIsActive(String isActive) {
        this.isActive = isActive;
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

    public Date getModiftyTime() {
        return modiftyTime;
    }

    public void setModiftyTime(Date modiftyTime) {
        this.modiftyTime = modiftyTime;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public String getViewOrgName() {
        return viewOrgName;
    }

    public void setViewOrgName(String viewOrgName) {
        this.viewOrgName = viewOrgName;
    }

    public String getViewTmnName() {
        return viewTmnName;
    }

    public void setViewTmnName(String viewTmnName) {
        this.viewTmnName = viewTmnName;
    }

    public String getLayoutId() {
        return layoutId;
    }

    public void setLayoutId(String layoutId) {
        this.layoutId = layoutId;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public String getLayoutName() {
        return layoutName;
    }

    public void setLayoutName(String layoutName) {
        this.layoutName = layoutName;
    }

    public List<String> getBtnWidgetRenderers() {
        return btnWidgetRenderers;
    }

    /**
     * The caller's list is stored as given, so later changes to it are visible through this view.
     */
    public void setBtnWidgetRenderers(List<String> btnWidgetRenderers) {
        this.btnWidgetRenderers = btnWidgetRenderers;
    }

    public List<ActTplAppView> getAppViewList() {
        return appViewList;
    }

    /**
     * Passing null replaces the empty default list, after which getAppViewList returns null.
     */
    public void setAppViewList(List<ActTplAppView> appViewList) {
        this.appViewList = appViewList;
    }

    public String[] getAppIds() {
        return appIds;
    }

    /**
     * The array reference itself is kept, so writing into the caller's array afterwards changes
     * this view's appIds.
     */
    public void setAppIds(String[] appIds) {
        this.appIds = appIds;
    }

    /**
     * This static accessor needs no instance and always returns the constant 1L.
     */
    public static long getSerialVersionUID() {
        return serialVersionUID;
    }

    public String getIsInnerView() {
        return isInnerView;
    }

    public void setIsInnerView(String isInnerView) {
        this.isInnerView = isInnerView;
    }

    public String getTechId() {
        return techId;
    }

    /**
     * The value is stored untrimmed, unlike ActStoForm.setTechId, so padded input keeps its spaces
     * here.
     */
    public void setTechId(String techId) {
        this.techId = techId;
    }

    public String getIsFlowDbView() {
        return isFlowDbView;
    }

    public void setIsFlowDbView(String isFlowDbView) {
        this.isFlowDbView = isFlowDbView;
    }
}
