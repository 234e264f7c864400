/*
 * Pairs one content id with one group id under its own groupViewId, as three strings with
 * pass-through accessors, one object per pair.
 */
package com.ixderio.agcloud.opus.common.domain;

import java.io.Serializable;

public class OpuCmsContentGroupView implements Serializable {

    private static final long serialVersionUID = 1L;

    private String contentId;

    private String groupViewId;

    /**
     * Nothing here prevents two records with the same contentId and groupId.
     */
    private String groupId;

    public String getContentId() {
        return contentId;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public String getGroupViewId() {
        return groupViewId;
    }

    public void setGroupViewId(String groupViewId) {
        this.groupViewId = groupViewId;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }
}
