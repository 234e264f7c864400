/*
 * Holds one configuration entry as plain string fields with matching getters and setters, added to
 * the state inherited from ModifyLog. Nothing is computed or checked, so any value, including
 * null, is stored as given.
 */
package com.ixderio.agcloud.opus.common.domain;

import com.ixderio.agcloud.framework.domain.ModifyLog;

/**
 * 初始化配置（登录名、密码、加密算法等键值）
 */
public class AgxInitConfig extends ModifyLog {

    /**
     * An explicit serial version id stays fixed when fields are added, so the JVM does not derive
     * a different one from the class shape.
     */
    private static final long serialVersionUID = 1L;

    private String configId;

    private String configKey;

    private String configValue;

    private String configName;

    private String configMemo;

    /**
     * This flag is kept as a String rather than a boolean, so callers must agree on its text
     * values; the setter accepts anything.
     */
    private String isActive;

    private String isLock;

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

    public String getConfigValue() {
        return configValue;
    }

    public void setConfigValue(String configValue) {
        this.configValue = configValue;
    }

    public String getConfigName() {
        return configName;
    }

    public void setConfigName(String configName) {
        this.configName = configName;
    }

    public String getConfigMemo() {
        return configMemo;
    }

    public void setConfigMemo(String configMemo) {
        this.configMemo = configMemo;
    }

    public String getIsActive() {
        return isActive;
    }

    public void setIsActive(String isActive) {
        this.isActive = isActive;
    }

    public String getIsLock() {
        return isLock;
    }

    public void setIsLock(String isLock) {
        this.isLock = isLock;
    }
}
