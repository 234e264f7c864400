/*
 * Serializable bean linking one form to one element by formId and elementId, and recording who
 * created the link and when. The element's code and its database column id come along from joins.
 * It has only getters and setters.
 */
package com.ixderio.agcloud.bpm.common.domain;

import java.io.Serializable;
import java.util.Date;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * 表单与元素的关联 (ACT_STO_FORM_ELEMENT)
 */
public class ActStoFormElement implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * formElementId identifies the link itself, apart from the pair it joins.
     */
    private String formElementId;

    private String formId;

    private String elementId;

    /**
     * There is no modifier or modifyTime, so a link records only its creation.
     */
    private String creater;

    /**
     * Spring's conversion uses this pattern when binding or printing the time as text.
     */
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    private Date createTime;

    private String elementCode; // read from a joined table, not a column

    private String metaDbColumnId; // read from a joined table, not a column

    public String getFormElementId() {
        return formElementId;
    }

    public void setFormElementId(String formElementId) {
        this.formElementId = formElementId;
    }

    public String getFormId() {
        return formId;
    }

    public void setFormId(String formId) {
        this.formId = formId;
    }

    public String getElementId() {
        return elementId;
    }

    public void setElementId(String elementId) {
        this.elementId = elementId;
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

    public String getElementCode() {
        return elementCode;
    }

    public void setElementCode(String elementCode) {
        this.elementCode = elementCode;
    }

    public String getMetaDbColumnId() {
        return metaDbColumnId;
    }

    public void setMetaDbColumnId(String metaDbColumnId) {
        this.metaDbColumnId = metaDbColumnId;
    }
}
