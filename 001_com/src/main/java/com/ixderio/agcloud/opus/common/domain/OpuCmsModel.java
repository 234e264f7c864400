/*
 * Serializable content model with an id, a name and three Integer switches (isDef, isGlobal,
 * hasContent) that are held as numbers rather than booleans.
 */
package com.ixderio.agcloud.opus.common.domain;

import java.io.Serializable;

public class OpuCmsModel implements Serializable {

    private static final long serialVersionUID = 1L;

    private String modelId;

    private String modelName;

    /**
     * Boxed Integer, so it can be null or any number; this class does not restrict it to 0 or 1.
     */
    private Integer isDef;

    private Integer isGlobal;

    /**
     * Like the other switches, it is read back exactly as set, with no default applied.
     */
    private Integer hasContent;

    public String getModelId() {
        return modelId;
    }

    public void setModelId(String modelId) {
        this.modelId = modelId;
    }

    public String getModelName() {
        return modelName;
    }

    public void setModelName(String modelName) {
        this.modelName = modelName;
    }

    public Integer getIsDef() {
        return isDef;
    }

    public void setIsDef(Integer isDef) {
        this.isDef = isDef;
    }

    public Integer getIsGlobal() {
        return isGlobal;
    }

    public void setIsGlobal(Integer isGlobal) {
        this.isGlobal = isGlobal;
    }

    public Integer getHasContent() {
        return hasContent;
    }

    public void setHasContent(Integer hasContent) {
        this.hasContent = hasContent;
    }
}
