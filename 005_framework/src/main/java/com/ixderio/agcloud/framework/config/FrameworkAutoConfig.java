/*
 * Spring configuration that registers FrameworkSsoProperties as a bean bound from the
 * agcloud.framework.sso settings.
 */
package com.ixderio.agcloud.framework.config;

import org.springframework.boot.context.properties.EnableConfigurationProperties;
import org.springframework.context.annotation.Configuration;

@Configuration
// 开启配置信息注入
@EnableConfigurationProperties(value = {FrameworkSsoProperties.class})
public class FrameworkAutoConfig {

}
