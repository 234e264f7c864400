/*
 * Gives a resource the two links a flat ztree list needs; its type is the OpusRsType the subclass
 * passes up. OpuRsFuncUtils sets them so that a child's pId equals its parent's nodeId.
 */
package com.ixderio.agcloud.opus.common.sc.scc.runtime.kernal.support.rs;

/**
 * 可显示为 ztree 节点的资源：nodeId 为节点自身的标识，pId 为父节点的 nodeId
 */
public abstract class OpusRsZtreeNode extends OpusRs {

    private static final long serialVersionUID = 1L;

    private String nodeId;

    private String pId;

    public OpusRsZtreeNode(OpusRsType opusRsType) {
        super(opusRsType);
    }

    public String getNodeId() {
        return nodeId;
    }

    public void setNodeId(String nodeId) {
        this.nodeId = nodeId;
    }

    public String getpId() {
        return pId;
    }

    public void setpId(String pId) {
        this.pId = pId;
    }
}
