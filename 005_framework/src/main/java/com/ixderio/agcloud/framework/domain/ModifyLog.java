/*
 * Holds who created and who last changed a record and when, as a plain serializable bean with no
 * logic.
 */
package com.ixderio.agcloud.framework.domain;

import java.io.Serializable;
import java.util.Date;

/**
 * 记录的创建人、创建时间、修改人与修改时间
 */
public class ModifyLog implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * The fields are protected, so subclasses can read and write them directly as well as through
     * the accessors.
     */
    protected String creater;

    protected Date createTime;

    protected String modifier;

    protected Date modifyTime;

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
