/*
 * Read-side MyBatis mapper for OpuRsMonitorLog. It lists records by rs type alone, or by rs type
 * and rs child type, and returns an empty list when nothing matches.
 */
package com.ixderio.agcloud.opus.common.mapper;

import com.ixderio.agcloud.opus.common.domain.OpuRsMonitorLog;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface OpuRsMonitorLogReadMapper {

    List<OpuRsMonitorLog> getByRsType(String rsType);

    List<OpuRsMonitorLog> getByRsTypeAndRsChildType(@Param("rsType") String rsType,@Param("rsChildType") String rsChildType);
}
