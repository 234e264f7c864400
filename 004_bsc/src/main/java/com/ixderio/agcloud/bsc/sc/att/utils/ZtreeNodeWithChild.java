/*
 * Adds two independent child lists to ZtreeNodeNoChild: child nodes and raw child objects. The
 * superclass is extended raw, so its node and parent objects are typed Object here, not T.
 */
package com.ixderio.agcloud.bsc.sc.att.utils;

import java.util.List;

/**
 * ztree树形结构构建类
 * @param <T>
 */
public class ZtreeNodeWithChild<T> extends ZtreeNodeNoChild{

    private List<ZtreeNodeWithChild> childrenList;

    public List<ZtreeNodeWithChild> getChildrenList() {
        return childrenList;
    }

    public void setChildrenList(List<ZtreeNodeWithChild> childrenList) {
        this.childrenList = childrenList;
    }

    private List<T> childrenObjs;

    public List<T> getChildrenObjs() {
        return childrenObjs;
    }

    public void setChildrenObjs(List<T> childrenObjs) {
        this.childrenObjs = childrenObjs;
    }

}
