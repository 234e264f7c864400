/*
 * Holds one portal portlet definition as a serializable bean: identity, type, size and units, how
 * it loads, its HTML body or remote address, the "more" link, owning organization and access flag,
 * plus who created and last changed it. Every String setter trims surrounding whitespace and
 * passes null through, so stored text never starts or ends with spaces. The two Date setters store
 * what they are given. Getters return fields unchanged, and nothing here checks that coded values
 * such as the units or load mode lie in their documented ranges.
 */
package com.ixderio.agcloud.opus.common.domain;

import java.io.Serializable;
import java.util.Date;

import org.springframework.format.annotation.DateTimeFormat;

public class OpuPtlPortlet implements Serializable {

	/**
	 * The UID stays at 1 unless changed by hand, so Java serialization keeps matching older
	 * streams when fields are added and gives new fields their default values.
	 */
	private static final long serialVersionUID = 1L;
	/**
	 * 组合应用ID
	 */
	private String portletId;
	/**
	 * 组合应用类型：1固定组合2自定义组合
	 */
	private String portletType;
	/**
	 * 组合应用编码：如财政部门组合，预算部门组合
	 */
	private String portletCode;
	/**
	 * 组合应用名称
	 */
	private String portletTitle;
	/**
	 * 组合应用部件默认宽度
	 */
	private String portletDefaultWidth;
	/**
	 * 组合应用部件宽度单位：0px,1百分比
	 */
	private String portletWidthUnit;
	/**
	 * 组合应用部件默认高度
	 */
	private String portletDefaultHeight;
	/**
	 * 组合应用部件高度单位：0px,1百分比
	 */
	private String portletHeightUnit;
	/**
	 * 组合应用部件的加载方式：0直接内嵌，1异步加载,2:固定组合(使用第三方工具)
	 */
	private String portletLoadMode;
	/**
	 * 组合应用部件的内容形式:0html代码，1远程地址
	 */
	private String portletContentMode;
	/**
	 * 组合应用部件的正文部分
	 */
	private String portletContentHtml;
	/**
	 * 远程URL地址,值为URI,其中的/号换位┆符号处理
	 */
	private String portletContentUrl;
	/**
	 * 说明信息
	 */
	private String portletMemo;
	/**
	 * 组合应用部件创建人
	 */
	private String creater;
	/**
	 * 组合应用部件创建时间
	 */
	@DateTimeFormat(pattern="yyyy-MM-dd")
	private Date createTime;
	/**
	 * 组合应用部件修改人
	 */
	private String modifier;
	/**
	 * 组合应用部件修改时间
	 */
	@DateTimeFormat(pattern="yyyy-MM-dd")
	private Date modifyTime;
	/**
	 * 是否有更多功能打开：0否，1是
	 */
	private String portletMoreOpen;
	/**
	 * 更多功能的源头url
	 */
	private String portletMoreUrl;
	/**
	 * 是否客户自己添加的应用：0否,1是
	 */
	private String isCustom;
	/**
	 * 部件所属部门,用于业务部门分类
	 */
	private String portletOrgId;
	/**
	 * 用户是否允许访问：0否，1是
	 */
	private String allowUserAccess;

	public String getPortletId() {
		return portletId;
	}

	public void setPortletId(String portletId) {
		// Trimming stores a padded id such as " p01 " as "p01", so lookups by the trimmed value
		// match; null stays null instead of causing an exception.
		this.portletId = portletId == null ? null : portletId.trim();
	}

	public String getPortletType() {
		return portletType;
	}

	public void setPortletType(String portletType) {
		this.portletType = portletType == null ? null : portletType.trim();
	}

	public String getPortletCode() {
		return portletCode;
	}

	public void setPortletCode(String portletCode) {
		this.portletCode = portletCode == null ? null : portletCode.trim();
	}

	public String getPortletTitle() {
		return portletTitle;
	}

	public void setPortletTitle(String portletTitle) {
		this.portletTitle = portletTitle == null ? null : portletTitle.trim();
	}

	public String getPortletDefaultWidth() {
		return portletDefaultWidth;
	}

