/*
 * Holds one menu entry as a node of a resource tree: it extends OpusRsZtreeNode, the constructor
 * fixes its type to MENU, and getId derives the id from menuId. A tree is expressed in two
 * independent ways: each node's parentMenuId, and a childrenList of further OpuRsMenu objects. The
 * per-node counts (subCount, activeSubCount) and the tree-wide figures (maxMenuLevel,
 * allMenuCount, topMenuCount, menuLevelCount) are plain fields that callers fill in. No method
 * computes them or checks them against childrenList. Every other member is an unchecked accessor.
 */
package com.ixderio.agcloud.opus.common.domain;

import com.ixderio.agcloud.opus.common.sc.scc.runtime.kernal.support.rs.OpusRsType;
import com.ixderio.agcloud.opus.common.sc.scc.runtime.kernal.support.rs.OpusRsZtreeNode;

import java.util.List;

/**
 * 菜单资源实体
 */
public class OpuRsMenu extends OpusRsZtreeNode {
    /**版本号**/
    private static final long serialVersionUID = 1L;
    /**菜单标识**/
    private String menuId;
    /**菜单编码**/
    private String menuCode;
    /**菜单标题**/
    private String menuName;
    /**菜单图标样式**/
    private String menuIconCss;
    /**网络终端标识**/
    private String netTmnId;
    /**应用软件标识**/
    private String appSoftId;
    /**功能标识**/
    private String funcId;
    /**父菜单标识**/
    private String parentMenuId;
    /**菜单层级**/
    private Integer menuLevel;
    /**菜单路径**/
    private String menuSeq;
    /**菜单排序号**/
    private Integer menuSortNo;
    /**是否激活**/
    private String isActive;
    /**是否是终端页面的终级菜单**/
    private String isLeaf;
    /**子菜单数**/
    private Integer subCount;
    /**激活的子菜单数**/
    private Integer activeSubCount;
    /**页面打开模式**/
    private String pageOpenMode;
    /**小图标文件路径**/
    private String smallImgPath;
    /**中图标文件路径**/
    private String middleImgPath;
    /**大图标文件路径**/
    private String bigImgPath;
    /**备注**/
    private String menuMemo;
    /**是否捷径菜单**/
    private String isShortcutMenu;
    /**捷径菜单的排序号**/
    private Integer shortcutSortNo;
    /**是否删除**/
    private String menuDeleted;
    /**菜单收藏的激活处理对象**/
    private String menuInvokeActivity;
    /**菜单收藏的激活处理方式**/
    private String menuInvokeType;
    /**是否为单一URL**/
    private String isSingleUrl;
    /**自动切换页面功能**/
    private String autoSwitch;
    /**内网访问路径**/
    private String menuInnerUrl;
    /**政务外网访问路径**/
    private String menuGovUrl;
    /**外网访问路径**/
    private String menuOuterUrl;

    /**子菜单集合**/
    private List<OpuRsMenu> childrenList;
    /**菜单树中的最大层级**/
    private Integer maxMenuLevel;
    /**菜单树中的菜单个数**/
    private Integer allMenuCount;
    /**菜单树中的第一层菜单个数**/
    private Integer topMenuCount;
    /**菜单树中的本级菜单个数**/
    private Integer menuLevelCount;
    /**应用软件名称**/
    private String appSoftName;
    /**功能名称**/
    private String funcName;
    /**是否管理员**/
    private String isAdmin;
    /**图标是否为图片**/
    private String isImgIcon;

    /**
     * The constructor takes no id, so menuId must be set before getId identifies this menu.
     */
    public OpuRsMenu() {
        super(OpusRsType.MENU);
    }

    /**
     * The id is rebuilt from menuId on each call. parentMenuId and netTmnId do not affect it, so
     * the same menu placed under different parents keeps one id.
     */
    @Override
    public String getId() {
        return super.buildOpusRsId(this.menuId);
    }

    public String getMenuId() {
        return this.menuId;
    }

    public void setMenuId(String menuId) {
        this.menuId = menuId;
    }

    public String getMenuCode() {
        return this.menuCode;
    }

    public void setMenuCode(String menuCode) {
        this.menuCode = menuCode;
    }

    public String getMenuName() {
        return this.menuName;
    }

    public void setMenuName(String menuName) {
        this.menuName = menuName;
    }

