/*
 * Models an administrative region that also serves as a tree node through ChildZtreeNode. The
 * node's identity comes from two overrides that read regionId and parentRegionId, so the tree and
 * the region share one set of fields. A change made through setRegionId or setParentRegionId
 * therefore changes the node's id or parent id as well. regionSeq holds the chain of ids from the
 * top region down to this one, and regionStatus marks whether the row is live or deleted.
 */
package com.ixderio.agcloud.bsc.domain;

import com.ixderio.agcloud.framework.ui.ztree.ChildZtreeNode;

import java.io.Serializable;
import java.util.Date;

/**
 * 行政区域；作为树节点时 id 为 regionId，父节点为 parentRegionId。
 * regionSeq 为从上级到本级的区域ID路径，regionStatus 为 1 有效、0 已删除。
 */
public class BscDicRegion extends ChildZtreeNode<BscDicRegion> implements Serializable {
    private static final long serialVersionUID = 1L;

    /** 区域主键 */
    private String regionId;
    /** 区域编号（行政区划代码） */
    private String regionNum;
    /** 区域名称 */
    private String regionName;
    /** 区域全称 */
    private String regionFullName;
    /** 上级区域ID */
    private String parentRegionId;
    /** 区域ID序列 */
    private String regionSeq;
    /** 状态：1有效，0删除 */
    private Integer regionStatus;
    /** 创建人 */
    private String creater;
    /** 创建时间 */
    private Date createTime;

    /**
     * Returns regionId as the node id; it is null until setRegionId is called.
     */
    @Override
    public String getId() {
        return regionId;
    }

    /**
     * Returns parentRegionId as the tree parent id, so a region with no parent gives null here.
     */
    @Override
    public String getParentId() {
        return parentRegionId;
    }

    public String getRegionId() {
        return regionId;
    }

    public void setRegionId(String regionId) {
        this.regionId = regionId;
    }

    public String getRegionNum() {
        return regionNum;
    }

    public void setRegionNum(String regionNum) {
        this.regionNum = regionNum;
    }

    public String getRegionName() {
        return regionName;
    }

    public void setRegionName(String regionName) {
        this.regionName = regionName;
    }

    public String getRegionFullName() {
        return regionFullName;
    }

    public void setRegionFullName(String regionFullName) {
        this.regionFullName = regionFullName;
    }

    public String getParentRegionId() {
        return parentRegionId;
    }

    public void setParentRegionId(String parentRegionId) {
        this.parentRegionId = parentRegionId;
    }

    public String getRegionSeq() {
        return regionSeq;
    }

    public void setRegionSeq(String regionSeq) {
        this.regionSeq = regionSeq;
    }

    public Integer getRegionStatus() {
        return regionStatus;
    }

    public void setRegionStatus(Integer regionStatus) {
        this.regionStatus = regionStatus;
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
