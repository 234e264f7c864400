package com.ixderio.agcloud.bpm.common.mapper;

import com.ixderio.agcloud.bpm.common.domain.ActStoLayout;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * 布局定义表(ACT_STO_LAYOUT)Mapper接口
 */
@Mapper
public interface ActStoLayoutMapper {

    /**
     * 插入BPM布局定义
     * @param actStoLayout-要插入的BPM布局定义
     * @return void
     */
    void insertActStoLayout(ActStoLayout actStoLayout);


    /**
     * 修改BPM布局定义
     * @param actStoLayout-要修改的BPM布局定义
     * @return void
     */
    void updateActStoLayout(ActStoLayout actStoLayout);


    /**
     * 根据ID删除布局定义
     * @param id
     * @return void
     */
    void deleteActStoLayout(@Param("id") String id);


    /**
     * 多条件、分页、排序查询布局定义
     * @param actStoLayout-查询条件参数模型
     * @return java.util.List<com.ixderio.agcloud.bpm.common.domain.ActStoLayout>
     */
    List<ActStoLayout> listActStoLayout(ActStoLayout actStoLayout);


    /**
     * 根据主键id，获取布局定义
     * @param id
     * @return com.ixderio.agcloud.bpm.common.domain.ActStoLayout
     */
    ActStoLayout getActStoLayoutById(@Param("id") String id);


    /**
     * @Description: 根据ID修改启用状态 IS_ACTIVE 可修改1为启用 0为禁用
     * @param id 布局主键ID
     * @return: void
     */
    void changLayoutIsActiveState(@Param("id") String id);


    /**
     * @Description: 根据ID修改锁定状态 IS_LOCK 可修改0为可修改，1为只读
     * @param id 布局主键ID
     * @return: void
     */
    void changLayoutIsLockState(@Param("id") String id);

    /**
     * 根据布局代码及主键ID，校验唯一性
     * @param layoutCode 布局代码
     * @param layoutId 布局Id
     * @return java.lang.Integer
     */
    Integer checkUniqueLayoutCode(@Param("layoutId") String layoutId, @Param("layoutCode") String layoutCode);

}
