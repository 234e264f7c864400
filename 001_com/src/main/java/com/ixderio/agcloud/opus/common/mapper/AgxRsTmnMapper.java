/*
 * MyBatis mapper for portal terminal records: create, update, delete one or many, look up by id or
 * code, count clashes of code or name, read the largest sort number, and list active terminals
 * overall or split by their link to a net id.
 */
package com.ixderio.agcloud.opus.common.mapper;

import com.ixderio.agcloud.opus.common.domain.AgxRsTmn;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * 内网门户接口
 */
@Mapper
public interface AgxRsTmnMapper {

    public void insertTmn(AgxRsTmn agxRsTmn);

    public void updateTmn(AgxRsTmn agxRsTmn);

    public void deleteTmnById(@Param("tmnId") String tmnId);

    //批量删除
    public void deleteTmnByIds(@Param("tmnIds") String[] tmnIds);

    public AgxRsTmn getTmnById(@Param("tmnId") String tmnId);

    /**
     * Because it returns a single object, the statement must match at most one row per code, or
     * MyBatis throws.
     */
    public AgxRsTmn getTmnByTmnCode(@Param("tmnCode") String tmnCode);

    //客户端编码唯一性检查
    int tmnCodeUniqueKeyCheck(@Param("tmnId") String tmnId, @Param("tmnCode") String tmnCode);

    //客户端名称唯一性检查
    int tmnNameUniqueKeyCheck(@Param("tmnId") String tmnId, @Param("tmnName") String tmnName);

    //最大sort值
    public Long getMaxTmnSortNo();

    //获取全部可用门户
    List<AgxRsTmn> listAllActiveTmns();

    //获取已关联的门户
    List<AgxRsTmn> listRelActiveTmnsByNetId(@Param("netId") String netId);

    //获取未被关联的门户
    List<AgxRsTmn> listNotRelActiveTmnsByNetId(@Param("netId") String netId);

}
