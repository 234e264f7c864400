/*
 * Serializable bean for one numbered version of a case definition. It points to its definition by
 * casedefId and carries that definition's key alongside. It has only getters and setters.
 */
package com.ixderio.agcloud.bpm.common.domain;

import java.io.Serializable;
import java.util.Date;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * 案例定义的版本 (ACT_FLEX_CASEDEF_VERSION)
 */
public class ActFlexCasedefVersion implements Serializable {

    private static final long serialVersionUID = 1L;

    private String casedefVersionId;

    private String casedefId;

    /**
     * Integer rather than int, so a version not yet set reads as null, not 0.
     */
    private Integer casedefVersion;

    /**
     * Unlike ActFlexCasedef, this row has no modifier or modifyTime fields, so only its creation
     * is recorded.
     */
    private String creater;

    /**
     * The pattern applies through Spring's conversion when the time is bound from or printed as
     * text.
     */
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    private Date createTime;

    private String casedefKey; // read from a joined table, not a column

    public String getCasedefVersionId() {
        return casedefVersionId;
    }

    public void setCasedefVersionId(String casedefVersionId) {
        this.casedefVersionId = casedefVersionId;
    }

    public String getCasedefId() {
        return casedefId;
    }

    public void setCasedefId(String casedefId) {
        this.casedefId = casedefId;
    }

    public Integer getCasedefVersion() {
        return casedefVersion;
    }

    public void setCasedefVersion(Integer casedefVersion) {
        this.casedefVersion = casedefVersion;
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

    public String getCasedefKey() {
        return casedefKey;
    }

    public void setCasedefKey(String casedefKey) {
        this.casedefKey = casedefKey;
    }
}
