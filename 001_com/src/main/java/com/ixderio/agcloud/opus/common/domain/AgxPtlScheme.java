/*
 * Holds one scheme record as strings over ModifyLog state: id, code, title, category and org ids,
 * a preview image reference, a memo, and active and deleted flags. Getters and setters pass values
 * straight through, so callers must keep the code unique, the category link valid and the flag
 * values sensible.
 */
package com.ixderio.agcloud.opus.common.domain;

import com.ixderio.agcloud.framework.domain.ModifyLog;

/**
 * 门户方案
 */
public class AgxPtlScheme extends ModifyLog {

    private static final long serialVersionUID = 1L;

    private String schemeId;

    private String schemeCode;

    private String schemeTitle;

    /**
     * Matches AgxPtlCategory.categoryId by name and type; no lookup happens here.
     */
    private String categoryId;

    private String orgId;

    /**
     * Kept as a String; nothing here says whether it is a path, a URL or an id, and nothing is
     * loaded.
     */
    private String previewImage;

    private String schemeMemo;

    /**
     * isActive and isDeleted are independent text flags; no combination of them is rejected.
     */
    private String isActive;

    private String isDeleted;

    public String getSchemeId() {
        return schemeId;
    }

    public void setSchemeId(String schemeId) {
        this.schemeId = schemeId;
    }

    public String getSchemeCode() {
        return schemeCode;
    }

    public void setSchemeCode(String schemeCode) {
        this.schemeCode = schemeCode;
    }

    public String getSchemeTitle() {
        return schemeTitle;
    }

    public void setSchemeTitle(String schemeTitle) {
        this.schemeTitle = schemeTitle;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public String getPreviewImage() {
        return previewImage;
    }

    public void setPreviewImage(String previewImage) {
        this.previewImage = previewImage;
    }

    public String getSchemeMemo() {
        return schemeMemo;
    }

    public void setSchemeMemo(String schemeMemo) {
        this.schemeMemo = schemeMemo;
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
}
