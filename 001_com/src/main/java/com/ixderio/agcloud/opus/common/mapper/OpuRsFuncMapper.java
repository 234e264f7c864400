/*
 * MyBatis mapper for OpuRsFunc records, looked up by func id, func code, parent func id, app soft
 * id, role id and user id. Single-item delete, enable and disable take funcId together with a
 * modifier and a modifyTime, so the statement receives who made the change and when. Their batch
 * variants take only a list of ids. Every count and sort-number query returns Integer, which is
 * null rather than zero when the statement yields no row, so callers must null-check before
 * unboxing.
 */
package com.ixderio.agcloud.opus.common.mapper;

import com.ixderio.agcloud.opus.common.domain.OpuRsFunc;

import java.util.Date;
import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface OpuRsFuncMapper {

    void insertModuleAndFunc(OpuRsFunc opuRsFunc);

    void updateModuleAndFunc(OpuRsFunc opuRsFunc);

    void deleteModuleOrFuncById(@Param("funcId") String funcId, @Param("modifier") String modifier , @Param("modifyTime") Date modifyTime);

    /**
     * Returns null when no row matches. More than one matching row makes MyBatis throw
     * TooManyResultsException.
     */
    OpuRsFunc getModuleOrFuncById(@Param("funcId") String funcId);

    void enableModuleOrFuncById(@Param("funcId") String funcId, @Param("modifier") String modifier , @Param("modifyTime") Date modifyTime);

    void disableModuleOrFuncById(@Param("funcId") String funcId, @Param("modifier") String modifier , @Param("modifyTime") Date modifyTime);

    void batchDeleteModuleOrFunc(List<String> funcIds);

    void batchEnableModuleOrFunc(List<String> funcIds);

    void batchDisableModuleOrFunc(List<String> funcIds);


    /**
     * Like every List-returning method here, it yields an empty list rather than null when nothing
     * matches.
     */
    List<OpuRsFunc> getAllChildFuncsByParentFuncId(@Param("parentFuncId") String parentFuncId);

    List<OpuRsFunc> getAllChildAutoImportFuncsByParentFuncId(@Param("parentFuncId") String parentFuncId);


    List<OpuRsFunc> listModuleFuncsByAppSoftId(@Param("appSoftId") String appSoftId);

    List<OpuRsFunc> listModuleFuncWidgetsByAppSoftId(@Param("appSoftId") String appSoftId);

    List<OpuRsFunc> listOtherModulesByAppSoftIdAndModuleId(@Param("appSoftId") String appSoftId, @Param("moduleId") String moduleId);

    /**
     * Integer rather than int, so a missing result comes back as null instead of failing the
     * unboxing a primitive return would need.
     */
    Integer getChildFuncCountByParentFuncId(@Param("parentFuncId") String parentFuncId);

    Integer getActiveChildFuncCountByParentFuncId(@Param("parentFuncId") String parentFuncId);


    OpuRsFunc getFuncByFuncCode(@Param("funcCode") String funcCode);

    Integer getAllFuncCountByAppSoftId(@Param("appSoftId") String appSoftId);

    Integer getTopFuncCountByAppSoftId(@Param("appSoftId") String appSoftId);

    Integer getFuncLevelCountByAppSoftId(@Param("appSoftId") String appSoftId);

    Integer getFuncSortNoByParentFunIdAndFoftId(@Param("appSoftId") String appSoftId, @Param("parentFuncId") String parentFuncId);

    List<OpuRsFunc> listSelfAndChildFuncByFuncId(@Param("funcId") String funcId);

    List<OpuRsFunc> listAllChildFuncByFuncId(@Param("funcId") String funcId);

    /**
     * Three keys go in together. Because the result is a single OpuRsFunc, a combination matching
     * several rows makes MyBatis throw.
     */
    OpuRsFunc getFuncBySoftIdAndFuncCode(@Param("appSoftId") String appSoftId, @Param("funcId") String funcId, @Param("funcCode") String funcCode);

    List<OpuRsFunc> listFuncsByRoleId(@Param("roleId") String roleId);

    /**
     * 修改模块是否自动引入子节点（0：否  1：是）
     * @param funcId
     */
    void changeIsAutoImportState(@Param("funcId") String funcId);
    /**
     * 修改模块部件配置启用状态（0：禁用 1：启用）
     * @param funcId
     */
    void changeWidgetIsConfigState(@Param("funcId") String funcId);
    /**
     * 修改模块部件隐藏启用状态（0：禁用 1：启用）
     * @param funcId
     */
    void changeWidgetIsVisiableState(@Param("funcId") String funcId);
    /**
     * 修改模块部件启用模板状启用态（0：禁用 1：启用）
     * @param funcId
     */
    void changeWidgetIsUseTplState(@Param("funcId") String funcId);
    /**
     * 修改模块或部件快捷键启用启用状态（0：禁用 1：启用）
     * @param funcId
     */
    void changeFuncShortcutKeyState(@Param("funcId") String funcId);

    /**
     * Keyed by user id. listFuncsByRoleId returns the same element type keyed by role id.
     */
    List<OpuRsFunc> listFuncsByUserId(@Param("userId") String userId);
}
