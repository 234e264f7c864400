/*
 * Serializable row that pairs a tag id with a user, carrying that user's id, login name and user
 * name, with plain accessors.
 */
package com.ixderio.agcloud.opus.common.domain;

import java.io.Serializable;

/**
 * 标签下的用户
 */
public class OpuOmTagUser implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Plain string; setting it does not check whether the tag or the user exists.
     */
    private String tagId;

    private String userId;

    private String loginName;

    private String userName;

    public String getTagId() {
        return tagId;
    }

    public void setTagId(String tagId) {
        this.tagId = tagId;
    }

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
}
