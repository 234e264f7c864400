package com.ixderio.agcloud.bpm.common.mapper;

import com.ixderio.agcloud.bpm.common.domain.ActFlexCasedef;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;

/**
 * 工作流通用程序定义Mapper接口
 */
@Mapper
public interface ActFlexCasedefMapper {

    /**
     * 创建建通用程序定义
     * @param actFlexCasedef-要创建的通用程序定义
     * @return void
     * @throws Exception
     */
    void createActFlexCasedef(ActFlexCasedef actFlexCasedef) throws Exception;


    /**
     * 修改通用程序定义
     * @param actFlexCasedef-要修改的通用程序定义
     * @return void
     * @throws Exception
     */
    void updateActFlexCasedef(ActFlexCasedef actFlexCasedef) throws Exception;


    /**
     * 根据ID删除通用程序定义
     * @param id 主键
     * @return void
     * @throws Exception
     */
    void deleteActFlexCasedefById(String id) throws Exception;


    /**
     * 根据ID获取通用程序定义
     * @param id 主键
     * @return com.ixderio.agcloud.bpm.common.domain.ActFlexCasedef
     * @throws Exception
     */
    ActFlexCasedef getActFlexCasedefById(String id) throws Exception;


    /**
     * 分页、排序、条件查询通用程序定义
     * @param actFlexCasedef-入参model
     * @return java.util.List<com.ixderio.agcloud.bpm.common.domain.ActFlexCasedef>
     * @throws Exception
     */
    List<ActFlexCasedef> listActFlexCasedef(ActFlexCasedef actFlexCasedef) throws Exception;

    /**
     * 获取通用程序定义关联任务定义
     * @param actFlexCasedef
     * @return
     */
    List<ActFlexCasedef> listActFlexCasedefCascade(ActFlexCasedef actFlexCasedef);

}
