/*
 * Holds the resource-access privilege rows for an identity and splits their record IDs by resource
 * type. Each of the five getters rescans authedAccessRsPrivs and keeps the rows whose def code
 * equals one OpusRsType code, returning their record IDs as a set. A null or empty list gives
 * null, while rows with no match give an empty set. Only NET, MAC, SERV, APP and TMN have getters,
 * so rows of any other type never appear in any result.
 */
package com.ixderio.agcloud.opus.common.sc.scc.runtime.kernal.engine;

import com.ixderio.agcloud.opus.common.domain.ViewOpuSccIdentityAccessRsPriv;
import com.ixderio.agcloud.opus.common.sc.scc.runtime.kernal.support.rs.OpusRsType;

import java.io.Serializable;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class RsCommandContext extends CommandContext implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Public input list read by every getter; the class never copies, sorts or changes it.
     */
    public List<ViewOpuSccIdentityAccessRsPriv> authedAccessRsPrivs;

    public List<ViewOpuSccIdentityAccessRsPriv> getAuthedAccessRsPrivs() {
        return authedAccessRsPrivs;
    }

    /**
     * Compares each row's def code to the NET code by calling equals on the row's value, so a row
     * with a null def code throws NullPointerException. Duplicate record IDs collapse in the set.
     */
    public Set<String> getAuthedNetIds() {
        if (authedAccessRsPrivs != null && authedAccessRsPrivs.size() > 0) {
            Set<String> netIds = new HashSet<String>();
            for (ViewOpuSccIdentityAccessRsPriv item : authedAccessRsPrivs) {
                if (item.getRsDefCode().equals(OpusRsType.NET.getCode())) {
                    netIds.add(item.getRsRecordId());
                }
            }
            return netIds;
        } else {
            return null;
        }
    }

    /**
     * Runs the same scan keyed on MAC. For example, rows NET/r1, MAC/r2 and MAC/r2 give {r2}.
     */
    public Set<String> getAuthedMacIds() {
        if (authedAccessRsPrivs != null && authedAccessRsPrivs.size() > 0) {
            Set<String> macIds = new HashSet<String>();
            for (ViewOpuSccIdentityAccessRsPriv item : authedAccessRsPrivs) {
                if (item.getRsDefCode().equals(OpusRsType.MAC.getCode())) {
                    macIds.add(item.getRsRecordId());
                }
            }
            return macIds;
        } else {
            return null;
        }
    }

    /**
     * Runs the same scan keyed on the SERV code.
     */
    public Set<String> getAuthedServIds() {
        if (authedAccessRsPrivs != null && authedAccessRsPrivs.size() > 0) {
            Set<String> servIds = new HashSet<String>();
            for (ViewOpuSccIdentityAccessRsPriv item : authedAccessRsPrivs) {
                if (item.getRsDefCode().equals(OpusRsType.SERV.getCode())) {
                    servIds.add(item.getRsRecordId());
                }
            }
            return servIds;
        } else {
            return null;
        }
    }

    /**
     * Matches the code exactly, so APP_SOFT rows are not counted here even though they share the
     * APP prefix.
     */
    public Set<String> getAuthedAppIds() {
        if (authedAccessRsPrivs != null && authedAccessRsPrivs.size() > 0) {
            Set<String> appIds = new HashSet<String>();
            for (ViewOpuSccIdentityAccessRsPriv item : authedAccessRsPrivs) {
                if (item.getRsDefCode().equals(OpusRsType.APP.getCode())) {
                    appIds.add(item.getRsRecordId());
                }
            }
            return appIds;
        } else {
            return null;
        }
    }

    /**
     * Runs the same scan keyed on the TMN code.
     */
    public Set<String> getAuthedTmnIds() {
        if (authedAccessRsPrivs != null && authedAccessRsPrivs.size() > 0) {
            Set<String> tmnIds = new HashSet<String>();
            for (ViewOpuSccIdentityAccessRsPriv item : authedAccessRsPrivs) {
                if (item.getRsDefCode().equals(OpusRsType.TMN.getCode())) {
                    tmnIds.add(item.getRsRecordId());
                }
            }
            return tmnIds;
        } else {
            return null;
        }
    }

}
