package com.ixderio.agcloud.bpm.common.service;

import com.ixderio.agcloud.bpm.common.domain.ActStoViewBiz;
import com.github.pagehelper.Page;
import com.github.pagehelper.PageInfo;

import java.util.List;

/**
 *@Description:视图业务表
 */
public interface ActStoViewBizService {

    /**
     * 创建视图业务表
     */
    void  createActStoViewBiz(ActStoViewBiz actStoViewBiz);


    /**
     * 更新视图业务表
     */
    void updateActStoViewBiz(ActStoViewBiz actStoViewBiz);


    /**
     * 通过id删除视图业务表
     */
    void deleteActStoViewBizById(String id);


    /**
     * 分页查询视图业务表
     */
    PageInfo<ActStoViewBiz> listActStoViewBiz(ActStoViewBiz actStoViewBiz, Page page);


    /**
     * 通过id获取视图业务表对象
     */
    ActStoViewBiz getActStoViewBizById(String id);


    /**
     * 根据条件获取视图业务表对象列表
     */
    List<ActStoViewBiz> listActStoViewBiz(ActStoViewBiz actStoViewBiz);

    /**
     * 保存关联业务
     * @param viewId    视图ID
     * @param bizId     业务ID
     * @return
     */
    ActStoViewBiz saveActStoViewBiz(String viewId, String bizId) throws Exception;



    /**
     * 批量保存关联业务
     * @param viewId    视图ID
     * @param bizIds    业务ID字符数组
     */
    void batchSaveActStoViewBiz(String viewId, String[] bizIds)throws Exception;


    /**
     * 设置主子视图
     * @param viewId
     * @param bizId
     */
    boolean setActStoViewMasterBiz(String viewId, String bizId);
}
