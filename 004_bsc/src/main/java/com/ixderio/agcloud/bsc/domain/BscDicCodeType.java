/*
 * Describes one data dictionary category: its code and name, flags for tree layout, activity and
 * locking, audit fields for creator and modifier, and the owning organisation. It extends the
 * framework TreeNode with BscDicCodeItem as its type argument, and dictionary entries point back
 * to it through their own typeId. Apart from getId, every member is a plain field with a getter
 * and setter, and no setter checks its input.
 */
package com.ixderio.agcloud.bsc.domain;

import com.ixderio.agcloud.framework.ui.base.TreeNode;

import java.io.Serializable;
import java.util.Date;

import javax.validation.constraints.Pattern;
import javax.validation.constraints.Size;

/**
 * The defaults make a new category flat (typeIsTree "0"), active ("1") and unlocked ("0"). When
 * validated, typeCode is limited to 50 characters and typeName to 100, while typeId carries no
 * size limit.
 */
public class BscDicCodeType extends TreeNode<BscDicCodeItem> implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * 字典种类主键Id。
     */
    private String typeId;

    /**
     * 字典种类代码。
     */
    @Size(max = 50)
    private String typeCode;


    /**
     * 字典种类名称。
     */
    @Size(max = 100)
    private String typeName;

    /**
     * 数据字典种类是否树形结构。
     */
    @Pattern(regexp = "[0-1]")
    private String typeIsTree = "0";

    /**
     * 字典种类是否有效。
     */
    @Pattern(regexp = "[0-1]")
    private String typeIsActive = "1";

    /**
     * 字典种类是否锁定。
     */
    @Pattern(regexp = "[0-1]")
    private String typeIsLock = "0";

    /**
     * 字典种类备注。
     */
    private String typeMemo;

    /**
     * 字典种类创建人。
     */
    private String typeCreater;

    /**
     * 字典种类创建时间。
     */
    private Date typeCreateTime;

    /**
     * 字典种类修改人。
     */
    private String typeModifier;

    /**
     * 字典种类修改时间。
     */
    private Date typeModifyTime;

    /**
     *机构ID
     */
    private String orgId;

    /**
     * Returns typeId under the generic name getId, so this method and getTypeId always give the
     * same value.
     */
    public String getId() {
        return this.typeId;
    }

    public String getTypeId() {
        return typeId;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }

    public String getTypeCode() {
        return typeCode;
    }

    public void setTypeCode(String typeCode) {
        this.typeCode = typeCode;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public String getTypeIsTree() {
        return typeIsTree;
    }

    /**
     * No conversion is done: a caller passing "true" stores it as is, and only bean validation
     * against [0-1] rejects it.
     */
    public void setTypeIsTree(String typeIsTree) {
        this.typeIsTree = typeIsTree;
    }

    public String getTypeIsActive() {
        return typeIsActive;
    }

    public void setTypeIsActive(String typeIsActive) {
        this.typeIsActive = typeIsActive;
    }

    public String getTypeIsLock() {
        return typeIsLock;
    }

    public void setTypeIsLock(String typeIsLock) {
        this.typeIsLock = typeIsLock;
    }

    public String getTypeMemo() {
        return typeMemo;
    }

    public void setTypeMemo(String typeMemo) {
        this.typeMemo = typeMemo;
    }

    public String getTypeCreater() {
        return typeCreater;
    }

    public void setTypeCreater(String typeCreater) {
        this.typeCreater = typeCreater;
    }

    public Date getTypeCreateTime() {
        return typeCreateTime;
    }

    public void setTypeCreateTime(Date typeCreateTime) {
        this.typeCreateTime = typeCreateTime;
    }

    public String getTypeModifier() {
        return typeModifier;
    }

    public void setTypeModifier(String typeModifier) {
        this.typeModifier = typeModifier;
    }

    public Date getTypeModifyTime() {
        return typeModifyTime;
    }

    public void setTypeModifyTime(Date typeModifyTime) {
        this.typeModifyTime = typeModifyTime;
    }

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }
}
