/*
 * Holds one form definition: its identity and owning organization, linked table metadata, parent
 * form, audit and build timestamps, and several flag fields. It also carries display names, a
 * search keyword and a list of ActStoElement entries. Every member is a field with a plain getter
 * and setter. The only exception is setTechId, which trims its input. The Date fields use
 * @DateTimeFormat, so Spring data binding parses them from "yyyy-MM-dd HH:mm:ss" text. The class
 * is Serializable with a fixed version id.
 */
package com.ixderio.agcloud.bpm.common.domain;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * 定义表单
 *
 */
public class ActStoForm implements Serializable {
    /**
     * The version id is fixed at 1L, so objects serialized earlier still deserialize after
     * compatible field changes; changing this value makes them fail with InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    // 主键
    private String formId;

    // 所属组织
    private String formOrgId;

    // 单据属性
    private String formProperty;

    // 表单编码
    private String formCode;

    // 表单名称
    private String formName;

    // 关联表元数据编码
    private String metaDbTableId;

    // 父表单编码
    private String parentFormId;

    // 序号
    private String formSeq;

    // 创建者
    private String creater;

    // 创建时间
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    private Date createTime;

    // 修改者
    private String modifier;

    // 修改时间
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    private Date modifyTime;

    // 是否删除的标志
    private String isDeleted;

    // 所属服务内容标识
    private String formTmnId;

    // 表单分类标识
    private String categoryId;

    // 是否自动生成表单
    private String isAutoBuildForm;

    // 生成表单时间
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    private Date buildFormTime;

    // 表单路径
    private String buildFormPath;

    // 表单加载路径
    private String formLoadUrl;

    // 默认布局标识
    private String defaultLayoutId;

    // 是否关联动态表标记
    private String isMetaDbTable;

    // 是否自动生成表
    private String isAutoBuildTable;

    // 表单版本号
    private Long formVersion;

    // 生成表时间
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    private Date buildTableTime;

    // 是否被视图内嵌
    private String isInnerForm;

    // 是否允许解锁
    private String isLock;

    // 技术编码(申报engine系统用)全局表单字段编码
    private String techId;

    private String formTmnName; //所属服务内容名称

    private String categoryName; //表单分类名称(完整路径)

    private String metaDbTableName; // 关联表名称

    private String parentFormName; // 父表单名称

    private String keyword; // 关键字

    private String orgName; // 所属组织名称

    /**
     * There is no initializer, so this list starts as null rather than empty, and callers must
     * null-check it before iterating.
     */
    private List<ActStoElement> listActStoElement;

    private String fieldPrimaryKey;// 主键字段

    public String getFormId() {
        return formId;
    }

    /**
     * The id is stored exactly as passed, with no trimming, so " F1" and "F1" count as different
     * ids here.
     */
    public void setFormId(String formId) {
        this.formId = formId;
    }

    public String getFormOrgId() {
        return formOrgId;
    }

    public void setFormOrgId(String formOrgId) {
        this.formOrgId = formOrgId;
    }

    public String getFormProperty() {
        return formProperty;
    }

    public void setFormProperty(String formProperty) {
        this.formProperty = formProperty;
    }

    public String getFormCode() {
        return formCode;
    }

    public void setFormCode(String formCode) {
        this.formCode = formCode;
    }

    public String getFormName() {
        return formName;
    }

    public void setFormName(String formName) {
        this.formName = formName;
    }

    public String getMetaDbTableId() {
        return metaDbTableId;
    }

    public void setMetaDbTableId(String metaDbTableId) {
        this.metaDbTableId = metaDbTableId;
    }

    public String getParentFormId() {
        return parentFormId;
    }

    public void setParentFormId(String parentFormId) {
        this.parentFormId = parentFormId;
    }

    public String getFormSeq() {
        return formSeq;
    }

