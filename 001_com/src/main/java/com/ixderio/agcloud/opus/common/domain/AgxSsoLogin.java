/*
 * Serializable bean for one login entry carrying a configId. It holds requestMapping, an
 * enableErrorRule flag with a loginErrorCount and loginWaitDuration, an isActive flag, a memo,
 * creator and modifier audit fields, plus configName and keyword. Each accessor is a plain getter
 * and setter with no validation or trimming.
 */
package com.ixderio.agcloud.opus.common.domain;

import java.io.Serializable;
import java.util.Date;

import org.springframework.format.annotation.DateTimeFormat;

public class AgxSsoLogin implements Serializable {
	
	private static final long serialVersionUID = 1L;
	
	private String loginId;
	
	private String configId;
	
	private String requestMapping;
	
	/**
	 * A String flag; nothing in this class checks it against loginErrorCount or loginWaitDuration.
	 */
	private String enableErrorRule;
	
	/**
	 * A boxed Long, so it is null until set, and unboxing it to long in that state throws
	 * NullPointerException.
	 */
	private Long loginErrorCount;
	
	/**
	 * Also a boxed Long that may be null; this class fixes no unit for it and applies no default.
	 */
	private Long loginWaitDuration;
	
	private String isActive;
	
	private String loginMemo;
	
	private String creater;
	
	/**
	 * Spring binding reads this field with the pattern yyyy-MM-dd HH:mm:ss, the same pattern used
	 * for modifyTime.
	 */
	@DateTimeFormat(pattern="yyyy-MM-dd HH:mm:ss")
	private java.util.Date createTime;
	
	private String modifier;
	
	@DateTimeFormat(pattern="yyyy-MM-dd HH:mm:ss")
	private java.util.Date modifyTime;
	
	private String configName;
	
	private String keyword;
	
	public String getLoginId() {
		return loginId;
	}
	
	public void setLoginId(String loginId) {
		this.loginId = loginId;
	}

	public String getConfigId() {
		return configId;
	}

	public void setConfigId(String configId) {
		this.configId = configId;
	}

	public String getRequestMapping() {
		return requestMapping;
	}

	public void setRequestMapping(String requestMapping) {
		this.requestMapping = requestMapping;
	}

	public String getEnableErrorRule() {
		return enableErrorRule;
	}

	public void setEnableErrorRule(String enableErrorRule) {
		this.enableErrorRule = enableErrorRule;
	}

	public Long getLoginErrorCount() {
		return loginErrorCount;
	}

	public void setLoginErrorCount(Long loginErrorCount) {
		this.loginErrorCount = loginErrorCount;
	}

	public Long getLoginWaitDuration() {
		return loginWaitDuration;
	}

	public void setLoginWaitDuration(Long loginWaitDuration) {
		this.loginWaitDuration = loginWaitDuration;
	}

	public String getIsActive() {
		return isActive;
	}

	public void setIsActive(String isActive) {
		this.isActive = isActive;
	}

	public String getLoginMemo() {
		return loginMemo;
	}

	public void setLoginMemo(String loginMemo) {
		this.loginMemo = loginMemo;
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

	public String getConfigName() {
		return configName;
	}

	public void setConfigName(String configName) {
		this.configName = configName;
	}

	public String getKeyword() {
		return keyword;
	}

	public void setKeyword(String keyword) {
		this.keyword = keyword;
	}
	
}
