/*
 * Links one channel to one model under its own channelModelId and carries a tplContent string for
 * that pair; all fields are plain strings with pass-through accessors.
 */
package com.ixderio.agcloud.opus.common.domain;

import java.io.Serializable;

public class OpuCmsChannelModel implements Serializable {

    private static final long serialVersionUID = 1L;

    private String channelModelId;

    private String channelId;

    private String modelId;

    /**
     * Separate from OpuCmsChannelExt.tplContent; nothing here decides which of the two is used.
     */
    private String tplContent;

    public String getChannelModelId() {
        return channelModelId;
    }

    public void setChannelModelId(String channelModelId) {
        this.channelModelId = channelModelId;
    }

    public String getChannelId() {
        return channelId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public String getModelId() {
        return modelId;
    }

    public void setModelId(String modelId) {
        this.modelId = modelId;
    }

    public String getTplContent() {
        return tplContent;
    }

    public void setTplContent(String tplContent) {
        this.tplContent = tplContent;
    }
}
