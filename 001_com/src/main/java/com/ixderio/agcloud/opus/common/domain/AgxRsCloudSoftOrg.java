/*
 * Pairs one cloudSoftId with one orgId under its own softOrgId, as three strings on ModifyLog
 * state. A link between many of each takes one object per pair.
 */
package com.ixderio.agcloud.opus.common.domain;

import com.ixderio.agcloud.framework.domain.ModifyLog;

/**
 * 云应用与组织的关联
 */
public class AgxRsCloudSoftOrg extends ModifyLog {

    private static final long serialVersionUID = 1L;

    /**
     * The pairing's own id, separate from the two ids it joins.
     */
    private String softOrgId;

    private String cloudSoftId;

    private String orgId;

    public String getSoftOrgId() {
        return softOrgId;
    }

    public void setSoftOrgId(String softOrgId) {
        this.softOrgId = softOrgId;
    }

    public String getCloudSoftId() {
        return cloudSoftId;
    }

    public void setCloudSoftId(String cloudSoftId) {
        this.cloudSoftId = cloudSoftId;
    }

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }
}