    public String getMenuIconCss() {
        return this.menuIconCss;
    }

    public void setMenuIconCss(String menuIconCss) {
        this.menuIconCss = menuIconCss;
    }

    /**
     * The value has the same name as the key of OpuRsNetTmn, but nothing here checks that such a
     * relation exists. A null value is accepted.
     */
    public String getNetTmnId() {
        return this.netTmnId;
    }

    public void setNetTmnId(String netTmnId) {
        this.netTmnId = netTmnId;
    }

    public String getAppSoftId() {
        return this.appSoftId;
    }

    public void setAppSoftId(String appSoftId) {
        this.appSoftId = appSoftId;
    }

    public String getFuncId() {
        return this.funcId;
    }

    public void setFuncId(String funcId) {
        this.funcId = funcId;
    }

    /**
     * Setting the parent does not add this menu to the parent's childrenList, and setChildrenList
     * does not set parentMenuId on the children. Code that builds or moves nodes must keep both
     * sides consistent itself.
     */
    public String getParentMenuId() {
        return this.parentMenuId;
    }

    public void setParentMenuId(String parentMenuId) {
        this.parentMenuId = parentMenuId;
    }

    /**
     * The level is stored, not computed from the depth of parentMenuId. A menu moved to a new
     * parent keeps its old level until it is set again.
     */
    public Integer getMenuLevel() {
        return this.menuLevel;
    }

    public void setMenuLevel(Integer menuLevel) {
        this.menuLevel = menuLevel;
    }

    public String getMenuSeq() {
        return this.menuSeq;
    }

    public void setMenuSeq(String menuSeq) {
        this.menuSeq = menuSeq;
    }

    /**
     * The sort number is a boxed Integer, so a comparator that unboxes it throws
     * NullPointerException on any menu whose number was never set.
     */
    public Integer getMenuSortNo() {
        return this.menuSortNo;
    }

    public void setMenuSortNo(Integer menuSortNo) {
        this.menuSortNo = menuSortNo;
    }

    public String getIsActive() {
        return this.isActive;
    }

    public void setIsActive(String isActive) {
        this.isActive = isActive;
    }

    public String getIsLeaf() {
        return this.isLeaf;
    }

    public void setIsLeaf(String isLeaf) {
        this.isLeaf = isLeaf;
    }

    /**
     * subCount is not tied to childrenList.size(). For example, a menu loaded with subCount 3 and
     * no children attached still returns 3 here, while getChildrenList returns null.
     */
    public Integer getSubCount() {
        return this.subCount;
    }

    public void setSubCount(Integer subCount) {
        this.subCount = subCount;
    }

    /**
     * activeSubCount is kept apart from the isActive flags of the children and is not recounted
     * when a child's flag changes.
     */
    public Integer getActiveSubCount() {
        return this.activeSubCount;
    }

    public void setActiveSubCount(Integer activeSubCount) {
        this.activeSubCount = activeSubCount;
    }

    public String getPageOpenMode() {
        return this.pageOpenMode;
    }

    public void setPageOpenMode(String pageOpenMode) {
        this.pageOpenMode = pageOpenMode;
    }

    public String getSmallImgPath() {
        return this.smallImgPath;
    }

    public void setSmallImgPath(String smallImgPath) {
        this.smallImgPath = smallImgPath;
    }

    public String getMiddleImgPath() {
        return this.middleImgPath;
    }

    public void setMiddleImgPath(String middleImgPath) {
        this.middleImgPath = middleImgPath;
    }

    public String getBigImgPath() {
        return this.bigImgPath;
    }

    public void setBigImgPath(String bigImgPath) {
        this.bigImgPath = bigImgPath;
    }

    public String getMenuMemo() {
        return this.menuMemo;
    }

    public void setMenuMemo(String menuMemo) {
        this.menuMemo = menuMemo;
    }

    public String getIsShortcutMenu() {
        return this.isShortcutMenu;
    }

    public void setIsShortcutMenu(String isShortcutMenu) {
        this.isShortcutMenu = isShortcutMenu;
    }

    public Integer getShortcutSortNo() {
        return this.shortcutSortNo;
    }

    public void setShortcutSortNo(Integer shortcutSortNo) {
        this.shortcutSortNo = shortcutSortNo;
    }

