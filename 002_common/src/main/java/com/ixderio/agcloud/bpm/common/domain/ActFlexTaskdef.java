package com.ixderio.agcloud.bpm.common.domain;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * the definition of task node
 */
public class ActFlexTaskdef implements Serializable {

    /**
     * The source and target lists hold further ActFlexTaskdef objects, so serialising one node
     * also serialises its linked nodes.
     */
    private static final long serialVersionUID = 1L;

    /** PK of task definition */
    private String taskdefId;

    /** task definition key */
    private String taskdefKey;

    /** task definition name */
    private String taskdefName;

    /** Correspond to CASEDEF_VERSION_ID in 'BPM_FLEX_CASEDEF_VERSION' */
    private String casedefVersionId;

    /** assignee Expression */
    private String assigneeEl;

    /**
     * name of assignee
     */
    private String assigneeName;

    /** limited of Time that how long the task need to be finished. */
    private Integer dueNum;

    /** time unit that the task need to be finished. */
    private String dueUnit;

    /** task definition remarks */
    private String taskdefMemo;

    /** The creator of the record */
    private String creater;

    /** create Time */
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    private Date createTime;

    /** modifier */
    private String modifier;

    /** modify Time */
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    private Date modifyTime;

    /** task definition type */
    private String taskdefType;

    /** All source nodes that can point to the current node. */
    private List<ActFlexTaskdef> sourceTaskdefs;

    /** All target nodes that the current node can point to. */
    private List<ActFlexTaskdef> targetTaskdefs;

    public String getTaskdefId() {
        return taskdefId;
    }

    public void setTaskdefId(String taskdefId) {
        this.taskdefId = taskdefId;
    }

    public String getTaskdefKey() {
        return taskdefKey;
    }

    public void setTaskdefKey(String taskdefKey) {
        this.taskdefKey = taskdefKey;
    }

    public String getTaskdefName() {
        return taskdefName;
    }

    public void setTaskdefName(String taskdefName) {
        this.taskdefName = taskdefName;
    }

    public String getCasedefVersionId() {
        return casedefVersionId;
    }

    public void setCasedefVersionId(String casedefVersionId) {
        this.casedefVersionId = casedefVersionId;
    }

    /**
     * Assignee expression, such as "$INITIATOR" or a value starting with "$ORG." or "$POS.", as
     * defined in ActFlexTaskdefConstant.
     */
    public String getAssigneeEl() {
        return assigneeEl;
    }

    public void setAssigneeEl(String assigneeEl) {
        this.assigneeEl = assigneeEl;
    }

    public String getAssigneeName() {
        return assigneeName;
    }

    public void setAssigneeName(String assigneeName) {
        this.assigneeName = assigneeName;
    }

    /**
     * This is a boxed Integer and may be null, so check it before unboxing to int.
     */
    public Integer getDueNum() {
        return dueNum;
    }

    public void setDueNum(Integer dueNum) {
        this.dueNum = dueNum;
    }

    public String getDueUnit() {
        return dueUnit;
    }

    public void setDueUnit(String dueUnit) {
        this.dueUnit = dueUnit;
    }

    public String getTaskdefMemo() {
        return taskdefMemo;
    }

    public void setTaskdefMemo(String taskdefMemo) {
        this.taskdefMemo = taskdefMemo;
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

    /**
     * Stores the given Date object itself, so a later change to that object also changes this
     * record.
     */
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

    /**
     * Compare against the TASKDEF_TYPE_ values in ActFlexTaskdefConstant: start, task or end.
     */
    public String getTaskdefType() {
        return taskdefType;
    }

    public void setTaskdefType(String taskdefType) {
        this.taskdefType = taskdefType;
    }

    /**
     * Returns the held list itself, or null until set. Changes a caller makes to the list show up
     * in this node.
     */
    public List<ActFlexTaskdef> getSourceTaskdefs() {
        return sourceTaskdefs;
    }

    public void setSourceTaskdefs(List<ActFlexTaskdef> sourceTaskdefs) {
        this.sourceTaskdefs = sourceTaskdefs;
    }

    public List<ActFlexTaskdef> getTargetTaskdefs() {
        return targetTaskdefs;
    }

    public void setTargetTaskdefs(List<ActFlexTaskdef> targetTaskdefs) {
        this.targetTaskdefs = targetTaskdefs;
    }

}
