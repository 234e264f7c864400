/*
 * Models one link between two users, a higher and a lower one by id, with an order number, a
 * business flag and audit fields. The constructor passes the user kind to the base. The base id
 * accessors read and write the local id field directly. Setters store values unchanged.
 */
package com.ixderio.agcloud.opus.common.domain;

import com.ixderio.agcloud.opus.common.sc.scc.runtime.kernal.support.om.OpusOm;
import com.ixderio.agcloud.opus.common.sc.scc.runtime.kernal.support.om.OpusOmType;

import java.util.Date;

/**
 * 用户关系
 */
public class OpuOmRelUser extends OpusOm
{

    private static final long serialVersionUID = 1L;

    public OpuOmRelUser()
    {
        super(OpusOmType.USER);
    }


    /**
     * Backs both getOpuOmId and setOpuOmId, so the base id and this field are always the same
     * value.
     */
    private String id;

    private String highUserId;

    private String lowUserId;

    /**
     * A boxed Short, so it is null until set and holds at most 32767. Callers that unbox it must
     * handle the unset case.
     */
    private Short sortNo;

    private String busFlag;

    private String creater;

    private Date createTime;

    private String modifier;

    private Date modifyTime;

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

    public String getHighUserId() {
        return highUserId;
    }

    public void setHighUserId(String highUserId) {
        this.highUserId = highUserId;
    }

    public String getLowUserId() {
        return lowUserId;
    }

    public void setLowUserId(String lowUserId) {
        this.lowUserId = lowUserId;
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
