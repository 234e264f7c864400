/*
 * Turns a flat list of functions linked by parentFuncId into a flat list in depth-first order,
 * each parent before its children, with roots being the nodes whose parentFuncId is blank. Each
 * node is typed "modu" if it has children, else "func"; flags optionally give nodes fresh UUID
 * nodeIds, with pId set to the parent's new id, and add one menu per node to the caller's menu
 * list, linked to its parent's menu where there is one. Visited nodes are removed from the input
 * list.
 */
package com.ixderio.agcloud.opus.common.utils;

import com.ixderio.agcloud.framework.util.StringUtils;
import com.ixderio.agcloud.opus.common.domain.OpuRsFunc;
import com.ixderio.agcloud.opus.common.domain.OpuRsMenu;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class OpuRsFuncUtils {
	/**
	 * 生成树形结构数据
	 *
	 * @param allFuncNodes1
	 * @return
	 */
	public static List<OpuRsFunc> buildParentChildFuncs(List<OpuRsMenu> allMenusParam,boolean isCreateMenu, List<OpuRsFunc> allFuncNodes1, boolean isSetFuncId) {
		List<OpuRsFunc> allFuncNodes = new ArrayList<OpuRsFunc>(); //所有的节点数据

		List<OpuRsFunc> rootNodes = getRootNodes(allFuncNodes1);
		if (rootNodes == null || rootNodes.size() <= 0) {
			return allFuncNodes;
		}

		for (OpuRsFunc rootNode : rootNodes) {
			if(isSetFuncId){
				// Set before the menu is made, so the menu's funcId takes this new id.
				rootNode.setNodeId(UUID.randomUUID().toString());
			}
			OpuRsMenu menu = null;
			if(isCreateMenu){
				menu = OpuRsMenuUtils.convertFucnToMenu(rootNode);
				allMenusParam.add(menu);
			}

			//1.构建子节点
			List<OpuRsFunc> children = getChildNodes(rootNode, allFuncNodes1);
			if(!children.isEmpty()){
				rootNode.setFuncType("modu");
			}else{
				rootNode.setFuncType("func");
			}
			allFuncNodes.add(rootNode);
			//2.递归构建每一个子节点
			buildChildNodes(allMenusParam,isCreateMenu,menu,allFuncNodes,rootNode, allFuncNodes1, isSetFuncId);
		}

		return allFuncNodes;
	}

	/**
	 * 递归构建每个子节点（算法核心代码）
	 *
	 * @param pnode          各个节点都是一个父节点
	 * @param nodes    剩余待处理节点的集合
	 */
	public static  void buildChildNodes(List<OpuRsMenu> allMenus, boolean isCreateMenu, OpuRsMenu menu ,List<OpuRsFunc> allFuncNodes,OpuRsFunc pnode, List<OpuRsFunc> nodes, boolean isSetFuncId) {
        //每循环一次，都去除当前正在处理的节点
        nodes.remove(pnode);

		// Children are searched only among unvisited nodes, since the current node was just
		// removed; the list each deeper level scans keeps shrinking.
		List<OpuRsFunc> children = getChildNodes(pnode, nodes);
		//判断是否当前sn是否还有子节点【递归结束的条件】
		if(!children.isEmpty()){
			for(OpuRsFunc child : children){
				//isSetFuncId 生成nodeId
				if(isSetFuncId){
					// The parent's nodeId was assigned one level up before this call, so pId
					// points at the new id.
					child.setNodeId(UUID.randomUUID().toString());
					child.setpId(pnode.getNodeId());
				}

				//2.1判断是否当前child节点是否还有子节点
				List<OpuRsFunc> nextchildren = getChildNodes(child, nodes);
				if(!nextchildren.isEmpty()){
					child.setFuncType("modu");
				}else{
					child.setFuncType("func");
				}
				allFuncNodes.add(child);

				OpuRsMenu childmenu = null;
				if(isCreateMenu){
					childmenu = OpuRsMenuUtils.convertFucnToMenu(child);
					// menu is the parent's menu, made at the level above under the same
					// isCreateMenu flag, so it is non-null here.
					childmenu.setParentMenuId(menu.getMenuId());
					allMenus.add(childmenu);
				}

				//child节点还有子节点，递归调用
				buildChildNodes(allMenus, isCreateMenu, childmenu, allFuncNodes, child, nodes, isSetFuncId);
			}
		}
	}

	/**
	 * 得到子节点列表
	 */
	public static  List<OpuRsFunc> getChildNodes(OpuRsFunc pnode, List<OpuRsFunc> nodes) {
		List<OpuRsFunc> childNodes = new ArrayList<OpuRsFunc>();
		for (OpuRsFunc n : nodes) {
			// A parent with a blank funcId matches nothing, so it gets no children.
			if(!StringUtils.isNotBlank(pnode.getFuncId())){
				continue;
			}
			if(pnode.getFuncId().equals(n.getParentFuncId())){
				childNodes.add(n);
			}
		}
		return childNodes;
	}

	/**
	 * 得到根节点列表
	 */
	public static  List<OpuRsFunc> getRootNodes(List<OpuRsFunc> allFuncs) {
		List<OpuRsFunc> rootNodes = new ArrayList<OpuRsFunc>();
		for (OpuRsFunc func : allFuncs) {
			if(rootNode(func)){
				rootNodes.add(func);
			}
		}
		return rootNodes;
	}

	/**
	 * 判断某个节点是否是根节点
	 */
	public static  boolean rootNode(OpuRsFunc node) {
		// 父功能id为空即为根节点
		if(StringUtils.isBlank(node.getParentFuncId())) {
			return true;
		}
		return false;
	}

}
