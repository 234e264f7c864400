package com.ixderio.agcloud.bpm.common.service;

import com.ixderio.agcloud.bpm.common.domain.ActStoCategory;
import com.github.pagehelper.Page;
import com.github.pagehelper.PageInfo;

import java.util.List;

/**
 *@Description:目录
 */
public interface ActStoCategoryService {

    /**
     * 创建目录
     */
    ActStoCategory createActStoCategory(ActStoCategory actStoCategory);


    /**
     * 更新目录
     */
    ActStoCategory updateActStoCategory(ActStoCategory actStoCategory);


    /**
     * 通过id删除目录
     */
    void deleteActStoCategoryById(String id);


    /**
     * 分页查询目录
     */
    PageInfo<ActStoCategory> listActStoCategory(ActStoCategory actStoCategory, Page page);


    /**
     * 通过id获取目录对象
     */
    ActStoCategory getActStoCategoryById(String id);


    /**
     * 根据条件获取目录对象列表
     */
    List<ActStoCategory> listActStoCategory(ActStoCategory actStoCategory);

    /**
     * 根据目录类型获取目录最大的排序号
     * @param categoryType
     * @return
     */
    int getMaxSortNoByCategoryType(String categoryType);

    /**
     * 根据目录id修改目录锁定状态
     * @param id
     */
    void changIsLockState(String id);
}
