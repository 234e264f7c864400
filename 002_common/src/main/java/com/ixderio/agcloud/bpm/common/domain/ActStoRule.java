/*
 * Holds one summary-rule record of a form as a serializable bean. Its private fields are reached
 * only through plain getters and setters. No setter validates, trims or defaults its argument, so
 * nulls and empty strings pass straight through. The two Date fields carry a Spring
 * @DateTimeFormat pattern, which governs binding them from text.
 */
package com.ixderio.agcloud.bpm.common.domain;

import java.io.Serializable;
import java.util.Date;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * 表单的摘要规则 (ACT_STO_RULE)
 */
public class ActStoRule implements Serializable {

    /**
     * A fixed id keeps older serialized instances loadable after fields change; any field missing
     * from the stream is left null.
     */
    private static final long serialVersionUID = 1L;

    private String ruleId;

    /**
     * Stored as given, with no check that it is non-null or refers to anything.
     */
    private String formId;

    private String ruleTitle;

    private String ruleDesc;

    private String ruleOthers;

    private String creater;

    /**
     * The pattern uses a 24-hour HH and stops at seconds, so a value printed with it drops
     * milliseconds.
     */
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    private Date createTime;

    private String modifier;

    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    private Date modifyTime;

    public String getRuleId() {
        return ruleId;
    }

    public void setRuleId(String ruleId) {
        this.ruleId = ruleId;
    }

    public String getFormId() {
        return formId;
    }

    public void setFormId(String formId) {
        this.formId = formId;
    }

    public String getRuleTitle() {
        return ruleTitle;
    }

    public void setRuleTitle(String ruleTitle) {
        this.ruleTitle = ruleTitle;
    }

    public String getRuleDesc() {
        return ruleDesc;
    }

    public void setRuleDesc(String ruleDesc) {
        this.ruleDesc = ruleDesc;
    }

    public String getRuleOthers() {
        return ruleOthers;
    }

    public void setRuleOthers(String ruleOthers) {
        this.ruleOthers = ruleOthers;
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
     * Keeps the caller's Date object, not a copy, so later changes to that object show through the
     * getter.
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
}
