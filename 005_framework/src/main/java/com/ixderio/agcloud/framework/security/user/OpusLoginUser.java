/*
 * Carries a signed-in user's profile, organizations, current organization and terminal, plus two
 * context lists: application contexts holding roles and terminal contexts holding menu ids.
 * Lookups scan these lists in order, compare against the trimmed argument and return the first
 * match or null. getMenuIdsByTmnId builds on the terminal lookup, and getAllRoleIds merges the
 * role ids of every application context. The helper methods carry @JsonIgnore, so getAllRoleIds,
 * which is shaped like a getter, is not written out as a JSON property.
 */
package com.ixderio.agcloud.framework.security.user;

import com.ixderio.agcloud.framework.util.CollectionUtils;
import com.fasterxml.jackson.annotation.JsonIgnore;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * SSO 单点登录的登录用户信息，角色包括两种，一种是角色信息，一种是页面显示菜单信息。角色信息是为了权限控制的，决定了用户使用子系统的能力，多个权限角色的情况。
 * 对于页面的显示，一个用户只可能一份菜单内容的显示，不同的权限角色对于界面而言，显示的菜单应该是只有一个。
 * 
 * 这里获取的菜单权限信息 为TmnMenuContext ，不是 获取所有角色权限的菜单，而是根据登录用户所拥有的特有的权限，获取的不同终端的唯一菜单
 * 权限，所以需要提供多个，不同终端声明的菜单信息。
 * 
 * 对于权限控制，提供两种功能：
 * 1、getMenuIdsByTmnId 获取登录用户在指定终端下拥有权限的菜单
 * 2、getAllRoleIds 获取登录用户的所有角色
 */
public class OpusLoginUser implements Serializable {

	private static final long serialVersionUID = 1L;

	// 用户信息
	private OpuOmUser user;
	// 组织信息
	private List<OpuOmOrg> orgs;
	// 默认组织Id
	private String currentOrgId;
	// 默认组织编码
	private String currentOrgCode;
	// 默认终端Id
	private String currentTmn;
	
	// 角色上下文
	protected List<AppSoftContext> appSoftContexts = new ArrayList<AppSoftContext>();
	// 菜单上下文
	protected List<TmnMenuContext> tmnMenuContexts = new ArrayList<TmnMenuContext>(); // 一个终端下，有哪些菜单权限
	
	public OpuOmUser getUser() {
		return user;
	}

	public void setUser(OpuOmUser user) {
		this.user = user;
	}

	public List<OpuOmOrg> getOrgs() {
		return orgs;
	}

	public void setOrgs(List<OpuOmOrg> orgs) {
		this.orgs = orgs;
	}

	public String getCurrentOrgId() {
		return currentOrgId;
	}

	public void setCurrentOrgId(String currentOrgId) {
		this.currentOrgId = currentOrgId;
	}

	public String getCurrentOrgCode() {
		return currentOrgCode;
	}

	public void setCurrentOrgCode(String currentOrgCode) {
		this.currentOrgCode = currentOrgCode;
	}

	public String getCurrentTmn() {
		return currentTmn;
	}

	public void setCurrentTmn(String currentTmn) {
		this.currentTmn = currentTmn;
	}

	public List<AppSoftContext> getAppSoftContexts() {
		return appSoftContexts;
	}

	/**
	 * Replaces the held list reference, so later calls to addAppSoftContext append to the list
	 * passed here.
	 */
	public void setAppSoftContexts(List<AppSoftContext> appSoftContexts) {
		this.appSoftContexts = appSoftContexts;
	}

	public List<TmnMenuContext> getTmnMenuContexts() {
		return tmnMenuContexts;
	}

	public void setTmnMenuContexts(List<TmnMenuContext> tmnMenuContexts) {
		this.tmnMenuContexts = tmnMenuContexts;
	}

	@JsonIgnore
	public AppSoftContext getAppSoftContextBySoftId(String appSoftId) {
		for (AppSoftContext appSoftContext : appSoftContexts) {
			// Returns the first context whose id equals the trimmed argument, so when two contexts
			// share an id the later one is never returned.
			if (appSoftContext.getAppSoftId().equals(appSoftId.trim())) {
				return appSoftContext;
			}
		}
		return null;
	}

	@JsonIgnore
	public void addAppSoftContext(AppSoftContext appSoftContext) {
		// Appends without checking for an existing context with the same id, unlike
		// AppSoftContext.addRoleContext.
		this.appSoftContexts.add(appSoftContext);
	}

	@JsonIgnore
	public TmnMenuContext getTmnMenuContextByTmnId(String tmnId) {
		for (TmnMenuContext menuContext : tmnMenuContexts) {
			if (menuContext.getTmnId().equals(tmnId.trim())) {
				return menuContext;
			}
		}
		return null;
	}
	
	// 获取指定终端下的菜单上下文内容
	@JsonIgnore
	public String[] getMenuIdsByTmnId(String tmnId) {
		TmnMenuContext tmnMenuContext = getTmnMenuContextByTmnId(tmnId);
		if (tmnMenuContext == null) {
			// A terminal with no context yields an empty array rather than null, so callers can
			// iterate the result without a check.
			return new String[0];
		}
		return CollectionUtils.toStringArray(tmnMenuContext.getMenuIds());
	}

	// 获取所有的角色
	@JsonIgnore
	public String[] getAllRoleIds() {
		// The HashSet drops role ids shared by several applications, and the order of the returned
		// array is not fixed.
		Set<String> result = new HashSet<>();
		for (AppSoftContext appSoftContext : appSoftContexts) {
			result.addAll(appSoftContext.getRoleIds());
		}
		return CollectionUtils.toStringArray(result);
	}

	@JsonIgnore
	public void addAccessMenuContexts(TmnMenuContext tmnMenuContext) {
		// Appends without a duplicate check, so getTmnMenuContextByTmnId only ever sees the first
		// context for a given terminal.
		tmnMenuContexts.add(tmnMenuContext);
	}

}
