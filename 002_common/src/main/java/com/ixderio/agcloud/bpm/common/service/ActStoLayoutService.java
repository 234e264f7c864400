package com.ixderio.agcloud.bpm.common.service;

import com.ixderio.agcloud.bpm.common.domain.ActStoLayout;
import com.github.pagehelper.Page;
import com.github.pagehelper.PageInfo;

import java.util.List;

/**
 *@Description:模板
 */
public interface ActStoLayoutService {

    /**
     * 保存模板
     */
    void  saveActStoLayout(ActStoLayout actStoLayout);


    /**
     * 更新模板
     */
    void updateActStoLayout(ActStoLayout actStoLayout);


    /**
     * 通过id删除模板
     */
    void deleteActStoLayoutById(String id);


    /**
     * 分页查询模板
     */
    PageInfo<ActStoLayout> listActStoLayout(ActStoLayout actStoLayout, Page page);


    /**
     * 通过id获取模板对象
     */
    ActStoLayout getActStoLayoutById(String id);


    /**
     * 根据条件获取模板对象列表
     */
    List<ActStoLayout> listActStoLayout(ActStoLayout actStoLayout);

    /**
     * 根据id修改布局管理启用状态
     * @param id
     */
    void changLayoutIsActiveState(String id);

    /**
     * 根据id修改布局管理锁定状态
     * @param id
     */
    void changLayoutIsLockState(String id);

    /**
     * 布局唯一性
     * @param layoutCode    布局代码
     * @param oldLayoutCode 修改之前的代码值
     * @return
     */
    boolean checkUniqueLayoutCode(String layoutCode, String oldLayoutCode);
}
