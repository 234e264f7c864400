package com.ixderio.agcloud.meta.mapper;

import com.ixderio.agcloud.meta.domain.MetaDbType;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface MetaDbTypeMapper {
    /**
     * 新增数据库类型元数据
     *
     * @param metaDbType 用户提交的数据库类型元数据信息
     * @throws Exception
     */
    public void insertMetaDbType(MetaDbType metaDbType) throws Exception;

    /**
     * 根据id更新数据库类型元数据
     *
     * @param metaDbType 用户提交的更新后的数据库类型元数据信息
     * @throws Exception
     */
    public void updateMetaDbType(MetaDbType metaDbType) throws Exception;

    /**
     * 根据id删除数据库类型元数据
     *
     * @param id 业务id
     * @throws Exception
     */
    public void deleteMetaDbType(@Param("id") String id) throws Exception;

    /**
     * 分页获取数据库类型元数据列表
     *
     * @param metaDbType 参数实体类，包括过滤条件和查询关键字
     * @return 数据库类型元数据列表信息
     * @throws Exception
     */
    public List<MetaDbType> listMetaDbType(MetaDbType metaDbType)
            throws Exception;

    /**
     * 根据ID获取指定数据库类型元数据
     *
     * @param id 业务id
     * @return 数据库类型元数据对象
     * @throws Exception
     */
    public MetaDbType getMetaDbTypeById(@Param("id") String id)
            throws Exception;
}
