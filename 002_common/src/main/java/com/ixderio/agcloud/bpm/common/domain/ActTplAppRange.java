/*
 * Pairs one template app with one organisation id as a serializable bean of three String ids. It
 * has no audit fields, and its setters accept any value, null included.
 */
package com.ixderio.agcloud.bpm.common.domain;

import java.io.Serializable;

/**
 * 模板应用的可访问范围 (ACT_TPL_APP_RANGE)
 */
public class ActTplAppRange implements Serializable {

    private static final long serialVersionUID = 1L;

    private String appRangeId;

    private String appId;

    private String orgId;

    public String getAppRangeId() {
        return appRangeId;
    }

    public void setAppRangeId(String appRangeId) {
        this.appRangeId = appRangeId;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }
}
