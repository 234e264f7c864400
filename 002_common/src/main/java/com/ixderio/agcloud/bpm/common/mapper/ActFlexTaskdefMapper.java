package com.ixderio.agcloud.bpm.common.mapper;

import com.ixderio.agcloud.bpm.common.domain.ActFlexTaskdef;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * 通用程序任务定义Mapper接口
 */
@Mapper
public interface ActFlexTaskdefMapper {

    /**
     * 创建通用程序任务定义
     * @param actFlexTaskdef-要创建的通用程序任务定义
     * @return void
     * @throws Exception
     */
    void createActFlexTaskdef(ActFlexTaskdef actFlexTaskdef) throws Exception;


    /**
     * 修改通用程序任务定义
     * @param actFlexTaskdef-要修改的通用程序任务定义
     * @return void
     * @throws Exception
     */
    void updateActFlexTaskdef(ActFlexTaskdef actFlexTaskdef) throws Exception;


    /**
     * 根据ID删除通用程序任务定义
     * @param id
     * @return void
     * @throws Exception
     */
    void deleteActFlexTaskdefById(@Param("id") String id) throws Exception;


    /**
     * 根据ID获取通用程序任务定义
     * @param id
     * @return com.ixderio.agcloud.bpm.common.domain.ActFlexTaskdef
     * @throws Exception
     */
    ActFlexTaskdef getActFlexTaskdefById(@Param("id") String id) throws Exception;


    /**
     * 分页，排序，条件查询多个通用程序任务定义
     * @param actFlexTaskdef-入参model
     * @return java.util.List<com.ixderio.agcloud.bpm.common.domain.ActFlexTaskdef>
     * @throws Exception
     */
    List<ActFlexTaskdef> listActFlexTaskdef(ActFlexTaskdef actFlexTaskdef) throws Exception;


    /**
     * 根据任务定义ID，获取关联的任务定义及路由定义
     * @param sourceTaskdefId-任务定义ID
     * @return java.util.List<com.ixderio.agcloud.bpm.common.domain.ActFlexTaskdef>
     * @throws Exception
     */
    List<ActFlexTaskdef> getTaskdefsCascadeTrandefBySourceTaskdefId(String sourceTaskdefId) throws Exception;

    /**
     * 根据任务定义ID，获取反向关联的任务定义及路由定义
     * @param targetTaskdefId-任务定义ID
     * @return java.util.List<com.ixderio.agcloud.bpm.common.domain.ActFlexTaskdef>
     * @throws Exception
     */
    List<ActFlexTaskdef> getTaskdefsCascadeTrandefByTargetTaskdefId(String targetTaskdefId) throws Exception;

}
