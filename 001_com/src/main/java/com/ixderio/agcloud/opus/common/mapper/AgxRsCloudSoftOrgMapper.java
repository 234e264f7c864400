/*
 * MyBatis mapper for records linking cloud applications to organisations, with insert, update,
 * filtered listing, lookup by id, and delete by one id or by an array of ids.
 */
package com.ixderio.agcloud.opus.common.mapper;

import com.ixderio.agcloud.opus.common.domain.AgxRsCloudSoftOrg;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * Lets MyBatis mapper scanning find this interface and generate its implementation.
 */
@Mapper
public interface AgxRsCloudSoftOrgMapper {

    //新增
    public void insertAgxRsCloudSoftOrg(AgxRsCloudSoftOrg agxRsCloudSoftOrg);
    //更新
    public void updateAgxRsCloudSoftOrg(AgxRsCloudSoftOrg agxRsCloudSoftOrg);
    //删除
    public void deleteAgxRsCloudSoftOrgById(@Param("id")String id);
    //批量删除
    public void deleteAgxRsCloudSoftOrgByIds(@Param("ids")String[] ids);
    //条件查询
    public List<AgxRsCloudSoftOrg> listAgxRsCloudSoftOrg(AgxRsCloudSoftOrg agxRsCloudSoftOrg);
    //根据id查询
    public AgxRsCloudSoftOrg getAgxRsCloudSoftOrgById(@Param(value = "id")String id);
}
