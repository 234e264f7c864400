/*
 * MyBatis mapper for OpuRsRole records, looked up by role id, role code, app id, org id, user id
 * and keyword.
 */
package com.ixderio.agcloud.opus.common.mapper;

import com.ixderio.agcloud.opus.common.domain.OpuRsRole;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface OpuRsRoleMapper {

    void insertRole(OpuRsRole role);

    void deleteRoleByRoleId(String roleId);

    void updateRole(OpuRsRole role);

    OpuRsRole getRoleByRoleId(String roleId);

    /**
     * Names the array roleIds and passes roleName alongside it, so both reach the statement by
     * name.
     */
    List<OpuRsRole> getRoleByRoleIds(@Param("roleIds") String[] roleIds, @Param("roleName") String roleName);

    List<OpuRsRole> listRole(OpuRsRole opuRsRole);

    List<OpuRsRole> getRolesByAppId(String appId);

    List<OpuRsRole> listRolesByOrgIdAndKeyword(@Param("orgId") String orgId, @Param("keyword") String keyword);

    List<OpuRsRole> listRolesByAppIdAndKeyword(@Param("appId") String appId, @Param("keyword") String keyword);

    OpuRsRole getRoleByRoleCode(String roleCode);

    /**
     * Returns Integer, so it can be null when the statement yields no row. Callers must check it
     * before unboxing or adding to it.
     */
    Integer getMaxRoleSortNoByAppIdAndOrgId(@Param("appId") String appId, @Param("orgId") String orgId);

    /**
     * Keyed by user id, whereas the other multi-role lookups are keyed by app id, org id or role
     * ids.
     */
    List<OpuRsRole> listRoleByUserId(@Param("userId") String userId);
}
