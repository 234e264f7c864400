package com.ixderio.agcloud.bpm.common.service;

import com.ixderio.agcloud.bpm.common.domain.ActStoElement;
import com.ixderio.agcloud.framework.ui.pager.BsTablePage;
import com.ixderio.agcloud.framework.ui.pager.MetronicPageInfo;
import com.github.pagehelper.Page;
import com.github.pagehelper.PageInfo;

import java.util.List;

/**
 *@Description:表单元素
 */
public interface ActStoElementService {

    /**
     * 创建表单元素
     */
    void  createActStoElement(ActStoElement actStoElement);


    /**
     * 更新表单元素
     */
    void updateActStoElement(ActStoElement actStoElement);


    /**
     * 通过id删除表单元素
     */
    void deleteActStoElementById(String id);


    /**
     * 分页查询表单元素
     */
    PageInfo<ActStoElement> listActStoElement(ActStoElement actStoElement, Page page) throws Exception;


    /**
     * 通过id获取表单元素对象
     */
    ActStoElement getActStoElementById(String id);


    /**
     * 根据条件获取表单元素对象列表
     */
    List<ActStoElement> listActStoElement(ActStoElement actStoElement) throws Exception;


    /**
     * 分页查询表单元素(包含机构用户角色)
     */
    PageInfo<ActStoElement> listActStoElementCascadeOpuOmOrg(ActStoElement actStoElement,Page page) throws Exception;


    /**
     * 获取分页插件的PageInfo
     *
     * @return PageInfo
     */
    MetronicPageInfo<ActStoElement> getBsTablePageActStoElement(BsTablePage pager, ActStoElement actStoElement, Page page) throws Exception;


    /**
     * 获取分页插件的BsTablePage
     * @param pager
     * @param actStoElement
     * @param page
     * @return
     * @throws Exception
     */
    MetronicPageInfo<ActStoElement> getBsTablePageActStoElementByActStoForm(BsTablePage pager, ActStoElement actStoElement, Page page) throws Exception;


    /**
     * 查询指定表单ID下的元素列表
     * @param actStoElement
     * @return
     */
    List<ActStoElement> listInnerElementByFormId(ActStoElement actStoElement);


    /**
     * 查询指定表单ID或者看板ID下的元素列表
     * @param actStoElement 包含属性值：formId、viewId
     * @return
     */
    List<ActStoElement> listInnerElementByViewId(ActStoElement actStoElement);


    /**
     * 搜索指定表单ID下内部容器元素（布箱子、布告栏）
     * @param actStoElement 包含formId值
     * @return
     */
    List<ActStoElement> listInnerContainerElements(ActStoElement actStoElement);

    /**
     * 查询表头元素列表（布告栏、布箱子除外）
     * @param actStoElement
     * @return
     */
    List<ActStoElement> listTechElements(ActStoElement actStoElement);

    //查询本租户下的所有元素列表（包含布告栏、布箱子中下的所有元素）
    List<ActStoElement> listAllElementsByKeywordAndOrgIds(String keyword, List<String> orgIds);
}
