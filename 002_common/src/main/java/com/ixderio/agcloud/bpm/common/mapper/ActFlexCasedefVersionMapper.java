package com.ixderio.agcloud.bpm.common.mapper;

import com.ixderio.agcloud.bpm.common.domain.ActFlexCasedefVersion;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * 通用程序定义版本Mapper接口
 */
@Mapper
public interface ActFlexCasedefVersionMapper {

    /**
     * 插入通用程序定义版本
     * @param actFlexCasedefVersion-要插入的通用程序定义版本
     * @return void
     * @throws Exception
     */
    void insertActFlexCasedefVersion(ActFlexCasedefVersion actFlexCasedefVersion) throws Exception;


    /**
     * 修改通用程序定义版本
     * @param actFlexCasedefVersion-要修改的通用程序定义版本
     * @return void
     * @throws Exception
     */
    void updateActFlexCasedefVersion(ActFlexCasedefVersion actFlexCasedefVersion) throws Exception;


    /**
     * 根据ID删除通用程序定义版本
     * @param id 主键
     * @return void
     * @throws Exception
     */
    void deleteActFlexCasedefVersion(@Param("id") String id) throws Exception;


    /**
     * 分页、排序、条件查询通用程序定义版本
     * @param actFlexCasedefVersion-入参model
     * @return java.util.List<com.ixderio.agcloud.bpm.common.domain.ActFlexCasedefVersion>
     * @throws Exception
     */
    List<ActFlexCasedefVersion> listActFlexCasedefVersion(ActFlexCasedefVersion actFlexCasedefVersion) throws Exception;


    /**
     * 根据ID获取通用程序定义版本
     * @param id 主键
     * @return com.ixderio.agcloud.bpm.common.domain.ActFlexCasedefVersion
     * @throws Exception
     */
    ActFlexCasedefVersion getActFlexCasedefVersionById(@Param("id") String id) throws Exception;


    /**
     * 根据条件查询通用程序定义版本、通用程序定义级联
     * @param actFlexCasedefVersion-入参model
     * @return java.util.List<com.ixderio.agcloud.bpm.common.domain.ActFlexCasedefVersion>
     * @throws Exception
     */
    List<ActFlexCasedefVersion>	listActFlexCasedefVersionCascadeCasedef(ActFlexCasedefVersion actFlexCasedefVersion) throws Exception;


}
