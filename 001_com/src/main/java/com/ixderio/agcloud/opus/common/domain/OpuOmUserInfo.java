/*
 * Serializable pair of a user id and a mobile number, with plain getters and setters.
 */
package com.ixderio.agcloud.opus.common.domain;

import java.io.Serializable;

/**
 * 用户信息
 */
public class OpuOmUserInfo implements Serializable {

    private static final long serialVersionUID = 1L;

    private String userId;

    /**
     * Held as a String, so no format or digit check is done.
     */
    private String userMobile;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserMobile() {
        return userMobile;
    }

    public void setUserMobile(String userMobile) {
        this.userMobile = userMobile;
    }
}
