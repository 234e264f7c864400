package com.ixderio.agcloud.bpm.common.service;

import com.ixderio.agcloud.bpm.common.domain.ActFlexTrandef;
import com.github.pagehelper.Page;
import com.github.pagehelper.PageInfo;

import java.util.List;

/**
 *@Description:流转定义
 */
public interface ActFlexTrandefService {

    /**
     * 创建流转定义
     */
    void  createActFlexTrandef(ActFlexTrandef actFlexTrandef) throws Exception;


    /**
     * 更新流转定义
     */
    void updateActFlexTrandef(ActFlexTrandef actFlexTrandef) throws Exception;


    /**
     * 通过id删除流转定义
     */
    void deleteActFlexTrandefById(String id) throws Exception;


    /**
     * 分页查询流转定义
     */
    PageInfo<ActFlexTrandef> listActFlexTrandef(ActFlexTrandef actFlexTrandef, Page page) throws Exception;


    /**
     * 通过id获取流转定义对象
     */
    ActFlexTrandef getActFlexTrandefById(String id) throws Exception;


    /**
     * 根据条件获取流转定义对象列表
     */
    List<ActFlexTrandef> listActFlexTrandef(ActFlexTrandef actFlexTrandef) throws Exception;
}
