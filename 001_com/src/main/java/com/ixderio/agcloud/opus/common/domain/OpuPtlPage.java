/*
 * Portal page record extending ModifyLog. It holds an id, code and title, references to a scheme,
 * a terminal and an organization, a sort number and two string flags. tmnName sits beside these
 * values, but nothing in this class fills it from tmnId.
 */
package com.ixderio.agcloud.opus.common.domain;

import com.ixderio.agcloud.framework.domain.ModifyLog;

/**
 * 门户页面；tmnName 取自终端，不存表
 */
public class OpuPtlPage extends ModifyLog {

    private static final long serialVersionUID = 1L;

    private String pageId;

    private String pageCode;

    private String pageTitle;

    private String schemeId;

    private String tmnId;

    private String orgId;

    /**
     * Boxed Integer, null when unset; the class applies no ordering or range rule.
     */
    private Integer pageSortNo;

    /**
     * isActive and isDeleted are strings, and their allowed values are not enforced here.
     */
    private String isActive;

    private String isDeleted;

    /**
     * Written only through setTmnName; no other member of this class sets it.
     */
    private String tmnName;

    public String getPageId() {
        return pageId;
    }

    public void setPageId(String pageId) {
        this.pageId = pageId;
    }

    public String getPageCode() {
        return pageCode;
    }

    public void setPageCode(String pageCode) {
        this.pageCode = pageCode;
    }

    public String getPageTitle() {
        return pageTitle;
    }

    public void setPageTitle(String pageTitle) {
        this.pageTitle = pageTitle;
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

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public Integer getPageSortNo() {
        return pageSortNo;
    }

    public void setPageSortNo(Integer pageSortNo) {
        this.pageSortNo = pageSortNo;
    }

    public String getIsActive() {
        return isActive;
    }

    public void setIsActive(String isActive) {
        this.isActive = isActive;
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
