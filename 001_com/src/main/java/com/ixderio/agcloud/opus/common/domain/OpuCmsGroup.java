/*
 * Serializable pair of a group id and a group name, with plain getters and setters.
 */
package com.ixderio.agcloud.opus.common.domain;

import java.io.Serializable;

public class OpuCmsGroup implements Serializable {

    private static final long serialVersionUID = 1L;

    private String groupName;

    /**
     * No validation; any string, including null, is accepted.
     */
    private String groupId;

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }
}
