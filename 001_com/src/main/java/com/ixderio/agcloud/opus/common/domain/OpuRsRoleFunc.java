/*
 * Serializable link record with its own id that joins a role id to a function id.
 */
package com.ixderio.agcloud.opus.common.domain;

import java.io.Serializable;

/**
 * 角色与功能的关联
 */
public class OpuRsRoleFunc implements Serializable {

    private static final long serialVersionUID = 1L;

    private String roleFuncId;

    /**
     * roleId and funcId are stored independently, and this class does not prevent duplicate pairs.
     */
    private String roleId;

    private String funcId;

    public String getRoleFuncId() {
        return roleFuncId;
    }

    public void setRoleFuncId(String roleFuncId) {
        this.roleFuncId = roleFuncId;
    }

    public String getRoleId() {
        return roleId;
    }

    public void setRoleId(String roleId) {
        this.roleId = roleId;
    }

    public String getFuncId() {
        return funcId;
    }

    public void setFuncId(String funcId) {
        this.funcId = funcId;
    }
}
