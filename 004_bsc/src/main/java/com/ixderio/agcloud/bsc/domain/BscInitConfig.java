/*
 * Holds one system setting as a key and a text value, with a title, a memo and an active flag. In
 * the attachment tests a service looks up values by key, such as uploadPath, isDbStore, isEncrypt
 * and isRelative, and gets strings back. Numeric or yes/no settings therefore arrive as text like
 * 0, and callers convert them.
 */
package com.ixderio.agcloud.bsc.domain;

import java.io.Serializable;
import java.util.Date;

/**
 * 系统初始化配置项（键值对）。
 */
public class BscInitConfig implements Serializable {
    private static final long serialVersionUID = 1L;

    /** 主键 */
    private String configId;
    /** 配置键 */
    private String configKey;
    /** 配置值 */
    private String configValue;
    /** 配置标题 */
    private String configTitle;
    /** 备注 */
    private String configMemo;
    /** 是否有效 */
    private String isActive;
    /** 创建人 */
    private String creater;
    /** 创建时间 */
    private Date createTime;

    public String getConfigId() {
        return configId;
    }

    public void setConfigId(String configId) {
        this.configId = configId;
    }

    public String getConfigKey() {
        return configKey;
    }

    public void setConfigKey(String configKey) {
        this.configKey = configKey;
    }

    /**
     * configValue is a String, so any parsing into numbers or flags happens where it is read.
     */
    public String getConfigValue() {
        return configValue;
    }

    public void setConfigValue(String configValue) {
        this.configValue = configValue;
    }

    public String getConfigTitle() {
        return configTitle;
    }

    public void setConfigTitle(String configTitle) {
        this.configTitle = configTitle;
    }

    public String getConfigMemo() {
        return configMemo;
    }

    public void setConfigMemo(String configMemo) {
        this.configMemo = configMemo;
    }

    /**
     * isActive is text, not a boolean, so readers compare it against whatever marker they expect.
     */
    public String getIsActive() {
        return isActive;
    }

    public void setIsActive(String isActive) {
        this.isActive = isActive;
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
}
