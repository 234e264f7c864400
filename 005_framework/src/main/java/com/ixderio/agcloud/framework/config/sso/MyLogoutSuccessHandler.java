/*
 * Finishes a successful logout by sending a redirect to the SSO logout address read from
 * FrameworkSsoProperties at the moment of logout.
 */
package com.ixderio.agcloud.framework.config.sso;

import com.ixderio.agcloud.framework.config.FrameworkSsoProperties;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.security.core.Authentication;
import org.springframework.security.web.DefaultRedirectStrategy;
import org.springframework.security.web.RedirectStrategy;
import org.springframework.security.web.authentication.logout.LogoutSuccessHandler;
import org.springframework.stereotype.Component;

/**
 * 自定义退出处理器
 */
@Component
public class MyLogoutSuccessHandler implements LogoutSuccessHandler{

    @Autowired
    private FrameworkSsoProperties frameworkSsoProperties;

    /**
     * DefaultRedirectStrategy puts the context path in front of relative URLs and passes the
     * result through encodeRedirectURL. Absolute URLs are sent as they are.
     */
    private RedirectStrategy redirectStrategy = new DefaultRedirectStrategy();

    @Override
    public void onLogoutSuccess(HttpServletRequest request, HttpServletResponse response,
                                Authentication authentication) throws IOException, ServletException {
        // The authentication argument is ignored, so every successful logout goes to the same
        // configured address.
        redirectStrategy.sendRedirect(request, response, frameworkSsoProperties.getSsoLogoutUrl());
    }

}
