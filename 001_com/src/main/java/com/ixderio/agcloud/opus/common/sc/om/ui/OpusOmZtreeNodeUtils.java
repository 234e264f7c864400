/*
 * Turns organization, post and user beans into ztree nodes in place. Each convert method copies
 * the bean's own id, parent id and name into the node fields, marks the node open, stamps a
 * one-letter node type and picks an icon skin from the constants. The list methods walk a list and
 * call the single-item method for each element, and do nothing for a null or empty list.
 * Organizations and posts take their parent from their own data, while users take the parentId the
 * caller passes, so all users in one call hang under the same node.
 */
package com.ixderio.agcloud.opus.common.sc.om.ui;

import com.ixderio.agcloud.opus.common.domain.OpuOmOrg;
import com.ixderio.agcloud.opus.common.domain.OpuOmPos;
import com.ixderio.agcloud.opus.common.domain.OpuOmUser;

import java.util.List;

/**
 * 描述：提供用于转换为ztree UI
 * 节点的方法
 */
public class OpusOmZtreeNodeUtils {
	
	/**
	 * 描述：节点类型
	 */
	public static final String ORG="o";
	public static final String POS="p";
	public static final String USER="u";
	
	/**
	 * 描述：组织类型
	 */
	public static final String ORG_UNIT="u";
	/**
	 * ORG_UNIT shares the letter u with USER; this does not clash, because the three organization
	 * codes are compared only with orgProperty and never with the node type.
	 */
	public static final String ORG_DEPARTMENT="d";
	public static final String ORG_GROUP="g";
	
	/**
	 * 描述：用户性别
	 */
	public static final String USER_MAN="0";
	public static final String USER_WOMAN="1";
	
	/**
	 * 描述：UI CSS样式
	 */
	public static final String ICONSKIN_ORG_UNIT="unit";
	public static final String ICONSKIN_ORG_DEPARTMENT="department";
	public static final String ICONSKIN_ORG_GROUP="group";
	public static final String ICONSKIN_POST="pos";
	public static final String ICONSKIN_USER="user";
	public static final String ICONSKIN_USER_FEMALE="user_female";
	
	/**
	 * 描述：转换为组织结构树节点
	 * @param org 组织结构
	 * @param showSubOrgCount 是否显示组织结构含有的子组织结构数量
	 */
	public static void convertOrg(final OpuOmOrg org,Boolean showSubOrgCount){
		if(org != null){
			org.setId(org.getOrgId());
			org.setpId(org.getParentOrgId());
			
			// With counts on, the name is orgName plus the sum of the sub-unit, sub-department and
			// sub-group counts in brackets, so 2 + 1 + 0 gives "Sales (3)"; a sum of 0 leaves the
			// plain name.
			if(showSubOrgCount){
				StringBuffer name=new StringBuffer(org.getOrgName());
				int subOrgCount=org.getSubUnitCount()+org.getSubDeptCount()+org.getSubGroupCount();
				if(subOrgCount>0){
					name.append(" (").append(subOrgCount).append(")");
				}
				org.setName(name.toString());
			}else{
				org.setName(org.getOrgName());
			}
			
			
			//节点处于展开状态
			org.setOpen(true);
			//代表节点为组织结构
			org.setType(OpusOmZtreeNodeUtils.ORG);
			org.setIsHorizontal(false);
			
			String orgProperty=org.getOrgProperty();
			// An orgProperty that matches none of the three codes, or is null, leaves iconSkin
			// untouched.
			if(OpusOmZtreeNodeUtils.ORG_UNIT.equals(orgProperty)){
				org.setIconSkin(ICONSKIN_ORG_UNIT);
			}else if(OpusOmZtreeNodeUtils.ORG_DEPARTMENT.equals(orgProperty)){
				org.setIconSkin(ICONSKIN_ORG_DEPARTMENT);
			}else if(OpusOmZtreeNodeUtils.ORG_GROUP.equals(orgProperty)){
				org.setIconSkin(ICONSKIN_ORG_GROUP);
			}
		}
	}
	
	/**
	 * 描述：转换为组织结构树节点
	 * @param orgs 组织结构集合
	 * @param showSubOrgCount 是否显示组织结构含有的子组织结构数量
	 */
	public static void convertOrgList(List<OpuOmOrg> orgs,Boolean showSubOrgCount){
		if(orgs!=null&&orgs.size()>0){
			for (OpuOmOrg org : orgs) {
				if(org!=null){
					convertOrg(org,showSubOrgCount);
				}
			}
		}
	}
	
	/**
	 * 描述：转换为岗位树节点
	 * @param pos 岗位结构
	 */
	public static void convertPos(OpuOmPos pos){
		if(pos!=null){
			pos.setId(pos.getPosId());
			// A post's parent is its organization id, so it appears under that organization's
			// node.
			pos.setpId(pos.getOrgId());
			pos.setName(pos.getPosName());

			//节点处于展开状态
			pos.setOpen(true);
			pos.setIsHorizontal(false);
			//代表节点为岗位
			pos.setType(OpusOmZtreeNodeUtils.POS);
			pos.setIconSkin(ICONSKIN_POST);
		}
	}
	
	/**
	 * 描述：转换为岗位树节点
	 * @param poses 岗位结构集合
	 */
	public static void convertPosList(List<OpuOmPos> poses){
		if(poses!=null&&poses.size()>0){
			for (OpuOmPos pos : poses) {
				if(pos!=null){
					convertPos(pos);
				}
			}
		}
	}
	
	/**
	 * 描述：转换为用户结构树节点
	 * @param user 用户
	 * @param parentId 用户的父节点Id
	 */
	public static void convertUser(OpuOmUser user,String parentId){
		if(user!=null){
			user.setId(user.getUserId());
			user.setpId(parentId);
			user.setName(user.getUserName());

			//节点处于展开状态,代表节点为用户
			user.setOpen(true);
			user.setType(OpusOmZtreeNodeUtils.USER);
			// Users are the only nodes marked horizontal; organizations and posts are set to
			// false.
			user.setIsHorizontal(true);
			
			String sex=user.getUserSex().trim();
			// The trimmed sex code picks the icon: "0" gives user, "1" gives user_female, and any
			// other value leaves iconSkin unchanged.
			if(OpusOmZtreeNodeUtils.USER_MAN.equals(sex)){
				user.setIconSkin(ICONSKIN_USER);
			}else if(OpusOmZtreeNodeUtils.USER_WOMAN.equals(sex)){
				user.setIconSkin(ICONSKIN_USER_FEMALE);
			}

		}
	}
	
	/**
	 * 描述：转换为用户结构树节点结构树节点
	 * @param users 用户集合
	 * @param parentId 用户集合的父节点Id
	 */
	public static void convertUserList(List<OpuOmUser> users,String parentId){
		if(users!=null&&users.size()>0){
			for(int i=0;i<users.size();i++){
				// No null check on the element is needed here, because convertUser already skips
				// null users.
				convertUser(users.get(i),parentId);
			}
		}
	}
	
}
