/*
 * Carries one home page configuration record as a mutable bean: an id and code, a display name,
 * how many menu tree levels to load and whether to load the whole tree, the front-end component
 * name, an active flag and a remark, plus two Boolean flags. Every accessor reads or writes its
 * field directly with no defaulting, so unset values stay null.
 */
package com.ixderio.agcloud.opus.common.domain;

public class GlobalHomePageConfig {
    /**
     * 首页ID
     */
    private Long hcId;
    /**
     * 首页编码
     */
    private String homepageCode;
    /**
     * 首页名称
     */
    private String homepageName;
    /**
     * 加载菜单树的层级数
     */
    private Integer loadMenuLevel;
    /**
     * 加载所有树还是只加载第一级
     */
    private String loadByTree;
    /**
     * 首页组件名称
     */
    private String modelName;
    /**
     * 是否启用
     */
    private String isActive;
    /**
     * 备注
     */
    private String remark;

    /**
     * 是否同步数据
     */
    private Boolean isSyncData;

    private Boolean isGradingData;

    public Long getHcId() {
        return hcId;
    }

    public void setHcId(Long hcId) {
        this.hcId = hcId;
    }

    public String getHomepageCode() {
        return homepageCode;
    }

    public void setHomepageCode(String homepageCode) {
        this.homepageCode = homepageCode;
    }

    public String getHomepageName() {
        return homepageName;
    }

    public void setHomepageName(String homepageName) {
        this.homepageName = homepageName;
    }

    public Integer getLoadMenuLevel() {
        return loadMenuLevel;
    }

    public void setLoadMenuLevel(Integer loadMenuLevel) {
        this.loadMenuLevel = loadMenuLevel;
    }

    public String getLoadByTree() {
        return loadByTree;
    }

    public void setLoadByTree(String loadByTree) {
        this.loadByTree = loadByTree;
    }

    public String getModelName() {
        return modelName;
    }

    public void setModelName(String modelName) {
        this.modelName = modelName;
    }

    public String getIsActive() {
        return isActive;
    }

    public void setIsActive(String isActive) {
        this.isActive = isActive;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * Under JavaBeans naming this pair exposes a property called syncData, not isSyncData. The
     * Boolean is null when never set, so callers that unbox it must check first.
     */
    public Boolean getSyncData() {
        return isSyncData;
    }

    public void setSyncData(Boolean syncData) {
        isSyncData = syncData;
    }

    /**
     * Same naming as the sync pair: the property is gradingData, and an unset value is null.
     */
    public Boolean getGradingData() {
        return isGradingData;
    }

    public void setGradingData(Boolean gradingData) {
        isGradingData = gradingData;
    }
}
