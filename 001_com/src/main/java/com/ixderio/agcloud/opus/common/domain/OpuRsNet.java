/*
 * Holds one network as a resource record: the constructor fixes its type to NET in OpusRs, and
 * getId derives the resource id from netId. Networks form a hierarchy only through parentNetId;
 * unlike OpuRsMenu, there is no child list. The child, host and terminal counts are boxed numbers
 * that callers set. The three access URLs, the protocol header and the string flags are stored as
 * given and never combined or checked, so every accessor here is a plain field read or write.
 */
package com.ixderio.agcloud.opus.common.domain;

import com.ixderio.agcloud.opus.common.sc.scc.runtime.kernal.support.rs.OpusRs;
import com.ixderio.agcloud.opus.common.sc.scc.runtime.kernal.support.rs.OpusRsType;

/**
 * 网络资源实体
 */
public class OpuRsNet extends OpusRs {
    /**版本号**/
    private static final long serialVersionUID = 1L;
    /**网络标识**/
    private String netId;
    /**单位标识**/
    private String orgId;
    /**是否门户**/
    private String isOpus;
    /**父网络标识**/
    private String parentNetId;
    /**网络名称**/
    private String netName;
    /**内网访问路径**/
    private String netInnerUrl;
    /**政务外网访问路径**/
    private String netGovUrl;
    /**外网访问路径**/
    private String netOuterUrl;
    /**是否激活**/
    private String isActive;
    /**是否删除**/
    private String isDeleted;
    /**备注**/
    private String netMemo;
    /**是否为单一URL**/
    private String isSingleUrl;
    /**自动切换页面功能**/
    private String autoSwitch;
    /**软件属性**/
    private String softProperty;
    /**云软件标识**/
    private String cloudSoftId;
    /**应用软件标识**/
    private String appSoftId;
    /**网络协议头**/
    private String protocolHeader;
    /**下属网络数**/
    private Integer childNetNum;
    /**所属主机数**/
    private Integer linkedMacNum;
    /**所属终端数**/
    private Integer linkedTmnNum;

    /**是否为虚拟网络节点**/
    private String isVirtualNet;

    /**
     * The constructor takes no id, so netId must be set before getId identifies this network.
     */
    public OpuRsNet() {
        super(OpusRsType.NET);
    }

    /**
     * The id is rebuilt from netId on each call. The parent and organisation do not affect it.
     */
    @Override
    public String getId() {
        return super.buildOpusRsId(this.netId);
    }

    public String getNetId() {
        return this.netId;
    }

    public void setNetId(String netId) {
        this.netId = netId;
    }

    /**
     * The owning organisation is a bare id. No object is loaded or checked against it.
     */
    public String getOrgId() {
        return this.orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public String getIsOpus() {
        return this.isOpus;
    }

    public void setIsOpus(String isOpus) {
        this.isOpus = isOpus;
    }

    /**
     * Only the parent id is kept. Finding a network's children means searching other records for
     * this netId, because no collection is held here.
     */
    public String getParentNetId() {
        return this.parentNetId;
    }

    public void setParentNetId(String parentNetId) {
        this.parentNetId = parentNetId;
    }

    public String getNetName() {
        return this.netName;
    }

    public void setNetName(String netName) {
        this.netName = netName;
    }

    /**
     * This URL is stored independently of protocolHeader. No method joins the two, so any code
     * that builds a full address does so itself.
     */
    public String getNetInnerUrl() {
        return this.netInnerUrl;
    }

    public void setNetInnerUrl(String netInnerUrl) {
        this.netInnerUrl = netInnerUrl;
    }

    public String getNetGovUrl() {
        return this.netGovUrl;
    }

    public void setNetGovUrl(String netGovUrl) {
        this.netGovUrl = netGovUrl;
    }

    public String getNetOuterUrl() {
        return this.netOuterUrl;
    }

    public void setNetOuterUrl(String netOuterUrl) {
        this.netOuterUrl = netOuterUrl;
    }

    public String getIsActive() {
        return this.isActive;
    }

    public void setIsActive(String isActive) {
        this.isActive = isActive;
    }

    public String getIsDeleted() {
        return this.isDeleted;
    }

    public void setIsDeleted(String isDeleted) {
        this.isDeleted = isDeleted;
    }

    public String getNetMemo() {
        return this.netMemo;
    }

    public void setNetMemo(String netMemo) {
        this.netMemo = netMemo;
    }

    /**
     * isSingleUrl and autoSwitch are free-text flags with the same names as on OpuRsMenu. The two
     * classes do not share or inherit them.
     */
    public String getIsSingleUrl() {
        return this.isSingleUrl;
    }

    public void setIsSingleUrl(String isSingleUrl) {
        this.isSingleUrl = isSingleUrl;
    }

    public String getAutoSwitch() {
        return this.autoSwitch;
    }

    public void setAutoSwitch(String autoSwitch) {
        this.autoSwitch = autoSwitch;
    }

    public String getSoftProperty() {
        return this.softProperty;
    }

    public void setSoftProperty(String softProperty) {
        this.softProperty = softProperty;
    }

    /**
     * cloudSoftId and appSoftId are separate bare ids, and either may be null. Nothing here
     * requires one when the other is set.
     */
    public String getCloudSoftId() {
        return this.cloudSoftId;
    }

    public void setCloudSoftId(String cloudSoftId) {
        this.cloudSoftId = cloudSoftId;
    }

    public String getAppSoftId() {
        return this.appSoftId;
    }

    public void setAppSoftId(String appSoftId) {
        this.appSoftId = appSoftId;
    }

    public String getProtocolHeader() {
        return this.protocolHeader;
    }

    public void setProtocolHeader(String protocolHeader) {
        this.protocolHeader = protocolHeader;
    }

    /**
     * childNetNum is boxed and filled in by callers. It is not derived from any parentNetId links,
     * so it goes stale when a child network is added or removed.
     */
    public Integer getChildNetNum() {
        return this.childNetNum;
    }

    public void setChildNetNum(Integer childNetNum) {
        this.childNetNum = childNetNum;
    }

    /**
     * The host and terminal counts are caller-filled in the same way. They are null when never
     * set, so unboxing them for arithmetic throws NullPointerException.
     */
    public Integer getLinkedMacNum() {
        return this.linkedMacNum;
    }

    public void setLinkedMacNum(Integer linkedMacNum) {
        this.linkedMacNum = linkedMacNum;
    }

    public Integer getLinkedTmnNum() {
        return this.linkedTmnNum;
    }

    public void setLinkedTmnNum(Integer linkedTmnNum) {
        this.linkedTmnNum = linkedTmnNum;
    }

    /**
     * This flag is separate from isActive and isDeleted. No combination of the three is enforced.
     */
    public String getIsVirtualNet() {
        return this.isVirtualNet;
    }

    public void setIsVirtualNet(String isVirtualNet) {
        this.isVirtualNet = isVirtualNet;
    }
}
