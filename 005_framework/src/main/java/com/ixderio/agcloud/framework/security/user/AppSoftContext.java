/*
 * Holds one application system's identifiers for a user and the role contexts granted in it.
 * addRoleContext keeps at most one role context per role id, using containRoleContext to scan the
 * list. getRoleIds collapses the list into a fresh set, which OpusLoginUser merges across
 * applications.
 */
package com.ixderio.agcloud.framework.security.user;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 用户的应用系统上下文 
 1、获取用户所在应用系统 
 2、用户所在应用系统下的角色
 3、子领域结构,用于筛选可以查看的子领域 ，暂时没有
 * 
 */
public class AppSoftContext implements Serializable {

	private static final long serialVersionUID = 1L;

	protected String appSoftId;

	protected String belongOrgId;
	/**
	 * 所属服务域ID 子领域标识
	 */
	protected String belongServId;

	/**
	 * 所属微服务域ID 源码标识 子领域下的模块编码标识。
	 */
	protected String belongMacId;

	/**
	 * 所属网关ID
	 */
	protected String belongNetId;

	/**
	 * Starts empty rather than null, so the add, lookup and id methods can iterate it right away.
	 */
	protected List<RoleContext> roleContexts = new ArrayList<RoleContext>();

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
	 * Returns the field itself, so role contexts added through the returned list skip the role-id
	 * duplicate check in addRoleContext.
	 */
	public List<RoleContext> getRoleContexts() {
		return roleContexts;
	}

	/**
	 * 添加角色上下文，去重
	 * @param roleContext
	 */
	public void addRoleContext(RoleContext roleContext) {
		// Example: adding roles with ids r1, r2, r1 leaves two entries, because the second r1 is
		// found by containRoleContext and dropped.
		if (!containRoleContext(roleContext.getRoleId())) {
			roleContexts.add(roleContext);
		}
	}

	public Set<String> getRoleIds() {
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

	/**
	 * 是否包含相同的角色Id
	 * 
	 * @param roleId
	 * @return
	 */
	public boolean containRoleContext(String roleId) {
		for (RoleContext roleContext : roleContexts) {
			// Only the argument is trimmed and stored ids are compared as they are, so " r1 "
			// matches a stored "r1".
			if (roleContext.getRoleId().equals(roleId.trim())) {
				return true;
			}
		}
		return false;
	}

}
