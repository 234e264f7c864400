package com.ixderio.agcloud.meta.mapper;

import com.ixderio.agcloud.meta.domain.MetaDbTable;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface MetaDbTableMapper {
    /**
     * 新增数据表元数据
     *
     * @param metaDbTable 用户提交的数据表元数据信息
     */
    public void insertMetaDbTable(MetaDbTable metaDbTable);

    /**
     * 根据id更新数据表元数据
     *
     * @param metaDbTable 用户提交的更新后的数据表元数据信息
     */
    public void updateMetaDbTable(MetaDbTable metaDbTable);

    /**
     * 根据id删除数据表元数据
     *
     * @param id 业务id
     * 
     */
    public void deleteMetaDbTable(@Param("id") String id);

    /**
     * 分页获取数据表元数据列表
     *
     * @param metaDbTable 参数实体类，包括过滤条件和查询关键字
     * @return 数据表元数据列表信息
     * 
     */
    public List<MetaDbTable> listMetaDbTable(MetaDbTable metaDbTable);

    /**
     * 根据ID获取指定数据表元数据
     *
     * @param id 业务id
     * @return 数据表元数据对象
     * 
     */
    public MetaDbTable getMetaDbTableById(@Param("id") String id);


    /**
     * 根据表id数组，获取数据表元数据
     *
     * @param ids id数组
     * @return 数据表元数据列表
     * 
     */
    public List<MetaDbTable> listMetaDbTableByTableIds(@Param("tableIds") String[] ids);
    /**
     * 根据元数据连接id，获取数据表元数据
     *
     * @param connId 元数据连接Id
     * @return 数据表元数据列表
     * 
     */
    public List<MetaDbTable> listMetaDbTableByConnId(@Param("connId") String connId);


}
