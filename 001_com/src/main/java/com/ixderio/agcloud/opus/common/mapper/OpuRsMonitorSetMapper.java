/*
 * Write-side MyBatis mapper for OpuRsMonitorSet. Reads are declared in OpuRsMonitorSetReadMapper.
 */
package com.ixderio.agcloud.opus.common.mapper;

import com.ixderio.agcloud.opus.common.domain.OpuRsMonitorSet;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface OpuRsMonitorSetMapper {

    void insert(OpuRsMonitorSet monitorSet);

    /**
     * Identifies the record by the rsType and rsChildType pair rather than by an id, and passes
     * only the new warningValue.
     */
    void updateByRsTypeAndRsChildType(@Param("rsType") String rsType,@Param("rsChildType") String rsChildType,
                                      @Param("warningValue") String warningValue);
}
