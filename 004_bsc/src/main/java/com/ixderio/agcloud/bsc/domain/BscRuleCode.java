/*
 * Holds the settings of one automatic numbering rule for an organisation: a template, the next
 * serial value, the step between values, and how many digits the serial takes. codeIc names the
 * rule. The class only stores these values; nothing here produces a number or advances
 * codeValueNext.
 */
package com.ixderio.agcloud.bsc.domain;

import java.io.Serializable;

/**
 * 自动编号规则：模板、流水号下一值、步长与位数。
 */
public class BscRuleCode implements Serializable {
    private static final long serialVersionUID = 1L;

    /** 主键 */
    private String codeId;
    /** 规则标识 */
    private String codeIc;
    /** 编号模板 */
    private String codeTemplate;
    /** 流水号下一值 */
    private Long codeValueNext;
    /** 流水号步长 */
    private Long codeValueIncrease;
    /** 流水号位数 */
    private Long codeValueCharCount;
    /** 机构ID */
    private String orgId;

    public String getCodeId() {
        return codeId;
    }

    public void setCodeId(String codeId) {
        this.codeId = codeId;
    }

    public String getCodeIc() {
        return codeIc;
    }

    public void setCodeIc(String codeIc) {
        this.codeIc = codeIc;
    }

    public String getCodeTemplate() {
        return codeTemplate;
    }

    public void setCodeTemplate(String codeTemplate) {
        this.codeTemplate = codeTemplate;
    }

    /**
     * The three numeric fields are boxed Long values and stay null until set, so readers that
     * unbox them need a value present.
     */
    public Long getCodeValueNext() {
        return codeValueNext;
    }

    public void setCodeValueNext(Long codeValueNext) {
        this.codeValueNext = codeValueNext;
    }

    public Long getCodeValueIncrease() {
        return codeValueIncrease;
    }

    public void setCodeValueIncrease(Long codeValueIncrease) {
        this.codeValueIncrease = codeValueIncrease;
    }

    public Long getCodeValueCharCount() {
        return codeValueCharCount;
    }

    public void setCodeValueCharCount(Long codeValueCharCount) {
        this.codeValueCharCount = codeValueCharCount;
    }

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }
}
