/*
 * Position node for the OpusOmZtreeNode tree, holding a position id, a name and an organization
 * id.
 */
package com.ixderio.agcloud.opus.common.domain;

import com.ixderio.agcloud.opus.common.sc.scc.runtime.kernal.support.om.OpusOmType;
import com.ixderio.agcloud.opus.common.sc.scc.runtime.kernal.support.om.OpusOmZtreeNode;

/**
 * 岗位
 */
public class OpuOmPos extends OpusOmZtreeNode {

    private static final long serialVersionUID = 1L;

    private String posId;

    private String posName;

    private String orgId;

    /**
     * Passes OpusOmType.POS to the parent, so every instance is typed as a position.
     */
    public OpuOmPos() {
        super(OpusOmType.POS);
    }

    public String getPosId() {
        return posId;
    }

    public void setPosId(String posId) {
        this.posId = posId;
    }

    public String getPosName() {
        return posName;
    }

    public void setPosName(String posName) {
        this.posName = posName;
    }

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    /**
     * getPosId returns the raw field, while this method passes posId through the parent's
     * buildOpusRsId.
     */
    @Override
    public String getOpuOmId() {
        return super.buildOpusRsId(this.posId);
    }

    /**
     * Stores the argument in posId unchanged; no inverse of buildOpusRsId is applied.
     */
    @Override
    public void setOpuOmId(String opuOmId) {
        this.posId = opuOmId;
    }
}
