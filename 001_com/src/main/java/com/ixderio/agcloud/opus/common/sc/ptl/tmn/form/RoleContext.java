/*
 * Serializable holder for a single role id, with a getter and a setter.
 */
package com.ixderio.agcloud.opus.common.sc.ptl.tmn.form;

import java.io.Serializable;

/**
 * 应用中当前用户所具有的角色
 */
public class RoleContext implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * One role per instance; null until it is set.
     */
    private String roleId;

    public String getRoleId() {
        return roleId;
    }

    public void setRoleId(String roleId) {
        this.roleId = roleId;
    }
}
