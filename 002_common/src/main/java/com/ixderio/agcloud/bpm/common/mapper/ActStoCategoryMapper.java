package com.ixderio.agcloud.bpm.common.mapper;

import com.ixderio.agcloud.bpm.common.domain.ActStoCategory;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * BPM信息存储分类记录表(ACT_STO_CATEGORY)Mapper接口
 */
@Mapper
public interface ActStoCategoryMapper {

    /**
     * 插入BPM信息存储分类记录表
     * @param actStoCategory-要插入的BPM信息存储分类记录表
     * @return void
     */
    void insertActStoCategory(ActStoCategory actStoCategory);


    /**
     * 修改BPM信息存储分类记录表
     * @param actStoCategory-要修改的BPM信息存储分类记录表
     * @return void
     */
    void updateActStoCategory(ActStoCategory actStoCategory);


    /**
     * 根据ID删除文件夹
     * @param id-BPM信息存储分类ID
     * @return void
     */
    void deleteActStoCategory(@Param("id") String id);


    /**
     * 多条件、分页、排序查询BPM信息存储分类记录表
     * @param actStoCategory-查询条件入参model
     * @return java.util.List<com.ixderio.agcloud.bpm.common.domain.ActStoCategory>
     */
    List<ActStoCategory> listActStoCategory(ActStoCategory actStoCategory);


    /**
     * 根据ID获取BPM信息存储分类记录表
     * @param id-BPM信息存储分类ID
     * @return com.ixderio.agcloud.bpm.common.domain.ActStoCategory
     */
    ActStoCategory getActStoCategoryById(@Param("id") String id);


    /**
     * @Description: 获取最大的排序号
     * @param categoryType 分类类型
     * @return: java.lang.Integer
     */
    Integer getMaxSortNoByCategoryType(@Param("categoryType") String categoryType);

    /**
     * @Description: 根据ID修改锁定状态IS_LOCK 可修改0为可修改，1为只读
     * @param id 主键ID
     * @return: void
     */
    void changIsLockState(@Param("id") String id);

}
