/*
 * Plain serializable bean for one organisation of the logged-in user, as listed by
 * SecurityContext.getOrgs.
 */
package com.ixderio.agcloud.framework.security.user;

import java.io.Serializable;

/**
 * 登录用户所属组织的基本信息
 */
public class OpuOmOrg implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * When the user is rebuilt from a JWT claim Jackson fills these fields by the accessor names,
     * so renaming an accessor changes which claim key it reads.
     */
    private String orgId;

    private String orgCode;

    private String orgName;

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public String getOrgCode() {
        return orgCode;
    }

    public void setOrgCode(String orgCode) {
        this.orgCode = orgCode;
    }

    public String getOrgName() {
        return orgName;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }
}
