/*
 * MyBatis mapper for cloud application resource records: insert, update, delete and single lookup
 * by id, filtered listing, and lookups of applications chosen for single sign-on by organisation
 * or subsystem code. MyBatis supplies the implementation by binding each method to a statement of
 * the same name, and @Param sets the placeholder name each argument goes under.
 */
package com.ixderio.agcloud.opus.common.mapper;

import com.ixderio.agcloud.opus.common.domain.AgxRsCloudSoft;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * 云平台应用资源定义接口
 */
@Mapper
public interface AgxRsCloudSoftMapper {

    public void insertAgxRsCloudSoft(AgxRsCloudSoft agxRsCloudSoft);

    public void updateAgxRsCloudSoft(AgxRsCloudSoft agxRsCloudSoft);

    public void deleteAgxRsCloudSoft(@Param(value = "id") String id);

    public List<AgxRsCloudSoft> listAgxRsCloudSoft(AgxRsCloudSoft agxRsCloudSoft);

    /**
     * Takes the whole entity as its filter, so the statement reads its properties directly instead
     * of a named parameter.
     */
    List<AgxRsCloudSoft> listAgxRsCloudSoftByKey(AgxRsCloudSoft agxRsCloudSoft);
    public AgxRsCloudSoft getAgxRsCloudSoftById(@Param(value = "id") String id);

    /**
     * 未被单点的应用列表
     * @return
     */
    public List<AgxRsCloudSoft> listNotIsSsoCloudSoft();

    /**
     * 根据单位获取超级用户选中的单点登录的应用列表
     * 需要同时具备以下2个条件：应用已在超级用户选中的单位可用、应用已被超级用户选中
     * @param orgId
     * @return
     */
    public List<AgxRsCloudSoft> listSuperUserSelectedCloudSoft(@Param(value = "orgId") String orgId);

    /**
     * 根据子系统编码，获取所在超级用户选中的单点登录的应用
     * 需要同时具备以下2个条件：应用已在超级用户选中的单位可用、应用已被超级用户选中
     * @param softCode
     * @return
     */
    public AgxRsCloudSoft getAgxRsCloudSoftBySoftCode(@Param(value = "softCode") String softCode);


    /**
     * 根据单位获取超级用户选中的单点登录的所有应用列表。（暂时认为所有应用都被单点登录，所以没有isSso的过滤、支持单点的应用、但启用性应用不在该单位下、超级用户未选中的应用都会被查出）
     * @param orgId
     * @return
     */
    public List<AgxRsCloudSoft> listAllSuperUserSelectedCloudSoft(@Param(value = "orgId") String orgId);

}
