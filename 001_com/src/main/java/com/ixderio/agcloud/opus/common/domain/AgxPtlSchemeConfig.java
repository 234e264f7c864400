/*
 * Serializable bean for one configuration record, with ids, creator, creation time, theme, tmnId,
 * title and preview image fields, for binding and serialization through getters and setters. Of
 * the setters, only those for configId, schemeId, homepageId and creater trim their input; the
 * rest store values as given. getPreviewImageUrl builds its value on each call by URL-encoding
 * previewImage.
 */
package com.ixderio.agcloud.opus.common.domain;

import java.io.IOException;
import java.io.Serializable;
import java.net.URLEncoder;
import java.util.Date;

import org.apache.commons.lang3.StringUtils;
import org.springframework.format.annotation.DateTimeFormat;

public class AgxPtlSchemeConfig implements Serializable {
	private static final long serialVersionUID = 1L;
	private String configId;
	private String schemeId;
	private String homepageId;
	private String creater;
	/**
	 * Spring binding reads text for this field with a year-month-day pattern, so no time of day is
	 * taken from bound input.
	 */
	@DateTimeFormat(pattern="yyyy-MM-dd")
	private Date createTime;
	private String themeId;
	private String tmnId;
	private String previewImage;
	private String schemeTitle;
	private String previewImageStr;
	private String previewImageUrl;
	
	public String getConfigId() {
		return configId;
	}
	public void setConfigId(String configId) {
		// Trims surrounding whitespace, so " a1 " is stored as "a1"; null is kept as null, because
		// calling trim on it would throw.
		this.configId = configId == null ? null : configId.trim();
	}
	public String getSchemeId() {
		return schemeId;
	}
	public void setSchemeId(String schemeId) {
		this.schemeId = schemeId == null ? null : schemeId.trim();
	}
	public String getHomepageId() {
		return homepageId;
	}
	public void setHomepageId(String homepageId) {
		this.homepageId = homepageId == null ? null : homepageId.trim();
	}
	public String getCreater() {
		return creater;
	}
	public void setCreater(String creater) {
		this.creater = creater == null ? null : creater.trim();
	}
	public Date getCreateTime() {
		return createTime;
	}
	public void setCreateTime(Date createTime) {
		this.createTime = createTime;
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
	public String getPreviewImage() {
		return previewImage;
	}
	public void setPreviewImage(String previewImage) {
		this.previewImage = previewImage;
	}
	public String getSchemeTitle() {
		return schemeTitle;
	}
	public void setSchemeTitle(String schemeTitle) {
		this.schemeTitle = schemeTitle;
	}
	public String getPreviewImageStr() {
		return previewImageStr;
	}
	public void setPreviewImageStr(String previewImageStr) {
		this.previewImageStr = previewImageStr;
	}
	public String getPreviewImageUrl() {
		// Encodes previewImage with URLEncoder in UTF-8, so "a b/c.png" becomes "a+b%2Fc.png". A
		// null, empty or whitespace-only previewImage yields "" rather than null.
		if(previewImage != null && StringUtils.isNotBlank(previewImage)) {
			try {
				return URLEncoder.encode(previewImage, "UTF-8");
			} catch (IOException e) {
				return "";
			}
		} else {
			return "";
		}
	}
	public void setPreviewImageUrl(String previewImageUrl) {
		this.previewImageUrl = previewImageUrl;
	}	
	
}
