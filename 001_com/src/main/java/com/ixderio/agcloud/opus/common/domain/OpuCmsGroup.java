package com.ixderio.agcloud.opus.common.domain;

import java.io.Serializable;

public class OpuCmsGroup implements Serializable {

    private static final long serialVersionUID = 1L;

    private String groupId;

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }
}
