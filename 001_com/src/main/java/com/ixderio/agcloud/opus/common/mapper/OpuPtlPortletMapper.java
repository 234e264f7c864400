/*
 * MyBatis mapper for OpuPtlPortlet with the same five-method shape as the page range and user
 * layout mappers: two whole-object writes, an id-keyed delete and get, and an example-driven list.
 */
package com.ixderio.agcloud.opus.common.mapper;

import com.ixderio.agcloud.opus.common.domain.OpuPtlPortlet;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface OpuPtlPortletMapper {

    void insertOpuPtlPortlet(OpuPtlPortlet opuPtlPortlet);

    void updateOpuPtlPortlet(OpuPtlPortlet opuPtlPortlet);

    void deleteOpuPtlPortlet(@Param("id") String id);

    List<OpuPtlPortlet> listOpuPtlPortlet(OpuPtlPortlet opuPtlPortlet);

    OpuPtlPortlet getOpuPtlPortletById(@Param("id") String id);

}
