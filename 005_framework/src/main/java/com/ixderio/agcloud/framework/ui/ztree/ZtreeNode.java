/*
 * Describes one zTree node as a flat record linked to its parent by id and pId instead of by
 * nesting, so a tree travels as a plain list; MetaDataZtreeNode and the metadata domain types
 * extend it.
 */
package com.ixderio.agcloud.framework.ui.ztree;

/**
 * zTree 的节点
 */
public class ZtreeNode {

    private String id;

    private String pId;

    private String name;

    private String pName;

    private String icon;

    private String type;

    private boolean open;

    private boolean isParent;

    private boolean isHorizontal;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * The lowercase letter after get and set, as in getpId, makes the JavaBeans property names
     * come out as pId and pName, matching the fields.
     */
    public String getpId() {
        return pId;
    }

    public void setpId(String pId) {
        this.pId = pId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getpName() {
        return pName;
    }

    public void setpName(String pName) {
        this.pName = pName;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public boolean isOpen() {
        return open;
    }

    public void setOpen(boolean open) {
        this.open = open;
    }

    /**
     * Named with get rather than is, so bean-based serializers see a property called isParent.
     */
    public boolean getIsParent() {
        return isParent;
    }

    public void setIsParent(boolean isParent) {
        this.isParent = isParent;
    }

    public boolean getIsHorizontal() {
        return isHorizontal;
    }

    public void setIsHorizontal(boolean isHorizontal) {
        this.isHorizontal = isHorizontal;
    }
}
