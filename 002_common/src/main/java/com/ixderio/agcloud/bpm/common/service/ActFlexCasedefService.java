package com.ixderio.agcloud.bpm.common.service;

import com.ixderio.agcloud.bpm.common.domain.ActFlexCasedef;
import com.github.pagehelper.Page;
import com.github.pagehelper.PageInfo;

import java.util.List;

/**
 *@Description:活动定义
 */
public interface ActFlexCasedefService {

    /**
     * 创建活动定义
     */
    void  createActFlexCasedef(ActFlexCasedef actFlexCasedef) throws Exception;


    /**
     * 更新活动定义
     */
    void updateActFlexCasedef(ActFlexCasedef actFlexCasedef) throws Exception;


    /**
     * 通过id删除活动定义
     */
    void deleteActFlexCasedefById(String id) throws Exception;


    /**
     * 分页查询活动定义
     */
    PageInfo<ActFlexCasedef> listActFlexCasedef(ActFlexCasedef actFlexCasedef, Page page) throws Exception;


    /**
     * 通过id获取活动定义对象
     */
    ActFlexCasedef getActFlexCasedefById(String id) throws Exception;


    /**
     * 根据条件获取活动定义对象列表
     */
    List<ActFlexCasedef> listActFlexCasedef(ActFlexCasedef actFlexCasedef) throws Exception;


    /**
     * 根据条件级联获取版本信息
     */
    List<ActFlexCasedef> listActFlexCasedefCascade(ActFlexCasedef actFlexCasedef);
}
