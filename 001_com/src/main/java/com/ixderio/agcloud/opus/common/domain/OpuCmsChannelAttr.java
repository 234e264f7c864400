/*
 * Holds one name/value attribute for a channel, keyed by its own attrId and pointing at channelId;
 * all four fields are strings passed straight through the accessors.
 */
package com.ixderio.agcloud.opus.common.domain;

import java.io.Serializable;

public class OpuCmsChannelAttr implements Serializable {

    private static final long serialVersionUID = 1L;

    private String attrId;

    /**
     * Several attributes may share one channelId, and nothing here stops duplicate attrName values
     * for the same channel.
     */
    private String channelId;

    private String attrName;

    private String attrValue;

    public String getAttrId() {
        return attrId;
    }

    public void setAttrId(String attrId) {
        this.attrId = attrId;
    }

    public String getChannelId() {
        return channelId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public String getAttrName() {
        return attrName;
    }

    public void setAttrName(String attrName) {
        this.attrName = attrName;
    }

    public String getAttrValue() {
        return attrValue;
    }

    public void setAttrValue(String attrValue) {
        this.attrValue = attrValue;
    }
}
