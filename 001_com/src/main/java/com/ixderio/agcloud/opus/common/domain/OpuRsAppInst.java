/*
 * Represents one authorized application instance as a resource of type APP. It links a service id,
 * an inner URL, status flags and an optional nested application-software record. Its id comes from
 * the parent's buildOpusRsId applied to appInstId, so appInstId must be set before getId is relied
 * on. Setters store values as given, with no trimming.
 */
package com.ixderio.agcloud.opus.common.domain;

import com.ixderio.agcloud.opus.common.sc.scc.runtime.kernal.support.rs.OpusRs;
import com.ixderio.agcloud.opus.common.sc.scc.runtime.kernal.support.rs.OpusRsType;

import java.util.Date;

import org.springframework.format.annotation.DateTimeFormat;

public class OpuRsAppInst extends OpusRs {
	private static final long serialVersionUID = 1L;
	/**
	 * 应用授权id
	 */
	private String appInstId;
	/**
	 * 应用id
	 */
	private String appSoftId;
	/**
	 * 服务ID/服务编码
	 */
	private String servId;
	/**
	 * 应用授权编码
	 */
	private String instCode;
	/**
	 * 应用授权地址
	 */
	private String instInnerUrl;
	/**
	 * 是否删除:0否1是
	 */
	private String instDeleted;
	/**
	 * 备注
	 */
	private String instMemo;
	/**
	 * 是否注册:0 否，1是
	 */
	private String isRegistered;
	/**
	 * 应用状态:1启用,2禁用
	 */
	private String instStatus;
	/**
	 * 更新状态时间
	 */
	@DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
	private Date statusUpdateTime;

	/**
	 * 注册中心协议头
	 */
	private String protocolHeader;

	/**
	 * 应用软件
	 */
	private OpuRsAppSoft appSoft;

	private String isOpus;

	public OpuRsAppInst() {
		// Passing OpusRsType.APP to the parent constructor fixes the type for every instance;
		// there is no constructor that takes another type.
		super(OpusRsType.APP);
	}

	@Override
	public String getId() {
		// The id is recomputed on each call from the current appInstId, so reassigning appInstId
		// later changes the id; buildOpusRsId sets the id format itself.
		return super.buildOpusRsId(this.appInstId);
	}


	public String getAppInstId() {
		return appInstId;
	}

	public void setAppInstId(String appInstId) {
		this.appInstId = appInstId;
	}

	public String getServId() {
		return servId;
	}

	public void setServId(String servId) {
		this.servId = servId;
	}

	public String getAppSoftId() {
		return appSoftId;
	}

	public void setAppSoftId(String appSoftId) {
		this.appSoftId = appSoftId;
	}

	public String getInstCode() {
		return instCode;
	}

	public void setInstCode(String instCode) {
		this.instCode = instCode;
	}

	public String getInstDeleted() {
		return instDeleted;
	}

	public void setInstDeleted(String instDeleted) {
		this.instDeleted = instDeleted;
	}

	public String getInstMemo() {
		return instMemo;
	}

	public void setInstMemo(String instMemo) {
		this.instMemo = instMemo;
	}

	public String getIsRegistered() {
		return isRegistered;
	}

	public void setIsRegistered(String isRegistered) {
		this.isRegistered = isRegistered;
	}

	public String getInstStatus() {
		return instStatus;
	}

	public void setInstStatus(String instStatus) {
		this.instStatus = instStatus;
	}

	public OpuRsAppSoft getAppSoft() {
		return appSoft;
	}

	public void setAppSoft(OpuRsAppSoft appSoft) {
		// The nested software is held by reference and is not checked against appSoftId, so the
		// two can disagree when they are set separately.
		this.appSoft = appSoft;
	}

	public String getIsOpus() {
		return isOpus;
	}

	public void setIsOpus(String isOpus) {
		this.isOpus = isOpus;
	}

	public String getInstInnerUrl() {
		return instInnerUrl;
	}

	public void setInstInnerUrl(String instInnerUrl) {
		this.instInnerUrl = instInnerUrl;
	}

	public Date getStatusUpdateTime() {
		return statusUpdateTime;
	}

	public void setStatusUpdateTime(Date statusUpdateTime) {
		// statusUpdateTime binds with a pattern down to seconds, unlike the date-only creation and
		// modification fields of the portal classes.
		this.statusUpdateTime = statusUpdateTime;
	}

	public String getProtocolHeader() {
		return protocolHeader;
	}

	public void setProtocolHeader(String protocolHeader) {
		this.protocolHeader = protocolHeader;
	}
}
