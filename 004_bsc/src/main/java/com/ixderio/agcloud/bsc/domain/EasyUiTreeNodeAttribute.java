/*
 * Holds the extra data for a custom EasyUI tree node. This covers its business type and item type,
 * function sequence and parent function id, direct and total child counts, a note, the function's
 * kind, and the ids of the project, data node and operation it stands for. All members are plain
 * fields with getters and setters, and none of the setters checks its input.
 */
package com.ixderio.agcloud.bsc.domain;

import javax.validation.constraints.Size;

/**
 * Unlike the other domain classes in this package, this type does not implement Serializable.
 */
public class EasyUiTreeNodeAttribute {

    //业务类型
    private String businessType;

    //业务类型项
    private String busiItemType;

    //功能序号
    private String funcSeq;

    //功能父类id
    private String parentFuncId;

    //直接子功能的户数
    @Size(max=10)
    private Long directChildCount;

    //全部子功能的户数
    @Size(max=10)
    private Long allChildCount;

    //string，功能的备注信息
    private String demo;

    //String，功能的类型，可能是模块、页面、权限等信息
    private String funcConvertType;

    //string，功能的工程id
    private String busiId;

    //string，功能的数据节点的id
    private String busiNodeId;

    //string，功能的操作项的id
    private String busiOptId;

    public String getBusinessType() {
        return businessType;
    }

    public void setBusinessType(String businessType) {
        this.businessType = businessType;
    }

    public String getBusiItemType() {
        return busiItemType;
    }

    public void setBusiItemType(String busiItemType) {
        this.busiItemType = busiItemType;
    }

    public String getFuncSeq() {
        return funcSeq;
    }

    /**
     * The sequence is held as a String, so sorting it as text puts "10" before "9".
     */
    public void setFuncSeq(String funcSeq) {
        this.funcSeq = funcSeq;
    }

    public String getParentFuncId() {
        return parentFuncId;
    }

    public void setParentFuncId(String parentFuncId) {
        this.parentFuncId = parentFuncId;
    }

    public Long getDirectChildCount() {
        return directChildCount;
    }

    /**
     * The direct and total child counts are separate Long values that may be null, and neither is
     * ever derived from the other here.
     */
    public void setDirectChildCount(Long directChildCount) {
        this.directChildCount = directChildCount;
    }

    public Long getAllChildCount() {
        return allChildCount;
    }

    public void setAllChildCount(Long allChildCount) {
        this.allChildCount = allChildCount;
    }

    public String getDemo() {
        return demo;
    }

    public void setDemo(String demo) {
        this.demo = demo;
    }

    public String getFuncConvertType() {
        return funcConvertType;
    }

    public void setFuncConvertType(String funcConvertType) {
        this.funcConvertType = funcConvertType;
    }

    public String getBusiId() {
        return busiId;
    }

    public void setBusiId(String busiId) {
        this.busiId = busiId;
    }

    public String getBusiNodeId() {
        return busiNodeId;
    }

    public void setBusiNodeId(String busiNodeId) {
        this.busiNodeId = busiNodeId;
    }

    public String getBusiOptId() {
        return busiOptId;
    }

    public void setBusiOptId(String busiOptId) {
        this.busiOptId = busiOptId;
    }
}
