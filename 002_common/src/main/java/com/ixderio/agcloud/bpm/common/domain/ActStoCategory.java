/*
 * Carries one category record plus fields used for listing and searching: the forms and views
 * under it, a search keyword and a model count. Every setter stores its argument as given, with no
 * trimming or checks. The list setters keep the caller's list object. Both timestamps bind from
 * request text with a pattern down to the second.
 */
package com.ixderio.agcloud.bpm.common.domain;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * 全局分类
 */
public class ActStoCategory implements Serializable {

    /**
     * Serialization version. Changing it stops earlier serialized instances from deserializing.
     */
    private static final long serialVersionUID = 1L;

    /** PK */
    private String categoryId;

    /** ID of org which manage the category */
    private String categoryOrgId;

    /** name of category */
    private String categoryName;

    /** sortNo of category */
    private Long categorySortNo;

    /** category 是否锁定，0不锁定，1锁定 */
    private String categoryIsLock;

    /** The creator of the record */
    private String creater;

    /** create Time */
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    private Date createTime;

    /** modifier */
    private String modifier;

    /** modify Time */
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    private Date modifyTime;

    /** 分类是否已删除,是否删除0 是  1 否 */
    private String isDeleted;

    /** 分类的类型，值为form,view,etc. */
    private String categoryType;

    /** list of form belong to 'ActStoCategory' */
    private List<ActStoForm> listActStoForm;

    /** list of view belong to 'ActStoCategory' */
    private List<ActStoView> listActStoView;

    /** keyword for search condition */
    private String keyword;

    /** amount of model */
    private Long modelCount;

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public String getCategoryOrgId() {
        return categoryOrgId;
    }

    public void setCategoryOrgId(String categoryOrgId) {
        this.categoryOrgId = categoryOrgId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public Long getCategorySortNo() {
        return categorySortNo;
    }

    /**
     * A Long wrapper, so the sort number is null until set, rather than zero.
     */
    public void setCategorySortNo(Long categorySortNo) {
        this.categorySortNo = categorySortNo;
    }

    public String getCategoryIsLock() {
        return categoryIsLock;
    }

    /**
     * Stored as given. Values other than the "0" and "1" in the field comment are accepted.
     */
    public void setCategoryIsLock(String categoryIsLock) {
        this.categoryIsLock = categoryIsLock;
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

    public String getIsDeleted() {
        return isDeleted;
    }

    /**
     * Per its comment, "0" means deleted and "1" means not deleted. That is the reverse of the
     * lock flag, where "1" means locked.
     */
    public void setIsDeleted(String isDeleted) {
        this.isDeleted = isDeleted;
    }

    public String getCategoryType() {
        return categoryType;
    }

    /**
     * ActStoConstant's category type constants give the values "form", "view", "flow" and
     * "widget". Any other string is accepted here.
     */
    public void setCategoryType(String categoryType) {
        this.categoryType = categoryType;
    }

    public List<ActStoForm> getListActStoForm() {
        return listActStoForm;
    }

    /**
     * Keeps the caller's list, so later changes to that list show through the getter.
     */
    public void setListActStoForm(List<ActStoForm> listActStoForm) {
        this.listActStoForm = listActStoForm;
    }

    public List<ActStoView> getListActStoView() {
        return listActStoView;
    }

    /**
     * Same sharing as the form list: the caller's list is kept as is.
     */
    public void setListActStoView(List<ActStoView> listActStoView) {
        this.listActStoView = listActStoView;
    }

    public String getKeyword() {
        return keyword;
    }

    /**
     * Search keyword carried on the same object as the record fields.
     */
    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public Long getModelCount() {
        return modelCount;
    }

    /**
     * A Long wrapper, so the count is null until set.
     */
    public void setModelCount(Long modelCount) {
        this.modelCount = modelCount;
    }
}
