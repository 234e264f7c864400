/*
 * MyBatis mapper for application-to-organisation assignments: remove one by app and org id, plus
 * insert, update, delete, filtered listing and lookup by id.
 */
package com.ixderio.agcloud.opus.common.mapper;

import com.ixderio.agcloud.opus.common.domain.OpuAcAppOrg;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * 单位应用映射信息接口
 */
@Mapper
public interface OpuAcAppOrgMapper {

    //根据appId和orgId解除应用分配
    public void unAssignAppToOrg(@Param("appId") String appId, @Param("orgId") String orgId);

    public void insertOpuAcAppOrg(OpuAcAppOrg opuAcAppOrg);

    public void updateOpuAcAppOrg(OpuAcAppOrg opuAcAppOrg);

    public void deleteOpuAcAppOrg(String id);

    public List<OpuAcAppOrg> listOpuAcAppOrg(OpuAcAppOrg opuAcAppOrg);

    public OpuAcAppOrg getOpuAcAppOrgById(String id);



}
