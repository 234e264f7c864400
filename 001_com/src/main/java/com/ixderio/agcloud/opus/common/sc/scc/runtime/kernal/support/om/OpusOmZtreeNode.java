/*
 * Adds ztree node fields to an organization object: id, parent id, label, type, icon skin, and
 * open, parent and horizontal flags. The subclass fixes the object's OpusOmType through the
 * constructor. The fields are plain mutable bean properties with no checks. Converters such as
 * OpusOmZtreeNodeUtils set them on existing domain objects, so one instance is both the record and
 * its tree node.
 */
package com.ixderio.agcloud.opus.common.sc.scc.runtime.kernal.support.om;

/**
 * 可显示为 ztree 节点的组织对象
 */
public abstract class OpusOmZtreeNode extends OpusOm {

    private static final long serialVersionUID = 1L;

    private String id;

    private String pId;

    private String name;

    private String type;

    private String iconSkin;

    private boolean open;

    private boolean isParent;

    private boolean isHorizontal;

    public OpusOmZtreeNode(OpusOmType opusOmType) {
        super(opusOmType);
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * The lower-case p after get keeps the bean property name pId, the spelling ztree's simple
     * data uses.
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

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getIconSkin() {
        return iconSkin;
    }

    public void setIconSkin(String iconSkin) {
        this.iconSkin = iconSkin;
    }

    public boolean isOpen() {
        return open;
    }

    public void setOpen(boolean open) {
        this.open = open;
    }

    /**
     * Named getIsParent rather than isParent so the property reads isParent.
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
