/*
 * Builds a menu tree from a flat menu list by parentMenuId and converts functions into menus for
 * OpuRsFuncUtils. Roots, with a blank parentMenuId, are taken out of the list, then each root's
 * subtree is filled depth-first, attaching child lists with setChildrenList and removing each
 * visited menu from the shared list; the caller's list is left holding only menus no root reached.
 */
package com.ixderio.agcloud.opus.common.utils;

import com.ixderio.agcloud.framework.util.StringUtils;
import com.ixderio.agcloud.opus.common.domain.OpuRsFunc;
import com.ixderio.agcloud.opus.common.domain.OpuRsMenu;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class OpuRsMenuUtils {
	/**
	 * 生成树形结构数据
	 *
	 * @param allElements
	 * @return
	 */
	public static List<OpuRsMenu> buildTree(List<OpuRsMenu> allElements) {
		List<OpuRsMenu> treeNodes = new ArrayList<OpuRsMenu>(); //所有的节点数据
		List<OpuRsMenu> rootNodes = getRootNodes(allElements);
		if (rootNodes == null || rootNodes.size() <= 0) {
			return treeNodes;
		}

		//除去rootNode，剩余非节点
		//减去根节点，提升遍历效率，不然都是无用的计算
		//但是会更改allElements中得数值，因为remove
		allElements.removeAll(rootNodes);
		System.out.println("非根节点个数：" + allElements.size());

		for (OpuRsMenu rootNode : rootNodes) {
			//1.构建子节点
			buildChildNodes(rootNode, allElements);
			treeNodes.add(rootNode);
		}
		return treeNodes;
	}

	/**
	 * 递归构建每个子节点（算法核心代码）
	 *
	 * @param node          各个节点都是一个父节点
	 * @param elementList    所有非根节点的集合
	 */
	public static  void buildChildNodes(OpuRsMenu node, List<OpuRsMenu> elementList) {
		//每循环一次，都去除当前正在处理的节点，打印输出当前集合剩余个数，可以省略下面的输出语句
		elementList.remove(node);
		System.out.println("当前元素总集合剩余个数：" + elementList.size());
		List<OpuRsMenu> children = getChildNodes(node, elementList);
		//判断是否当前sn是否还有子节点【递归结束的条件】
		if(!children.isEmpty()){
			// Each child's subtree is completed before the list is attached; a menu without
			// children keeps whatever childrenList it had.
			for(OpuRsMenu child : children){
				//child节点还有子节点，递归调用
				buildChildNodes(child, elementList);
			}
			//把子节点列表放入该父节点中
			node.setChildrenList(children);
		}
	}

	/**
	 * 得到子节点列表
	 */
	public static  List<OpuRsMenu> getChildNodes(OpuRsMenu pnode, List<OpuRsMenu> allNodes) {
		List<OpuRsMenu> childNodes = new ArrayList<OpuRsMenu>();
		for (OpuRsMenu n : allNodes) {
			// A parent with a blank menuId matches nothing, so it becomes a leaf.
			if(!StringUtils.isNotBlank(pnode.getMenuId())){
				continue;
			}
			if(pnode.getMenuId().equals(n.getParentMenuId())){
				childNodes.add(n);
			}
		}
		return childNodes;
	}

	/**
	 * 得到根节点列表
	 */
	public static  List<OpuRsMenu> getRootNodes(List<OpuRsMenu> allNodes) {
		List<OpuRsMenu> rootNodes = new ArrayList<OpuRsMenu>();
		for (OpuRsMenu menu : allNodes) {
			if(rootNode(menu)){
				rootNodes.add(menu);
			}
		}
		return rootNodes;
	}

	/**
	 * 判断某个节点是否是根节点
	 */
	public static  boolean rootNode(OpuRsMenu node) {
		// 父菜单id为空即为根节点
		if(StringUtils.isBlank(node.getParentMenuId())) {
			return true;
		}
		return false;
	}

	public static OpuRsMenu convertFucnToMenu(OpuRsFunc func){
		OpuRsMenu menu = new OpuRsMenu();
		// Each call makes a new random menuId; funcId is taken from the function's nodeId, not its
		// funcId, and isLeaf is always "1" here, leaving parent links to the caller.
		menu.setMenuId(UUID.randomUUID().toString());
		menu.setMenuName(func.getFuncName());
		menu.setMenuInnerUrl(func.getFuncInvokeUrl());
		menu.setIsLeaf("1");
		menu.setMenuDeleted("0");
		menu.setIsActive("1");
		menu.setFuncId(func.getNodeId());
		menu.setAppSoftId(func.getAppSoftId());
		menu.setIsAdmin(func.getIsAdmin());
		menu.setIsImgIcon("0");
		return menu;
	}

}
