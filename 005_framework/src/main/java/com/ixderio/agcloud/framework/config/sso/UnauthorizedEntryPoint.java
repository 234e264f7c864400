/*
 * Decides how an unauthenticated request is answered. Requests marked as ajax get a JSON 401 body,
 * and all others fall back to the login-page redirect of LoginUrlAuthenticationEntryPoint. The
 * security config supplies the login URL and the values echoed into the JSON.
 */
package com.ixderio.agcloud.framework.config.sso;

import com.ixderio.agcloud.framework.util.HttpUtils;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.http.HttpStatus;
import org.springframework.security.core.AuthenticationException;
import org.springframework.security.web.authentication.LoginUrlAuthenticationEntryPoint;

public class UnauthorizedEntryPoint extends LoginUrlAuthenticationEntryPoint {

    private static final Log logger = LogFactory
            .getLog(UnauthorizedEntryPoint.class);

    private String clientModel;

    private String clientAuth;

    private String ssoServerUrl;

    public UnauthorizedEntryPoint(String loginFormUrl, String clientModel, String clientAuth, String ssoServerUrl) {
        super(loginFormUrl);
        this.clientModel = clientModel;
        this.clientAuth = clientAuth;
        this.ssoServerUrl = ssoServerUrl;
    }



    /**
     * A request counts as ajax when its isAgAjax header reads true in any letter case (a missing
     * header gives false) or when HttpUtils.isAjaxRequest accepts it.
     */
    @Override
    public void commence(HttpServletRequest request, HttpServletResponse response, AuthenticationException authException) throws IOException, ServletException {
        //如果是agcloudjs发出的ajax请求，则返回json格式
        if (Boolean.valueOf(request.getHeader("isAgAjax")) || HttpUtils.isAjaxRequest(request)){
            // The body holds error_code as the string 401, the exception message, clientModel,
            // ssoServerUrl, the servlet path and the current epoch milliseconds as a string; the
            // 401 status is set before the body is written so it goes out with it.
            Map map = new HashMap();
            map.put("error_code","401");
            map.put("error_message",authException.getMessage());
            map.put("clientModel",clientModel);
            map.put("ssoServerUrl",ssoServerUrl);
            map.put("path", request.getServletPath());
            map.put("timestamp", String.valueOf(System.currentTimeMillis()));
            response.setContentType("application/json;charset=UTF-8");
            response.setStatus(HttpStatus.UNAUTHORIZED.value());
            response.getWriter().write(new ObjectMapper().writeValueAsString(map));
        }
        //如果不是agcloudjs的ajax请求，则使用重定向
        else {
            super.commence(request,response,authException);
        }
    }
}
