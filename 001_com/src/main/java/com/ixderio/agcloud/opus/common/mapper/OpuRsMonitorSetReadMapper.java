/*
 * Read-side counterpart of OpuRsMonitorSetMapper, keyed by the same rsType and rsChildType pair.
 */
package com.ixderio.agcloud.opus.common.mapper;

import com.ixderio.agcloud.opus.common.domain.OpuRsMonitorSet;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface OpuRsMonitorSetReadMapper {

    /**
     * Returns null for no match, and MyBatis throws if the pair matches more than one row.
     */
    OpuRsMonitorSet getByRsTypeAndRsChildType(@Param("rsType") String rsType,@Param("rsChildType") String rsChildType);

    List<OpuRsMonitorSet> getByRsType(String rsType);
}
