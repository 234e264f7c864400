package com.ixderio.agcloud.bpm.common.service;

import com.ixderio.agcloud.bpm.common.domain.ActStoViewElement;
import com.github.pagehelper.Page;
import com.github.pagehelper.PageInfo;

import java.util.List;

/**
 *@Description:视图表单元素
 */
public interface ActStoViewElementService {

    /**
     * 保存视图表单元素
     */
    void  saveActStoViewElement(ActStoViewElement actStoViewElement);


    /**
     * 更新视图表单元素
     */
    void updateActStoViewElement(ActStoViewElement actStoViewElement);


    /**
     * 通过id删除视图表单元素
     */
    void deleteActStoViewElementById(String id);


    /**
     * 分页查询视图表单元素
     */
    PageInfo<ActStoViewElement> listActStoViewElement(ActStoViewElement actStoViewElement, Page page);


    /**
     * 通过id获取视图表单元素对象
     */
    ActStoViewElement getActStoViewElementById(String id);


    /**
     * 根据条件获取视图表单元素对象列表
     */
    List<ActStoViewElement> listActStoViewElement(ActStoViewElement actStoViewElement) throws Exception;


    /**
     * 批量保存视图表单元素
     * @param viewId    视图ID
     * @param elementIds    表单元素ID数组
     */
    void bathSaveActStoViewElement(String viewId, String[] elementIds) throws Exception;

    /**
     * 批量删除视图表单元素
     * @param ids
     */
    void deleteActStoViewElementMore(String[] ids);
}