    /**
     * Deletion is marked by menuDeleted, and there is no getIsDeleted as on OpuRsMac and OpuRsNet.
     * Generic code that reads an isDeleted property will therefore not find it on menus.
     */
    public String getMenuDeleted() {
        return this.menuDeleted;
    }

    public void setMenuDeleted(String menuDeleted) {
        this.menuDeleted = menuDeleted;
    }

    public String getMenuInvokeActivity() {
        return this.menuInvokeActivity;
    }

    public void setMenuInvokeActivity(String menuInvokeActivity) {
        this.menuInvokeActivity = menuInvokeActivity;
    }

    public String getMenuInvokeType() {
        return this.menuInvokeType;
    }

    public void setMenuInvokeType(String menuInvokeType) {
        this.menuInvokeType = menuInvokeType;
    }

    public String getIsSingleUrl() {
        return this.isSingleUrl;
    }

    public void setIsSingleUrl(String isSingleUrl) {
        this.isSingleUrl = isSingleUrl;
    }

    public String getAutoSwitch() {
        return this.autoSwitch;
    }

    public void setAutoSwitch(String autoSwitch) {
        this.autoSwitch = autoSwitch;
    }

    /**
     * The inner, government-network and outer URLs are three separate fields. No method here picks
     * among them or falls back from one to another, and any of them may be null.
     */
    public String getMenuInnerUrl() {
        return this.menuInnerUrl;
    }

    public void setMenuInnerUrl(String menuInnerUrl) {
        this.menuInnerUrl = menuInnerUrl;
    }

    public String getMenuGovUrl() {
        return this.menuGovUrl;
    }

    public void setMenuGovUrl(String menuGovUrl) {
        this.menuGovUrl = menuGovUrl;
    }

    public String getMenuOuterUrl() {
        return this.menuOuterUrl;
    }

    public void setMenuOuterUrl(String menuOuterUrl) {
        this.menuOuterUrl = menuOuterUrl;
    }

    /**
     * Returns the stored list itself rather than a copy. Adding to or removing from the result
     * changes this node's children, and the result is null until a list has been set.
     */
    public List<OpuRsMenu> getChildrenList() {
        return this.childrenList;
    }

    /**
     * The caller's list is kept by reference, so later changes the caller makes to it show up in
     * this node.
     */
    public void setChildrenList(List<OpuRsMenu> childrenList) {
        this.childrenList = childrenList;
    }

    /**
     * maxMenuLevel is not worked out from the tree. Adding a deeper child through getChildrenList
     * leaves it at its old value.
     */
    public Integer getMaxMenuLevel() {
        return this.maxMenuLevel;
    }

    public void setMaxMenuLevel(Integer maxMenuLevel) {
        this.maxMenuLevel = maxMenuLevel;
    }

    /**
     * allMenuCount is only a stored number. For example, a tree of 1 root and 4 children reports 5
     * only if a caller set 5; appending a sixth node leaves it at 5.
     */
    public Integer getAllMenuCount() {
        return this.allMenuCount;
    }

    public void setAllMenuCount(Integer allMenuCount) {
        this.allMenuCount = allMenuCount;
    }

    /**
     * topMenuCount and menuLevelCount are likewise filled in from outside and are not kept in step
     * with childrenList or menuLevel.
     */
    public Integer getTopMenuCount() {
        return this.topMenuCount;
    }

    public void setTopMenuCount(Integer topMenuCount) {
        this.topMenuCount = topMenuCount;
    }

    public Integer getMenuLevelCount() {
        return this.menuLevelCount;
    }

    public void setMenuLevelCount(Integer menuLevelCount) {
        this.menuLevelCount = menuLevelCount;
    }

    public String getAppSoftName() {
        return this.appSoftName;
    }

    public void setAppSoftName(String appSoftName) {
        this.appSoftName = appSoftName;
    }

    public String getFuncName() {
        return this.funcName;
    }

    public void setFuncName(String funcName) {
        this.funcName = funcName;
    }

    public String getIsAdmin() {
        return this.isAdmin;
    }

    public void setIsAdmin(String isAdmin) {
        this.isAdmin = isAdmin;
    }

    public String getIsImgIcon() {
        return isImgIcon;
    }

    public void setIsImgIcon(String isImgIcon) {
        this.isImgIcon = isImgIcon;
    }
}
