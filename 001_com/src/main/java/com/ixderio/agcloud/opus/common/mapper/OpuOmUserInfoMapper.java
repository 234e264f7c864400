/*
 * MyBatis mapper that writes OpuOmUserInfo rows and reads them by account id, user id, login name,
 * organization, position, keyword or an example object. Each method runs the mapped statement of
 * its own name; single-row methods return null when nothing matches and fail if more than one row
 * comes back, while list methods return an empty list.
 */
package com.ixderio.agcloud.opus.common.mapper;

import com.ixderio.agcloud.opus.common.domain.OpuOmPos;
import com.ixderio.agcloud.opus.common.domain.OpuOmUser;
import com.ixderio.agcloud.opus.common.domain.OpuOmUserInfo;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface OpuOmUserInfoMapper {

    void insertUserInfo(OpuOmUserInfo userInfo);

    /**
     * Takes an account id, just as deleteUserInfoByUserAccountId does, but the two bind to
     * separate statements.
     */
    void deleteUserInfo(String userAccountId);

    void updateUserInfo(OpuOmUserInfo userInfo);

    OpuOmUserInfo getUserInfo(String userAccountId);

    /**
     * This method and getUserInfoByUserId both take a user id yet run different statements.
     */
    OpuOmUserInfo getOpuOmUserInfoByUserId(String userId);

    OpuOmUserInfo getUserInfoByUserId(String userId);

    OpuOmUserInfo getOpuOmUserInfoByLoginName(String loginName);

    List<OpuOmUserInfo> findAllUserInfos();

    List<OpuOmUserInfo> getOpuOmUserInfoByOrgId(String orgId);

    /**
     * @param orgId
     * @param opuOmUser
     * @return
     * @Description 获取机构下的人员并判断当前人员是否是机构负责人
     */
    List<OpuOmUserInfo> listAllOpuOmUserInfoByOrgId(@Param("orgId") String orgId, @Param("opuOmUser") OpuOmUser opuOmUser);

    /**
     * @param userIds
     * @param query
     * @return
     * @Description 根据用户ID查询用户信息，并判断当前人员是否是机构负责人
     */
    List<OpuOmUserInfo> listOpuOmUserByUserIds(@Param("userIds") String[] userIds, @Param("userName") String query);

    List<OpuOmUserInfo> getOpuOmUserInfoByPosId(String posId);

    List<OpuOmUserInfo> pfindUserInfos(@Param("keyword") final String keyword);

    /**
     * 根据用户账户ID获取用户信息
     *
     * @param userAccountId
     * @return OpuOmUserInfo
     */
    OpuOmUserInfo getUserInfoByUserAccountId(String userAccountId);

    /**
     * 根据用户账户ID删除用户信息
     *
     * @param userAccountId
     */
    void deleteUserInfoByUserAccountId(String userAccountId);

    /**
     * 根据登录名获取用户信息
     *
     * @param loginName
     */
    OpuOmUserInfo getUserInfoByLoginName(String loginName);


    /**
     * The unannotated entity argument exposes its properties directly to the statement, so they
     * are what the query can filter on.
     */
    List<OpuOmUserInfo> list(OpuOmUserInfo userInfo);

    List<OpuOmUserInfo> listUserInfoByPos(OpuOmPos pos);

    List<OpuOmUserInfo> listCommonUserInfoByOrgCodeAndOrgId(@Param("orgCode") String orgCode, @Param("orgId") String orgId);
}
