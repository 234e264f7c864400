/*
 * MyBatis mapper for OpuRsNetTmnPtlScheme. Insert, delete, get by id and
 * listVoOpuRsNetTmnPtlScheme declare throws Exception, so callers must handle it. Update and the
 * plain list do not.
 */
package com.ixderio.agcloud.opus.common.mapper;

import com.ixderio.agcloud.opus.common.domain.OpuRsNetTmnPtlScheme;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface OpuRsNetTmnPtlSchemeMapper {

    void insertOpuRsNetTmnPtlScheme(OpuRsNetTmnPtlScheme opuRsNetTmnPtlScheme) throws Exception;

    void updateOpuRsNetTmnPtlScheme(OpuRsNetTmnPtlScheme opuRsNetTmnPtlScheme);

    void deleteOpuRsNetTmnPtlScheme(@Param("id") String id) throws Exception;

    List<OpuRsNetTmnPtlScheme> listOpuRsNetTmnPtlScheme(OpuRsNetTmnPtlScheme opuRsNetTmnPtlScheme);

    OpuRsNetTmnPtlScheme getOpuRsNetTmnPtlSchemeById(@Param("id") String id) throws Exception;

    /**
     * Has the same parameter and element type as listOpuRsNetTmnPtlScheme, but it is bound to its
     * own statement and, unlike that method, declares throws Exception.
     */
    List<OpuRsNetTmnPtlScheme> listVoOpuRsNetTmnPtlScheme(OpuRsNetTmnPtlScheme opuRsNetTmnPtlScheme) throws Exception;

}
