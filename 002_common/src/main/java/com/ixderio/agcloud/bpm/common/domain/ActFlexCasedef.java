/*
 * Serializable bean holding one case definition row: its id, key and name, plus who created and
 * last changed it and when. It has no logic, only paired getters and setters.
 */
package com.ixderio.agcloud.bpm.common.domain;

import java.io.Serializable;
import java.util.Date;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * 案例定义 (ACT_FLEX_CASEDEF)
 */
public class ActFlexCasedef implements Serializable {

    /**
     * Kept fixed so that serialized copies stay readable after compatible field changes.
     */
    private static final long serialVersionUID = 1L;

    /**
     * ActFlexCasedefVersion has a casedefId field of the same name and type.
     */
    private String casedefId;

    private String casedefKey;

    private String casedefName;

    private String creater;

    /**
     * Only Spring's formatting conversion, such as request binding, reads this pattern; Jackson
     * and other serializers ignore it.
     */
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    private Date createTime;

    private String modifier;

    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    private Date modifyTime;

    public String getCasedefId() {
        return casedefId;
    }

    public void setCasedefId(String casedefId) {
        this.casedefId = casedefId;
    }

    public String getCasedefKey() {
        return casedefKey;
    }

    public void setCasedefKey(String casedefKey) {
        this.casedefKey = casedefKey;
    }

    public String getCasedefName() {
        return casedefName;
    }

    public void setCasedefName(String casedefName) {
        this.casedefName = casedefName;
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