	public void setPortletDefaultWidth(String portletDefaultWidth) {
		// Width and height are kept as text, not numbers; only trimming happens here, and any
		// parsing or pairing with the unit field is left to callers.
		this.portletDefaultWidth = portletDefaultWidth == null ? null : portletDefaultWidth.trim();
	}

	public String getPortletWidthUnit() {
		return portletWidthUnit;
	}

	public void setPortletWidthUnit(String portletWidthUnit) {
		this.portletWidthUnit = portletWidthUnit == null ? null : portletWidthUnit.trim();
	}

	public String getPortletDefaultHeight() {
		return portletDefaultHeight;
	}

	public void setPortletDefaultHeight(String portletDefaultHeight) {
		this.portletDefaultHeight = portletDefaultHeight == null ? null : portletDefaultHeight.trim();
	}

	public String getPortletHeightUnit() {
		return portletHeightUnit;
	}

	public void setPortletHeightUnit(String portletHeightUnit) {
		this.portletHeightUnit = portletHeightUnit == null ? null : portletHeightUnit.trim();
	}

	public String getPortletLoadMode() {
		return portletLoadMode;
	}

	public void setPortletLoadMode(String portletLoadMode) {
		this.portletLoadMode = portletLoadMode == null ? null : portletLoadMode.trim();
	}

	public String getPortletContentMode() {
		return portletContentMode;
	}

	public void setPortletContentMode(String portletContentMode) {
		this.portletContentMode = portletContentMode == null ? null : portletContentMode.trim();
	}

	public String getPortletContentHtml() {
		return portletContentHtml;
	}

	public void setPortletContentHtml(String portletContentHtml) {
		// The HTML body is trimmed too, so leading or trailing whitespace in stored markup is lost
		// while inner whitespace is untouched.
		this.portletContentHtml = portletContentHtml == null ? null : portletContentHtml.trim();
	}

	public String getPortletContentUrl() {
		return portletContentUrl;
	}

	public void setPortletContentUrl(String portletContentUrl) {
		// The value is stored as given apart from trimming; no character substitution happens
		// anywhere in this class.
		this.portletContentUrl = portletContentUrl == null ? null : portletContentUrl.trim();
	}

	public String getPortletMemo() {
		return portletMemo;
	}

	public void setPortletMemo(String portletMemo) {
		this.portletMemo = portletMemo == null ? null : portletMemo.trim();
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
		// Dates are stored by reference with no copy. The yyyy-MM-dd pattern only governs Spring
		// binding from text, so a bound value gets midnight as its time of day.
		this.createTime = createTime;
	}

	public String getModifier() {
		return modifier;
	}

	public void setModifier(String modifier) {
		this.modifier = modifier == null ? null : modifier.trim();
	}

	public Date getModifyTime() {
		return modifyTime;
	}

	public void setModifyTime(Date modifyTime) {
		// Stored as given, like createTime; passing null clears it.
		this.modifyTime = modifyTime;
	}

	public String getPortletMoreOpen() {
		return portletMoreOpen;
	}

	public void setPortletMoreOpen(String portletMoreOpen) {
		this.portletMoreOpen = portletMoreOpen == null ? null : portletMoreOpen.trim();
	}

	public String getPortletMoreUrl() {
		return portletMoreUrl;
	}

	public void setPortletMoreUrl(String portletMoreUrl) {
		this.portletMoreUrl = portletMoreUrl == null ? null : portletMoreUrl.trim();
	}

	public String getIsCustom() {
		return isCustom;
	}

	public void setIsCustom(String isCustom) {
		// Like the other 0/1 flags, isCustom is a trimmed string, so " 1" becomes "1" but a value
		// such as "true" is kept unchanged.
		this.isCustom = isCustom == null ? null : isCustom.trim();
	}

	public String getPortletOrgId() {
		return portletOrgId;
	}

	public void setPortletOrgId(String portletOrgId) {
		this.portletOrgId = portletOrgId == null ? null : portletOrgId.trim();
	}

	public String getAllowUserAccess() {
		return allowUserAccess;
	}

	public void setAllowUserAccess(String allowUserAccess) {
		this.allowUserAccess = allowUserAccess == null ? null : allowUserAccess.trim();
	}
}
