/*
 * MyBatis mapper for OpuRsNet records, looked up by net id, org id, parent net id, app soft id,
 * IP, address and net name.
 */
package com.ixderio.agcloud.opus.common.mapper;

import com.ixderio.agcloud.opus.common.domain.OpuRsNet;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface OpuRsNetMapper {

    List<OpuRsNet> listOpuRsNet(OpuRsNet opuRsNet);

    void insertNet(OpuRsNet net);

    void deleteNetByNetId(String netId);

    void updateNet(OpuRsNet net);

    OpuRsNet getNetByNetId(String netId);

    List<OpuRsNet> getNetsByNetIds(String[] netIds);

    OpuRsNet checkedByIp(String ip);

    /**
     * Returns a primitive count that a caller can test against 0. A null result cannot be mapped
     * to int and makes MyBatis throw.
     */
    int checkDuplicateNetAddress(String address);

    List<OpuRsNet> getNetsByOrgId(@Param("orgId") String orgId);

    List<OpuRsNet> listChildNetsByParentId(@Param("parentNetId") String parentNetId);

    List<OpuRsNet> listOpusNetsByOrgId(@Param("orgId") String orgId);

    /**
     * Returns Integer, so it can be null when the statement yields no row.
     */
    Integer chekCurOrgIsExisteOpusNets(@Param("orgId") String orgId, @Param("netName") String netName);

    List<OpuRsNet> listNetsBySoftIdAndParentIdAndOrgId(@Param("appSoftId") String appSoftId, @Param("parentNetId") String parentNetId, @Param("orgId") String orgId);

    /**
     * Despite the Java parameter name opusNetId, the statement sees this value as netId.
     */
    OpuRsNet getOpusNetByNetNameAndAndOrgId(@Param("orgId") String orgId, @Param("netId") String opusNetId, @Param("netName") String netName);

}
