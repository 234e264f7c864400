/*
 * Holds a rule for filing attachments into categories. For the business class named by
 * bizClassName, the value of field bizCateField chooses the category. isDiccodeCate says whether
 * that value is read through the data dictionary of type dictypeCode. The class only carries these
 * values and checks none of them; every field except createTime is text.
 */
package com.ixderio.agcloud.bsc.domain;

import java.io.Serializable;
import java.util.Date;

/**
 * 附件分类规则：业务类按哪个字段（可按数据字典）分目录。
 */
public class BscCateRule implements Serializable {
    private static final long serialVersionUID = 1L;

    /** 规则主键 */
    private String ruleId;
    /** 规则编码 */
    private String ruleCode;
    /** 规则名称 */
    private String ruleName;
    /** 备注 */
    private String ruleMemo;
    /** 业务类名 */
    private String bizClassName;
    /** 分类字段 */
    private String bizCateField;
    /** 是否按数据字典分类 */
    private String isDiccodeCate;
    /** 数据字典类型编码 */
    private String dictypeCode;
    /** 创建人 */
    private String creater;
    /** 创建时间 */
    private Date createTime;

    public String getRuleId() {
        return ruleId;
    }

    public void setRuleId(String ruleId) {
        this.ruleId = ruleId;
    }

    public String getRuleCode() {
        return ruleCode;
    }

    public void setRuleCode(String ruleCode) {
        this.ruleCode = ruleCode;
    }

    public String getRuleName() {
        return ruleName;
    }

    public void setRuleName(String ruleName) {
        this.ruleName = ruleName;
    }

    public String getRuleMemo() {
        return ruleMemo;
    }

    public void setRuleMemo(String ruleMemo) {
        this.ruleMemo = ruleMemo;
    }

    /**
     * bizClassName is kept as a plain string; nothing here checks that such a class exists or has
     * the field named by bizCateField.
     */
    public String getBizClassName() {
        return bizClassName;
    }

    public void setBizClassName(String bizClassName) {
        this.bizClassName = bizClassName;
    }

    public String getBizCateField() {
        return bizCateField;
    }

    public void setBizCateField(String bizCateField) {
        this.bizCateField = bizCateField;
    }

    /**
     * A text flag rather than a boolean; its accepted values are set by whoever reads the rule,
     * not by this class.
     */
    public String getIsDiccodeCate() {
        return isDiccodeCate;
    }

    public void setIsDiccodeCate(String isDiccodeCate) {
        this.isDiccodeCate = isDiccodeCate;
    }

    public String getDictypeCode() {
        return dictypeCode;
    }

    public void setDictypeCode(String dictypeCode) {
        this.dictypeCode = dictypeCode;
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
}
