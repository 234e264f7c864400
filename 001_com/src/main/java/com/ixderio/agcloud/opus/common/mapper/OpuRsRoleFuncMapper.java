/*
 * MyBatis mapper for OpuRsRoleFunc records keyed by role func id or role id. None of its methods
 * use @Param.
 */
package com.ixderio.agcloud.opus.common.mapper;

import com.ixderio.agcloud.opus.common.domain.OpuRsRoleFunc;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface OpuRsRoleFuncMapper {

    void insertRoleFunc(OpuRsRoleFunc roleFunc);

    void deleteRoleFuncByRoleFuncId(String roleFuncId);

    void updateRoleFunc(OpuRsRoleFunc roleFunc);

    OpuRsRoleFunc getRoleFuncByRoleFuncId(String roleFuncId);

    void deleteRoleFuncsByRoleId(String roleId);

    /**
     * Takes several role ids as an unannotated String[] and returns only func ids.
     * getRoleFuncsByRoleIds takes the same array but returns whole records.
     */
    List<String> getFuncIdsByRoleIds(String[] roleIds);

    List<OpuRsRoleFunc> getRoleFuncsByRoleIds(String[] roleIds);

    List<OpuRsRoleFunc> listRoleFuncsByRoleId(String roleId);

}
