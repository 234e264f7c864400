/*
 * Describes one theme scheme tied to a homepage, with tenant, theme, title, creator and a preview
 * image. The first four String setters trim and pass null through, while the later String setters
 * store values untouched. getPreviewImageUrl does not return the stored previewImageUrl field:
 * each call derives a URL-encoded copy of previewImage.
 */
package com.ixderio.agcloud.opus.common.domain;

import java.io.IOException;
import java.io.Serializable;
import java.net.URLEncoder;
import java.util.Date;

import org.apache.commons.lang3.StringUtils;
import org.springframework.format.annotation.DateTimeFormat;

public class OpuPtlSchemeConfig  implements Serializable{
	
	private static final long serialVersionUID = 1L;
	/**
	 * 主题方案ID
	 */
	private String schemeHomepageId;
	/**
	 * 主题方案编号
	 */
	private String schemeId;
	/**
	 * 主页编号
	 */
	private String homepageId;
	/**
	 * 主题方案创建人
	 */
	private String creater;
	/**
	 * 主题方案创建时间
	 */
	@DateTimeFormat(pattern="yyyy-MM-dd")
	private Date createTime;
	/**
	 * 主题编号 
	 */
	private String themeId;
	/**
	 * 租户
	 */
	private String tmnId;
	/**
	 * 预览图
	 */
	private String previewImage;
	/**
	 * 方案名称
	 */
	private String schemeTitle;
	/**
	 * 上传base64图片拼接字符串
	 */
	private String previewImageStr;
	/**
	 * base64图片拼接字符串
	 */
	private String previewImageUrl;

	public String getSchemeHomepageId() {
		return schemeHomepageId;
	}

	public void setSchemeHomepageId(String schemeHomepageId) {
		this.schemeHomepageId = schemeHomepageId == null ? null : schemeHomepageId.trim();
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
		// From tmnId onward, setters do no trimming, so " t1" and "t1" are stored as different
		// values.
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

	/**
	 * 由预览图URL编码得出，不读取已设置的值
	 */
	public String getPreviewImageUrl() {
		// A null, empty or all-whitespace previewImage yields "" rather than null.
		if(this.previewImage != null && StringUtils.isNotBlank(this.previewImage)){
			try {
				// Encoding follows form rules: "img/a b.png" becomes "img%2Fa+b.png", so slashes
				// and spaces are both escaped.
				return URLEncoder.encode(this.previewImage,"UTF-8");
			} catch (IOException e) {
				// This encode overload declares a checked exception that must be caught even
				// though UTF-8 is always available in Java; the fallback is the same "" as the
				// blank case.
				return "";
			}
		}
		return "";
	}

	public void setPreviewImageUrl(String previewImageUrl) {
		this.previewImageUrl = previewImageUrl;
	}
	
}
