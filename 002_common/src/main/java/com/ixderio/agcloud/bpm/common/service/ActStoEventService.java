/*
 * Declares the event operations: save, update, delete by id or by an id array, and lookup by id.
 * It lists events by example with or without a PageHelper Page, and it lists events not yet
 * related to a given element. A uniqueness check takes both the new and the previous event code,
 * which lets an update keep its own code. Active and lock state are changed through the id alone.
 */
package com.ixderio.agcloud.bpm.common.service;

import com.ixderio.agcloud.bpm.common.domain.ActStoEvent;
import com.github.pagehelper.Page;
import com.github.pagehelper.PageInfo;

import java.util.List;

/**
 *@Description:事件
 */
public interface ActStoEventService {

    /**
     * 保存事件
     */
    void  saveActStoEvent(ActStoEvent actStoEvent);


    /**
     * 更新事件
     */
    void updateActStoEvent(ActStoEvent actStoEvent);


    /**
     * 通过id删除事件
     */
    void deleteActStoEventById(String id);


    /**
     * 分页查询事件
     */
    PageInfo<ActStoEvent> listActStoEvent(ActStoEvent actStoEvent, Page page);


    /**
     * 通过id获取事件对象
     */
    ActStoEvent getActStoEventById(String id);


    /**
     * 根据条件获取事件对象列表
     */
    List<ActStoEvent> listActStoEvent(ActStoEvent actStoEvent);

    /**
     * 事件代码唯一性
     * @param eventCode
     * @return
     */
    boolean checkUniqueEventCode(String eventCode, String oldEventCode);

    /**
     * 根据id修改启用/停用状态
     * @param id
     */
    void changIsActiveState(String id);

    /**
     * Receives only the id and returns nothing, so the resulting lock state comes from the
     * implementation and not from the caller; read the event again to learn it.
     */
    void changIsLockState(String id);


    /**
     * 批量删除事件
     * @param ids
     */
    void batchDeleteActStoEvents(String[] ids);

    /**
     * 查询指定元素ID未被关联的事件列表（分页）
     * @param actStoEvent
     * @param page
     * @return
     */
    PageInfo<ActStoEvent> listWidgetNoRelEvents(ActStoEvent actStoEvent, Page page);

    /**
     * 查询指定元素ID未被关联的事件列表
     * @param actStoEvent
     * @return
     */
    List<ActStoEvent> listWidgetNoRelEvents(ActStoEvent actStoEvent);

}
