/*
 * Serializable bean for one history case instance. It is tied to a definition version by
 * casedefVersionId and carries a state plus creation and change details. It has only getters and
 * setters.
 */
package com.ixderio.agcloud.bpm.common.domain;

import java.io.Serializable;
import java.util.Date;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * 案例实例（历史） (ACT_FLEX_HI_CASEINST)
 */
public class ActFlexHiCaseinst implements Serializable {

    private static final long serialVersionUID = 1L;

    private String caseinstId;

    /**
     * This field has the same name and type as the id field of ActFlexCasedefVersion.
     */
    private String casedefVersionId;

    /**
     * The state is free text; nothing in this class limits its values.
     */
    private String caseinstState;

    private String creater;

    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    private Date createTime;

    private String modifier;

    /**
     * Both times use the same pattern, which Spring's conversion applies when values are bound
     * from or printed to text.
     */
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    private Date modifyTime;

    public String getCaseinstId() {
        return caseinstId;
    }

    public void setCaseinstId(String caseinstId) {
        this.caseinstId = caseinstId;
    }

    public String getCasedefVersionId() {
        return casedefVersionId;
    }

    public void setCasedefVersionId(String casedefVersionId) {
        this.casedefVersionId = casedefVersionId;
    }

    public String getCaseinstState() {
        return caseinstState;
    }

    public void setCaseinstState(String caseinstState) {
        this.caseinstState = caseinstState;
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
}
