/*
 * Holds one homepage record: its own id, the ids of a scheme and a terminal, a title, a URL, a
 * memo and a deletion flag, all as strings on top of ModifyLog state. The accessors only store and
 * return values, so no link between the ids is checked here.
 */
package com.ixderio.agcloud.opus.common.domain;

import com.ixderio.agcloud.framework.domain.ModifyLog;

/**
 * 门户首页；tmnName 取自终端，不存表
 */
public class AgxPtlHomepage extends ModifyLog {

    private static final long serialVersionUID = 1L;

    private String homepageId;

    /**
     * Same name and type as AgxPtlScheme.schemeId; nothing here ensures that the scheme exists.
     */
    private String schemeId;

    private String tmnId;

    private String homepageTitle;

    /**
     * Stored exactly as given; the URL is not parsed or validated.
     */
    private String homepageUrl;

    private String homepageMemo;

    /**
     * Flag kept as text; the setter accepts any value, null included.
     */
    private String isDeleted;

    private String tmnName;

    public String getHomepageId() {
        return homepageId;
    }

    public void setHomepageId(String homepageId) {
        this.homepageId = homepageId;
    }

    public String getSchemeId() {
        return schemeId;
    }

    public void setSchemeId(String schemeId) {
        this.schemeId = schemeId;
    }

    public String getTmnId() {
        return tmnId;
    }

    public void setTmnId(String tmnId) {
        this.tmnId = tmnId;
    }

    public String getHomepageTitle() {
        return homepageTitle;
    }

    public void setHomepageTitle(String homepageTitle) {
        this.homepageTitle = homepageTitle;
    }

    public String getHomepageUrl() {
        return homepageUrl;
    }

    public void setHomepageUrl(String homepageUrl) {
        this.homepageUrl = homepageUrl;
    }

    public String getHomepageMemo() {
        return homepageMemo;
    }

    public void setHomepageMemo(String homepageMemo) {
        this.homepageMemo = homepageMemo;
    }

    public String getIsDeleted() {
        return isDeleted;
    }

    public void setIsDeleted(String isDeleted) {
        this.isDeleted = isDeleted;
    }

    public String getTmnName() {
        return tmnName;
    }

    public void setTmnName(String tmnName) {
        this.tmnName = tmnName;
    }
}
