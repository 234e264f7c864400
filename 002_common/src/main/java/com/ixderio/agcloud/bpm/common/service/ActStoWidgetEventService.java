package com.ixderio.agcloud.bpm.common.service;

import com.ixderio.agcloud.bpm.common.domain.ActStoWidgetEvent;
import com.github.pagehelper.Page;
import com.github.pagehelper.PageInfo;

import java.util.List;

/**
 * <pre>
 * 构件可能的操作事件表(ActStoWidgetEvent)Service接口
 *
 * </pre>
 *
 */
public interface ActStoWidgetEventService {
    
    /**
     * 保存构件可能的操作事件信息
     *
     * @param actStoWidgetEvent 构件可能的操作事件信息
     */
    public void saveActStoWidgetEvent(ActStoWidgetEvent actStoWidgetEvent);
    
    /**
     * 更新构件可能的操作事件信息
     *
     * @param actStoWidgetEvent 构件可能的操作事件信息
     */
    public void updateActStoWidgetEvent(ActStoWidgetEvent actStoWidgetEvent);
    
    /**
     * 根据构件可能的操作事件ID删除构件可能的操作事件信息
     *
     * @param id 构件可能的操作事件ID
     */
    public void deleteActStoWidgetEventById(String id);
    
    /**
     * 根据构件可能的操作事件信息返回构件可能的操作事件分页列表
     *
     * @param actStoWidgetEvent 构件可能的操作事件信息
     * @param page 分页信息
     * @return PageInfo<ActStoWidgetEvent> 构件可能的操作事件信息分页列表
     */
    PageInfo<ActStoWidgetEvent> listActStoWidgetEvent(ActStoWidgetEvent actStoWidgetEvent, Page page);
    
    /**
     * 根据构件可能的操作事件ID返回构件可能的操作事件信息
     *
     * @param id 构件可能的操作事件ID
     * @return ActStoWidgetEvent 构件可能的操作事件信息
     */
    public ActStoWidgetEvent getActStoWidgetEventById(String id);
    
    /**
     * 根据构件可能的操作事件信息返回构件可能的操作事件列表
     *
     * @param actStoWidgetEvent 构件可能的操作事件信息
     * @return List<ActStoWidgetEvent> 构件可能的操作事件信息列表
     */
    public List<ActStoWidgetEvent> listActStoWidgetEvent(ActStoWidgetEvent actStoWidgetEvent);
    
    /**
     * 改变构件可能的操作事件启用状态
     *
     * @param id
     */
    public void changIsActiveState(String id);
    
    /**
     * 获取构件可能的操作事件的最大排序号
     *
     * @return Long
     */
    public Long getMaxSortNo();
    
    /**
     * 更新构件可能的操作事件
     *
     * @param widgetId
     * @param eventIds
     */
    public void batchSaveWidgetEvents(String widgetId, String[] eventIds);
    
    /**
     * 根据id批量删除构件可能的操作事件
     *
     * @param ids
     */
    public void batchDeleteWidgetEvents(String[] ids);
}
