/*
 * MyBatis mapper for OpuOmUserMenu rows, including removing all rows of one user and reading the
 * largest sort number.
 */
package com.ixderio.agcloud.opus.common.mapper;

import com.ixderio.agcloud.opus.common.domain.OpuOmUserMenu;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface OpuOmUserMenuMapper {

    void insertOpuOmUserMenu(OpuOmUserMenu opuOmUserMenu);

    void updateOpuOmUserMenu(OpuOmUserMenu opuOmUserMenu);

    void deleteOpuOmUserMenu(@Param("id") String id);

    List<OpuOmUserMenu> listOpuOmUserMenu(OpuOmUserMenu opuOmUserMenu);

    OpuOmUserMenu getOpuOmUserMenuById(@Param("id") String id);

    void batchDeleteUserMenuByUserId(@Param("userId") String userId);

    /**
     * The boxed Long lets a null result reach the caller instead of failing on unboxing, so check
     * for null before doing arithmetic on it.
     */
    Long getMaxSortNo();
}
