/*
 * Represents one entry of a data dictionary: a code and a name that belong to a dictionary type
 * through typeId and may sit under another entry through itemParentId. It extends a ztree
 * child-node base and overrides getId and getParentId so that they answer with itemId and
 * itemParentId. Besides that link it keeps derived tree data: the chain of ancestor ids, the depth
 * starting at zero and the count of direct children. Callers must update these whenever an entry
 * is moved or its children change. The active and lock flags are one-character strings that
 * validate only as "0" or "1".
 */
package com.ixderio.agcloud.bsc.domain;

import com.ixderio.agcloud.framework.ui.ztree.ChildZtreeNode;

import java.io.Serializable;
import java.util.Date;

import javax.validation.constraints.Pattern;
import javax.validation.constraints.Size;

/**
 * A new instance starts active ("1") and unlocked ("0"). The int fields start at 0, so a fresh
 * item reads as sort position 0, top level, with no children.
 */
public class BscDicCodeItem extends ChildZtreeNode<BscDicCodeItem> implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * 数据项Id。
     */
    @Size(max = 50)
    private String itemId;

    /**
     * 所属数据字典种类Id。（注意外键）
     */
    private String typeId;

    /**
     * 代码项代码。
     */
    @Size(max = 50)
    private String itemCode;

    /**
     * 代码项名称。
     */
    @Size(max = 100)
    private String itemName;

    /**
     * 数据项是否有效。
     */
    @Pattern(regexp = "[0-1]")
    private String itemIsActive = "1";

    /**
     * 数据项排序顺序。
     */
    private int itemSortNo;

    /**
     * 数据项父级项Id。
     */
    @Size(max = 50)
    private String itemParentId;

    /**
     * 父级数据项的Id序列。
     */
    @Size(max = 1000)
    private String itemSeq;

    /**
     * 数据项所在层次（第一层为零）。
     */
    private int itemLevel;

    /**
     * 直接下级项的个数。
     */
    private int itemSubCount;

    /**
     * 项是否锁定。
     */
    @Pattern(regexp = "[0-1]")
    private String itemIsLock = "0";

    /**
     * 数据项描述。
     */
    private String itemMemo;

    /**
     * 数据项创建人。
     */
    private String itemCreater;

    /**
     * 数据项创建时间。
     */
    private Date itemCreateTime;

    /**
     * 数据项更新人。
     */
    private String itemModifier;


    /**
     * 数据项更新时间。
     */
    private Date itemModifyTime;


    /**
     *机构ID
     */
    private  String orgId;

    /**
     * Reports itemId as the node id of the inherited tree node, so this value and getItemId always
     * match.
     */
    @Override
    public String getId() {
        return this.itemId;
    }

    /**
     * Reports itemParentId as the parent link; while it is null the item reports no parent id.
     */
    @Override
    public String getParentId() {
        return this.itemParentId;
    }

    public String getItemCreater() {
        return itemCreater;
    }

    public void setItemCreater(String itemCreater) {
        this.itemCreater = itemCreater;
    }

    public Date getItemCreateTime() {
        return itemCreateTime;
    }

    public void setItemCreateTime(Date itemCreateTime) {
        this.itemCreateTime = itemCreateTime;
    }

    public String getItemModifier() {
        return itemModifier;
    }

    public void setItemModifier(String itemModifier) {
        this.itemModifier = itemModifier;
    }

    public Date getItemModifyTime() {
        return itemModifyTime;
    }

    public void setItemModifyTime(Date itemModifyTime) {
        this.itemModifyTime = itemModifyTime;
    }

    public String getItemId() {
        return itemId;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public String getItemCode() {
        return itemCode;
    }

    public void setItemCode(String itemCode) {
        this.itemCode = itemCode;
    }

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public String getItemIsActive() {
        return itemIsActive;
    }

    public void setItemIsActive(String itemIsActive) {
        this.itemIsActive = itemIsActive;
    }

    public int getItemSortNo() {
        return itemSortNo;
    }

    public void setItemSortNo(int itemSortNo) {
        this.itemSortNo = itemSortNo;
    }

    public String getItemParentId() {
        return itemParentId;
    }

    public void setItemParentId(String itemParentId) {
        this.itemParentId = itemParentId;
    }

    public String getItemSeq() {
        return itemSeq;
    }

    public void setItemSeq(String itemSeq) {
        this.itemSeq = itemSeq;
    }

    public int getItemLevel() {
        return itemLevel;
    }

    /**
     * Level 0 is the top, so an item placed under a level-1 parent is level 2. itemSeq and the
     * parent's itemSubCount must be changed together with it.
     */
    public void setItemLevel(int itemLevel) {
        this.itemLevel = itemLevel;
    }

    public int getItemSubCount() {
        return itemSubCount;
    }

    /**
     * Holds a stored count only. Nothing in the class recounts children, so the value goes stale
     * if children are added or removed without updating it.
     */
    public void setItemSubCount(int itemSubCount) {
        this.itemSubCount = itemSubCount;
    }

    public String getItemMemo() {
        return itemMemo;
    }

    public void setItemMemo(String itemMemo) {
        this.itemMemo = itemMemo;
    }

    public String getTypeId() {
        return typeId;
    }

    /**
     * Links the item to its BscDicCodeType by id only; the object holds no reference to the type
     * itself.
     */
    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }

    public String getItemIsLock() {
        return itemIsLock;
    }

    public void setItemIsLock(String itemIsLock) {
        this.itemIsLock = itemIsLock;
    }

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }
}
