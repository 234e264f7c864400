/*
 * Holds the organisation-access privilege rows granted to an identity and derives sets of org IDs
 * from them by filtering on each row's org property and child-management flag. The unit and
 * department ID lists are plain fields with getters that this class never assigns. Each derived
 * getter rescans authedAccessOmPrivs on every call. Each returns null when that list is null or
 * empty, but an empty set when rows exist and none match, so callers must tell the two results
 * apart.
 */
package com.ixderio.agcloud.opus.common.sc.scc.runtime.kernal.engine;

import com.ixderio.agcloud.framework.constant.Status;
import com.ixderio.agcloud.opus.common.domain.ViewOpuSccIdentityAccessOmPriv;
import com.ixderio.agcloud.opus.common.utils.OmUtils;

import java.io.Serializable;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class OmCommandContext extends CommandContext implements Serializable {

    private static final long serialVersionUID = 1L;
    /**
     * Public source list read by every derived getter below, so it can be assigned directly as
     * well as read.
     */
    public List<ViewOpuSccIdentityAccessOmPriv> authedAccessOmPrivs;
    protected List<String> authedSelfAndChildMgmtUnitIds;//本单位及子单位
    protected List<String> authedSelfAndChildMgmtDeptIds;//本部门
    public List<ViewOpuSccIdentityAccessOmPriv> getAuthedAccessOmPrivs() {

        return authedAccessOmPrivs;
    }

    public List<String> getAuthedSelfAndChildMgmtUnitIds() {
        return authedSelfAndChildMgmtUnitIds;
    }

    public List<String> getAuthedSelfAndChildMgmtDeptIds() {
        return authedSelfAndChildMgmtDeptIds;
    }


    /**
     * Adds the managed org ID of each row whose org property is zero and whose child-management
     * flag is one. For example, rows (0,1,A), (0,0,B) and (1,1,C) give {A}, and the HashSet drops
     * duplicate IDs.
     */
    public Set<String> getAuthedUnitIdsOfCanMgmtChildOrg() {
        if (authedAccessOmPrivs != null && authedAccessOmPrivs.size() > 0) {
            Set<String> allOrgIds = new HashSet<String>();
            for (ViewOpuSccIdentityAccessOmPriv item : authedAccessOmPrivs) {
                if (Status.isZero(item.getOrgProperty()) && Status.isOne(item.getMgmtChildOrg()))
                    allOrgIds.add(item.getMgmtOrgId());
            }
            return allOrgIds;
        } else {
            return null;
        }
    }

    /**
     * Keeps rows with org property zero and child-management flag zero, and adds every ID that
     * OmUtils.convert yields from the row's org sequence. One row can therefore add several IDs,
     * not just its managed org ID.
     */
    public Set<String> getAuthedUnitsIdsOfCanNotMgmtChildOrgWithUnauthedParentOrgIds() {
        if (authedAccessOmPrivs != null && authedAccessOmPrivs.size() > 0) {
            Set<String> allOrgIds = new HashSet<String>();
            for (ViewOpuSccIdentityAccessOmPriv item : authedAccessOmPrivs) {
                if (Status.isZero(item.getOrgProperty()) && Status.isZero(item.getMgmtChildOrg()))
                    allOrgIds.addAll(OmUtils.convert(item.getOrgSeq()));
            }
            return allOrgIds;
        } else {
            return null;
        }
    }

    /**
     * Uses the same test as the unit child-management query but needs org property one. For
     * example, rows (1,1,C) and (1,0,D) give {C}.
     */
    public Set<String> getAuthedDeptIdsOfCanMgmtChildOrg() {
        if (authedAccessOmPrivs != null && authedAccessOmPrivs.size() > 0) {
            Set<String> allOrgIds = new HashSet<String>();
            for (ViewOpuSccIdentityAccessOmPriv item : authedAccessOmPrivs) {
                if (Status.isOne(item.getOrgProperty()) && Status.isOne(item.getMgmtChildOrg()))
                    allOrgIds.add(item.getMgmtOrgId());
            }
            return allOrgIds;
        } else {
            return null;
        }
    }

    /**
     * Ignores the child-management flag, so every row with org property zero adds its managed org
     * ID. The result therefore holds every ID that getAuthedUnitIdsOfCanMgmtChildOrg returns.
     */
    public Set<String> getAuthedUnitsIds() {
        if (authedAccessOmPrivs != null && authedAccessOmPrivs.size() > 0) {
            Set<String> allOrgIds = new HashSet<String>();
            for (ViewOpuSccIdentityAccessOmPriv item : authedAccessOmPrivs) {
                if (Status.isZero(item.getOrgProperty()))
                    allOrgIds.add(item.getMgmtOrgId());
            }
            return allOrgIds;
        } else {
            return null;
        }
    }


}
