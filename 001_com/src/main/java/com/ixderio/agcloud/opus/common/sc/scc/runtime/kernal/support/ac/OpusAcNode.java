/*
 * Abstract resource node that adds a checked flag, false by default, to the type and ID handling
 * it inherits from OpusRs.
 */
package com.ixderio.agcloud.opus.common.sc.scc.runtime.kernal.support.ac;

import com.ixderio.agcloud.opus.common.sc.scc.runtime.kernal.support.rs.OpusRs;
import com.ixderio.agcloud.opus.common.sc.scc.runtime.kernal.support.rs.OpusRsType;

public abstract class OpusAcNode extends OpusRs {

    /* 是否选中的标志 */
    private boolean isCheck = false;

    public OpusAcNode(OpusRsType opusRsType) {
        super(opusRsType);
    }

    /**
     * Both accessors carry the isCheck name, giving getIsCheck and setIsCheck rather than the
     * usual is-prefixed boolean getter.
     */
    public boolean getIsCheck() {
        return isCheck;
    }

    public void setIsCheck(boolean isCheck) {
        this.isCheck = isCheck;
    }
}
