/*
 * Records one terminal's id and the set of menu ids the user may open there; the set drops
 * repeated menu ids, and OpusLoginUser looks contexts up by terminal id.
 */
package com.ixderio.agcloud.framework.security.user;

import java.io.Serializable;
import java.util.HashSet;
import java.util.Set;

/**
 * saas和paas平台，存在多终端的情况，所以获得用户权限菜单时，不能通过将所有终端的菜单一起获取的机制。
 * 应该先由应用系统分配终端，再获取登录用户在指定的终端下有哪些菜单。
 *
 */
public class TmnMenuContext implements Serializable{

	private static final long serialVersionUID = 1L;
	
	protected String tmnId; // 终端Id
	protected Set<String> menuIds = new HashSet<>();
	
	public Set<String> getMenuIds() {
		return menuIds;
	}
	public void addMenuIds(String menuId) {
		this.menuIds.add(menuId);
	}

	public String getTmnId() {
		return tmnId;
	}
	public void setTmnId(String tmnId) {
		this.tmnId = tmnId;
	}
	
}
