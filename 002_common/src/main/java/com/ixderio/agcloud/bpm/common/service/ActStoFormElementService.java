package com.ixderio.agcloud.bpm.common.service;

import com.ixderio.agcloud.bpm.common.domain.ActStoFormElement;
import com.github.pagehelper.Page;
import com.github.pagehelper.PageInfo;

import java.util.List;

/**
 *@Description:表单元素关联
 */
public interface ActStoFormElementService {

    /**
     * 创建表单元素关联
     */
    void  createActStoFormElement(ActStoFormElement actStoFormElement);


    /**
     * 更新表单元素关联
     */
    void updateActStoFormElement(ActStoFormElement actStoFormElement);


    /**
     * 通过id删除表单元素关联
     */
    void deleteActStoFormElementById(String id);


    /**
     * 分页查询表单元素关联
     */
    PageInfo<ActStoFormElement> listActStoFormElement(ActStoFormElement actStoFormElement, Page page);


    /**
     * 通过id获取表单元素关联对象
     */
    ActStoFormElement getActStoFormElementById(String id);


    /**
     * 根据条件获取表单元素关联对象列表
     */
    List<ActStoFormElement> listActStoFormElement(ActStoFormElement actStoFormElement);


    /**
     * 搜索指定表单ID下所包含的表单元素列表
     * @return
     */
    List<ActStoFormElement> listActStoFormRelElements(String formId) throws Exception;


    /**
     * 批量删除所选中的元素ID关联
     * @param ids
     */
    void  deleteStoFromEleMore(String[] ids);


    /**
     * 保存表单元素关联
     * @param formId  表单ID
     * @param elementIds    元素ID字符数组
     */
    void saveActStoFormElements(String formId, String[] elementIds) throws Exception;

}
