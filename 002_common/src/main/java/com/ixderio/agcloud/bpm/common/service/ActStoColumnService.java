/*
 * Declares the column operations: create, update, delete and lookup by id, and listing by example
 * with or without a PageHelper Page. A second group works on columns inside a view and takes a
 * view id together with column ids. It covers linking columns to a view, removing one link,
 * listing a view's search columns and switching per-view flags on a column.
 */
package com.ixderio.agcloud.bpm.common.service;

import com.ixderio.agcloud.bpm.common.domain.ActStoColumn;
import com.github.pagehelper.Page;
import com.github.pagehelper.PageInfo;

import java.util.List;

/**
 *@Description:字段
 */
public interface ActStoColumnService {

    /**
     * 创建字段
     */
    void  createActStoColumn(ActStoColumn actStoColumn);


    /**
     * 更新字段
     */
    void updateActStoColumn(ActStoColumn actStoColumn);


    /**
     * 通过id删除字段
     */
    void deleteActStoColumnById(String id);


    /**
     * 分页查询字段
     */
    PageInfo<ActStoColumn> listActStoColumn(ActStoColumn actStoColumn, Page page);


    /**
     * 通过id获取字段对象
     */
    ActStoColumn getActStoColumnById(String id);


    /**
     * 根据条件获取字段对象列表
     */
    List<ActStoColumn> listActStoColumn(ActStoColumn actStoColumn);

    /**
     * Takes a list of columns and returns a list; the result is decided by the implementation, and
     * callers must handle the checked Exception.
     */
    List<ActStoColumn> listActStoColumnForSearchCols(List<ActStoColumn> columns) throws Exception;

    List<ActStoColumn> listActSumSearchColumnByViewId(String viewId) throws Exception;

    /**
     * One call links every column id in the array to the same view.
     */
    void batchSaveActStoColumn(String viewId, String[] columnIds) throws Exception;

    /**
     * Removes a column by its pair of view id and column id, not by record id as
     * deleteActStoColumnById does.
     */
    void deleteActStoColumn(String viewId, String colId);

    /**
     * 隐藏 / 显示
     * @param viewId
     * @param columnId
     */
    void setViewColIsHidden(String viewId, String columnId);

    /**
     * Like setViewColIsHidden, it names the target by view id and column id and returns nothing,
     * so callers re-read the column to see the new value.
     */
    void setViewColIsOrder(String viewId, String columnId);

    void setViewColIsQueryAllow(String viewId, String columnId);

    /**
     * 看板列的属性设置为默认列表时排序
     * @param viewId
     * @param columnId
     */
    void setViewColIsDefaultListOrder(String viewId, String columnId);
}
