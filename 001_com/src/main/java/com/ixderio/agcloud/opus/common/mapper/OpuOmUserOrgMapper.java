/*
 * MyBatis mapper for the link rows between users and organizations: save, update, delete by
 * several keys, lookups by user and organization, and user lists for one organization or a list of
 * organizations. Each method runs the statement of its own name.
 */
package com.ixderio.agcloud.opus.common.mapper;

import com.ixderio.agcloud.opus.common.domain.OpuOmUser;
import com.ixderio.agcloud.opus.common.domain.OpuOmUserOrg;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface OpuOmUserOrgMapper {

    void saveUserOrg(OpuOmUserOrg userOrg);

    void updateUserOrg(OpuOmUserOrg userOrg);

    void updateUserOrgByUserIdAndOrgId(OpuOmUserOrg userOrg);

    /**
     * Both ids are named parameters, so how a null orgId narrows the delete is decided by the
     * statement.
     */
    void deleteUserOrgByUserId(@Param("userId") String userId, @Param("orgId") String orgId);

    List<OpuOmUserOrg> getUserOrgsByUserId(@Param("userId") String userId);

    OpuOmUserOrg getUserOrgByUserIdAndOrgId(@Param("userId") String userId, @Param("orgId") String orgId);

    /**
     * 获取该机构下的用户列表
     *
     * @param orgId
     * @return
     */
    List<OpuOmUser> getOpuOmUsersByOrgId(String orgId);

    /**
     * Integer rather than int, so a null result reaches the caller; check it before doing
     * arithmetic.
     */
    Integer getUserMaxSortNoByOrgId(String orgId);

    /**
     * sortNo is passed as a String, so callers holding a numeric sort value must convert it first.
     */
    void updateSortForDelete(@Param("orgId") String orgId, @Param("sortNo") String sortNo);

    void deleteUserOrg(String id);

    void deleteUserOrgsByOrgId(String orgId);

    void deleteUserOrgsByUserId(@Param("userId") String userId);

    List<OpuOmUserOrg> listSelfAndChildUserOrgsByOrgId(@Param("orgId") String orgId);

    /**
     * 判断某个用户是否属于某机构
     *
     * @param orgCode
     * @param userId
     * @return
     */
    Long existUserAtOrg(@Param("orgCode") String orgCode, @Param("userId") String userId);

    /**
     * 获取机构(在USER_ORG表中存储的关联)，该机构下的子机构，及其下的子机构的所有用户
     *
     * @param orgId
     * @return
     */
    List<OpuOmUser> getAllUserAndChildOrgUsersByOrgId(@Param("orgId") String orgId);

    /**
     * The list is bound under the name orgIds, which is the name the statement uses to refer to
     * it.
     */
    List<OpuOmUser> getUserOrgsByOrgIds(@Param("orgIds") List<String> orgIds);
}
