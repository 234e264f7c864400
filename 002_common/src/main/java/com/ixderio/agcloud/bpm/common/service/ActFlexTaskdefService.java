package com.ixderio.agcloud.bpm.common.service;

import com.ixderio.agcloud.bpm.common.domain.ActFlexTaskdef;
import com.github.pagehelper.Page;
import com.github.pagehelper.PageInfo;

import java.util.List;

/**
 *@Description:环节定义
 */
public interface ActFlexTaskdefService {

    /**
     * 创建环节定义
     */
    void  createActFlexTaskdef(ActFlexTaskdef actFlexTaskdef) throws Exception;


    /**
     * 更新环节定义
     */
    void updateActFlexTaskdef(ActFlexTaskdef actFlexTaskdef) throws Exception;


    /**
     * 通过id删除环节定义
     */
    void deleteActFlexTaskdefById(String id) throws Exception;


    /**
     * 分页查询环节定义
     */
    PageInfo<ActFlexTaskdef> listActFlexTaskdef(ActFlexTaskdef actFlexTaskdef, Page page) throws Exception;


    /**
     * 通过id获取环节定义对象
     */
    ActFlexTaskdef getActFlexTaskdefById(String id) throws Exception;


    /**
     * 根据条件获取环节定义对象列表
     */
    List<ActFlexTaskdef> listActFlexTaskdef(ActFlexTaskdef actFlexTaskdef) throws Exception;

    /**
     * 根据活动版本ID查询环节定义及流转定义
     */
    List<ActFlexTaskdef> getActFlexTaskdefCascadeTrandefByCasedefVersionId(String casedefVersionId) throws Exception;

    /**
     * 根据活动版本ID查询起始环节定义
     * @param casedefVersionId
     * @return
     * @throws Exception
     */
    ActFlexTaskdef getStartTaskdefByCasedefVersionId(String casedefVersionId) throws Exception;

    /**
     * 根据当前环节定义获取自身节点和下一节点定义（下一节点前一环节出度数大于1，则一起返回）
     * @param id
     * @return
     * @throws Exception
     */
    List<ActFlexTaskdef> getNextTaskdefByTaskdefId(String id) throws Exception;
}
