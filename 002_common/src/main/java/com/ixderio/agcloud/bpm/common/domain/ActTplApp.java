/*
 * Holds one application template: its id, organization, category, code, comment, icon bytes and
 * linked process definition id. It also has sort order, active, deleted and public flags, audit
 * data, several raw JSON strings, and lists of linked forms, views, AgxRsTmn entries and flow
 * definitions. The id, code, comment, flag, memo and audit-user setters trim their input and pass
 * null through. The other setters store values as given. The two Date fields bind from date-only
 * "yyyy-MM-dd" text.
 */
package com.ixderio.agcloud.bpm.common.domain;

import com.ixderio.agcloud.opus.common.domain.AgxRsTmn;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

import org.springframework.format.annotation.DateTimeFormat;

public class ActTplApp implements Serializable {
    /**
     * The version id is fixed at 1L; changing it makes previously serialized instances fail to
     * deserialize.
     */
    private static final long serialVersionUID = 1L;

    private String appId;
    private String appOrgId;

    private String categoryId;
    private String appCode;
    private String appComment;
    /**
     * The icon is held as raw bytes; nothing here checks its size or format.
     */
    private byte[] appIcon;

    private String procDefId; //关联流程定义ID

    private Long appSortNo; // 排序
    private String appIsActive; // 是否有效
    private String appIsDeleted; // 是否删除
    private String appIsPublic; // 是否为公有
    private String appMemo; //  备注/任务标识

    private String creater; // 创建人
    /**
     * With a date-only pattern, bound text carries no time of day, so the parsed Date falls at the
     * start of that day in the default time zone.
     */
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    private Date createTime; // 创建时间
    private String modifier; // 修改人
    /**
     * This uses the same date-only pattern as createTime, so any time of day is not captured
     * through binding.
     */
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    private Date modiftyTime; // 修改时间
    private String flowModel;

    private String categoryName;

    private String orgName;
    /**
     * This and the next two fields hold JSON as plain text; nothing in this class parses or
     * validates them, so malformed content only surfaces where it is read.
     */
    private String formsJsonData;
    private String procDefJsonData;
    private String viewsJsonData;
    private String rangeOrgIds; //可访问范围

    /**
     * This string is separate from modiftyTime, and nothing here derives one from the other or
     * keeps them in sync.
     */
    private String updateTimeStr;

    private String keyword;

    private String appProcName;
    private String appProcDeModelId;

    private String viewNames;

    private String stoViewId;

    /**
     * These lists and appFlowdefList have no initializer and are null until their setters are
     * called.
     */
    private List<ActTplAppForm> tplAppForms;
    private List<ActTplAppView> tplAppViews;
    private List<AgxRsTmn> tplAppTmns;
    private String isMasterFormCode; //是否为主表单

