/*
 * MyBatis mapper whose only method passes a whole OpuRsMonitorLog to the mapped insert statement.
 * Reads are declared in OpuRsMonitorLogReadMapper.
 */
package com.ixderio.agcloud.opus.common.mapper;

import com.ixderio.agcloud.opus.common.domain.OpuRsMonitorLog;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface OpuRsMonitorLogMapper {

    void insert(OpuRsMonitorLog monitorLog);
}
