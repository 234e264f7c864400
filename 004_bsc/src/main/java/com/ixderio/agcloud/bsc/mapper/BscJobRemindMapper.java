package com.ixderio.agcloud.bsc.mapper;

import com.ixderio.agcloud.bsc.domain.BscJobRemind;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * batchDeleteBscJobRemind names its list "reminds", so the statement must iterate that name, not
 * "list". getRemindByTableNameAndPKNameAndRecordId returns one object, so it yields null with no
 * match. It throws TooManyResultsException when several reminders share the same table, key field
 * and value.
 */
@Mapper
public interface BscJobRemindMapper {
    /**
     * 新增预警消息表
     * @param bscJobRemind
     * @throws Exception
     */
    public void insertBscJobRemind(BscJobRemind bscJobRemind) throws Exception;

    /**
     * 修改预警消息表
     * @param bscJobRemind
     * @throws Exception
     */
    public void updateBscJobRemind(BscJobRemind bscJobRemind) throws Exception;

    /**
     * 根据ID删除预警消息表
     * @param id
     * @throws Exception
     */
    public void deleteBscJobRemind(@Param("id") String id) throws Exception;

    /**
     * 批量删除
     * @param reminds
     * @throws Exception
     */
    public void batchDeleteBscJobRemind(@Param("reminds") List<BscJobRemind> reminds) throws Exception;

    /**
     * list查询
     * @param bscJobRemind
     * @return
     * @throws Exception
     */
    public List<BscJobRemind> listBscJobRemind(BscJobRemind bscJobRemind) throws Exception;

    /**
     * 按主键查询
     * @param id
     * @return
     * @throws Exception
     */
    public BscJobRemind getBscJobRemindById(@Param("id") String id) throws Exception;

    /**
     * 按数据表名、主键字段名及主键值查询
     * @param tableName 数据表名
     * @param pkName 唯一主键字段名
     * @param recordId 唯一主键字段值
     * @return
     * @throws Exception
     */
    public BscJobRemind getRemindByTableNameAndPKNameAndRecordId(@Param("tableName") String tableName,
                                                                 @Param("pkName") String pkName,
                                                                 @Param("recordId") String recordId ) throws Exception;
}
