/*
 * Carries the agcloud.framework.sso settings and turns several raw values into the shapes the
 * security setup consumes. Setters take the raw configured strings. Getters map the client model
 * code to a name, merge the default and custom open URLs, Base64-encode the server URL, and split
 * comma lists into arrays or lists. Each getter rebuilds its result from the fields on every call,
 * so later setter calls show up in the next result.
 */
package com.ixderio.agcloud.framework.config;

import com.ixderio.agcloud.framework.util.StringUtils;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

import org.springframework.boot.context.properties.ConfigurationProperties;

/**
 * This class has no component annotation, so the bean exists only because FrameworkAutoConfig
 * enables these properties.
 */
@ConfigurationProperties(prefix = "agcloud.framework.sso")
public class FrameworkSsoProperties {

    private boolean enable = true;//是否启用sso

    private String ssoServerUrl;//sso服务地址

    private String ssoLoginUrl;//sso登录地址

    private String ssoLogoutUrl;//sso登出地址

    /**
     * The raw code stays in this field. The conditional beans in the sso package compare the
     * configured property against "r" directly, while the getter returns the long name.
     */
    private String ssoClientModel = "c";//sso模式，c-ssoClient, r-rsServer
    /**
     * These switches are kept as strings, so callers compare text such as "true" rather than read
     * a boolean.
     */
    private String ajaxCors = "false";//是前后端跨域开关

    private String xssFilter = "false";//是否开启xss过滤器

    private String[] notFilterUrl = new String[]{};//自定义不拦截的url列表

    private String[] defaultNotFilterUrl = new String[]{
            "/v2/api-docs",
            "/swagger-resources/configuration/ui",
            "/swagger-resources",
            "/swagger-resources/configuration/security",
            "/swagger-ui.html",
            "/webjars/**",
            "/agcloud/framework/**"};//默认的不拦截的url列表

    private boolean enableVerticalAuth = false;//是否启用纵向目录的权限控制,默认false

    private String verticalAdminUsers;//纵向目录管理员

    private String verticalUrls;//纵向目录权限控制地址


    public boolean getEnable() {
        return enable;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public String getSsoServerUrl() {
        return ssoServerUrl;
    }

    public void setSsoServerUrl(String ssoServerUrl) {
        this.ssoServerUrl = ssoServerUrl;
    }

    public String getSsoLoginUrl() {
        return ssoLoginUrl;
    }

    public void setSsoLoginUrl(String ssoLoginUrl) {
        this.ssoLoginUrl = ssoLoginUrl;
    }

    public String getSsoLogoutUrl() {
        return ssoLogoutUrl;
    }

    public void setSsoLogoutUrl(String ssoLogoutUrl) {
        this.ssoLogoutUrl = ssoLogoutUrl;
    }

    public String getAjaxCors() {
        return ajaxCors;
    }

    public void setAjaxCors(String ajaxCors) {
        this.ajaxCors = ajaxCors;
    }

    public String getXssFilter() {
        return xssFilter;
    }

    public void setXssFilter(String xssFilter) {
        this.xssFilter = xssFilter;
    }


    /**
     * Maps "c" to "ssoClient" and "r" to "rsServer". Any other value, including null, comes back
     * unchanged.
     */
    public String getSsoClientModel() {
        String clientModel = ssoClientModel;
        if("c".equals(clientModel)) {
            clientModel = "ssoClient";
        } else if("r".equals(clientModel)){
            clientModel = "rsServer";
        }
        return clientModel;
    }

    public void setSsoClientModel(String ssoClientModel) {
        this.ssoClientModel = ssoClientModel;
    }

    /**
     * Builds a fresh array with the defaults first and the custom entries after, keeping
     * duplicates. With the seven defaults and two custom entries the result holds nine, with the
     * custom ones at indexes 7 and 8.
     */
    public String[] getNotFilterUrl() {
        List<String> urlList = new ArrayList<>();
        for (int i = 0; i < defaultNotFilterUrl.length; i++) {
            urlList.add(defaultNotFilterUrl[i]);
        }
        for (int j = 0; j < notFilterUrl.length; j++) {
            urlList.add(notFilterUrl[j]);
        }
        String[] array = new String[urlList.size()];
        String[] urls = urlList.toArray(array);
        return urls;
    }

    public void setNotFilterUrl(String[] notFilterUrl) {
        this.notFilterUrl = notFilterUrl;
    }

    public String[] getDefaultNotFilterUrl() {
        return defaultNotFilterUrl;
    }

    public void setDefaultNotFilterUrl(String[] defaultNotFilterUrl) {
        this.defaultNotFilterUrl = defaultNotFilterUrl;
    }

    /**
     * Encodes the UTF-8 bytes of the server URL. Every Java platform supports UTF-8, so the
     * empty-string fallback in the catch is not reached in practice.
     */
    public String getSsoServerUrlBase64() {
        String encodeUrl = "";
        try {
            encodeUrl = Base64.getEncoder().encodeToString(ssoServerUrl.getBytes("utf-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return encodeUrl;
    }

    /**
     * Splits on commas without trimming, so "admin, ops" yields "admin" and " ops". A value with
     * no comma becomes a one-element array, and a blank value returns null rather than an empty
     * array.
     */
    public String[] getVerticalAdminUsers() {
        if(StringUtils.isNotBlank(verticalAdminUsers)) {
            if(verticalAdminUsers.indexOf(",") >= 0) {
                String[] adminUserArray = verticalAdminUsers.split(",");
                return adminUserArray;
            } else {
                String[] adminUserArray = {verticalAdminUsers};
                return adminUserArray;
            }
        }
        return null;
    }

    public void setVerticalAdminUsers(String verticalAdminUsers) {
        this.verticalAdminUsers = verticalAdminUsers;
    }

    public boolean isEnableVerticalAuth() {
        return enableVerticalAuth;
    }

    public void setEnableVerticalAuth(boolean enableVerticalAuth) {
        this.enableVerticalAuth = enableVerticalAuth;
    }

    public List<String> getVerticalUrls() {
        if(StringUtils.isNotBlank(verticalUrls)) {
            List<String> verticalUrlList = new ArrayList<>();
            if(verticalUrls.indexOf(",") >= 0) {
                String[] verticalUrlArray = verticalUrls.split(",");
                if (verticalUrlArray.length > 0) {
                    for (String url : verticalUrlArray) {
                        if (StringUtils.isNotBlank(url)) {
                            verticalUrlList.add(url);
                        }
                    }
                }
            } else {
                if(StringUtils.isNotBlank(verticalUrls)) {
                    verticalUrlList.add(verticalUrls);
                }
            }


            return verticalUrlList;
        }
        return null;
    }

    public void setVerticalUrls(String verticalUrls) {
        this.verticalUrls = verticalUrls;
    }
}
