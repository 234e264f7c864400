/*
 * MyBatis mapper for OpuPtlSchemeOrg. Unlike the other portal mappers, every method declares
 * throws Exception, so callers must catch or redeclare a checked exception, although MyBatis
 * itself raises unchecked ones.
 */
package com.ixderio.agcloud.opus.common.mapper;

import com.ixderio.agcloud.opus.common.domain.OpuPtlSchemeOrg;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface OpuPtlSchemeOrgMapper {

    void insertOpuPtlSchemeOrg(OpuPtlSchemeOrg opuPtlSchemeOrg) throws Exception;

    void updateOpuPtlSchemeOrg(OpuPtlSchemeOrg opuPtlSchemeOrg) throws Exception;

    void deleteOpuPtlSchemeOrg(@Param("id") String id) throws Exception;

    /**
     * Takes a whole OpuPtlSchemeOrg rather than an id, so the statement can match on several of
     * its properties.
     */
    void deActiveOpuPtlSchemeWithOrgAndScheme(OpuPtlSchemeOrg opuPtlSchemeOrg) throws Exception;

    List<OpuPtlSchemeOrg> listOpuPtlSchemeOrg(OpuPtlSchemeOrg opuPtlSchemeOrg) throws Exception;

    OpuPtlSchemeOrg getOpuPtlSchemeOrgById(@Param("id") String id) throws Exception;

}
