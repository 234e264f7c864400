/*
 * Configures Spring Security for an OAuth2 single sign-on client and is only registered when
 * agcloud.framework.sso.sso-client-model equals SsoState.CLIENT_MODEL. Spring binds clientId and
 * clientSecret from the security.oauth2.client properties through the setters before configure
 * runs. configure turns off CSRF, CORS and frame-option headers. It then reads
 * FrameworkSsoProperties: with SSO enabled, unauthenticated requests go to UnauthorizedEntryPoint
 * and all paths except the exclusions need login, and with it disabled every request is let
 * through.
 */
package com.ixderio.agcloud.framework.config.sso;

import com.ixderio.agcloud.framework.config.FrameworkSsoProperties;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.autoconfigure.condition.ConditionalOnProperty;
import org.springframework.boot.autoconfigure.security.oauth2.client.EnableOAuth2Sso;
import org.springframework.boot.context.properties.ConfigurationProperties;
import org.springframework.context.annotation.ComponentScan;
import org.springframework.context.annotation.Configuration;
import org.springframework.security.config.annotation.web.builders.HttpSecurity;
import org.springframework.security.config.annotation.web.configuration.WebSecurityConfigurerAdapter;
import org.springframework.util.Base64Utils;

/**
 * description:单点认证安全配置器
 */
@Configuration
@EnableOAuth2Sso
@ComponentScan(basePackages = "com.ixderio.agcloud.framework.config")
@ConditionalOnProperty(prefix = "agcloud.framework.sso",name = "sso-client-model",havingValue = SsoState.CLIENT_MODEL)
@ConfigurationProperties(prefix = "security.oauth2.client")
public class SsoClientSecurityConfig extends WebSecurityConfigurerAdapter {

    private static final Log logger = LogFactory
            .getLog(CustomAccessDeniedHandler.class);


    /**
     * Bound from security.oauth2.client.client-id via setClientId; if the property is absent it
     * stays null and the text null ends up inside clientAuth.
     */
    private String clientId;

    private String clientSecret;


    @Autowired
    private FrameworkSsoProperties frameworkSsoProperties;

    @Autowired
    private MyLogoutSuccessHandler myLogoutSuccessHandler;

    /**
     * clientAuth is the Base64 of clientId:clientSecret, so id a and secret b give a:b and then
     * YTpi; it is handed to the entry point with the client model and the Base64 SSO server URL.
     */
    @Override
    public void configure(HttpSecurity http) throws Exception {
        logger.info("根据配置文件启用单点客户端模式....");

        //客户端凭证（clientId:clientSecret 的Base64编码）
        String clientAuth = new String(Base64Utils.encode((clientId+":"+clientSecret).getBytes()));

        //抑制跨站请求伪造
        http.csrf().disable();

        //外部系统调用需要抑制跨越
        http.cors().disable();

        //允许通过iframe引入页面
        http.headers().frameOptions().disable();


        //如果启用单点认证
        if (frameworkSsoProperties.getEnable()){
            // The getNotFilterUrl patterns are declared before anyRequest().authenticated()
            // because rules match in declaration order and anyRequest matches everything; logout
            // deletes the JSESSIONID cookie and passes control to MyLogoutSuccessHandler.
            http.exceptionHandling().authenticationEntryPoint(new UnauthorizedEntryPoint("/login",frameworkSsoProperties.getSsoClientModel(),clientAuth
                    ,frameworkSsoProperties.getSsoServerUrlBase64()))

                    .and()

                    .logout().logoutSuccessHandler(myLogoutSuccessHandler).deleteCookies("JSESSIONID")

                    .and()
                    .authorizeRequests()
                    .antMatchers(frameworkSsoProperties.getNotFilterUrl()).permitAll()
                    .anyRequest().authenticated();
        }

        //如果未启用单点（放行所有请求）
        else {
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
