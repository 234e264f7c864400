package com.ixderio.agcloud.framework.ui.elementui;

import java.util.List;

/**
 * ElementUi树结构转换接口
 */
public interface ElementUiTreeCovert<E> {

    /**
     * 转为ElementUiRsTreeNode对象
     *
     * @param e
     * @return
     */
    ElementUiRsTreeNode convertToElementUiNode(E e);

    /**
     * @param root
     * @param allChild
     * @return
     */
    ElementUiRsTreeNode convertToElementUiNode(E root, List<E> allChild);

    /**
     * 转为ElementUiRsTreeNode列表
     *
     * @param rootAndChild
     * @return
     */
    List<ElementUiRsTreeNode> convertToElementUiNode(List<E> rootAndChild);
}
