/*
 * MyBatis mapper for OpuRsMenu records, scoped by a tmn id or net tmn id and linked to funcs by
 * func id. Bulk lookups take ids either as String[] or as List<String>. Every multi-argument
 * method names each argument with @Param so the statement can refer to it. Count methods return
 * Integer, which can be null, except getEnableTopMenuCount, which returns a primitive int.
 */
package com.ixderio.agcloud.opus.common.mapper;

import com.ixderio.agcloud.opus.common.domain.OpuRsMenu;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface OpuRsMenuMapper {

    void insertMenu(OpuRsMenu menu);

    void deleteMenuCascadeByMenuId(String menuId);

    void updateMenu(OpuRsMenu menu);


    void updateMenuUrlByFuncId(@Param("funcId") String funcId, @Param("url") String url);

    OpuRsMenu getMenuByMenuId(String menuId);

    List<OpuRsMenu> listActiveMenusByAppIdAndFuncIdAndTmnId(@Param("appId") String appId, @Param("funcId") String funcId, @Param("tmnId") String tmnId);

    List<OpuRsMenu> listAllMenusByNetTmnId(@Param("netTmnId") String netTmnId);

    List<OpuRsMenu> listOtherMenusByTmnIdAndMenuId(@Param("tmnId") String tmnId, @Param("menuId") String menuId);

    List<String> listActiveMenuIdsByFuncIds(String[] funcId);

    List<OpuRsMenu> listActiveMenuIdsByFuncIdsAndTmnId(@Param("funcIds") String[] funcIds, @Param("tmnId") String tmnId);

    List<OpuRsMenu> listActiveMenusByMenuIds(@Param("menuIds") String[] menuIds);

    List<OpuRsMenu> listActiveMenusByRoleIdsAndTmnId(@Param("roleIds") String[] roleIds, @Param("tmnId") String tmnId);

    OpuRsMenu getMenuByMenuCode(String menuCode);

    List<OpuRsMenu> listSubMenuListByTmnId(String netUrl);


    List<OpuRsMenu> listEnableSubMenuListByTmnId(String tmnId);


    /**
     * Primitive int return: if the statement yields no row, MyBatis cannot map null to int and
     * throws instead of returning 0.
     */
    int getEnableTopMenuCount(String tmnId);


    List<OpuRsMenu> listAllSubRelChildMenu(@Param("menuId") String menuId);

    List<OpuRsMenu> listAllRelChildMenu(@Param("menuId") String menuId);

    List<OpuRsMenu> listTopMenuListByTmnId(@Param("tmnId") String tmnId);

    List<OpuRsMenu> listActiveMenuByParentId(@Param("parentMenuId") String parentMenuId);

    List<OpuRsMenu> listActiveMenuByMenuLevel(@Param("menuLevel") Integer menuLevel);

    /**
     * 根据父菜单ID和网络动态id查询子菜单最大序号
     * @param parentMenuId
     * @param tmnId
     * @return
     */
    Integer getMenuSortNoByParentMenuIdAndTmnId(@Param("tmnId") String tmnId, @Param("parentMenuId") String parentMenuId);



    /**
     * 根据网络动态ID获取菜单数量
     * @param tmnId
     * @return
     */
    Integer getAllMenuCountByTmnId(@Param("tmnId") String tmnId);

    /**
     * 根据网络动态ID获取顶部菜单数量
     * @param tmnId
     * @return
     */
    Integer getTopMenuCountByTmnId(@Param("tmnId") String tmnId);

    Integer getMenuLevelByTmnId(@Param("tmnId") String tmnId);

    Integer getAllRelChildMenuCount(@Param("menuId") String menuId);

    /**
     * Returns a single menu for a tmn id and func id pair. A pair that matches several rows makes
     * MyBatis throw TooManyResultsException.
     */
    OpuRsMenu getMenuByTmnIdAndFuncId(@Param("tmnId") String tmnId, @Param("funcId") String funcId);

    List<OpuRsMenu> listUserMenus(@Param("orgId") String orgId, @Param("userId") String userId, @Param("tmnId") String tmnId, @Param("netName") String netName, @Param("appSoftCode") String appSoftCode);

    /**
     * Takes an OpuRsMenu whose properties the statement can read as parameters.
     */
    List<OpuRsMenu> listOpuRsMenus(OpuRsMenu opuRsMenu);

    /**
     * Takes role ids as a List named roleIds, whereas listActiveMenusByRoleIdsAndTmnId takes them
     * as a String[].
     */
    List<OpuRsMenu> listAllMenusByRoleIds(@Param("roleIds") List<String> roleIds);

    /**
     * 修改当前菜单isLeaf为叶子节点状态
     * @param menuId
     */
    void changeIsLeafStatus(@Param("menuId") String menuId);
    /**
     * 修改当前菜单isSingleUrl 为启用状态
     * @param menuId
     */
    void changeIsSingleUrlStatus(@Param("menuId") String menuId);
    /**
     * 修改当前菜单isShortcutMenu为启用状态
     * @param menuId
     */
    void changeIsShortcutMenuStatus(@Param("menuId") String menuId);
    /**
     * 修改当前菜单autoSwitch为启用状态
     * @param menuId
     */
    void changeAutoSwitchStatus(@Param("menuId") String menuId);
    /**
     * 修改当前菜单为最新新增状态
     * @param menuId
     */
    void changeIsRecentlyAddStatus(@Param("menuId") String menuId);

    /**
     * Like the change-status methods above it, this takes only a menu id, so the caller passes no
     * new value.
     */
    void changeIsImgIconStatus(@Param("menuId") String menuId);
}
