package com.ixderio.agcloud.opus.common.mapper;

import com.ixderio.agcloud.opus.common.domain.OpuAcRoleUser;
import com.ixderio.agcloud.opus.common.domain.OpuOmUser;
import com.ixderio.agcloud.opus.common.domain.OpuRsRole;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * 用户角色映射信息接口
 */
@Mapper
public interface OpuAcRoleUserMapper {

    //新增用户角色映射
    public void insertRoleUser(OpuAcRoleUser opuAcRoleUser);

    //解除角色用户所有角色
    void unAssignAllRoleUser(@Param("userId") String userId, @Param("appId") String appId);

    //根据用户ID和应用id获取该应用下用户的角色集合
    List<OpuAcRoleUser> getAllRoleUserByUserIdAndAppId(@Param("userId") String userId, @Param("appId") String appId);

    //根据用户id获取分配的全局角色
    List<OpuRsRole> getGlobalRolesByUserId(String userId);

    //根据用户id和应用id获取该应用下分配用户的角色，不包括全局角色
    List<OpuRsRole> getNoGlobalRolesByUserId(@Param("userId") String userId, @Param("appId") String appId);

    //获取用户所有用户角色映射关系
    List<OpuAcRoleUser> getAllActiveAppAndRoleByUserId(@Param("userId")String userId);

    //获取所有该角色下拥有非禁用用户
    List<OpuOmUser> getActiveUserByRoleId(@Param("roleId") String roleId);
}
