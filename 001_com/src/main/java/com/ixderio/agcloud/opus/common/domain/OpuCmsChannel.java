/*
 * Models a content channel as a serializable bean that joins its own columns with several linked
 * objects: an extension record, a content model, a parent and one child channel, an attribute map
 * and an attribute list. Most accessors read or write a field directly, but priority, hasContent
 * and isDisplay put defaults in place of null in both getter and setter. A group of read-only
 * getters after the plain accessors takes values from the extension record instead. They return
 * null when it is absent, or false for the five Boolean flags noted below, so callers that need
 * those values must attach the extension with setOpuCmsChannelExt first.
 */
package com.ixderio.agcloud.opus.common.domain;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class OpuCmsChannel implements Serializable{
	/**
	 * Fixed at 1 so serialized instances stay readable after compatible field changes; Java
	 * serialization compares this value, not the field list.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * 栏目ID
	 */
	private String channelId;

	/**
	 * 模型ID
	 */
	private String modelId;
	/**
	 * 网站ID
	 */
	private String siteId;
	/**
	 * 父亲ID
	 */
	private String parentId;
	/**
	 * 完整路径名称:父栏目/子栏目
	 */
	private String channelPath;
	/**
	 * 树模型
	 */
	private Integer lft;
	/**
	 * 树模型
	 */
	private Integer rgt;

	/**
	 * 排序,缺省为10
	 */
	private Integer priority;
	/**
	 * 是否有内容,缺省为false
	 */
	private Boolean hasContent;
	/**
	 * 是否显示,缺省为0
	 */
	private Integer isDisplay;
	/**
	 * id映射关系兼容imcp
	 */
	private String id;
	/**
	 * path映射关系兼容imcp
	 */
	private String path;
	/**
	 * 字段映射关系兼容imcp
	 */
	private Boolean display;
	/**
	 * 是否有缩略图
	 */
	private Boolean hasTitleImg;
	/**
	 * 是否有内容图
	 */
	private Boolean hasContentImg;
	/**
	 * 标题图宽(0表示不缩略)
	 */
	private Integer titleImgWidth;
	/**
	 * 标题图高
	 */
	private Integer titleImgHeight;
	/**
	 * 内容图宽(0表示不缩略)
	 */
	private Integer contentImgWidth;
	/**
	 * 内容图高
	 */
	private Integer contentImgHeight;

	/**
	 * 字段映射
	 */
	private String channelName;
	
	/**
	 * 关联扩展信息
	 */
	private OpuCmsChannelExt opuCmsChannelExt;
	/**
	 * 模型实体
	 */
	private OpuCmsModel opuCmsModel;

	/**
	 * Linked parent channel object, held separately from the parentId string; setting one does not
	 * change the other.
	 */
	private OpuCmsChannel parent;

	/**
	 * Child count kept as its own value; nothing here derives it from child, so it is null unless
	 * a caller sets it.
	 */
	private Integer childsSize;

	/**
	 * Holds a single child channel object, not a collection.
	 */
	private OpuCmsChannel child;

	/**
	 * 栏目属性map
	 */
	private Map<String,String> attr;

	/**
	 * 栏目属性集合
	 */
	private List<OpuCmsChannelAttr> opuCmsChannelAttrList;

	public String getChannelId()
	{
		return channelId;
	}
	public void setChannelId(String channelId)
	{
		this.channelId = channelId;
	}
	public String getModelId()
	{
		return modelId;
	}
	public void setModelId(String modelId)
	{
		this.modelId = modelId;
	}
	public String getParentId()
	{
		return parentId;
	}
	public void setParentId(String parentId)
	{
		this.parentId = parentId;
	}
	public String getChannelPath()
	{
		return channelPath;
	}
	public void setChannelPath(String channelPath)
	{
		this.channelPath = channelPath;
	}
	/**
	 * The tree position values lft and rgt are plain stored integers with no default, so they are
	 * null until set.
	 */
	public Integer getLft() {
		return lft;
	}

	public void setLft(Integer lft) {
		this.lft = lft;
	}

	public Integer getRgt() {
		return rgt;
	}

	public void setRgt(Integer rgt) {
		this.rgt = rgt;
	}

	/**
	 * Returns 10 when priority is null, which covers an instance built without ever calling the
	 * setter; for example, a fresh channel reports priority 10.
	 */
	public Integer getPriority()
	{
		return priority != null ? priority : Integer.valueOf(10);
	}
	/**
	 * Stores 10 in place of null, so setPriority(null) and setPriority(10) leave the same state.
	 */
	public void setPriority(Integer priority)
	{
		this.priority = (priority != null ? priority : Integer.valueOf(10));
	}
	/**
	 * A never-set hasContent reads as false; the setter makes the same swap, so the stored field
	 * is only null before any set call.
	 */
	public Boolean getHasContent() { return hasContent != null ? hasContent : false; }
	public void setHasContent(Boolean hasContent)
	{
		this.hasContent = (hasContent != null ? hasContent : false);
	}
	/**
	 * Same null rule as priority but with 0: a fresh channel reports 0, and setIsDisplay(null)
	 * stores 0.
	 */
	public Integer getIsDisplay() {
		return isDisplay != null ? isDisplay : Integer.valueOf(0);
	}

	public void setIsDisplay(Integer isDisplay) {
		this.isDisplay = (isDisplay != null ? isDisplay : Integer.valueOf(0));
	}

	public String getChannelName()
	{
		return channelName;
	}
	public void setChannelName(String channelName)
	{
		this.channelName = channelName;
	}

	/**
	 * id is its own field with its own setter and is not filled from channelId.
	 */
	public String getId() {
		return this.id;
	}

	public void setId(String id) {
		this.id = id;
	}

	/**
	 * Returns channelPath rather than a separate value, so the path seen here always matches
	 * getChannelPath.
	 */
	public String getPath() {
		return getChannelPath();
	}

	public void setPath(String path) {
		this.path = path;
	}

	/**
	 * display is a Boolean field independent of the Integer isDisplay; it has no default and reads
	 * null until set.
	 */
	public Boolean getDisplay() {
		return this.display;
	}

	public void setDisplay(Boolean display) {
		this.display = display;
	}

	public Boolean getHasTitleImg() {
		return this.hasTitleImg;
	}

	public void setHasTitleImg(Boolean hasTitleImg) {
		this.hasTitleImg = hasTitleImg;
	}

	public Boolean getHasContentImg() {
		return this.hasContentImg;
	}

	public void setHasContentImg(Boolean hasContentImg) {
		this.hasContentImg = hasContentImg;
	}

	/**
	 * No default is applied, so an unset width comes back null rather than 0.
	 */
	public Integer getTitleImgWidth() {
		return this.titleImgWidth;
	}

	public void setTitleImgWidth(Integer titleImgWidth) {
		this.titleImgWidth = titleImgWidth;
	}

	public Integer getTitleImgHeight() {
		return this.titleImgHeight;
	}

	public void setTitleImgHeight(Integer titleImgHeight) {
		this.titleImgHeight = titleImgHeight;
	}

	public Integer getContentImgWidth() {
		return this.contentImgWidth;
	}

	public void setContentImgWidth(Integer contentImgWidth) {
		this.contentImgWidth = contentImgWidth;
	}

	public Integer getContentImgHeight() {
		return this.contentImgHeight;
	}

	public void setContentImgHeight(Integer contentImgHeight) {
		this.contentImgHeight = contentImgHeight;
	}

	public OpuCmsModel getOpuCmsModel() {
		return opuCmsModel;
	}

	public void setOpuCmsModel(OpuCmsModel opuCmsModel) {
		this.opuCmsModel = opuCmsModel;
	}

	public OpuCmsChannelExt getOpuCmsChannelExt() {
		return opuCmsChannelExt;
	}

	public void setOpuCmsChannelExt(OpuCmsChannelExt opuCmsChannelExt) {
		this.opuCmsChannelExt = opuCmsChannelExt;
	}

	public OpuCmsChannel getParent() {
		return this.parent;
	}

	public void setParent(OpuCmsChannel parent) {
		this.parent = parent;
	}

	public OpuCmsChannel getChild() {
		return this.child;
	}

	public void setChild(OpuCmsChannel child) {
		this.child = child;
	}

	public Map<String, String> getAttr() {
		return attr;
	}

	public void setAttr(Map<String, String> attr) {
		this.attr = attr;
	}

	public Integer getChildsSize() {
		return childsSize;
	}

	public void setChildsSize(Integer childsSize) {
		this.childsSize = childsSize;
	}
	public List<OpuCmsChannelAttr> getOpuCmsChannelAttrList()
	{
		return opuCmsChannelAttrList;
	}
	public void setOpuCmsChannelAttrList(List<OpuCmsChannelAttr> opuCmsChannelAttrList)
	{
		this.opuCmsChannelAttrList = opuCmsChannelAttrList;
	}

	// 兼容 imcp: 以下属性取自关联扩展信息
	public String getName() {
		// Reads the extension's channel name, not this object's channelName field, so getName and
		// getChannelName can return different values; the result is null when no extension is
		// attached.
		OpuCmsChannelExt opuCmsChannelExt = getOpuCmsChannelExt();
		if (opuCmsChannelExt != null) {
			return opuCmsChannelExt.getChannelName();
		}
		return null;
	}

	/**
	 * Returns null without an extension, unlike the allow flags further down, which fall back to
	 * false.
	 */
	public Boolean getStaticChannel() {
		OpuCmsChannelExt opuCmsChannelExt = getOpuCmsChannelExt();
		if (opuCmsChannelExt != null) {
			return opuCmsChannelExt.getIsStaticChannel();
		}
		return null;
	}

	public Boolean getStaticContent() {
		OpuCmsChannelExt opuCmsChannelExt = getOpuCmsChannelExt();
		if (opuCmsChannelExt != null) {
			return opuCmsChannelExt.getIsStaticContent();
		}
		return null;
	}

	/**
	 * Falls back to false when no extension is attached; with one attached it passes through
	 * whatever the extension returns.
	 */
	public Boolean getAccessByDir() {
		OpuCmsChannelExt opuCmsChannelExt = getOpuCmsChannelExt();
		return opuCmsChannelExt != null ? opuCmsChannelExt.getIsAccessByDir() : Boolean.valueOf(false);
	}

	/**
	 * No fallback page size is supplied; a missing extension gives null, so callers must supply
	 * their own default.
	 */
	public Integer getPageSize() {
		OpuCmsChannelExt opuCmsChannelExt = getOpuCmsChannelExt();
		if (opuCmsChannelExt != null) {
			return opuCmsChannelExt.getPageSize();
		}
		return null;
	}

	public String getChannelRule() {
		OpuCmsChannelExt opuCmsChannelExt = getOpuCmsChannelExt();
		if (opuCmsChannelExt != null) {
			return opuCmsChannelExt.getChannelRule();
		}
		return null;
	}

	public String getContentRule() {
		OpuCmsChannelExt opuCmsChannelExt = getOpuCmsChannelExt();
		if (opuCmsChannelExt != null) {
			return opuCmsChannelExt.getContentRule();
		}
		return null;
	}

	public Integer getFinalStep() {
		OpuCmsChannelExt opuCmsChannelExt = getOpuCmsChannelExt();
		if (opuCmsChannelExt != null) {
			return opuCmsChannelExt.getFinalStep();
		}
		return null;
	}

	public String getLink() {
		OpuCmsChannelExt opuCmsChannelExt = getOpuCmsChannelExt();
		if (opuCmsChannelExt != null) {
			return opuCmsChannelExt.getLink();
		}
		return null;
	}

	public String getTplChannel() {
		OpuCmsChannelExt opuCmsChannelExt = getOpuCmsChannelExt();
		if (opuCmsChannelExt != null) {
			return opuCmsChannelExt.getTplChannel();
		}
		return null;
	}

	/**
	 * Reads the extension's tplMobileChannel value; the two accessor names differ only in word
	 * order.
	 */
	public String getMobileTplChannel() {
		OpuCmsChannelExt opuCmsChannelExt = getOpuCmsChannelExt();
		if (opuCmsChannelExt != null) {
			return opuCmsChannelExt.getTplMobileChannel();
		}
		return null;
	}

	public String getTplContent() {
		OpuCmsChannelExt opuCmsChannelExt = getOpuCmsChannelExt();
		if (opuCmsChannelExt != null) {
			return opuCmsChannelExt.getTplContent();
		}
		return null;
	}

	public String getTitleImg() {
		OpuCmsChannelExt opuCmsChannelExt = getOpuCmsChannelExt();
		if (opuCmsChannelExt != null) {
			return opuCmsChannelExt.getTitleImg();
		}
		return null;
	}

	public String getContentImg() {
		OpuCmsChannelExt opuCmsChannelExt = getOpuCmsChannelExt();
		if (opuCmsChannelExt != null) {
			return opuCmsChannelExt.getContentImg();
		}
		return null;
	}

	public String getTitle() {
		OpuCmsChannelExt opuCmsChannelExt = getOpuCmsChannelExt();
		if (opuCmsChannelExt != null) {
			return opuCmsChannelExt.getTitle();
		}
		return null;
	}

	public String getKeywords() {
		OpuCmsChannelExt opuCmsChannelExt = getOpuCmsChannelExt();
		if (opuCmsChannelExt != null) {
			return opuCmsChannelExt.getKeywords();
		}
		return null;
	}

	public String getDescription() {
		OpuCmsChannelExt opuCmsChannelExt = getOpuCmsChannelExt();
		if (opuCmsChannelExt != null) {
			return opuCmsChannelExt.getDescription();
		}
		return null;
	}

	public Integer getCommentControl() {
		OpuCmsChannelExt opuCmsChannelExt = getOpuCmsChannelExt();
		if (opuCmsChannelExt != null) {
			return opuCmsChannelExt.getCommentControl();
		}
		return null;
	}
	/**
	 * Like the other allow flags and getBlank, this returns false when no extension is attached.
	 */
	public Boolean getAllowUpdown() {
		OpuCmsChannelExt opuCmsChannelExt = getOpuCmsChannelExt();
		return opuCmsChannelExt != null ? opuCmsChannelExt
				.getAllowUpdown() : Boolean.valueOf(false);
	}

	public Boolean getAllowShare() {
		OpuCmsChannelExt opuCmsChannelExt = getOpuCmsChannelExt();
		return opuCmsChannelExt != null ? opuCmsChannelExt
				.getAllowShare() : Boolean.valueOf(false);
	}

	public Boolean getAllowScore() {
		OpuCmsChannelExt opuCmsChannelExt = getOpuCmsChannelExt();
		return opuCmsChannelExt != null ? opuCmsChannelExt
				.getAllowScore() : Boolean.valueOf(false);
	}

	/**
	 * Reads the extension's isBlank flag, with false when the extension is missing.
	 */
	public Boolean getBlank() {
		OpuCmsChannelExt opuCmsChannelExt = getOpuCmsChannelExt();
		return opuCmsChannelExt != null ? opuCmsChannelExt
				.getIsBlank() : Boolean.valueOf(false);
	}

}
