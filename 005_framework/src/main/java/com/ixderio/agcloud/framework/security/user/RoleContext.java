/*
 * Serializable bean holding one role id, kept protected so subclasses can reach it directly.
 */
package com.ixderio.agcloud.framework.security.user;

import java.io.Serializable;

/**
 * 用户在应用系统下的一个角色
 */
public class RoleContext implements Serializable {

    private static final long serialVersionUID = 1L;

    protected String roleId;

    public String getRoleId() {
        return roleId;
    }

    public void setRoleId(String roleId) {
        this.roleId = roleId;
    }
}
