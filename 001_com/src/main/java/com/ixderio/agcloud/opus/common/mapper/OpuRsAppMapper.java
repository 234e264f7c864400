package com.ixderio.agcloud.opus.common.mapper;

import com.ixderio.agcloud.opus.common.domain.OpuRsAppInst;
import com.ixderio.agcloud.opus.common.domain.OpuRsAppSoft;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * This mapper covers both OpuRsAppInst and OpuRsAppSoft rows, and some lookups return one type
 * keyed by the other's id.
 */
@Mapper
public interface OpuRsAppMapper {

    /**
     * 新增应用
     * @param appInst
     */
    void insertAppInst(OpuRsAppInst appInst);

    /**
     * 更新应用
     * @param appInst
     */
    void updateAppInst(OpuRsAppInst appInst);

    /**
     * 删除应用
     * @param appInstId
     */
    void deleteAppByAppId(@Param("appInstId") String appInstId);

    /**
     * 查询应用实例
     * @param appInstId
     * @return
     */
    OpuRsAppInst getAppByAppId(@Param("appInstId") String appInstId);

    /**
     * 根据应用软连查询应用实例列表
     * @param appSoftCode
     * @return
     */
    public List<OpuRsAppInst> listAppsByAppSoftCode(@Param("appSoftCode") String appSoftCode);

    /**
     * 根据机构Id获取应用列表
     * @param orgId
     * @return
     */
    List<OpuRsAppSoft> listAppInstByOrgId(@Param("orgId") String orgId);

    /**
     * 根据机构Id获取未确认的应用列表
     * @param orgId
     * @return
     */
    List<OpuRsAppInst> listUnConfirmedAppsByOrgId(@Param("orgId") String orgId);

    /**
     * 根据机构Id更新注册应用状态（确认注册应用）
     * @param orgId
     */
    void confirmRegisteredAppsByOrgId(@Param("orgId") String orgId);

    /**
     * 根据应用软连Id获取应用软连
     * @param appSoftId
     * @return
     */
    OpuRsAppSoft getAppSoftByAppSoftId(@Param("appSoftId") String appSoftId);

    /**
     * Keyed by appInstId, but returns the OpuRsAppSoft rather than the instance.
     */
    OpuRsAppSoft getAppSoftByAppId(@Param("appInstId") String appInstId);

    /**
     * 新增应用软连
     * @param appSoft
     */
    void insertAppSoft(OpuRsAppSoft appSoft);

    /**
     * 更新应用软连
     * @param appSoft
     */
    void updateAppSoft(OpuRsAppSoft appSoft);

    /**
     * 根据应用软连删除应用软连
     * @param appSoftId
     */
    void deleteAppSoftByAppSoftId(@Param("appSoftId") String appSoftId);

    /**
     * 根据服务ID获取应用实例列表
     * @param servId
     * @return
     */
    List<OpuRsAppInst> listAllAppsByServId(@Param("servId") String servId);

    /**
     * 根据服务Id和AppInstIds获取应用实例列表
     * @param servId
     * @param appInstIds
     * @return
     */
    List<OpuRsAppInst> listAppsByServIdAndAppInstIds(@Param("servId") String servId, @Param("appInstIds") String[] appInstIds);

    /**
     * 根据服务Id获取AgCloud应用列表
     * @param servId
     * @return
     */
    List<OpuRsAppInst> listAgCloudAppsByServId(@Param("servId") String servId);

    /**
     * 根据网络Id和关键字查询出应用
     * @param netId
     * @param keyword
     * @return
     */
    List<OpuRsAppInst> listAppsByNetIdAndKeyword(@Param("netId") String netId, @Param("keyword") String keyword);

    /**
     * 根据节点ID获取应用列表
     * @param netIds
     * @return
     */
    List<OpuRsAppInst> listAppsByNetIds(List<String> netIds);

    /**
     * 根据网络id和机构id获取应用列表
     * @param orgId
     * @param netId
     * @return
     */
    List<OpuRsAppSoft> listAppSoftsByOrgIdAndNetId(@Param("orgId") String orgId, @Param("netId") String netId);

    /**
     * 禁用app
     * @param appInstId
     */
    void disableAppByAppId(@Param("appInstId") String appInstId);

    void batchDisableAppByAppIds(List<String> appInstIds);

    /**
     * 启用app
     * @param appInstId
     */
    void enableAppByAppId(@Param("appInstId") String appInstId);

    /**
     * Follows the same binding rule as batchDisableAppByAppIds, so the statement must use the
     * default collection name.
     */
    void batchEnableAppByAppIds(List<String> appInstIds);

    /**
     * Query by example: the properties of the OpuRsAppSoft passed in are what the statement
     * filters on.
     */
    List<OpuRsAppSoft> listOpuRsAppSoft(OpuRsAppSoft opuRsAppSoft);

    /**
     * 唯一性校验
     * @param appInstId
     * @return
     */
    Integer uniqueAppInstCodeCheck(@Param("appInstId") String appInstId, @Param("instCode") String instCode);
    /**
     * 唯一性校验
     * @param appSoftId
     * @param softCode
     * @return
     */
    Integer uniqueAppSoftCodeCheck(@Param("appSoftId") String appSoftId, @Param("softCode") String softCode, @Param("orgId") String orgId);

    /**
     * Returns a single object, so MyBatis throws if more than one row matches the softCode and
     * orgId pair. It returns null when none match.
     */
    OpuRsAppSoft getAppSoftBySoftCodeAndOrgId(@Param("softCode") String softCode, @Param("orgId") String orgId);
}
