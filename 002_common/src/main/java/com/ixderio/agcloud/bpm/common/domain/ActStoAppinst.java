/*
 * Holds one application instance record. It links a flow definition, a process instance, a case
 * instance and a master record, and carries summary text, deletion and level flags, latest
 * activity times, and app, flow mode and process definition ids. About half the string setters
 * trim their input and the rest store it as given, so whitespace handling depends on the field.
 * The two Date fields bind from request text with a day-only pattern.
 */
package com.ixderio.agcloud.bpm.common.domain;

import java.io.Serializable;
import java.util.Date;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * 应用实例信息类
 */
public class ActStoAppinst implements Serializable {

    /**
     * Serialization version. Changing it stops earlier serialized instances from deserializing.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 应用实例Id
     */
    private String appinstId;

    /**
     * 关联流程Id
     */
    private String appFlowdefId;

    /**
     * 流程实例ID
     */
    private String procInstId;

    /**
     * 案例实例id
     */
    private String caseinstId;

    /**
     * 主表记录ID
     */
    private String masterRecordId;

    /**
     * 是否支持摘要
     */
    private String supportSummary;

    /**
     * 摘要主题
     */
    private String summaryTitle;

    /**
     * 摘要内容
     */
    private String summaryDesc;

    /**
     * 附加信息
     */
    private String summaryOthers;

    /**
     * 是否被删除，默认否
     */
    private String appinstIsDeleted;

    /**
     * 创建者
     */
    private String creater;

    /**
     * 创建日期
     */
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    private Date createTime;

    /**
     * 修改者
     */
    private String modifier;

    /**
     * 修改日期
     */
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    private Date modiftyTime;

    /**
     * 重要级别 0_普通  1_重要
     */
    private String importantLevel;

    /**
     * 紧急级别 0_普通 1_紧急 2_加急
     */
    private String urgentLevel;

    /**
     * 最新评论时间
     */
    private String commentLatestTime;

    /**
     * 最新业务交办时间
     */
    private String bizLatestTime;

    /**
     * 最新催办时间
     */
    private String urgeLatestTime;
    /**
     * 对应应用程序
     */
    private String appId;

    /**
     * 业务流模式
     */
    private String flowMode;

    /**
     * 业务流对应流程定义主键
     */
    private String procDefId;

    public String getAppinstId() {
        return appinstId;
    }

    /**
     * Trims surrounding whitespace, so "  a1 " is stored as "a1". A null argument is stored as
     * null rather than throwing.
     */
    public void setAppinstId(String appinstId) {
        this.appinstId = appinstId == null ? null : appinstId.trim();
    }

    public String getAppFlowdefId() {
        return appFlowdefId;
    }

    /**
     * Stored untrimmed, unlike the instance id.
     */
    public void setAppFlowdefId(String appFlowdefId) {
        this.appFlowdefId = appFlowdefId;
    }

    public String getProcInstId() {
        return procInstId;
    }

    /**
     * Trimmed the same way as the instance id, and null passes through.
     */
    public void setProcInstId(String procInstId) {
        this.procInstId = procInstId == null ? null : procInstId.trim();
    }

    public String getCaseinstId() {
        return caseinstId;
    }

    /**
     * Stored untrimmed, unlike procInstId, so padded case ids keep their spaces.
     */
    public void setCaseinstId(String caseinstId) {
        this.caseinstId = caseinstId;
    }

    public String getMasterRecordId() {
        return masterRecordId;
    }

    /**
     * Trimmed; null passes through.
     */
    public void setMasterRecordId(String masterRecordId) {
        this.masterRecordId = masterRecordId == null ? null : masterRecordId.trim();
    }

    public String getSupportSummary() {
        return supportSummary;
    }

    /**
     * Trimmed, so a padded flag value compares equal to its unpadded form afterwards.
     */
    public void setSupportSummary(String supportSummary) {
        this.supportSummary = supportSummary == null ? null : supportSummary.trim();
    }

