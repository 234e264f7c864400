/*
 * Holds one template category as a serializable bean with an org id, a name, create and modify
 * audit fields and a list of ActTplApp entries. Accessors store and return every value as given,
 * the list included.
 */
package com.ixderio.agcloud.bpm.common.domain;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * 模板分类 (ACT_TPL_CATEGORY)
 */
public class ActTplCategory implements Serializable {

    private static final long serialVersionUID = 1L;

    private String categoryId;

    private String categoryOrgId;

    private String categoryName;

    private String creater;

    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    private Date createTime;

    private String modifier;

    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    private Date modifyTime;

    /**
     * Not copied on set or get: callers share the same List, so adding to what getTplAppList
     * returns changes this category. It is null until set, so check before iterating. Serializing
     * the category also writes this list, so the list and each ActTplApp in it must be
     * serializable, or writeObject throws NotSerializableException.
     */
    private List<ActTplApp> tplAppList;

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

    public List<ActTplApp> getTplAppList() {
        return tplAppList;
    }

    public void setTplAppList(List<ActTplApp> tplAppList) {
        this.tplAppList = tplAppList;
    }
}
