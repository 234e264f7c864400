/*
 * Switches the application into OAuth2 resource-server mode when the raw sso client model property
 * is "r". It hooks the JSON entry point and access-denied handler into token checks and inserts
 * the header-removal filter. It then either protects every request except the merged open URL list
 * or, when SSO is disabled, permits everything. The client id and secret are bound from
 * security.oauth2.client.
 */
package com.ixderio.agcloud.framework.config.sso;

import com.ixderio.agcloud.framework.config.FrameworkSsoProperties;

import javax.servlet.Filter;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.autoconfigure.condition.ConditionalOnProperty;
import org.springframework.boot.context.properties.ConfigurationProperties;
import org.springframework.context.annotation.ComponentScan;
import org.springframework.context.annotation.Configuration;
import org.springframework.security.config.annotation.web.builders.HttpSecurity;
import org.springframework.security.config.http.SessionCreationPolicy;
import org.springframework.security.oauth2.config.annotation.web.configuration.EnableResourceServer;
import org.springframework.security.oauth2.config.annotation.web.configuration.ResourceServerConfigurerAdapter;
import org.springframework.security.oauth2.config.annotation.web.configurers.ResourceServerSecurityConfigurer;
import org.springframework.security.web.header.HeaderWriterFilter;
import org.springframework.util.Base64Utils;

/**
 * 资源服务器配置,读取配置文件中的security.oauth2.client配置
 */
@Configuration
@EnableResourceServer
@ComponentScan(basePackages = "com.ixderio.agcloud.framework.config")
@ConditionalOnProperty(prefix = "agcloud.framework.sso", name = "sso-client-model", havingValue = "r")
@ConfigurationProperties(prefix = "security.oauth2.client")
public class ResourceServerSecurityConfig extends ResourceServerConfigurerAdapter {

    /**
     * Messages from this class appear under CustomAccessDeniedHandler's logger name.
     */
    private static final Log logger = LogFactory.getLog(CustomAccessDeniedHandler.class);

    private String clientId;

    private String clientSecret;

    @Autowired
    private FrameworkSsoProperties frameworkSsoProperties;

    /**
     * Resolved by its field name among Filter beans, matching the
     * "removeHeaderAuthorizationFilter" component name.
     */
    @Autowired
    private Filter removeHeaderAuthorizationFilter;

    @Autowired
    private MyLogoutSuccessHandler myLogoutSuccessHandler;

    @Override
    public void configure(ResourceServerSecurityConfigurer resources) throws Exception {
        //用配置文件中的clientId 和 clientSecret生成Base64认证信息
        String clientAuth = new String(Base64Utils.encode((clientId + ":" + clientSecret).getBytes()));
        // clientAuth is the Base64 form of "clientId:clientSecret", built with the platform
        // default charset. A missing id or secret becomes the text "null" in that pair.
        resources.authenticationEntryPoint(new AuthExceptionEntryPoint(frameworkSsoProperties.getSsoClientModel(), clientAuth, frameworkSsoProperties.getSsoServerUrlBase64()))
                .accessDeniedHandler(new CustomAccessDeniedHandler(frameworkSsoProperties.getSsoClientModel(), clientAuth));
    }

    @Override
    public void configure(HttpSecurity http) throws Exception {
        logger.info("根据配置文件启用资源服务器模式....");

        // CSRF, CORS handling and the X-Frame-Options header are all turned off, so pages may be
        // embedded in frames.
        http.csrf().disable()/**关闭CSRF */
                .cors().disable()/**关闭cors策略 */
                .headers().frameOptions().disable();/**关闭frameOptions,允许页面被iframe嵌入*/

        // Placed ahead of HeaderWriterFilter, which sits early in the chain, so the Authorization
        // header is already hidden when OAuth2 token authentication runs.
        http.addFilterBefore(removeHeaderAuthorizationFilter, HeaderWriterFilter.class);


        // With SSO enabled, no HTTP session is created and logout redirects through the SSO
        // handler. The merged open URLs are permitted, and every other request needs a valid
        // token.
        if (frameworkSsoProperties.getEnable()) {
            //根据配置文件中不拦截的url配置不进行拦截
            http.sessionManagement().sessionCreationPolicy(SessionCreationPolicy.STATELESS).and()
                    .logout().logoutSuccessHandler(myLogoutSuccessHandler)
                    .and().authorizeRequests().antMatchers(frameworkSsoProperties.getNotFilterUrl()).permitAll().anyRequest().authenticated();
        }else{
            http.authorizeRequests().anyRequest().permitAll();
        }
    }

    public String getClientId() {
        return clientId;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public String getClientSecret() {
        return clientSecret;
    }

    public void setClientSecret(String clientSecret) {
        this.clientSecret = clientSecret;
    }
}
