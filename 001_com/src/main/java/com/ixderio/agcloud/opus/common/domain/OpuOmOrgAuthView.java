/*
 * Carries one organization's authorization settings as a serializable bean: the org id, an auth
 * type and four management strings for child orgs, positions, users and child categories. Setters
 * store values unchanged, without trimming, and each getter returns the stored value.
 */
package com.ixderio.agcloud.opus.common.domain;

import java.io.Serializable;

public class OpuOmOrgAuthView implements Serializable
{

    private static final long serialVersionUID = 1L;

    private String orgId;

    private String authType;

    private String mgmtChildOrg;

    private String mgmtPos;

    private String mgmtUser;

    private String mgmtChildCategorty;

    public String getMgmtChildOrg() {
        return mgmtChildOrg;
    }

    public void setMgmtChildOrg(String mgmtChildOrg) {
        this.mgmtChildOrg = mgmtChildOrg;
    }

    public String getMgmtPos() {
        return mgmtPos;
    }

    public void setMgmtPos(String mgmtPos) {
        this.mgmtPos = mgmtPos;
    }

    public String getMgmtUser() {
        return mgmtUser;
    }

    public void setMgmtUser(String mgmtUser) {
        this.mgmtUser = mgmtUser;
    }

    /**
     * A static accessor for the serial version constant. Because it is static, it is not a
     * property of any instance.
     */
    public static long getSerialversionuid() {
        return serialVersionUID;
    }

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public String getAuthType() {
        return authType;
    }

    public void setAuthType(String authType) {
        this.authType = authType;
    }


    public String getMgmtChildCategorty() {
        return mgmtChildCategorty;
    }

    public void setMgmtChildCategorty(String mgmtChildCategorty) {
        this.mgmtChildCategorty = mgmtChildCategorty;
    }
}
