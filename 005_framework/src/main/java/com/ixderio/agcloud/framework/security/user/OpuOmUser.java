/*
 * Plain serializable bean for the logged-in user's identity and lock flag.
 */
package com.ixderio.agcloud.framework.security.user;

import java.io.Serializable;

/**
 * 登录用户的基本信息
 */
public class OpuOmUser implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * SecurityContext.getCurrentUserId returns this value, and getCurrentUserName returns
     * loginName for a user kept in the session.
     */
    private String userId;

    private String loginName;

    private String userName;

    private String isLock;

    /**
     * Jackson fills the fields through these accessors when the user is rebuilt from a JWT claim.
     */
    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getLoginName() {
        return loginName;
    }

    public void setLoginName(String loginName) {
        this.loginName = loginName;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getIsLock() {
        return isLock;
    }

    public void setIsLock(String isLock) {
        this.isLock = isLock;
    }
}
