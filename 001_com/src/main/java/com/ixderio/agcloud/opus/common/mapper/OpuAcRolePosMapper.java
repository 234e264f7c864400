package com.ixderio.agcloud.opus.common.mapper;

import com.ixderio.agcloud.opus.common.domain.OpuAcRolePos;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * 角色岗位接口
 */
@Mapper
public interface OpuAcRolePosMapper {
    //新增角色岗位映射
    public void insertRolePos(OpuAcRolePos opuAcRolePos);

    //解除岗位所有角色
    void unAssignAllRolePos(@Param("posId") String posId, @Param("appId") String appId);

    //根据岗位id和应用Id获取该应用下岗位的角色集合
    List<OpuAcRolePos> getAllRolePosByPosIdAndAppId(@Param("posId") String posId, @Param("appId") String appId);
}
