package com.ixderio.agcloud.bpm.common.service;

import com.ixderio.agcloud.bpm.common.domain.ActStoTech;
import com.github.pagehelper.Page;
import com.github.pagehelper.PageInfo;

import java.util.List;

/**
 *@Description:技术元素
 */
public interface ActStoTechService {

    /**
     * 保存技术元素
     */
    void  saveActStoTech(ActStoTech actStoTech);


    /**
     * 更新技术元素
     */
    void updateActStoTech(ActStoTech actStoTech);


    /**
     * 通过id删除技术元素
     */
    void deleteActStoTechById(String id);


    /**
     * 分页查询技术元素
     */
    PageInfo<ActStoTech> listActStoTech(ActStoTech actStoTech, Page page);


    /**
     * 通过id获取技术元素对象
     */
    ActStoTech getActStoTechById(String id);


    /**
     * 根据条件获取技术元素对象列表
     */
    List<ActStoTech> listActStoTech(ActStoTech actStoTech);

    /**
     * 技术元素代码唯一性
     * @param techCode
     * @param oldTechCode
     */
     boolean checkUniqueTechCode(String techCode, String oldTechCode);

    /**
     * 启用状态
     * @param id
     */
    void changActiveState(String id);

    /**
     * 是否锁定
     * @param id
     */
    void changLockState(String id);
}
