/*
 * Serializable row of four strings (a managed org id, a child-org value, an org property and an
 * org sequence), with plain accessors.
 */
package com.ixderio.agcloud.opus.common.domain;

import java.io.Serializable;

/**
 * 身份可管理的组织
 */
public class ViewOpuSccIdentityAccessOmPriv implements Serializable {

    private static final long serialVersionUID = 1L;

    private String mgmtOrgId;

    /**
     * Stored as a String; this class does not parse or check it.
     */
    private String mgmtChildOrg;

    private String orgProperty;

    /**
     * Plain string with no format check; any value is accepted.
     */
    private String orgSeq;

    public String getMgmtOrgId() {
        return mgmtOrgId;
    }

    public void setMgmtOrgId(String mgmtOrgId) {
        this.mgmtOrgId = mgmtOrgId;
    }

    public String getMgmtChildOrg() {
        return mgmtChildOrg;
    }

    public void setMgmtChildOrg(String mgmtChildOrg) {
        this.mgmtChildOrg = mgmtChildOrg;
    }

    public String getOrgProperty() {
        return orgProperty;
    }

    public void setOrgProperty(String orgProperty) {
        this.orgProperty = orgProperty;
    }

    public String getOrgSeq() {
        return orgSeq;
    }

    public void setOrgSeq(String orgSeq) {
        this.orgSeq = orgSeq;
    }
}
