/*
 * Holds one node of a nested resource tree: an id, a display label, the wrapped domain object and
 * the child nodes. RsTreeNodeConvert builds these with ids prefixed by the resource kind, such as
 * NET_ or FUNC_.
 */
package com.ixderio.agcloud.opus.common.ui;

import java.io.Serializable;
import java.util.List;

/**
 * Desc: 资源网络结构树节点，data 为节点所代表的资源对象
 */
public class RsTreeNode implements Serializable {

    private static final long serialVersionUID = 1L;

    private String id;

    private String name;

    private Object data;

    /**
     * Not initialised, so it stays null until setChildren is called.
     */
    private List<RsTreeNode> children;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }

    public List<RsTreeNode> getChildren() {
        return children;
    }

    public void setChildren(List<RsTreeNode> children) {
        this.children = children;
    }
}
