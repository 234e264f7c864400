package com.ixderio.agcloud.bpm.common.service;

import com.ixderio.agcloud.bpm.common.domain.ActFlexCasedefVersion;
import com.github.pagehelper.Page;
import com.github.pagehelper.PageInfo;

import java.util.List;

/**
 *@Description:活动版本定义
 */
public interface ActFlexCasedefVersionService {

    /**
     * @Description: 保存活动版本定义
     */
    void saveActFlexCasedefVersion(ActFlexCasedefVersion actFlexCasedefVersion) throws Exception;


    /**
     * @Description: 更新活动版本定义
     */
    void updateActFlexCasedefVersion(ActFlexCasedefVersion actFlexCasedefVersion) throws Exception;


    /**
     * @Description: 通过id删除活动版本定义
     */
    void deleteActFlexCasedefVersionById(String id) throws Exception;


    /**
     * @Description: 分页查询活动版本定义
     */
    PageInfo<ActFlexCasedefVersion> listActFlexCasedefVersion(ActFlexCasedefVersion actFlexCasedefVersion, Page page) throws Exception;


    /**
     * @Description: 通过id获取活动版本定义对象
     */
    ActFlexCasedefVersion getActFlexCasedefVersionById(String id) throws Exception;


    /**
     * @Description: 根据条件获取活动版本定义对象列表
     */
    List<ActFlexCasedefVersion> listActFlexCasedefVersion(ActFlexCasedefVersion actFlexCasedefVersion) throws Exception;

    /**
     * 根据活动ID求最新版本的活动版本
     * @param casedefId
     * @return
     * @throws Exception
     */
    ActFlexCasedefVersion getLastCasedefVersion(String casedefId) throws Exception;
}
