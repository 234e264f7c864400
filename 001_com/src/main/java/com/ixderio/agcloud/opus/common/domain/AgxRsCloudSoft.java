package com.ixderio.agcloud.opus.common.domain;

import java.io.Serializable;
import java.util.Date;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * Plain data holder for one registered application. Every field may be null and nothing here
 * checks values. The yes/no flags such as isAdmin, isLock, isSsoService and isActive are Strings,
 * so callers compare them as text exactly as stored. The serialVersionUID is fixed at 1, so adding
 * or removing fields still lets earlier serialized copies load, with the missing fields left null.
 */
public class AgxRsCloudSoft implements Serializable {
    // Fields
    private static final long serialVersionUID = 1L;
    private String cloudSoftId;//应用id
    private String productCode;//产品编码
    private String softCode;//应用代码
    private String softName;//应用名称
    /**
     * Holds the cloudSoftId of another application, which links records into a parent-child chain.
     * Nothing here checks that the id exists or that the chain has no loop.
     */
    private String parentCloudSoftId;//父应用ID
    private String softInnerUrl;//默认内网地址
    private String softStatus;//应用状态
    private String clientId;//客户端ID
    /**
     * Stored and returned unchanged by getClientSecret. Java serialization writes it out with the
     * rest of the bean, so every serialized copy carries it.
     */
    private String clientSecret;//客户端密钥
    /**
     * 应用状态更改时间
     */
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    private Date statusUpdateTime;//状态更新时间
    private String isAdmin;//是否系统管理员
    private String isSsoService;
    private String isLock;
    private String isActive;//是否启用
    private String softMemo;//备注
    private String protocolHeader;
    /**
     * The property name follows the accessors getUseLoadBalence/setUseLoadBalence, so renaming
     * either changes the name that form or JSON binding expects.
     */
    private String useLoadBalence;//是否启用负载均衡
    /**
     * A Long rather than a long, so a record with no order value reads back as null, not 0.
     */
    private Long sortNo; //排序
    private String softHomepagePath;//应用主页路径
    private String creater;
    /**
     * Spring binds request text to this field only in the pattern yyyy-MM-dd HH:mm:ss, meaning
     * date plus time to the second. A date-only string does not bind. statusUpdateTime and
     * modifyTime use the same pattern.
     */
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    private Date createTime;
    private String modifier;
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    private Date modifyTime;
    private String orgId;
    // Constructors
    /**
     * default constructor
     */
    public AgxRsCloudSoft() {
    }
    // Property accessors
    /**
     * @return the cloudSoftId
     */
    public String getCloudSoftId() {
        return cloudSoftId;
    }
    /**
     * @param cloudSoftId the cloudSoftId to set
     */
    public void setCloudSoftId(String cloudSoftId) {
        this.cloudSoftId = cloudSoftId;
    }
    /**
     * @return the productCode
     */
    public String getProductCode() {
        return productCode;
    }
    /**
     * @param productCode the productCode to set
     */
    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }
    /**
     * @return the softCode
     */
    public String getSoftCode() {
        return softCode;
    }
    /**
     * @param softCode the softCode to set
     */
    public void setSoftCode(String softCode) {
        this.softCode = softCode;
    }
    /**
     * @return the softName
     */
    public String getSoftName() {
        return softName;
    }
    /**
     * @param softName the softName to set
     */
    public void setSoftName(String softName) {
        this.softName = softName;
    }
    /**
     * @return the parentCloudSoftId
     */
    public String getParentCloudSoftId() {
        return parentCloudSoftId;
    }
    /**
     * @param parentCloudSoftId the parentCloudSoftId to set
     */
    public void setParentCloudSoftId(String parentCloudSoftId) {
        this.parentCloudSoftId = parentCloudSoftId;
    }
    /**
     * @return the softInnerUrl
     */
    public String getSoftInnerUrl() {
        return softInnerUrl;
    }
    /**
     * @param softInnerUrl the softInnerUrl to set
     */
    public void setSoftInnerUrl(String softInnerUrl) {
        this.softInnerUrl = softInnerUrl;
    }
    /**
     * @return the softStatus
     */
    public String getSoftStatus() {
        return softStatus;
    }
    /**
     * @param softStatus the softStatus to set
     */
    public void setSoftStatus(String softStatus) {
        this.softStatus = softStatus;
    }
    /**
     * @return the clientId
     */
    public String getClientId() {
        return clientId;
    }
    /**
     * @param clientId the clientId to set
     */
    public void setClientId(String clientId) {
        this.clientId = clientId;
    }
    /**
     * @return the clientSecret
     */
    public String getClientSecret() {
        return clientSecret;
    }
    /**
     * @param clientSecret the clientSecret to set
     */
    public void setClientSecret(String clientSecret) {
        this.clientSecret = clientSecret;
    }
    /**
     * @return the statusUpdateTime
     */
    public Date getStatusUpdateTime() {
        return statusUpdateTime;
    }
    /**
     * @param statusUpdateTime the statusUpdateTime to set
     */
    public void setStatusUpdateTime(Date statusUpdateTime) {
        this.statusUpdateTime = statusUpdateTime;
    }
    /**
     * @return the isAdmin
     */
    public String getIsAdmin() {
        return isAdmin;
    }
    /**
     * @param isAdmin the isAdmin to set
     */
    public void setIsAdmin(String isAdmin) {
        this.isAdmin = isAdmin;
    }
    /**
     * @return the isSsoService
     */
    public String getIsSsoService() {
        return isSsoService;
    }
    /**
     * @param isSsoService the isSsoService to set
     */
    public void setIsSsoService(String isSsoService) {
        this.isSsoService = isSsoService;
    }
    /**
     * @return the isLock
     */
    public String getIsLock() {
        return isLock;
    }
    /**
     * @param isLock the isLock to set
     */
    public void setIsLock(String isLock) {
        this.isLock = isLock;
    }
    /**
     * @return the isActive
     */
    public String getIsActive() {
        return isActive;
    }
    /**
     * @param isActive the isActive to set
     */
    public void setIsActive(String isActive) {
        this.isActive = isActive;
    }
    /**
     * @return the softMemo
     */
    public String getSoftMemo() {
        return softMemo;
    }
    /**
     * @param softMemo the softMemo to set
     */
    public void setSoftMemo(String softMemo) {
        this.softMemo = softMemo;
    }
    /**
     * @return the creater
     */
    public String getCreater() {
        return creater;
    }
    /**
     * @param creater the creater to set
     */
    public void setCreater(String creater) {
        this.creater = creater;
    }
    /**
     * @return the createTime
     */
    public Date getCreateTime() {
        // Returns the stored Date instance itself, so changing the returned object also changes
        // this bean. The same holds for statusUpdateTime and modifyTime.
        return createTime;
    }
    /**
     * @param createTime the createTime to set
     */
    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }
    /**
     * @return the modifier
     */
    public String getModifier() {
        return modifier;
    }
    /**
     * @param modifier the modifier to set
     */
    public void setModifier(String modifier) {
        this.modifier = modifier;
    }
    /**
     * @return the modifyTime
     */
    public Date getModifyTime() {
        return modifyTime;
    }
    /**
     * @param modifyTime the modifyTime to set
     */
    public void setModifyTime(Date modifyTime) {
        this.modifyTime = modifyTime;
    }
    /**
     * @return the protocolHeader
     */
    public String getProtocolHeader() {
        return protocolHeader;
    }
    /**
     * @param protocolHeader the protocolHeader to set
     */
    public void setProtocolHeader(String protocolHeader) {
        this.protocolHeader = protocolHeader;
    }
    /**
     * @return the useLoadBalence
     */
    public String getUseLoadBalence() {
        return useLoadBalence;
    }
    /**
     * @param useLoadBalence the useLoadBalence to set
     */
    public void setUseLoadBalence(String useLoadBalence) {
        this.useLoadBalence = useLoadBalence;
    }
    /**
     * @return the sortNo
     */
    public Long getSortNo() {
        return sortNo;
    }
    /**
     * @param sortNo the sortNo to set
     */
    public void setSortNo(Long sortNo) {
        this.sortNo = sortNo;
    }
    /**
     * @return the softHomepagePath
     */
    public String getSoftHomepagePath() {
        return softHomepagePath;
    }
    /**
     * @param softHomepagePath the softHomepagePath to set
     */
    public void setSoftHomepagePath(String softHomepagePath) {
        this.softHomepagePath = softHomepagePath;
    }
    /**
     * @return the orgId
     */
    public String getOrgId() {
        return orgId;
    }
    /**
     * @param orgId the orgId to set
     */
    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }
}
