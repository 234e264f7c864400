/*
 * Converts dictionary code items and types into UI structures (flat combo lists, EasyUI and zTree
 * nodes, nested trees), and replaces code values on arbitrary objects with item names by
 * reflection. The tree builders share one pattern: a first pass moves root entries out of the
 * given list through its iterator, then each attached node recursively pulls its own children out
 * of the same list, stopping as soon as the list is empty. Callers' lists are therefore mutated,
 * and afterwards hold only the items that were never attached to the tree.
 */
package com.ixderio.agcloud.bsc.sc.dic.code.convert;

import com.ixderio.agcloud.bsc.domain.BscDicCodeItem;
import com.ixderio.agcloud.bsc.domain.BscDicCodeType;
import com.ixderio.agcloud.bsc.mapper.BscDicCodeMapper;
import com.ixderio.agcloud.framework.security.SecurityContext;
import com.ixderio.agcloud.framework.ui.base.ListCombo;
import com.ixderio.agcloud.framework.ui.base.TreeNode;
import com.ixderio.agcloud.framework.ui.easyui.EasyUiTreeNode;
import com.ixderio.agcloud.framework.ui.ztree.ChildZtreeNode;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class BscDicCodeConverter {
	
	private BscDicCodeConverter(){}
	
	/**
	 * Each item becomes a combo with label = item name, value = item code and id = item id,
	 * optionally preceded by a blank entry; a null or empty input gives a list holding only that
	 * blank entry, or an empty list, never null.
	 */
	public static List<ListCombo> convertCodeItemToBasicCombo(List<BscDicCodeItem> list ,boolean allowBlank){
		List<ListCombo> result = new ArrayList<ListCombo>();
		if(allowBlank){//判断是否需要空白行
			result.add(ListCombo.getBlankItem());
		}
		if(list != null && list.size() > 0){
			for(BscDicCodeItem form:list){
				ListCombo combo = new ListCombo();
				combo.setLabel(form.getItemName());
				combo.setValue(form.getItemCode());
				combo.setId(form.getItemId());
				result.add(combo);
			}
		}
		return result;
	}
	/**
	 * Unlike the item variant, both label and value come from the type code, so the type name
	 * never reaches the combo.
	 */
	public static List<ListCombo> convertCodeTypeToBasicCombo(List<BscDicCodeType> list ,boolean allowBlank){
		List<ListCombo> result = new ArrayList<ListCombo>();
		if(allowBlank){//判断是否需要空白行
			result.add(ListCombo.getBlankItem());
		}
		if(list != null && list.size() > 0){
			for(BscDicCodeType form:list){
				ListCombo combo = new ListCombo();
				combo.setLabel(form.getTypeCode());
				combo.setValue(form.getTypeCode());
				combo.setId(form.getTypeId());
				result.add(combo);
			}
		}
		return result;
	}
	
	/**
	 * Null input returns null; only id and text are filled, so children stay unset.
	 */
	public static EasyUiTreeNode convertCodeTypeToEasyUiTreeNode(BscDicCodeType type){
		if(type != null){
			EasyUiTreeNode node = new EasyUiTreeNode();
			node.setId(type.getTypeId());
			node.setText(type.getTypeName());
			return node;
		}
		return null;
	}

	public static EasyUiTreeNode convertCodeItemToEasyUiTreeNode(BscDicCodeItem item){
		if(item != null){
			EasyUiTreeNode node = new EasyUiTreeNode();
			node.setId(item.getItemId());
			node.setText(item.getItemName());
			return node;
		}
		return null;
	}
	
	
	/**
	 * Returns null, not an empty list, when rawList is empty or has no item with a null parent id.
	 * Top items are removed from rawList before loadChilren runs, and allowBlank is passed down,
	 * so every child level also starts with a blank entry.
	 */
	public static List<ListCombo> buildTreeCombo(List<BscDicCodeItem> rawList ,boolean allowBlank){
		if(rawList != null && rawList.size() > 0){
			List<BscDicCodeItem> topList = BscDicCodeConverter.getTopItems(rawList);
			if(topList != null && topList.size() > 0){
				List<ListCombo> result = BscDicCodeConverter.convertCodeItemToBasicCombo(topList,allowBlank);
				loadChilren(result,rawList,allowBlank);
				return result;
			}
		}
		return null;
	}
	
	
	/**
	 * Depth-first: each combo's id is matched against itemParentId in rawList, the matches are
	 * converted and attached, and the same is done for them; since matches are removed from
	 * rawList, an item is attached under at most one combo.
	 */
	public static void loadChilren(List<ListCombo> comboList,List<BscDicCodeItem> rawList,boolean allowBlank){
		if(comboList != null && comboList.size() > 0 && rawList != null && rawList.size() > 0){
			for(ListCombo combo:comboList){
				List<BscDicCodeItem> subList = getSubItemsByParentId(combo.getId(),rawList);  
				if(subList != null && subList.size() > 0){
					List<ListCombo> children = convertCodeItemToBasicCombo(subList,allowBlank);
					if(children != null && children.size() > 0){
						combo.setChildren(children);
						loadChilren(children,rawList,allowBlank);
					}
				}
			}
		}
	}
	
	/**
	 * Returns null for a null or blank parent id or an empty rawList, otherwise a possibly empty
	 * list; the parent id must equal itemParentId exactly, and matched items are removed from
	 * rawList.
	 */
	public static List<BscDicCodeItem> getSubItemsByParentId(String parentItemId,List<BscDicCodeItem> rawList){
		List<BscDicCodeItem> result = null;
		if(parentItemId != null && parentItemId.trim().length() > 0  && rawList != null && rawList.size() > 0){
			result = new ArrayList<BscDicCodeItem>();
			Iterator<BscDicCodeItem> it = rawList.iterator();
			while(it.hasNext()){
				BscDicCodeItem form = it.next();
				if(parentItemId.equals(form.getItemParentId())){
					result.add(form);
					//做过滤，避免进行多遍的循环
					it.remove();
				}
			}
		}
		return result;
	}
	
	
	/**
	 * Only a null itemParentId marks a top item here; an empty-string parent id stays in rawList,
	 * whereas buildTypeTree and buildEasyUiTree also treat a blank parent id as a root.
	 */
	public static List<BscDicCodeItem> getTopItems(List<BscDicCodeItem> rawList){
		List<BscDicCodeItem> result = null;
		if(rawList != null && rawList.size() > 0){
			result = new ArrayList<BscDicCodeItem>();
			Iterator<BscDicCodeItem> it = rawList.iterator();
			while(it.hasNext()){
				BscDicCodeItem form = it.next();
				if(form.getItemParentId() == null){
					result.add(form);
					//做过滤，避免进行多遍的循环
					it.remove();
				}
			}
		}
		return result;
	}
	
	
	
	/**
	 * itemList is a raw list whose elements are read as ChildZtreeNode; roots (null or blank
	 * parent id) are moved under typeRoot, then each root collects its descendants from what is
	 * left.
	 */
	public static void buildTypeTree(TreeNode typeRoot,List itemList){
        // 一级
        Iterator<ChildZtreeNode> it = itemList.iterator();
        while(it.hasNext()){
            ChildZtreeNode item = it.next();
            if(item.getParentId()==null  || item.getParentId().trim().length()==0){
            	if (typeRoot.getChildren() == null) {
            		typeRoot.setChildren(new ArrayList<BscDicCodeItem>());
				}
            	typeRoot.getChildren().add(item);
                it.remove();
            }
        }

        // Every item was a root, so there is nothing left to nest.
        if(itemList.size()==0)
        	return;
        
        //二级
        if(typeRoot.getChildren() != null)
        for(int i=0;i<typeRoot.getChildren().size();i++)
        {
        	ChildZtreeNode item = (ChildZtreeNode) typeRoot.getChildren().get(i);
        	buildItemTree(item,itemList);
        }
    }
	
	/**
	 * Children are items whose parentId equals this node's id; after attaching them the method
	 * recurses into every child, so the tree is built level by level from the shrinking list.
	 */
	private static void buildItemTree(ChildZtreeNode<ChildZtreeNode> itemParent,List<ChildZtreeNode> itemList){
 
        Iterator<ChildZtreeNode> it = itemList.iterator();

        while(it.hasNext()){
            ChildZtreeNode item = it.next();

            if(item.getParentId() != null && item.getParentId().equals(itemParent.getId())){
            	if(itemParent.getChildren() == null){
            		itemParent.setChildren(new ArrayList<ChildZtreeNode>());
            	}
                itemParent.getChildren().add(item);
                it.remove();
            }
        }

        if(itemList.size() == 0)
            return;

        if(itemParent.getChildren() != null && itemParent.getChildren().size() > 0){
            for(ChildZtreeNode item: itemParent.getChildren()){
            	buildItemTree(item,itemList);
            }
        }
	}
	
	/**
	 * Same flow as buildTypeTree, but each item is copied into an EasyUiTreeNode whose id is the
	 * item id, so descendants are later matched by comparing item.getParentId() with that node id.
	 */
	public static void buildEasyUiTree(EasyUiTreeNode typeRoot,List<BscDicCodeItem> itemList){
	        // 一级
	        Iterator<BscDicCodeItem> it = itemList.iterator();
	        while(it.hasNext()){
	            BscDicCodeItem item = it.next();
	            if(item.getParentId()==null  || item.getParentId().trim().length()==0){
	            	if (typeRoot.getChildren() == null) {
	            		typeRoot.setChildren(new ArrayList<EasyUiTreeNode>());
					}
	            	typeRoot.getChildren().add(BscDicCodeConverter.convertCodeItemToEasyUiTreeNode(item));
	                it.remove();
	            }
	        }

	        if(itemList.size()==0)
	            return;
	        
	        if(typeRoot.getChildren() != null)
	        for(int i=0;i<typeRoot.getChildren().size();i++)
	        {
	        	EasyUiTreeNode item = typeRoot.getChildren().get(i);
	        	buildEasyUiItemTree(item,itemList);
	        }
	    }
	
	/**
	 * A match is converted to a new node before attaching, and the raw item is removed from
	 * itemList; any item whose parent is never reached stays in the list.
	 */
	private static void buildEasyUiItemTree(EasyUiTreeNode itemParent,List<BscDicCodeItem> itemList){
         
	        Iterator<BscDicCodeItem> it = itemList.iterator();
	 
	        while(it.hasNext()){
	            BscDicCodeItem item = it.next();
	            if(item.getParentId() != null && item.getParentId().equals(itemParent.getId())){
	            	if(itemParent.getChildren() == null){
	            		itemParent.setChildren(new ArrayList<EasyUiTreeNode>());
	            	}
	                itemParent.getChildren().add(BscDicCodeConverter.convertCodeItemToEasyUiTreeNode(item));
	                it.remove();
	            }
	        }
	 
	        if(itemList.size() == 0)
	            return;
	 
	        if(itemParent.getChildren() != null && itemParent.getChildren().size() > 0){
	            for(EasyUiTreeNode item: itemParent.getChildren()){
	            	buildEasyUiItemTree(item,itemList);
	            }
	        }
	    }
	
	/**
	 * Roots must have a null itemParentId and the same typeId as typeRoot; roots of other types
	 * are left in itemList and are never attached.
	 */
	public static void buildActiveTypeTree(BscDicCodeType typeRoot,
			List<BscDicCodeItem> itemList) {

		// 一级
		Iterator<BscDicCodeItem> it = itemList.iterator();
		while (it.hasNext()) {
			BscDicCodeItem item = (BscDicCodeItem) it.next();
			if ((null == item.getItemParentId())
					&& (null != item.getTypeId())
					&& item.getTypeId().equals(typeRoot.getTypeId())) {
				if (null == typeRoot.getChildren()) {
					typeRoot.setChildren(new ArrayList<BscDicCodeItem>());
				}
				typeRoot.getChildren().add((BscDicCodeItem) item);
				it.remove();
			}
		}

		if (itemList.size() == 0) {
			return;
		}

		if (null != typeRoot.getChildren()) {
			for (BscDicCodeItem item : typeRoot.getChildren()) {
				buildActiveItemTree(item, itemList); // 递归调用
			}
		}
	}

	/**
	 * Below the root level the type id is not checked; any item whose itemParentId equals this
	 * item's itemId is attached, whatever its type.
	 */
	private static void buildActiveItemTree(BscDicCodeItem itemParent,
			List<BscDicCodeItem> itemList) {

		Iterator<BscDicCodeItem> it = itemList.iterator();

		while (it.hasNext()) {
			BscDicCodeItem item = (BscDicCodeItem) it.next();

			if ((null != item.getItemParentId())

					&& item.getItemParentId().equals(itemParent.getItemId())) {
				if (null == itemParent.getChildren()) {
					itemParent.setChildren(new ArrayList<BscDicCodeItem>());
				}
				itemParent.getChildren().add(item);
				it.remove();
			}
		}

		if (itemList.size() == 0) {
			return;
		}

		if (null != itemParent.getChildren()) {
			for (BscDicCodeItem item : itemParent.getChildren()) {
				buildActiveItemTree(item, itemList); // 递归调用
			}
		}
	}

	/**
	 * Nothing is queried when any argument is null or the list is empty; otherwise the active
	 * items of typeCode for the current user's organisation are loaded and handed to the private
	 * overload.
	 */
	public static <T> void convertBscDicCodeByTypeCodeAndFeildName(
			String typeCode, String setMenthodName,
			String getMethodName, List<T> list, BscDicCodeMapper bscDicCodeMapper) throws Exception{
		if (typeCode != null && setMenthodName != null && getMethodName != null
				&& list != null && list.size() > 0) {
			String orgId = SecurityContext.getCurrentOrgId();
			List<BscDicCodeItem> dicCodeItemList = bscDicCodeMapper
					.getActiveItemsByTypeCode(typeCode, orgId);
			convertBscDicCodeByTypeCodeAndFeildName(dicCodeItemList,
					setMenthodName, getMethodName, list);
		}
	}

	/**
	 * For every object and every dictionary item, the getter result is compared with the item
	 * code, and on a match the setter receives the item name. getDeclaredMethod only finds methods
	 * declared on the object's own class, with a single String parameter for the setter; otherwise
	 * NoSuchMethodException propagates. The getter is read again for each dictionary item, so
	 * after a match, later items are compared against the name just written. For example, with
	 * item code "01" named "A", a value "01" becomes "A".
	 */
	private static <T> void convertBscDicCodeByTypeCodeAndFeildName(
			List<BscDicCodeItem> dicCodeItemList, String setMenthodName,
			String getMethodName, List<T> list) throws Exception{
		if (setMenthodName != null && getMethodName != null && list != null
				&& list.size() > 0 && dicCodeItemList != null
				&& dicCodeItemList.size() > 0) {
			for(T obj : list){
				Class clazz = (Class) obj.getClass();
				for(BscDicCodeItem dicCodeItem : dicCodeItemList){
					Method setMethod = clazz.getDeclaredMethod(setMenthodName, String.class);
					Method getMethod = clazz.getDeclaredMethod(getMethodName);
					String value = (String) getMethod.invoke(obj);
					if(dicCodeItem.getItemCode().equals(value)){
						setMethod.invoke(obj, dicCodeItem.getItemName());
					}
				}
			}
		}
	}

}
