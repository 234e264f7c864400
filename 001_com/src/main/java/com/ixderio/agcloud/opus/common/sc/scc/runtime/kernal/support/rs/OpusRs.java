/*
 * Abstract base for typed resources that keeps an OpusRsType and requires subclasses to supply
 * getId.
 */
package com.ixderio.agcloud.opus.common.sc.scc.runtime.kernal.support.rs;

import com.ixderio.agcloud.framework.domain.ModifyLog;

import java.io.Serializable;

public abstract class OpusRs extends ModifyLog implements Serializable {

    protected OpusRsType opusRsType;

    public OpusRs(OpusRsType opusRsType) {
        this.opusRsType = opusRsType;
    }

    public OpusRsType getOpusRsType() {
        return opusRsType;
    }


    /**
     * OpusRsType.toString returns its code, so a MAC resource with resourceId 7 gives MAC_7.
     */
    public String buildOpusRsId(String resourceId) {
        return this.opusRsType + "_" + resourceId;
    }


    public abstract String getId();
}
