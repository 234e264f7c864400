/*
 * Pairs the organization unit and the position a user belongs to. OpusLoginUser keeps one of these
 * as the main belonging plus a list of others, and either field may stay null.
 */
package com.ixderio.agcloud.opus.common.sc.ptl.tmn.form;

import com.ixderio.agcloud.opus.common.domain.OpuOmOrg;
import com.ixderio.agcloud.opus.common.domain.OpuOmPos;

import java.io.Serializable;

/**
 * Desc: 组织归属上下文，包括用户归属的单位和岗位
 */
public class OmBelongContext implements Serializable{
    private static final long serialVersionUID = 1L;

    /**
     * 用户归属的单位
     */
    private OpuOmOrg org;

    /**
     * 用户归属的岗位
     */
    private OpuOmPos pos;

    public OpuOmOrg getOrg() {
        return org;
    }

    public void setOrg(OpuOmOrg org) {
        this.org = org;
    }

    public OpuOmPos getPos() {
        return pos;
    }

    public void setPos(OpuOmPos pos) {
        this.pos = pos;
    }
}
