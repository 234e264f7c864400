/*
 * Holds the agcloud.framework.monitor settings. Because it is a component with configuration
 * properties, Spring Boot fills each field through its setter at startup. The enable flag is false
 * unless configured, and the software code and monitor URL stay null when their keys are absent.
 */
package com.ixderio.agcloud.framework.config;

import org.springframework.boot.context.properties.ConfigurationProperties;
import org.springframework.stereotype.Component;

@Component
@ConfigurationProperties(prefix = "agcloud.framework.monitor")
public class FrameworkMonitorProperties {
    private boolean enable;//是否注册到应用监控(true/false)

    private String opusAppSoftCode;//软件编码(Spring Cloud项目无需配置,否则系统会认为它是单应用)

    private String opusMonitorServerUrl;//监控服务器监控接口的url

    public boolean isEnable() {
        return enable;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public String getOpusAppSoftCode() {
        return opusAppSoftCode;
    }

    public void setOpusAppSoftCode(String opusAppSoftCode) {
        this.opusAppSoftCode = opusAppSoftCode;
    }

    public String getOpusMonitorServerUrl() {
        return opusMonitorServerUrl;
    }

    public void setOpusMonitorServerUrl(String opusMonitorServerUrl) {
        this.opusMonitorServerUrl = opusMonitorServerUrl;
    }
}
