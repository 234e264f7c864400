package com.ixderio.agcloud.opus;

import com.github.pagehelper.Page;
import com.ixderio.agcloud.JobTestSupport;

import org.junit.After;
import org.junit.Before;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.security.core.context.SecurityContextHolder;
import org.springframework.security.oauth2.provider.OAuth2Authentication;
import org.springframework.security.oauth2.provider.authentication.OAuth2AuthenticationDetails;
import org.springframework.security.oauth2.provider.token.ResourceServerTokenServices;
import org.springframework.web.context.request.RequestContextHolder;
import org.springframework.web.context.request.ServletRequestAttributes;

/**
 * Base of the 001_com job tests: 001_com has no routes, so its services are called as the program's
 * beans, inside a request signed in the way the resource server signs one in (the test user's token
 * read by the program's own token services).
 */
public abstract class ServiceJobSupport extends JobTestSupport {

    @Autowired
    private ResourceServerTokenServices tokenServices;

    @Before
    public void signIn() {
        String token = token();
        MockHttpServletRequest request = new MockHttpServletRequest();
        request.setAttribute(OAuth2AuthenticationDetails.ACCESS_TOKEN_VALUE, token);
        OAuth2Authentication authentication = tokenServices.loadAuthentication(token);
        authentication.setDetails(new OAuth2AuthenticationDetails(request));
        SecurityContextHolder.getContext().setAuthentication(authentication);
        RequestContextHolder.setRequestAttributes(new ServletRequestAttributes(request));
    }

    @After
    public void signOut() {
        SecurityContextHolder.clearContext();
        RequestContextHolder.resetRequestAttributes();
    }

    protected static Page<Object> firstPage() {
        return new Page<>(1, 10);
    }

    /** A fresh id, so that each run's rows stand apart from the rows of earlier runs. */
    protected static String id(String prefix) {
        return prefix + "-" + java.util.UUID.randomUUID().toString().substring(0, 8);
    }
}
