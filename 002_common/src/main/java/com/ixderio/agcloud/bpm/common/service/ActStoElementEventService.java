package com.ixderio.agcloud.bpm.common.service;

import com.ixderio.agcloud.bpm.common.domain.ActStoElementEvent;
import com.github.pagehelper.Page;
import com.github.pagehelper.PageInfo;

import java.util.List;

/**
 *@Description:元素事件
 */
public interface ActStoElementEventService {

    /**
     * 保存元素事件
     */
    void  saveActStoElementEvent(ActStoElementEvent actStoElementEvent);


    /**
     * 更新元素事件
     */
    void updateActStoElementEvent(ActStoElementEvent actStoElementEvent);


    /**
     * 通过id删除元素事件
     */
    void deleteActStoElementEventById(String id);


    /**
     * 分页查询元素事件
     */
    PageInfo<ActStoElementEvent> listActStoElementEvent(ActStoElementEvent actStoElementEvent, Page page);


    /**
     * 通过id获取元素事件对象
     */
    ActStoElementEvent getActStoElementEventById(String id);


    /**
     * 根据条件获取元素事件对象列表
     */
    List<ActStoElementEvent> listActStoElementEvent(ActStoElementEvent actStoElementEvent);
}
