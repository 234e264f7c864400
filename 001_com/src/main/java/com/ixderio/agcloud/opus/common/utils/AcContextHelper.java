/*
 * Collects the function ids of a list of role-function links into a set, so a repeated id appears
 * once; a null or empty list yields null, not an empty set.
 */
package com.ixderio.agcloud.opus.common.utils;

import com.ixderio.agcloud.opus.common.domain.OpuRsRoleFunc;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class AcContextHelper {

	/**
	 * 取出角色包含的功能的id
	 * @param list
	 * @return
	 */
	public static Set<String> toFuncIdSet(List<OpuRsRoleFunc> list) {
		if (list != null && list.size() > 0) {
			Set<String> set = new HashSet<String>();

			for (OpuRsRoleFunc form : list) {
				set.add(form.getFuncId());
			}

			return set;
		} else {
			return null;
		}
	}
}
