/*
 * Abstract base that carries a list of authorised identity IDs for subclasses to fill and expose.
 */
package com.ixderio.agcloud.opus.common.sc.scc.runtime.kernal.engine;

import java.util.List;

public abstract class CommandContext {

    protected List<String> authedIdentityIds;//身份集合

    public List<String> getAuthedIdentityIds() {
        return authedIdentityIds;
    }
}
