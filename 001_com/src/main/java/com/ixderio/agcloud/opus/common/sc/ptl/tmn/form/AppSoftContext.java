/*
 * Holds one application software's context for a user: its id, the organization, service instance,
 * server and network it belongs to, and the user's roles in it. Roles added through addRoleContext
 * are checked with containRoleContext first, so that path keeps at most one entry per role id.
 * getRoleIds flattens the role list into a set of ids, which OpusLoginUser merges across
 * applications.
 */
package com.ixderio.agcloud.opus.common.sc.ptl.tmn.form;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Desc: 单个应用软件上下文，包含软件信息、用户角色
 */
public class AppSoftContext implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * 应用软件id
     */
    protected String appSoftId;

    /**
     * 归属组织id
     */
    protected String belongOrgId;

    /**
     * 归属服务实例id
     */
    protected String belongServId;

    /**
     * 归属服务器id
     */
    protected String belongMacId;

    /**
     * 归属网络id
     */
    protected String belongNetId;

    /**
     * 角色上下文
     */
    protected List<RoleContext> roleContexts = new ArrayList<>();

    public String getAppSoftId() {
        return appSoftId;
    }

    public void setAppSoftId(String appSoftId) {
        this.appSoftId = appSoftId;
    }

    public String getBelongServId() {
        return belongServId;
    }

    public void setBelongServId(String belongServId) {
        this.belongServId = belongServId;
    }

    public String getBelongMacId() {
        return belongMacId;
    }

    public void setBelongMacId(String belongMacId) {
        this.belongMacId = belongMacId;
    }

    public String getBelongNetId() {
        return belongNetId;
    }

    public void setBelongNetId(String belongNetId) {
        this.belongNetId = belongNetId;
    }

    /**
     * Returns the live list, so additions made through it skip the duplicate check in
     * addRoleContext.
     */
    public List<RoleContext> getRoleContexts() {
        return roleContexts;
    }

    public void addRoleContext(RoleContext roleContext) {
        // A null roleContext, or one with a null role id, throws NullPointerException here or in
        // containRoleContext.
        if (!containRoleContext(roleContext.getRoleId())) {
            roleContexts.add(roleContext);
        }
    }

    public Set<String> getRoleIds() {
        // A new set is built on each call, so callers may change it without touching the role
        // list.
        Set<String> roleIdSet = new HashSet<>();
        for (RoleContext roleContext : roleContexts) {
            roleIdSet.add(roleContext.getRoleId());
        }
        return roleIdSet;
    }

    public String getBelongOrgId() {
        return belongOrgId;
    }

    public void setBelongOrgId(String belongOrgId) {
        this.belongOrgId = belongOrgId;
    }

    public boolean containRoleContext(String roleId) {
        for (RoleContext roleContext : roleContexts) {
            // Only the argument is trimmed. With "r1" stored, " r1 " matches, but a stored " r1 "
            // never matches "r1". A stored null id throws NullPointerException.
            if (roleContext.getRoleId().equals(roleId.trim())) {
                return true;
            }
        }
        return false;
    }
}
