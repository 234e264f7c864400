package com.ixderio.agcloud.bpm.common.mapper;

import com.ixderio.agcloud.bpm.common.domain.ActStoWidgetEvent;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * 控件事件映射类
 *
 */
@Mapper
public interface ActStoWidgetEventMapper {

    /**
     * 获取最大的排序编号
     *
     * @return
     */
    Long getMaxSortNo();

    /**
     * 新增控件事件
     *
     * @param actStoWidgetEvent
     */
    void insertActStoWidgetEvent(ActStoWidgetEvent actStoWidgetEvent);

    /**
     * 更新控件事件
     *
     * @param actStoWidgetEvent
     */
    void updateActStoWidgetEvent(ActStoWidgetEvent actStoWidgetEvent);

    /**
     * 删除控件事件
     *
     * @param id
     */
    void deleteActStoWidgetEvent(@Param("id") String id);

    /**
     * 控件事件列表
     *
     * @param actStoWidgetEvent
     * @return
     */
    List<ActStoWidgetEvent> listActStoWidgetEvent(ActStoWidgetEvent actStoWidgetEvent);

    /**
     * id获取控件事件
     *
     * @param id
     * @return
     */
    ActStoWidgetEvent getActStoWidgetEventById(@Param("id") String id);

    /**
     * 改变状态
     *
     * @param id
     */
    void changIsActiveState(@Param("id") String id);

    /**
     * 批量删除控件事件
     *
     * @param widgetEventIds
     */
    void batchDeleteWidgetEvents(@Param("widgetEventIds") String[] widgetEventIds);
}
