/*
 * Serializable user-tag record with an id, a name, an organization id, a parent tag id and a
 * deletion flag, all held as strings.
 */
package com.ixderio.agcloud.opus.common.domain;

import java.io.Serializable;

/**
 * 用户标签
 */
public class OpuOmTag implements Serializable {

    private static final long serialVersionUID = 1L;

    private String tagId;

    private String tagName;

    private String orgId;

    /**
     * Refers to another tag's tagId. Null is accepted, and this class checks neither whether that
     * tag exists nor whether tags form a cycle.
     */
    private String parentTagId;

    /**
     * Kept as a String, not a boolean; the class does not restrict its values.
     */
    private String isDeleted;

    public String getTagId() {
        return tagId;
    }

    public void setTagId(String tagId) {
        this.tagId = tagId;
    }

    public String getTagName() {
        return tagName;
    }

    public void setTagName(String tagName) {
        this.tagName = tagName;
    }

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public String getParentTagId() {
        return parentTagId;
    }

    public void setParentTagId(String parentTagId) {
        this.parentTagId = parentTagId;
    }

    public String getIsDeleted() {
        return isDeleted;
    }

    public void setIsDeleted(String isDeleted) {
        this.isDeleted = isDeleted;
    }
}
