package com.ixderio.agcloud.framework.config.sso;

/**
 * description:单点的状态
 */

public class SsoState {
    /**
     * 资源模式
     */
    public static final String RESOURE_MODEL = "r";

    /**
     * 客户端模式
     */
    public static final String CLIENT_MODEL = "c";


    /**
     * 开启ajax跨域
     */
    public static final String ENABLE_AJAX_CORS = "true";


    /**
     * 停止ajax跨域
     */
    public static final String DISABLE_AJAX_CORS = "false";

    /**
     * 前台权限系统
     */
    public static final String SSO_SERVER_APP_NAME_FRONT = "opus-front-sso";

    /**
     * 后台权限系统
     */
    public static final String SSO_SERVER_APP_NAME_ADMIN = "opus-admin-sso";


    /**
     * 启用Xss过滤器
     */
    public static final String ENABLE_XSS_FILTER = "true";


    /**
     * 禁用Xss过滤器
     */
    public static final String DISABLE_XSS_FILTER = "false";


    /**
     * 启用系统自动替换ssoaddr
     */
    public static final String ENABLE_HANDLE_SSO_ADDR = "true";


    /**
     * 禁用系统自动替换ssoaddr
     */
    public static final String DISABLE_HANDLE_SSO_ADDR = "false";

}