    public void setFormSeq(String formSeq) {
        this.formSeq = formSeq;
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

    /**
     * Spring binding fills this from text in the field's "yyyy-MM-dd HH:mm:ss" pattern, so input
     * without the time part does not match. The Date reference is stored without a copy, so
     * mutating it later also changes this form.
     */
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

    /**
     * The deletion flag is a free String, and this class does not interpret it, so any value,
     * including null, is accepted as is.
     */
    public String getIsDeleted() {
        return isDeleted;
    }

    public void setIsDeleted(String isDeleted) {
        this.isDeleted = isDeleted;
    }

    public String getFormTmnId() {
        return formTmnId;
    }

    public void setFormTmnId(String formTmnId) {
        this.formTmnId = formTmnId;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public String getIsAutoBuildForm() {
        return isAutoBuildForm;
    }

    public void setIsAutoBuildForm(String isAutoBuildForm) {
        this.isAutoBuildForm = isAutoBuildForm;
    }

    public Date getBuildFormTime() {
        return buildFormTime;
    }

    /**
     * This is set independently of isAutoBuildForm; nothing here keeps the timestamp and the flag
     * consistent.
     */
    public void setBuildFormTime(Date buildFormTime) {
        this.buildFormTime = buildFormTime;
    }

    public String getBuildFormPath() {
        return buildFormPath;
    }

    public void setBuildFormPath(String buildFormPath) {
        this.buildFormPath = buildFormPath;
    }

    public String getFormLoadUrl() {
        return formLoadUrl;
    }

    public void setFormLoadUrl(String formLoadUrl) {
        this.formLoadUrl = formLoadUrl;
    }

    public String getDefaultLayoutId() {
        return defaultLayoutId;
    }

    public void setDefaultLayoutId(String defaultLayoutId) {
        this.defaultLayoutId = defaultLayoutId;
    }

    public String getIsMetaDbTable() {
        return isMetaDbTable;
    }

    public void setIsMetaDbTable(String isMetaDbTable) {
        this.isMetaDbTable = isMetaDbTable;
    }

    public String getIsAutoBuildTable() {
        return isAutoBuildTable;
    }

    public void setIsAutoBuildTable(String isAutoBuildTable) {
        this.isAutoBuildTable = isAutoBuildTable;
    }

    /**
     * The version is a boxed Long that stays null until set, so unboxing it into a long throws
     * NullPointerException.
     */
    public Long getFormVersion() {
        return formVersion;
    }

    public void setFormVersion(Long formVersion) {
        this.formVersion = formVersion;
    }

    public Date getBuildTableTime() {
        return buildTableTime;
    }

    public void setBuildTableTime(Date buildTableTime) {
        this.buildTableTime = buildTableTime;
    }

    public String getFormTmnName() {
        return formTmnName;
    }

    public void setFormTmnName(String formTmnName) {
        this.formTmnName = formTmnName;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public String getMetaDbTableName() {
        return metaDbTableName;
    }

    public void setMetaDbTableName(String metaDbTableName) {
        this.metaDbTableName = metaDbTableName;
    }

    public String getParentFormName() {
        return parentFormName;
    }

    public void setParentFormName(String parentFormName) {
        this.parentFormName = parentFormName;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public String getOrgName() {
        return orgName;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public List<ActStoElement> getListActStoElement() {
        return listActStoElement;
    }

    /**
     * The caller's list object is kept, not copied, so elements added to it afterwards also appear
     * in getListActStoElement.
     */
    public void setListActStoElement(List<ActStoElement> listActStoElement) {
        this.listActStoElement = listActStoElement;
    }

    public String getIsInnerForm() {
        return isInnerForm;
    }

    public void setIsInnerForm(String isInnerForm) {
        this.isInnerForm = isInnerForm;
    }

    public String getIsLock() {
        return isLock;
    }

    public void setIsLock(String isLock) {
        this.isLock = isLock;
    }

    public String getTechId() {
        return techId;
    }

    /**
     * Surrounding whitespace is trimmed, so "  T01 " is stored as "T01". A blank string becomes an
     * empty string, and null stays null.
     */
    public void setTechId(String techId) {
        this.techId = techId == null ? null : techId.trim();
    }

    public String getFieldPrimaryKey() {
        return fieldPrimaryKey;
    }

    public void setFieldPrimaryKey(String fieldPrimaryKey) {
        this.fieldPrimaryKey = fieldPrimaryKey;
    }
}
