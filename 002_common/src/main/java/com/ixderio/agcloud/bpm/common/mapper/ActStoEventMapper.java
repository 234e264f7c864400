package com.ixderio.agcloud.bpm.common.mapper;

import com.ixderio.agcloud.bpm.common.domain.ActStoEvent;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * BPM部件与事件交互关系表(ACT_STO_EVENT)Mapper接口
 */
@Mapper
public interface ActStoEventMapper {

    /**
     * 插入BPM部件与事件交互关系表
     * @param actStoEvent-要插入的BPM部件与事件交互关系表信息
     * @return void
     */
    void insertActStoEvent(ActStoEvent actStoEvent);


    /**
     * 修改BPM部件与事件交互关系表
     * @param actStoEvent-要修改的BPM部件与事件交互关系表信息
     * @return void
     */
    void updateActStoEvent(ActStoEvent actStoEvent);


    /**
     * 根据ID删除部件与事件交互关系表
     * @param id-事件ID
     * @return void
     */
    void deleteActStoEvent(@Param("id") String id);


    /**
     * 多条件、分页、排序查询BPM部件与事件交互关系表信息
     * @param actStoEvent-查询条件
     * @return java.util.List<com.ixderio.agcloud.bpm.common.domain.ActStoEvent>
     */
    List<ActStoEvent> listActStoEvent(ActStoEvent actStoEvent);


    /**
     * 根据ID，获取表单事件定义
     * @param id-主键ID
     * @return com.ixderio.agcloud.bpm.common.domain.ActStoEvent
     */
    ActStoEvent getActStoEventById(@Param("id") String id);


    /**
     * 根据事件编码及事件ID，校验唯一性
     * @param id-事件ID
     * @param eventCode-事件编码
     * @return java.lang.Integer
     */
    Integer checkUniqueEventCode(@Param("id") String id, @Param("eventCode") String eventCode);


    /**
     * 启用/取消启用事件。
     * @param id
     */
    void changIsActiveState(@Param("id") String id);


    /**
     * 锁定/取消锁定事件。
     * @param id
     */
    void changIsLockState(@Param("id") String id);


    /**
     * 批量删除部件与事件交互关系表信息
     * @param ids
     */
    void batchDeleteActStoEvents(@Param("ids") String[] ids);


    /**
     * 分页、排序、条件查询得到未分配事件的事件列表
     * @param actStoEvent-dto
     * @return java.util.List<com.ixderio.agcloud.bpm.common.domain.ActStoEvent>
     */
    List<ActStoEvent> listWidgetNoRelEvents(ActStoEvent actStoEvent);

}
