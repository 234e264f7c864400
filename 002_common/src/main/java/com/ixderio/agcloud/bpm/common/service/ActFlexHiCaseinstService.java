package com.ixderio.agcloud.bpm.common.service;

import com.ixderio.agcloud.bpm.common.domain.ActFlexHiCaseinst;
import com.github.pagehelper.Page;
import com.github.pagehelper.PageInfo;

import java.util.List;

/**
 *@Description:活动实例
 */
public interface ActFlexHiCaseinstService {

    /**
     * 创建活动实例
     */
    void  createActFlexHiCaseinst(ActFlexHiCaseinst actFlexHiCaseinst) throws Exception;


    /**
     * 更新活动实例
     */
    void updateActFlexHiCaseinst(ActFlexHiCaseinst actFlexHiCaseinst) throws Exception;


    /**
     * 通过id删除活动实例
     */
    void deleteActFlexHiCaseinstById(String id) throws Exception;


    /**
     * 分页查询活动实例
     */
    PageInfo<ActFlexHiCaseinst> listActFlexHiCaseinst(ActFlexHiCaseinst actFlexHiCaseinst, Page page) throws Exception;


    /**
     * 通过id获取活动实例对象
     */
    ActFlexHiCaseinst getActFlexHiCaseinstById(String id) throws Exception;


    /**
     * 根据条件获取活动实例对象列表
     */
    List<ActFlexHiCaseinst> listActFlexHiCaseinst(ActFlexHiCaseinst actFlexHiCaseinst) throws Exception;
}
