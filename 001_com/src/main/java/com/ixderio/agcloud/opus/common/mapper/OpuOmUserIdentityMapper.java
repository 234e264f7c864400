/*
 * MyBatis mapper for user-identity rows, where each call runs the mapped statement that shares the
 * method's name and lookups return null when no row matches.
 */
package com.ixderio.agcloud.opus.common.mapper;

import com.ixderio.agcloud.opus.common.domain.OpuOmUserIdentity;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface OpuOmUserIdentityMapper {
    void insertUserIdentity(OpuOmUserIdentity userIdentity);

    void deleteUserIdentity(String userIndentthe);

    void updateUserIdentity(OpuOmUserIdentity userIdentity);

    OpuOmUserIdentity getUserIndentity(String userIdentity);

    List<OpuOmUserIdentity> findAllUserIdentity();

    List<String> getIdentityIdsByUserAccountId(String userAccountId);

    OpuOmUserIdentity getUserIdentity(@Param("userAccountId")String userAccountId,@Param("identityId")String identityId);


}
