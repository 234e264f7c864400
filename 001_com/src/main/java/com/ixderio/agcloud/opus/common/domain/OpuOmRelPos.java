/*
 * Models one link between two positions, a higher and a lower one by id, with optional display
 * names, an order number, a business flag and audit fields. It extends the shared om base, passing
 * the organization kind to its constructor. It maps the base id accessors onto its own id field.
 * Setters store values as given and getters return them unchanged.
 */
package com.ixderio.agcloud.opus.common.domain;

import com.ixderio.agcloud.opus.common.sc.scc.runtime.kernal.support.om.OpusOm;
import com.ixderio.agcloud.opus.common.sc.scc.runtime.kernal.support.om.OpusOmType;

import java.io.Serializable;
import java.util.Date;

/**
 * 职务关系
 */
public class OpuOmRelPos extends OpusOm implements Serializable
{

    private static final long serialVersionUID = 1L;

    /**
     * Passes the organization kind to the base, so any base code that branches on kind sees this
     * relation under that kind.
     */
    public OpuOmRelPos()
    {
        super(OpusOmType.ORG);
    }

    private String id;

    private String highPosId;

    private String lowPosId;

    /**
     * A boxed Short, so it is null when unset and cannot hold values above 32767.
     */
    private Short sortNo;

    private String busFlag;

    private String creater;

    private Date createTime;

    private String modifier;

    private Date modifyTime;

    /**
     * The names are separate from the ids and are not looked up here. They stay null until a
     * caller sets them, and nothing checks that they match highPosId and lowPosId.
     */
    private String highPosName;

    private String lowPosName;

    /**
     * The id is returned raw with no builder step, so setOpuOmId followed by getOpuOmId gives back
     * exactly the value passed in.
     */
    @Override
    public String getOpuOmId()
    {
        return this.id;
    }


    @Override
    public void setOpuOmId(String id)
    {
        this.id = id;
    }

    public String getHighPosName() {
        return highPosName;
    }

    public void setHighPosName(String highPosName) {
        this.highPosName = highPosName;
    }

    public String getLowPosName() {
        return lowPosName;
    }

    public void setLowPosName(String lowPosName) {
        this.lowPosName = lowPosName;
    }

    public String getHighPosId() {
        return highPosId;
    }

    public void setHighPosId(String highPosId) {
        this.highPosId = highPosId;
    }

    public String getLowPosId() {
        return lowPosId;
    }

    public void setLowPosId(String lowPosId) {
        this.lowPosId = lowPosId;
    }

    public Short getSortNo() {
        return sortNo;
    }

    public void setSortNo(Short sortNo) {
        this.sortNo = sortNo;
    }

    public String getBusFlag() {
        return busFlag;
    }

    public void setBusFlag(String busFlag) {
        this.busFlag = busFlag;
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
