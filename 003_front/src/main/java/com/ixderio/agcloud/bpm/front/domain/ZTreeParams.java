/*
 * Carries the request parameters for loading the candidate-assignee tree. These are the node being
 * expanded with its type, the range keys, a search keyword, and the process instance and target
 * step the assignees are for.
 */
package com.ixderio.agcloud.bpm.front.domain;

/**
 * 候选办理人树（zTree）的请求参数
 */
public class ZTreeParams {

    /** 展开节点的id */
    private String id;

    /** 展开节点的类型：ORG、POS、ROLE */
    private String dataType;

    /** 候选人范围关键字，逗号分隔 */
    private String assigneeRangeKey;

    /**
     * Search text; this bean does not trim it or check it for emptiness.
     */
    private String keyword;

    /**
     * procInstId and destActId name the process instance and target step the tree is loaded for.
     * Both may be null, since nothing here requires them.
     */
    private String procInstId;

    private String destActId;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getDataType() {
        return dataType;
    }

    public void setDataType(String dataType) {
        this.dataType = dataType;
    }

    public String getAssigneeRangeKey() {
        return assigneeRangeKey;
    }

    public void setAssigneeRangeKey(String assigneeRangeKey) {
        this.assigneeRangeKey = assigneeRangeKey;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public String getProcInstId() {
        return procInstId;
    }

    public void setProcInstId(String procInstId) {
        this.procInstId = procInstId;
    }

    public String getDestActId() {
        return destActId;
    }

    public void setDestActId(String destActId) {
        this.destActId = destActId;
    }
}
