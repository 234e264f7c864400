/*
 * Serializable bean for one configuration record. It holds ids, the isAdminSso, useBgImage,
 * multiBgImage and useTitleImage flags, two image URLs, a memo, creator and modifier audit fields,
 * plus keyword, tmnName, themeCode and themeTitle. Every field is a plain getter and setter pair
 * with no trimming, checking or conversion. Flag values are therefore stored as whatever string is
 * passed in, null included.
 */
package com.ixderio.agcloud.opus.common.domain;

import java.io.Serializable;
import java.util.Date;

import org.springframework.format.annotation.DateTimeFormat;

public class AgxSsoConfig implements Serializable {
	
	private static final long serialVersionUID = 1L;
	
	private String configId;
	
	/**
	 * A String rather than a boolean, so the values it may take are set by whoever reads it; this
	 * class applies no default.
	 */
	private String isAdminSso;
	
	private String tmnId;
	
	private String themeId;
	
	private String useBgImage;
	
	/**
	 * Nothing in this class ties this value to useBgImage or to bgImageUrl; each is set on its
	 * own.
	 */
	private String multiBgImage;
	
	private String bgImageUrl;
	
	private String useTitleImage;
	
	private String titleImageUrl;
	
	private String configMemo;
	
	private String creater;
	
	/**
	 * Spring binding parses text into this Date with the pattern yyyy-MM-dd HH:mm:ss, so bound
	 * input must give a time to the second. Text in another shape fails binding for this field.
	 */
	@DateTimeFormat(pattern="yyyy-MM-dd HH:mm:ss")
	private java.util.Date createTime;
	
	private String modifier;
	
	/**
	 * Uses the same binding pattern as createTime, so both audit times accept identical text.
	 */
	@DateTimeFormat(pattern="yyyy-MM-dd HH:mm:ss")
	private java.util.Date modifyTime;
	//关键字
	private String keyword;
	
	private String tmnName;
	
	private String themeCode;
	
	private String themeTitle;
	
	public String getConfigId() {
		return configId;
	}

	public void setConfigId(String configId) {
		this.configId = configId;
	}

	public String getIsAdminSso() {
		return isAdminSso;
	}

	public void setIsAdminSso(String isAdminSso) {
		this.isAdminSso = isAdminSso;
	}

	public String getTmnId() {
		return tmnId;
	}

	public void setTmnId(String tmnId) {
		this.tmnId = tmnId;
	}

	public String getThemeId() {
		return themeId;
	}

	public void setThemeId(String themeId) {
		this.themeId = themeId;
	}

	public String getUseBgImage() {
		return useBgImage;
	}

	public void setUseBgImage(String useBgImage) {
		this.useBgImage = useBgImage;
	}

	public String getMultiBgImage() {
		return multiBgImage;
	}

	public void setMultiBgImage(String multiBgImage) {
		this.multiBgImage = multiBgImage;
	}

	public String getBgImageUrl() {
		return bgImageUrl;
	}

	public void setBgImageUrl(String bgImageUrl) {
		this.bgImageUrl = bgImageUrl;
	}

	public String getUseTitleImage() {
		return useTitleImage;
	}

	public void setUseTitleImage(String useTitleImage) {
		this.useTitleImage = useTitleImage;
	}

	public String getTitleImageUrl() {
		return titleImageUrl;
	}

	public void setTitleImageUrl(String titleImageUrl) {
		this.titleImageUrl = titleImageUrl;
	}

	public String getConfigMemo() {
		return configMemo;
	}

	public void setConfigMemo(String configMemo) {
		this.configMemo = configMemo;
	}

	public String getCreater() {
		return creater;
	}

	public void setCreater(String creater) {
		this.creater = creater;
	}

	/**
	 * Returns the stored Date object itself, not a copy, so a caller that changes it also changes
	 * this bean.
	 */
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

	public String getKeyword() {
		return keyword;
	}

	public void setKeyword(String keyword) {
		this.keyword = keyword;
	}

	public String getTmnName() {
		return tmnName;
	}

	public void setTmnName(String tmnName) {
		this.tmnName = tmnName;
	}

	public String getThemeCode() {
		return themeCode;
	}

	public void setThemeCode(String themeCode) {
		this.themeCode = themeCode;
	}

	public String getThemeTitle() {
		return themeTitle;
	}

	public void setThemeTitle(String themeTitle) {
		this.themeTitle = themeTitle;
	}
	
}
