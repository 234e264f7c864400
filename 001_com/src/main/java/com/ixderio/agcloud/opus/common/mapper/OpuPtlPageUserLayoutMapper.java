/*
 * MyBatis mapper for OpuPtlPageUserLayout: whole-object insert and update, delete and lookup by
 * string id, and a list query that takes an example object whose properties the statement can
 * read.
 */
package com.ixderio.agcloud.opus.common.mapper;

import com.ixderio.agcloud.opus.common.domain.OpuPtlPageUserLayout;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface OpuPtlPageUserLayoutMapper {

    void insertOpuPtlPageUserLayout(OpuPtlPageUserLayout opuPtlPageUserLayout);

    void updateOpuPtlPageUserLayout(OpuPtlPageUserLayout opuPtlPageUserLayout);

    void deleteOpuPtlPageUserLayout(@Param("id") String id);

    List<OpuPtlPageUserLayout> listOpuPtlPageUserLayout(OpuPtlPageUserLayout opuPtlPageUserLayout);

    /**
     * Returns null when no row matches. More than one matching row makes MyBatis throw rather than
     * pick one.
     */
    OpuPtlPageUserLayout getOpuPtlPageUserLayoutById(@Param("id") String id);

}
