package com.ixderio.agcloud.bpm.common.mapper;

import com.ixderio.agcloud.bpm.common.domain.ActStoElementEvent;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * 元素事件表(ACT_STO_ELEMENT_EVENT)Mapper接口
 */
@Mapper
public interface ActStoElementEventMapper {

    /**
     * 插入元素和事件指定
     * @param actStoElementEvent-要插入的元素和事件指定
     * @return void
     */
    void insertActStoElementEvent(ActStoElementEvent actStoElementEvent);


    /**
     * 修改元素和事件指定
     * @param actStoElementEvent-要修改的元素和事件指定
     * @return void
     */
    void updateActStoElementEvent(ActStoElementEvent actStoElementEvent);


    /**
     * 根据ID删除元素和事件指定
     * @param id
     * @return void
     */
    void deleteActStoElementEvent(@Param("id") String id);


    /**
     * 多条件、分页、排序查询元素和事件指定
     * @param actStoElementEvent-查询条件参数模型
     * @return java.util.List<com.ixderio.agcloud.bpm.common.domain.ActStoElementEvent>
     */
    List<ActStoElementEvent> listActStoElementEvent(ActStoElementEvent actStoElementEvent);


    /**
     * 根据id获取元素和事件指定
     * @param id
     * @return com.ixderio.agcloud.bpm.common.domain.ActStoElementEvent
     */
    ActStoElementEvent getActStoElementEventById(@Param("id") String id);


}
