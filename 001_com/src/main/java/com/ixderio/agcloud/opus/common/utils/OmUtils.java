/*
 * Takes apart an org sequence, a dot-separated chain of org ids such as ".-1.A.x.", into an id
 * set, id arrays, a display name or a depth. String.split keeps the empty piece before the leading
 * dot but drops trailing ones, and the array methods rely on both.
 */
package com.ixderio.agcloud.opus.common.utils;

import com.ixderio.agcloud.framework.util.CollectionUtils;
import com.ixderio.agcloud.framework.util.StringUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class OmUtils {

	/**
	 * Returns the non-blank ids of the sequence as an unordered set, or null when orgSeq is null
	 * or blank.
	 */
	public static Set<String> convert(String orgSeq) {
		if(orgSeq != null && orgSeq.trim().length() > 0) {
			String[] orgIdArray = StringUtils.split(orgSeq,"\\.");
			if(orgIdArray != null && orgIdArray.length > 0) {
				Set<String> orgIdList = new HashSet<String>();
				for(String orgId:orgIdArray) {
					if(orgId != null && orgId.trim().length() > 0) {
						orgIdList.add(orgId);
					}
				}
				return orgIdList;
			}
		}
		return null;
	}

	/**
	 * 转换序列到名称.
	 *
	 * @param orgSeq 单位序列.
	 * @param mapping 单位与标识的映射.
	 * @return 显示名称.
	 */
	public static String convertToOrgSeqName(String orgSeq, Map<String, String> mapping) {
		String result = "";
		if(orgSeq != null && orgSeq.trim().length() > 0 && mapping != null && mapping.size() > 0) {
			String[] orgIdArray = orgSeq.split("\\.");
			if(orgIdArray != null && orgIdArray.length > 0) {
				List<String> orgNameList = new ArrayList<String>();
				for(String orgId:orgIdArray) {
					if(orgId != null && orgId.trim().length() > 0) {
						// An id missing from mapping adds a null entry; for ".1.2." with 1→A and
						// 2→B the result is "A / B", and blank input or an empty mapping gives "".
						orgNameList.add(mapping.get(orgId));
					}
				}
				if(orgNameList.size() > 0) {
					result = StringUtils.join(CollectionUtils.toStringArray(orgNameList), " / ");
				}
			}
		}
		return result;
	}


	public static String[] convertToOrgIds(String orgSeq) {
		String[] orgIds = null;

		if(orgSeq.trim().length()>0) {
			String[] orgIdArray = orgSeq.split("\\.");
			// Index 0 holds the empty piece before the leading dot, so it is dropped: ".-1.A.x."
			// gives [-1, A, x]; orgSeq must not be null.
			orgIds = new String[orgIdArray.length-1];
			for(int i =1;i<orgIdArray.length;i++) {
				orgIds[i-1] = orgIdArray[i];
			}
		}
		return orgIds;
	}

	/**
	 * 转换到排除最后一个单位的标识列表.
	 */
	public static String[] convertToOrgIdsExcludeLast(String orgSeq) {

		String[] orgIds = null;

		if(orgSeq.trim().length()>0) {
			String[] orgIdArray = orgSeq.split("\\.");
			// Also drops the last id, so ".-1.A.x." gives [-1, A].
			orgIds = new String[orgIdArray.length-2];
			for(int i =1;i<orgIdArray.length-1;i++) {
				orgIds[i-1] = orgIdArray[i];
			}
		}
		return orgIds;
	}


	/**
	 * 得到机构序列中从根节点开始（含根节点）的节点数量.
	 *
	 * @param orgSeq 机构序列
	 * @param rootOrgId 根节点
	 *
	 * @return 相对于根节点的层级.
	 */
	public static int getOrgLevelRelativeRootOrg(String orgSeq, String rootOrgId) {

		// Keeps the sequence from the root's dotted id onward, so the root must appear in orgSeq;
		// for ".-1.A.B.C." and root A this is ".A.B.C.", which splits to ["", A, B, C] and gives
		// 3.
		String subOrgSeq = orgSeq.substring(orgSeq.indexOf("." + rootOrgId + "."),orgSeq.length());
		String[] orgIdArray = subOrgSeq.split("\\.");
		return orgIdArray.length - 1;
	}

	public static void main(String[] args) {

		// 组织机构序列，例如：.204.baee48fb-99d8-4f41-a878-7517e32320bc.baee4904-dd35-4fcb-b649-7c4be9e0ce3d.
		System.out.println(OmUtils.convertToOrgIds(".-1.A.d8350cbf-9b4d-49eb-a087-a13de07015be.b748fe37-d3a2-4288-b3d3-579df0ef08c3."));
		System.out.println(OmUtils.convertToOrgIdsExcludeLast(".-1.A.d8350cbf-9b4d-49eb-a087-a13de07015be.b748fe37-d3a2-4288-b3d3-579df0ef08c3."));
		System.out.println();
	}
}
