/*
 * Writes a JSON error body when the resource server refuses an authenticated request. It records
 * the message, client model, servlet path and timestamp. It then searches the exception's cause
 * chain for OAuth2, authentication, access-denied and method-not-supported errors in that order,
 * and the first hit fixes the status and reason.
 */
package com.ixderio.agcloud.framework.config.sso;

import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.security.access.AccessDeniedException;
import org.springframework.security.core.AuthenticationException;
import org.springframework.security.oauth2.common.DefaultThrowableAnalyzer;
import org.springframework.security.oauth2.common.exceptions.OAuth2Exception;
import org.springframework.security.web.access.AccessDeniedHandler;
import org.springframework.security.web.util.ThrowableAnalyzer;
import org.springframework.web.HttpRequestMethodNotSupportedException;

/**
 * 拒绝访问异常处理类
 */
public class CustomAccessDeniedHandler implements AccessDeniedHandler {

    private static final Log logger = LogFactory.getLog(CustomAccessDeniedHandler.class);

    private ThrowableAnalyzer throwableAnalyzer = new DefaultThrowableAnalyzer();//异常分析器

    private String clientModel;

    private String clientAuth;

    /**
     * Built by the resource server configuration with the long model name from the properties
     * getter. Unlike the entry point it receives no server URL, so the body has no ssoServerUrl
     * key.
     */
    public CustomAccessDeniedHandler(String clientModel, String clientAuth){
        this.clientModel = clientModel;
        this.clientAuth = clientAuth;
    }

    @Override
    public void handle(HttpServletRequest request, HttpServletResponse response, AccessDeniedException e) throws IOException, ServletException {
        logger.info("开始处理异常信息....");
        Map map = new HashMap();
        map.put("error_msg", e.getMessage());
        map.put("clientModel", clientModel);
        map.put("path", request.getServletPath());
        map.put("timestamp", String.valueOf(System.currentTimeMillis()));
        // The status stays 401 only when an OAuth2 or authentication exception sits among the
        // causes; the other branches overwrite it.
        int status = 401;

        // The chain starts with e itself, and e is an AccessDeniedException. So when neither
        // earlier check finds a cause, the third branch matches and the response is 403
        // access_denied.
        Throwable[] causeChain = throwableAnalyzer.determineCauseChain(e);
        Exception ase = (OAuth2Exception) throwableAnalyzer.getFirstThrowableOfType(OAuth2Exception.class, causeChain);
        if (ase != null) {
            map.put("error_code", "401");
            // OAuth2 errors take precedence even when wrapped as a cause, giving 401 with the
            // OAuth2 error code as the reason.
            map.put("error_reason", ((OAuth2Exception) ase).getOAuth2ErrorCode());
        } else {
            ase = (AuthenticationException) throwableAnalyzer.getFirstThrowableOfType(AuthenticationException.class, causeChain);
            if (ase != null) {
                map.put("error_code", "401");
                map.put("error_reason", "unauthorized");
            } else {
                ase = (AccessDeniedException) throwableAnalyzer
                        .getFirstThrowableOfType(AccessDeniedException.class, causeChain);
                if (ase instanceof AccessDeniedException) {
                    status = 403;
                    map.put("error_code", "403");
                    map.put("error_reason", "access_denied");
                } else {
                    ase = (HttpRequestMethodNotSupportedException) throwableAnalyzer
                            .getFirstThrowableOfType(HttpRequestMethodNotSupportedException.class, causeChain);
                    if (ase instanceof HttpRequestMethodNotSupportedException) {
                        status = 405;
                        map.put("error_code", "405");
                        map.put("error_reason", "method_not_allowed");
                    } else {
                        status = 500;
                        map.put("error_code", "500");
                        map.put("error_reason", "server_error");
                    }
                }
            }
        }

        // The status and content type are set before the body is written, and the map is
        // serialized by a fresh ObjectMapper on every call.
        response.setContentType("application/json;charset=UTF-8");
        response.setStatus(status);
        response.getWriter().write(new ObjectMapper().writeValueAsString(map));
    }
}