    private List<ActTplAppFlowdef> appFlowdefList; //对应的流程定义信息

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        // The value is trimmed, so " APP1 " is stored as "APP1". A blank value becomes an empty
        // string, and null stays null.
        this.appId = appId == null ? null : appId.trim();
    }

    public String getAppOrgId() {
        return appOrgId;
    }

    public void setAppOrgId(String appOrgId) {
        this.appOrgId = appOrgId == null ? null : appOrgId.trim();
    }

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId == null ? null : categoryId.trim();
    }

    public String getAppCode() {
        return appCode;
    }

    public void setAppCode(String appCode) {
        this.appCode = appCode == null ? null : appCode.trim();
    }

    public String getAppComment() {
        return appComment;
    }

    public void setAppComment(String appComment) {
        this.appComment = appComment == null ? null : appComment.trim();
    }

    public byte[] getAppIcon() {
        return appIcon;
    }

    /**
     * The byte array is stored without a copy, and the getter returns that same array, so edits
     * through either reference change the icon.
     */
    public void setAppIcon(byte[] appIcon) {
        this.appIcon = appIcon;
    }

    public String getProcDefId() {
        return procDefId;
    }

    /**
     * Unlike appId and the other ids above, this value is stored untrimmed.
     */
    public void setProcDefId(String procDefId) {
        this.procDefId = procDefId;
    }

    /**
     * The sort number is a boxed Long that may be null, so unboxing it for comparison throws
     * NullPointerException when unset.
     */
    public Long getAppSortNo() {
        return appSortNo;
    }

    public void setAppSortNo(Long appSortNo) {
        this.appSortNo = appSortNo;
    }

    public String getAppIsActive() {
        return appIsActive;
    }

    public void setAppIsActive(String appIsActive) {
        // Flag values are trimmed but not otherwise checked, so any string is accepted.
        this.appIsActive = appIsActive == null ? null : appIsActive.trim();
    }

    public String getAppIsDeleted() {
        return appIsDeleted;
    }

    public void setAppIsDeleted(String appIsDeleted) {
        this.appIsDeleted = appIsDeleted == null ? null : appIsDeleted.trim();
    }

    public String getAppIsPublic() {
        return appIsPublic;
    }

    public void setAppIsPublic(String appIsPublic) {
        this.appIsPublic = appIsPublic == null ? null : appIsPublic.trim();
    }

    public String getAppMemo() {
        return appMemo;
    }

    public void setAppMemo(String appMemo) {
        this.appMemo = appMemo == null ? null : appMemo.trim();
    }

    public String getCreater() {
        return creater;
    }

    public void setCreater(String creater) {
        this.creater = creater == null ? null : creater.trim();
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
        this.modifier = modifier == null ? null : modifier.trim();
    }

    public Date getModiftyTime() {
        return modiftyTime;
    }

    /**
     * Stores the caller's Date reference; later mutation of that Date also changes this object's
     * value.
     */
    public void setModiftyTime(Date modiftyTime) {
        this.modiftyTime = modiftyTime;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public String getOrgName() {
        return orgName;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public String getFormsJsonData() {
        return formsJsonData;
    }

    public void setFormsJsonData(String formsJsonData) {
        this.formsJsonData = formsJsonData;
    }

    public String getProcDefJsonData() {
        return procDefJsonData;
    }

    public void setProcDefJsonData(String procDefJsonData) {
        this.procDefJsonData = procDefJsonData;
    }

    public String getUpdateTimeStr() {
        return updateTimeStr;
    }

    public void setUpdateTimeStr(String updateTimeStr) {
        this.updateTimeStr = updateTimeStr;
    }

    public String getAppProcName() {
        return appProcName;
    }

    public void setAppProcName(String appProcName) {
        this.appProcName = appProcName;
    }

    public String getAppProcDeModelId() {
        return appProcDeModelId;
    }

    public void setAppProcDeModelId(String appProcDeModelId) {
        this.appProcDeModelId = appProcDeModelId;
    }

    public String getStoViewId() {
        return stoViewId;
    }

    public void setStoViewId(String stoViewId) {
        this.stoViewId = stoViewId;
    }

    public String getViewNames() {
        return viewNames;
    }

    public void setViewNames(String viewNames) {
        this.viewNames = viewNames;
    }

    public List<ActTplAppForm> getTplAppForms() {
        return tplAppForms;
    }

    public void setTplAppForms(List<ActTplAppForm> tplAppForms) {
        this.tplAppForms = tplAppForms;
    }

    public List<ActTplAppView> getTplAppViews() {
        return tplAppViews;
    }

    public void setTplAppViews(List<ActTplAppView> tplAppViews) {
        this.tplAppViews = tplAppViews;
    }

    public List<AgxRsTmn> getTplAppTmns() {
        return tplAppTmns;
    }

    public void setTplAppTmns(List<AgxRsTmn> tplAppTmns) {
        this.tplAppTmns = tplAppTmns;
    }

    public String getIsMasterFormCode() {
        return isMasterFormCode;
    }

    public void setIsMasterFormCode(String isMasterFormCode) {
        this.isMasterFormCode = isMasterFormCode;
    }

    public String getViewsJsonData() {
        return viewsJsonData;
    }

    public void setViewsJsonData(String viewsJsonData) {
        this.viewsJsonData = viewsJsonData;
    }

    public String getRangeOrgIds() {
        return rangeOrgIds;
    }

    public void setRangeOrgIds(String rangeOrgIds) {
        this.rangeOrgIds = rangeOrgIds;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public String getFlowModel() {
        return flowModel;
    }

    public void setFlowModel(String flowModel) {
        this.flowModel = flowModel;
    }

    public List<ActTplAppFlowdef> getAppFlowdefList() {
        return appFlowdefList;
    }

    /**
     * The caller's list is kept by reference, so changes made to it later are visible here.
     */
    public void setAppFlowdefList(List<ActTplAppFlowdef> appFlowdefList) {
        this.appFlowdefList = appFlowdefList;
    }
}
