package com.ixderio.agcloud.bpm.common.domain;

import java.io.Serializable;
import java.util.Date;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * the link or ladder which connect two disparate task.
 */
public class ActFlexTrandef implements Serializable {

    /**
     * A directed link from the node whose taskdefId is sourceTaskdefId to the node whose taskdefId
     * is targetTaskdefId.
     */
    private static final long serialVersionUID = 1L;

    /** PK of transition definition */
    private String trandefId;

    /** PK of source task definition */
    private String sourceTaskdefId;

    /** PK of target task definition */
    private String targetTaskdefId;

    /** SortNo of the link. */
    private int sortNo;

    /** The creator of the record */
    private String creater;

    /** create Time */
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    private Date createTime;

    public String getTrandefId() {
        return trandefId;
    }

    public void setTrandefId(String trandefId) {
        this.trandefId = trandefId;
    }

    public String getSourceTaskdefId() {
        return sourceTaskdefId;
    }

    public void setSourceTaskdefId(String sourceTaskdefId) {
        this.sourceTaskdefId = sourceTaskdefId;
    }

    public String getTargetTaskdefId() {
        return targetTaskdefId;
    }

    public void setTargetTaskdefId(String targetTaskdefId) {
        this.targetTaskdefId = targetTaskdefId;
    }

    /**
     * This is a primitive int, so an unset sort number reads as 0, never null.
     */
    public int getSortNo() {
        return sortNo;
    }

    public void setSortNo(int sortNo) {
        this.sortNo = sortNo;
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

}
