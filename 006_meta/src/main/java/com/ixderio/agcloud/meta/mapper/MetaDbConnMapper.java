package com.ixderio.agcloud.meta.mapper;

import com.ixderio.agcloud.meta.domain.MetaDbConn;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface MetaDbConnMapper {
    /**
     * 新增数据连接元数据
     *
     * @param metaDbConn 用户提交的数据连接元数据信息
     * @throws Exception
     */
    public void insertMetaDbConn(MetaDbConn metaDbConn) throws Exception;

    /**
     * 根据id更新数据连接元数据
     *
     * @param metaDbConn 用户提交的更新后的数据连接元数据信息
     * @throws Exception
     */
    public void updateMetaDbConn(MetaDbConn metaDbConn) throws Exception;

    /**
     * 根据id删除数据连接元数据
     *
     * @param id 业务id
     * @throws Exception
     */
    public void deleteMetaDbConn(@Param("id") String id) throws Exception;

    /**
     * 分页获取数据连接元数据列表
     *
     * @param metaDbConn 参数实体类，包括过滤条件和查询关键字
     * @return 数据连接元数据列表信息
     * @throws Exception
     */
    public List<MetaDbConn> listMetaDbConn(MetaDbConn metaDbConn)
            throws Exception;

    /**
     * 根据ID获取指定数据连接元数据
     *
     * @param id 业务id
     * @return 数据连接元数据对象
     * @throws Exception
     */
    public MetaDbConn getMetaDbConnById(@Param("id") String id)
            throws Exception;




    /**
     * 根据数据连接元数据连接信息，获取数据连接元数据
     *
     * @param jdbcUrl JDBC连接地址
     * @param jdbcUserName 连接用户名
     * @param jdbcPwd 连接密码
     * @return 数据连接元数据
     */
    public MetaDbConn getMetaDbConnByConInfo(@Param("jdbcUrl") String jdbcUrl, @Param("jdbcUserName") String jdbcUserName, @Param("jdbcPwd") String jdbcPwd);
}
