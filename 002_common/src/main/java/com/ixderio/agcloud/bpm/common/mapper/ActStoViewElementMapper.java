/*
 * MyBatis mapper for view element records, with single-record create, update, delete,
 * list-by-example and fetch-by-id calls. MyBatis generates the implementation and binds each
 * method to the mapped statement with the same name. Three more deletes are keyed by a view id or
 * by lists of element ids.
 */
package com.ixderio.agcloud.bpm.common.mapper;

import com.ixderio.agcloud.bpm.common.domain.ActStoViewElement;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * 视图元素映射类
 *
 */
@Mapper
public interface ActStoViewElementMapper {
    /**
     * 添加视图元素
     *
     * @param actStoViewElement
     */
    void insertActStoViewElement(ActStoViewElement actStoViewElement);

    /**
     * 更新视图元素
     *
     * @param actStoViewElement
     */
    void updateActStoViewElement(ActStoViewElement actStoViewElement);

    /**
     * 删除视图元素
     *
     * @param id
     */
    void deleteActStoViewElement(@Param("id") String id);

    /**
     * 查询视图元素列表
     *
     * @param actStoViewElement
     * @return
     */
    List<ActStoViewElement> listActStoViewElement(ActStoViewElement actStoViewElement);

    /**
     * 根据视图元素id获取视图元素实体
     *
     * @param id
     * @return
     */
    ActStoViewElement getActStoViewElementById(@Param("id") String id);

    void deleteActStoViewElementByViewId(@Param("viewId") String viewId);

    void batchDeleteActStoViewElement(@Param("viewId") String viewId,@Param("elementIds") List<String> elementIds);

    /**
     * Takes a list of element ids instead of a single view id; the list is exposed to the
     * statement as viewElementIds.
     */
    void deleteActStoViewElementMore(@Param("viewElementIds")List<String> viewElementIds);
}
