/*
 * Describes a whole form: its id, code and name, plus the top-level elements, each of which may
 * hold nested elements of its own.
 */
package com.ixderio.agcloud.bpm.common.domain.vo;

import java.io.Serializable;
import java.util.List;

/**
 * 表单的定义
 */
public class BpmFormDefinition implements Serializable {

    private static final long serialVersionUID = 1L;

    private String formId;

    private String formCode;

    private String formName;

    /**
     * Holds only the first level; walking the full form means recursing through each element's own
     * elements list, which may be null.
     */
    private List<BpmElementDefinition> elements;

    public String getFormId() {
        return formId;
    }

    public void setFormId(String formId) {
        this.formId = formId;
    }

    public String getFormCode() {
        return formCode;
    }

    public void setFormCode(String formCode) {
        this.formCode = formCode;
    }

    public String getFormName() {
        return formName;
    }

    public void setFormName(String formName) {
        this.formName = formName;
    }

    public List<BpmElementDefinition> getElements() {
        return elements;
    }

    public void setElements(List<BpmElementDefinition> elements) {
        this.elements = elements;
    }
}
