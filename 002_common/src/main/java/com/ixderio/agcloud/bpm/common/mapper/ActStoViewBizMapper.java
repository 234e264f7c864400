package com.ixderio.agcloud.bpm.common.mapper;

import com.ixderio.agcloud.bpm.common.domain.ActStoViewBiz;
import com.ixderio.agcloud.bpm.common.domain.ActStoViewBizRels;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface ActStoViewBizMapper {

    /**
     * 功能描述: 新增
     * @param: [actStoViewBiz]
     * @return: void
     */
    void insertActStoViewBiz(ActStoViewBiz actStoViewBiz);

    /**
     * 功能描述: 修改
     * @param: [actStoViewBiz]
     * @return: void
     */
    void updateActStoViewBiz(ActStoViewBiz actStoViewBiz);

    /**
     * 功能描述: 删除
     * @param: [id]
     * @return: void
     */
    void deleteActStoViewBiz(@Param("id") String id);

    /**
     * 功能描述: 获取列表
     * @param: [actStoViewBiz]
     * @return: java.util.List<com.ixderio.agcloud.bpm.common.domain.ActStoViewBiz>
     */
    List<ActStoViewBiz> listActStoViewBiz(ActStoViewBiz actStoViewBiz);

    /**
     * 功能描述: 获取视图业务对象
     * @param: [id]
     * @return: com.ixderio.agcloud.bpm.common.domain.ActStoViewBiz
     */
    ActStoViewBiz getActStoViewBizById(@Param("id") String id);

    /**
     * 功能描述: 根据视图id删除视图业务对象
     * @param: [viewId]
     * @return: void
     */
    void deleteActStoViewBizByViewId(@Param("viewId") String viewId);

    void batchInsertActStoViewBiz(List<ActStoViewBiz> actStoViewBizList);

    void batchDeleteActStoViewBiz(@Param("viewId") String viewId,@Param("tableIds") List<String> tableIds);

    List<ActStoViewBiz> listActStoViewBizByViewId(@Param("viewId") String viewId);

    void setActStoViewMasterBiz(@Param("viewBizId") String viewBizId);

    ActStoViewBiz getMasterBizByViewId(@Param("viewId") String viewId);

    /**
     * 功能描述: 获取视图与数据库表的关系
     * @param: [tableName]
     * @return: java.util.List<com.ixderio.agcloud.bpm.common.domain.ActStoViewBizRels>
     */
    List<ActStoViewBizRels> listMysqlDbRelsByTableName(@Param("tableName") String tableName);

    /**
     * 功能描述: 获取视图与数据库表的关系
     * @param: [tableName]
     * @return: java.util.List<com.ixderio.agcloud.bpm.common.domain.ActStoViewBizRels>
     */
    List<ActStoViewBizRels> listOrclDbRelsByTableName(@Param("tableName") String tableName);

}
