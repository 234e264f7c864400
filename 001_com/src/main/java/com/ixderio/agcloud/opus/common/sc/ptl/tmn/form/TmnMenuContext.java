/*
 * Holds one terminal's id with the set of menu ids reachable on it. The set drops repeated ids,
 * and getMenuIds returns it live, so adding through it has the same effect as addMenuIds.
 */
package com.ixderio.agcloud.opus.common.sc.ptl.tmn.form;

import java.io.Serializable;
import java.util.HashSet;
import java.util.Set;

/**
 * Desc: 终端菜单上下文，包括了某个终端下的所有菜单ID
 */
public class TmnMenuContext implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * 终端ID
     */
    protected String tmnId;

    /**
     * 终端菜单ID列表
     */
    protected Set<String> menuIds = new HashSet<>();

    public Set<String> getMenuIds() {
        return menuIds;
    }

    public void addMenuIds(String menuId) {
        menuIds.add(menuId);
    }

    public String getTmnId() {
        return tmnId;
    }

    public void setTmnId(String tmnId) {
        this.tmnId = tmnId;
    }
}