    public String getSummaryTitle() {
        return summaryTitle;
    }

    /**
     * Trimmed; a title made only of spaces becomes the empty string, not null.
     */
    public void setSummaryTitle(String summaryTitle) {
        this.summaryTitle = summaryTitle == null ? null : summaryTitle.trim();
    }

    public String getSummaryDesc() {
        return summaryDesc;
    }

    /**
     * Trimmed like the title.
     */
    public void setSummaryDesc(String summaryDesc) {
        this.summaryDesc = summaryDesc == null ? null : summaryDesc.trim();
    }

    public String getSummaryOthers() {
        return summaryOthers;
    }

    /**
     * Trimmed like the other summary fields.
     */
    public void setSummaryOthers(String summaryOthers) {
        this.summaryOthers = summaryOthers == null ? null : summaryOthers.trim();
    }

    public String getAppinstIsDeleted() {
        return appinstIsDeleted;
    }

    /**
     * Trimmed; the comment gives "no" as the default, but nothing in this class sets a default, so
     * an unset flag reads as null.
     */
    public void setAppinstIsDeleted(String appinstIsDeleted) {
        this.appinstIsDeleted = appinstIsDeleted == null ? null : appinstIsDeleted.trim();
    }

    public String getCreater() {
        return creater;
    }

    /**
     * Trimmed; null passes through.
     */
    public void setCreater(String creater) {
        this.creater = creater == null ? null : creater.trim();
    }

    public Date getCreateTime() {
        return createTime;
    }

    /**
     * When bound from request text, the yyyy-MM-dd pattern leaves the time of day at midnight.
     */
    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public String getModifier() {
        return modifier;
    }

    /**
     * Trimmed like creater.
     */
    public void setModifier(String modifier) {
        this.modifier = modifier == null ? null : modifier.trim();
    }

    /**
     * The property name is modiftyTime, so bound parameters and mappings must use that spelling.
     * It uses the same day-only pattern as createTime.
     */
    public Date getModiftyTime() {
        return modiftyTime;
    }

    public void setModiftyTime(Date modiftyTime) {
        this.modiftyTime = modiftyTime;
    }

    public String getImportantLevel() {
        return importantLevel;
    }

    /**
     * Stored as given. The allowed codes in the field comment are not checked here.
     */
    public void setImportantLevel(String importantLevel) {
        this.importantLevel = importantLevel;
    }

    public String getUrgentLevel() {
        return urgentLevel;
    }

    /**
     * Stored as given, with no range check on the codes listed above.
     */
    public void setUrgentLevel(String urgentLevel) {
        this.urgentLevel = urgentLevel;
    }

    /**
     * The latest times are kept as strings, not Date, so no format annotation applies and nothing
     * is parsed on set.
     */
    public String getCommentLatestTime() {
        return commentLatestTime;
    }

    public void setCommentLatestTime(String commentLatestTime) {
        this.commentLatestTime = commentLatestTime;
    }

    public String getBizLatestTime() {
        return bizLatestTime;
    }

    public void setBizLatestTime(String bizLatestTime) {
        this.bizLatestTime = bizLatestTime;
    }

    public String getUrgeLatestTime() {
        return urgeLatestTime;
    }

    public void setUrgeLatestTime(String urgeLatestTime) {
        this.urgeLatestTime = urgeLatestTime;
    }

    public String getAppId() {
        return appId;
    }

    /**
     * Stored as given, untrimmed.
     */
    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getFlowMode() {
        return flowMode;
    }

    /**
     * Stored as given; ActTplAppConstant holds mode strings "proc", "case" and "cmmn".
     */
    public void setFlowMode(String flowMode) {
        this.flowMode = flowMode;
    }

    public String getProcDefId() {
        return procDefId;
    }

    /**
     * Stored as given, untrimmed.
     */
    public void setProcDefId(String procDefId) {
        this.procDefId = procDefId;
    }
}
