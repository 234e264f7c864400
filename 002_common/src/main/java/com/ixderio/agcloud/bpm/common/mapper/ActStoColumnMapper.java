package com.ixderio.agcloud.bpm.common.mapper;

import com.ixderio.agcloud.bpm.common.domain.ActStoColumn;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * BPM信息存储栏位表(ACT_STO_COLUMN)Mapper接口
 */
@Mapper
public interface ActStoColumnMapper {

    /**
     * 插入BPM信息存储栏位表
     * @param actStoColumn-要插入的BPM信息存储栏位表
     * @return void
     */
    void insertActStoColumn(ActStoColumn actStoColumn);


    /**
     * 修改BPM信息存储栏位表
     * @param actStoColumn-要修改的BPM信息存储栏位表
     * @return void
     */
    void updateActStoColumn(ActStoColumn actStoColumn);


    /**
     * 根据ID删除表格栏位
     * @param id-主键ID
     * @return void
     */
    void deleteActStoColumn(@Param("id") String id);


    /**
     * 分页、排序、条件查询BPM信息存储栏位表
     * @param actStoColumn-查询条件参数实体
     * @return java.util.List<com.ixderio.agcloud.bpm.common.domain.ActStoColumn>
     */
    List<ActStoColumn>	listActStoColumn(ActStoColumn actStoColumn);


    /**
     * 根据ID获取BPM信息存储栏位表
     * @param id-主键ID
     * @return com.ixderio.agcloud.bpm.common.domain.ActStoColumn
     */
    ActStoColumn getActStoColumnById(@Param("id") String id);


    /**
     * 根据视图ID获取列表格栏位信息
     * @param viewId-列表视图ID
     * @return java.util.List<com.ixderio.agcloud.bpm.common.domain.ActStoColumn>
     */
    List<ActStoColumn>	listActStoSearchColumnByViewId(@Param("viewId") String viewId);


    /**
     * 批量保存列记录。
     * @param actStoColumns
     */
    void batchInsertActStoColumn(List<ActStoColumn> actStoColumns);


    /**
     * 根据视图ID及关联的表ID，批量删除列表视图关联的栏位。
     * @param viewId ：列表视图主键。
     * @param tableIds ：表主键集合。
     */
    void batchDeleteActStoColumn(@Param("viewId") String viewId,
                                 @Param("tableIds") List<String> tableIds);


    /**
     * 根据视图ID获取存储栏位记录
     * @param viewId-列表视图ID
     * @return java.util.List<com.ixderio.agcloud.bpm.common.domain.ActStoColumn>
     */
    List<ActStoColumn> listActStoColumnByViewId(@Param("viewId") String viewId);


    /**
     * 根据栏位视图ID获取排序最大值。
     * @param viewId
     * @return java.lang.Integer
     */
    Integer getMaxSortNoByViewId(@Param("viewId") String viewId);


    /**
     * 修改栏位的sql条件语句
     * @param columnId
     * @param queryClause
     */
    void updateColumnQueryClause(@Param("columnId") String columnId,
                                 @Param("queryClause") String queryClause);

    /**
     * 设置字段是否显示
     * @param id
     * @param isHidden
     */
    void setViewColIsHidden(@Param("id") String id, @Param("isHidden") String isHidden);

    /**
     * 设置是否排序
     * @param id
     * @param isOrder
     */
    void setViewColIsOrder(@Param("id") String id, @Param("isOrder") String isOrder);

    /**
     * 设置是否可以查询
     * @param id
     * @param isQueryAllow
     */
    void setViewColIsQueryAllow(@Param("id") String id, @Param("isQueryAllow") String isQueryAllow);

    /**
     * 设置是否是默认首列排序
     * @param id
     * @param isDefaultListOrder
     */
    void setViewColIsDefaultListOrder(@Param("id") String id, @Param("isDefaultListOrder") String isDefaultListOrder);

    /**
     * 删除列表视图表头
     * @param viewId
     */
    void deleteActStoColumnByViewId(@Param("viewId") String viewId);

    /**
     * 根据表DB实例字段ID删除栏位
     * @param metaDbColumnId
     */
    void deleteActStoColumnByMetaDbColumnId(@Param("metaDbColumnId") String metaDbColumnId);

}
