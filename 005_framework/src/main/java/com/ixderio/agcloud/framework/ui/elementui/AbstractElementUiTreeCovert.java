/*
 * Turns a flat list of elements into Element UI tree nodes; subclasses supply the single-node
 * conversion and each element's parent id. Roots are elements with a blank parent id, and their
 * descendants are attached recursively wherever a node's id equals a child's parent id. Matched
 * elements are removed from the caller's list as they are placed. Whatever remains at the end is
 * returned as extra top-level nodes.
 */
package com.ixderio.agcloud.framework.ui.elementui;

import com.ixderio.agcloud.framework.util.StringUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 实现ElementUi树结构转换
 */

public abstract class AbstractElementUiTreeCovert<E> implements ElementUiTreeCovert<E> {

    /**
     * 获取父节点id
     *
     * @return
     */
    protected abstract String getParentId(E e);

    @Override
    public ElementUiRsTreeNode convertToElementUiNode(E root, List<E> allChild) {
        ElementUiRsTreeNode rootNode = convertToElementUiNode(root);
        addChildNodes(rootNode, allChild);
        return rootNode;
    }

    /**
     * 递归设置子节点
     *
     * @param rootNode
     * @param allChild
     */
    protected void addChildNodes(ElementUiRsTreeNode rootNode, List<E> allChild) {
        List<ElementUiRsTreeNode> childNodes = new ArrayList<>();
        for (Iterator<E> iterator = allChild.iterator(); iterator.hasNext(); ) {
            E child = iterator.next();
            // Removing each matched child from allChild means an element is attached at most once
            // and deeper levels scan a shorter list; the caller's list is changed.
            if (rootNode.getId().equals(getParentId(child))) {//判断是否为父子关系
                ElementUiRsTreeNode childNode = convertToElementUiNode(child);
                childNodes.add(childNode);
                iterator.remove();
            }
        }
        rootNode.setChildren(childNodes);
        // Recursion starts only after the loop above has finished collecting the direct children,
        // so the iterator is done before deeper calls remove more items from the same list.
        for (ElementUiRsTreeNode r : childNodes) {
            addChildNodes(r, allChild);
        }
    }

    @Override
    public List<ElementUiRsTreeNode> convertToElementUiNode(List<E> rootAndChild) {
        List<ElementUiRsTreeNode> allTree = new ArrayList<>();
        //第一步：找出根节点
        List<E> rootNodes = findRootNode(rootAndChild);
        //第二步：递归找出所有根节点下的子节点
        for (E element : rootNodes) {
            ElementUiRsTreeNode rootTree = convertToElementUiNode(element, rootAndChild);
            allTree.add(rootTree);
        }
        //剩下的节点为孤立节点
        for (E e : rootAndChild) {
            ElementUiRsTreeNode elementUiRsTreeNode = convertToElementUiNode(e);
            allTree.add(elementUiRsTreeNode);
        }
        return allTree;
    }

    /**
     * 遍历并找出根节点
     *
     * @param rootAndChild
     * @return
     */
    protected List<E> findRootNode(List<E> rootAndChild) {
        List<E> rootNodes = new ArrayList<>();
        for (Iterator<E> iterator = rootAndChild.iterator(); iterator.hasNext(); ) {
            E next = iterator.next();
            if (isRoot(next)) {
                rootNodes.add(next);
                iterator.remove(); //移除根节点，减少遍历次数
            }
        }
        return rootNodes;
    }

    /**
     * 判断是否为根节点
     *
     * @param e
     * @return
     */
    protected boolean isRoot(E e) {
        return StringUtils.isBlank(getParentId(e));
    }
}
