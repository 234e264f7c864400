package com.ixderio.agcloud;

import com.ixderio.agcloud.framework.security.SecurityContext;
import com.ixderio.agcloud.framework.security.user.OpuOmUser;
import com.ixderio.agcloud.framework.security.user.OpusLoginUser;

import org.junit.After;
import org.junit.Before;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.web.context.request.RequestContextHolder;
import org.springframework.web.context.request.ServletRequestAttributes;

/**
 * BPM job tests call 002_common's services directly (their routes belong to 003_front): each test
 * runs inside a request whose session holds the signed-in test user and org.
 */
public abstract class BpmJobSupport extends MetaJobSupport {

    @Before
    public void signIn() {
        RequestContextHolder.setRequestAttributes(new ServletRequestAttributes(new MockHttpServletRequest()));
        OpuOmUser user = new OpuOmUser();
        user.setUserId(USER_ID);
        user.setLoginName(LOGIN_NAME);
        user.setUserName(LOGIN_NAME);
        OpusLoginUser loginUser = new OpusLoginUser();
        loginUser.setUser(user);
        loginUser.setCurrentOrgId(ORG_ID);
        SecurityContext.setCurrentLoginUser(loginUser, null);
    }

    @After
    public void signOut() {
        RequestContextHolder.resetRequestAttributes();
    }
}
