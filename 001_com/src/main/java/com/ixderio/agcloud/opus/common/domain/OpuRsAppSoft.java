/*
 * Models one application software record as a ztree node resource of type APP_SOFT. It holds codes
 * and name, web context and protocol header, inner, government and outer addresses, client
 * credentials, status, and counts of the functions under it. Its id is built by the parent's
 * buildOpusRsId from appSoftId, and OpuRsAppInst holds a nested instance of this class. Every
 * setter stores the value untouched, with no trimming or checking of the coded flags.
 */
package com.ixderio.agcloud.opus.common.domain;

import com.ixderio.agcloud.opus.common.sc.scc.runtime.kernal.support.rs.OpusRsType;
import com.ixderio.agcloud.opus.common.sc.scc.runtime.kernal.support.rs.OpusRsZtreeNode;

import java.util.Date;

import org.springframework.format.annotation.DateTimeFormat;

public class OpuRsAppSoft extends OpusRsZtreeNode {
	private static final long serialVersionUID = 1L;
	/**
	 * 应用软件id
	 */
	private String appSoftId;
	/**
	 * 组织机构id
	 */
	private String orgId;
	/**
	 * 应用软件编码
	 */
	private String softCode;
	/**
	 * 应用软件名称
	 */
	private String softName;
	/**
	 * 应用软件web上下文
	 */
	private String softWebContext;
	/**
	 * 应用软件协议头
	 */
	private String protocolHeader;
	/**
	 * 应用软件类型
	 */
	private String softType;
	/**
	 * 是否是cloud平台应用软件:0否1是
	 */
	private String isCloudSoft;
	/**
	 * 是否删除:0否 -1是
	 */
	private String softDeleted;
	/**
	 * 备注
	 */
	private String softMemo;

	/**
	 * 是否进行负载均衡：0否1是
	 */
	private String useLoadBalence;
	/**
	 * 应用授权地址
	 */
	private String softInnerUrl;
	/**
	 * 对应app_soft的id
	 */
	private String cloudSoftId;
	/**
	 * http请求的参数:clientId
	 */
	private String clientId;
	/**
	 * http请求的参数:clientSecret
	 */
	private String clientSecret;
	/**
	 * 应用状态:1启用,2禁用
	 */
	private String softStatus;
	/**
	 * 更新状态时间
	 */
	@DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
	private Date statusUpdateTime;

	/**
	 * 收集应用软件下功能的关键字，用于查询
	 *
	 */
	private String keyword;

	/**
	 * 应用下面的功能数量
	 */
	private Integer funcCount;

	/**
	 * 顶级功能数量
	 */
	private String topFuncCount;

	/**
	 * 功能层级节点数量
	 */
	private String funcLevelCount;

	/**
	 * 是不是内网使用
	 */
	private String isSingleUrl;
	/**
	 * 是否自动切换网络
	 */
	private String autoSwitch;
	/**
	 * 政务网地址
	 */
	private String softGovUrl;
	/**
	 * 外网地址
	 */
	private String softOuterUrl;

	public OpuRsAppSoft() {
		// APP_SOFT is fixed as the resource type for every instance. This no-argument constructor
		// is the only one, which also suits bean-style frameworks that need it.
		super(OpusRsType.APP_SOFT);
	}

	

	@Override
	public String getId() {
		// The id is recomputed on each call from appSoftId, so it tracks the field's current value
		// rather than one captured at construction.
		return super.buildOpusRsId(this.appSoftId);
	}



	public String getAppSoftId() {
		return appSoftId;
	}

	public void setAppSoftId(String appSoftId) {
		this.appSoftId = appSoftId;
	}

	public String getOrgId() {
		return orgId;
	}

	public void setOrgId(String orgId) {
		this.orgId = orgId;
	}

	public String getSoftCode() {
		return softCode;
	}

	public void setSoftCode(String softCode) {
		this.softCode = softCode;
	}

	public String getSoftName() {
		return softName;
	}

	public void setSoftName(String softName) {
		this.softName = softName;
	}

	public String getSoftWebContext() {
		return softWebContext;
	}

	public void setSoftWebContext(String softWebContext) {
		this.softWebContext = softWebContext;
	}

