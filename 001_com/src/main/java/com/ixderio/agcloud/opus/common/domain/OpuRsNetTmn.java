/*
 * Pairs one network with one terminal by their ids, under a key of its own (netTmnId) and an
 * activity flag. It does not extend OpusRs and has no getId, so it is a relation record rather
 * than a typed resource.
 */
package com.ixderio.agcloud.opus.common.domain;

import java.io.Serializable;

/**
 * 网络终端关系实体
 */
public class OpuRsNetTmn implements Serializable {
    /**版本号**/
    private static final long serialVersionUID = 1L;
    /**网络终端标识**/
    private String netTmnId;
    /**网络标识**/
    private String netId;
    /**终端标识**/
    private String tmnId;
    /**是否激活**/
    private String isActive;

    public String getNetTmnId() {
        return this.netTmnId;
    }

    public void setNetTmnId(String netTmnId) {
        this.netTmnId = netTmnId;
    }

    /**
     * Only the ids are kept; no OpuRsNet object is held. The same netId may therefore appear in
     * many records, one for each terminal.
     */
    public String getNetId() {
        return this.netId;
    }

    public void setNetId(String netId) {
        this.netId = netId;
    }

    public String getTmnId() {
        return this.tmnId;
    }

    public void setTmnId(String tmnId) {
        this.tmnId = tmnId;
    }

    public String getIsActive() {
        return this.isActive;
    }

    public void setIsActive(String isActive) {
        this.isActive = isActive;
    }
}
