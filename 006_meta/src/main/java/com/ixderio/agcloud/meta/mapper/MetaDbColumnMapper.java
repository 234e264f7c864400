package com.ixderio.agcloud.meta.mapper;

import com.ixderio.agcloud.meta.domain.MetaDbColumn;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface MetaDbColumnMapper {
    /**
     * 新增表字段元数据
     *
     * @param metaDbColumn 用户提交的表字段元数据信息
     * @throws Exception
     */
    public void insertMetaDbColumn(MetaDbColumn metaDbColumn) throws Exception;

    /**
     * 根据id更新表字段元数据
     *
     * @param metaDbColumn 用户提交的更新后的表字段元数据信息
     * @throws Exception
     */
    public void updateMetaDbColumn(MetaDbColumn metaDbColumn) throws Exception;

    /**
     * 根据id删除表字段元数据
     *
     * @param id 业务id
     * @throws Exception
     */
    public void deleteMetaDbColumn(@Param("id") String id) throws Exception;
    /**
     * 根据表id删除所有表字段元数据
     *
     * @param tableId 表id
     * @throws Exception
     */
    public void deleteMetaDbColumnByTableId(@Param("tableId") String tableId) throws Exception;
    /**
     * 分页获取表字段元数据列表
     *
     * @param metaDbColumn 参数实体类，包括过滤条件和查询关键字
     * @return 表字段元数据列表信息
     * @throws Exception
     */
    public List<MetaDbColumn> listMetaDbColumn(MetaDbColumn metaDbColumn)
            throws Exception;

    /**
     * 根据ID获取指定表字段元数据
     *
     * @param id 业务id
     * @return 表字段元数据对象
     * @throws Exception
     */
    public MetaDbColumn getMetaDbColumnById(@Param("id") String id)
            throws Exception;


    /**
     * 根据数据库连接id，获取表字段元数据
     *
     * @param connId 数据库连接id
     * @return 表字段元数据
     */
    public List<MetaDbColumn> listMetaDbColumnByConnId(@Param("connId") String connId);

    /**
     * 根据表id列表，获取表字段元数据
     *
     * @param tableIds 表id列表
     * @return 表字段元数据
     */
    public List<MetaDbColumn> listMetaDbColumnByTableIds(List<String> tableIds);
    /**
     * 根据表id，获取表字段元数据
     *
     * @param tableId 表id
     * @return 表字段元数据
     */
    public List<MetaDbColumn> listMetaDbTbColByTableId(@Param("tableId") String tableId);

    /**
     * 根据表名称，获取表字段元数据
     *
     * @param tableSchema 表所属模式
     * @param tableName 表名
     * @return 表字段元数据
     */
    public List<MetaDbColumn> listMetaDbColumnByTableName(@Param("tableSchema") String tableSchema, @Param("tableName") String tableName);

}
