/*
 * Serializable link record with its own id plus a user id and an organization id, with plain
 * accessors.
 */
package com.ixderio.agcloud.opus.common.domain;

import java.io.Serializable;

/**
 * 用户与组织的关联
 */
public class OpuOmUserOrg implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Separate from userId and orgId; the class does not derive it from them.
     */
    private String userOrgId;

    private String userId;

    private String orgId;

    public String getUserOrgId() {
        return userOrgId;
    }

    public void setUserOrgId(String userOrgId) {
        this.userOrgId = userOrgId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }
}
