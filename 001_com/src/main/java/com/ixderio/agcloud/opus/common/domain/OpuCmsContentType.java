/*
 * Content-type record built on ModifyLog that carries two parallel property sets: typeId, typeName
 * and isDisabled, and id, name and disabled. The fields are separate, so setting one leaves its
 * counterpart unchanged.
 */
package com.ixderio.agcloud.opus.common.domain;

import com.ixderio.agcloud.framework.domain.ModifyLog;

public class OpuCmsContentType extends ModifyLog {

    private static final long serialVersionUID = 1L;

    private String typeId;

    private String typeName;

    /**
     * Boxed Boolean, so it is null until set; callers must handle null as well as true and false.
     */
    private Boolean isDisabled;

    /**
     * Independent of typeId; nothing in this class copies either value into the other.
     */
    private String id;

    private String name;

    private Boolean disabled;

    public String getTypeId() {
        return typeId;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public Boolean getIsDisabled() {
        return isDisabled;
    }

    public void setIsDisabled(Boolean isDisabled) {
        this.isDisabled = isDisabled;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Boolean getDisabled() {
        return disabled;
    }

    public void setDisabled(Boolean disabled) {
        this.disabled = disabled;
    }
}
