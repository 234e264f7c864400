/*
 * Link between a portal scheme and an organization, built on ModifyLog, with its own id and a
 * string active flag.
 */
package com.ixderio.agcloud.opus.common.domain;

import com.ixderio.agcloud.framework.domain.ModifyLog;

/**
 * 门户方案与组织的关联
 */
public class OpuPtlSchemeOrg extends ModifyLog {

    private static final long serialVersionUID = 1L;

    private String schemeOrgId;

    /**
     * schemeId and orgId are plain strings; no lookup or pairing check happens here.
     */
    private String schemeId;

    private String orgId;

    /**
     * String flag; any value, including null, is stored as given.
     */
    private String isActive;

    public String getSchemeOrgId() {
        return schemeOrgId;
    }

    public void setSchemeOrgId(String schemeOrgId) {
        this.schemeOrgId = schemeOrgId;
    }

    public String getSchemeId() {
        return schemeId;
    }

    public void setSchemeId(String schemeId) {
        this.schemeId = schemeId;
    }

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public String getIsActive() {
        return isActive;
    }

    public void setIsActive(String isActive) {
        this.isActive = isActive;
    }
}