	public String getProtocolHeader() {
		return protocolHeader;
	}

	public void setProtocolHeader(String protocolHeader) {
		this.protocolHeader = protocolHeader;
	}

	public String getSoftType() {
		return softType;
	}

	public void setSoftType(String softType) {
		this.softType = softType;
	}

	public String getIsCloudSoft() {
		return isCloudSoft;
	}

	public void setIsCloudSoft(String isCloudSoft) {
		this.isCloudSoft = isCloudSoft;
	}

	public String getSoftDeleted() {
		return softDeleted;
	}

	public void setSoftDeleted(String softDeleted) {
		// The documented values for softDeleted are 0 and -1, not the 0 and 1 used by the instance
		// and function delete flags, so filters must use the right pair for each record type.
		this.softDeleted = softDeleted;
	}

	public String getSoftMemo() {
		return softMemo;
	}

	public void setSoftMemo(String softMemo) {
		this.softMemo = softMemo;
	}

	public String getSoftInnerUrl() {
		return softInnerUrl;
	}

	public void setSoftInnerUrl(String softInnerUrl) {
		this.softInnerUrl = softInnerUrl;
	}

	public String getCloudSoftId() {
		return cloudSoftId;
	}

	public void setCloudSoftId(String cloudSoftId) {
		this.cloudSoftId = cloudSoftId;
	}

	public String getClientId() {
		return clientId;
	}

	public void setClientId(String clientId) {
		this.clientId = clientId;
	}

	public String getClientSecret() {
		return clientSecret;
	}

	public void setClientSecret(String clientSecret) {
		// The secret is kept and returned as plain text; nothing here masks or encodes it, so
		// callers decide whether it appears in responses or logs.
		this.clientSecret = clientSecret;
	}

	public Date getStatusUpdateTime() {
		return statusUpdateTime;
	}

	public void setStatusUpdateTime(Date statusUpdateTime) {
		this.statusUpdateTime = statusUpdateTime;
	}

	public String getSoftStatus() {
		return softStatus;
	}

	public void setSoftStatus(String softStatus) {
		this.softStatus = softStatus;
	}

	public String getUseLoadBalence() {
		return useLoadBalence;
	}

	public void setUseLoadBalence(String useLoadBalence) {
		this.useLoadBalence = useLoadBalence;
	}

	public String getKeyword() {
		return keyword;
	}

	public void setKeyword(String keyword) {
		// keyword is only a stored string; nothing in this class fills it from the functions.
		this.keyword = keyword;
	}

	public Integer getFuncCount() {
		return funcCount;
	}

	/**
	 * funcCount is an Integer and may be null when unset, whereas topFuncCount and funcLevelCount
	 * are Strings that need parsing before any arithmetic.
	 */
	public void setFuncCount(Integer funcCount) {
		this.funcCount = funcCount;
	}

	public String getTopFuncCount() {
		return topFuncCount;
	}

	public void setTopFuncCount(String topFuncCount) {
		this.topFuncCount = topFuncCount;
	}

	public String getFuncLevelCount() {
		return funcLevelCount;
	}

	public void setFuncLevelCount(String funcLevelCount) {
		this.funcLevelCount = funcLevelCount;
	}

	public String getIsSingleUrl() {
		return isSingleUrl;
	}

	public void setIsSingleUrl(String isSingleUrl) {
		// isSingleUrl and autoSwitch are stored flags only; no method here chooses among
		// softInnerUrl, softGovUrl and softOuterUrl.
		this.isSingleUrl = isSingleUrl;
	}

	public String getAutoSwitch() {
		return autoSwitch;
	}

	public void setAutoSwitch(String autoSwitch) {
		this.autoSwitch = autoSwitch;
	}

	public String getSoftGovUrl() {
		return softGovUrl;
	}

	public void setSoftGovUrl(String softGovUrl) {
		this.softGovUrl = softGovUrl;
	}

	public String getSoftOuterUrl() {
		return softOuterUrl;
	}

	public void setSoftOuterUrl(String softOuterUrl) {
		this.softOuterUrl = softOuterUrl;
	}
}
