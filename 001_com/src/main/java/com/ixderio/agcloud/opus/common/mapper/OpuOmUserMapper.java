/*
 * MyBatis mapper for OpuOmUser records: save, update and delete by user id, lookups by id or login
 * name, and list queries by example object, name keyword, organization or role. Each method runs
 * the same-named mapped statement, and lists come back empty rather than null when nothing
 * matches.
 */
package com.ixderio.agcloud.opus.common.mapper;

import com.ixderio.agcloud.opus.common.domain.OpuOmUser;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface OpuOmUserMapper {

    void saveUser(OpuOmUser user);

    void updateUser(OpuOmUser user);

    void deleteUserByUserId(String userId);

    /**
     * Returns null when the id has no row.
     */
    OpuOmUser getUserByUserId(String userId);

    /**
     * 通过登录名获取用户
     *
     * @param loginName
     * @return
     */
    OpuOmUser getUserByLoginName(String loginName);

    /**
     * 通过登录名获取已存在的用户
     *
     * @param loginName
     * @return
     */
    OpuOmUser getExistUserByLoginName(String loginName);

    /**
     * The entity argument's properties are bound directly to the statement as its filter values.
     */
    List<OpuOmUser> listOpuOmUser(OpuOmUser user);

    /**
     * 根据名称模糊查询
     *
     * @param userName
     * @param orgId
     * @return
     */
    List<OpuOmUser> getUserByNameKeyWord(@Param("userName") String userName, @Param("orgId") String orgId);

    /**
     * 根据名称模糊查询激活状态的用户
     *
     * @param userName
     * @param orgId
     * @return
     */
    List<OpuOmUser> getActiveUserByNameKeyWord(@Param("userName") String userName, @Param("orgId") String orgId);

    /**
     * 根据机构id获取其下的用户,但是同时还知道该用户所关联的其它机构的信息
     *
     * @param orgId
     * @return
     */
    List<OpuOmUser> getOpuOmUserByOrgId(String orgId);

    /**
     * 根据机构id获取其下的激活的用户,但是同时还知道该用户所关联的其它机构的信息
     *
     * @param orgId
     * @return
     */
    List<OpuOmUser> getOpuOmActiveUserByOrgId(String orgId);

    /**
     * 获取机构以及机构下的子机构的用户
     *
     * @param orgId
     * @return
     */
    List<OpuOmUser> listAllOpuOmUserByOrgId(String orgId);

    List<OpuOmUser> listOpuOmUserByRoleId(@Param("roleId") String roleId);

    List<OpuOmUser> listOpuOmUserAndOrgByRoleId(@Param("roleId") String roleId);

}
