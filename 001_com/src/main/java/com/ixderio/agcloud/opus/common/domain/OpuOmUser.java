/*
 * User node in the OpusOmZtreeNode tree, created with OpusOmType.USER. It holds the user id, the
 * login and user names, sex, an organization id and two string flags. getOpuOmId and setOpuOmId
 * map the parent's generic id onto userId, and the getter passes the value through buildOpusRsId.
 */
package com.ixderio.agcloud.opus.common.domain;

import com.ixderio.agcloud.opus.common.sc.scc.runtime.kernal.support.om.OpusOmType;
import com.ixderio.agcloud.opus.common.sc.scc.runtime.kernal.support.om.OpusOmZtreeNode;

/**
 * 用户
 */
public class OpuOmUser extends OpusOmZtreeNode {

    private static final long serialVersionUID = 1L;

    private String userId;

    private String loginName;

    private String userName;

    private String userSex;

    private String orgId;

    /**
     * userDeleted and isActive are strings; this class neither parses them nor limits their
     * values.
     */
    private String userDeleted;

    private String isActive;

    /**
     * Fixes the node type to USER for every instance, since this is the only constructor.
     */
    public OpuOmUser() {
        super(OpusOmType.USER);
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

    public String getUserSex() {
        return userSex;
    }

    public void setUserSex(String userSex) {
        this.userSex = userSex;
    }

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public String getUserDeleted() {
        return userDeleted;
    }

    public void setUserDeleted(String userDeleted) {
        this.userDeleted = userDeleted;
    }

    public String getIsActive() {
        return isActive;
    }

    public void setIsActive(String isActive) {
        this.isActive = isActive;
    }

    /**
     * getUserId returns the raw field, while this returns buildOpusRsId's result for the same
     * value.
     */
    @Override
    public String getOpuOmId() {
        return super.buildOpusRsId(this.userId);
    }

    /**
     * Stores the argument unchanged in userId, so it also changes what getUserId returns.
     */
    @Override
    public void setOpuOmId(String opuOmId) {
        this.userId = opuOmId;
    }
}
