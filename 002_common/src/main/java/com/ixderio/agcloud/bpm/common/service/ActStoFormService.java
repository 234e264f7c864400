package com.ixderio.agcloud.bpm.common.service;

import com.ixderio.agcloud.bpm.common.domain.ActStoCategory;
import com.ixderio.agcloud.bpm.common.domain.ActStoForm;
import com.ixderio.agcloud.bpm.common.domain.ActStoFormRelColumn;
import com.ixderio.agcloud.bpm.common.domain.vo.BpmFormDefinition;
import com.github.pagehelper.Page;
import com.github.pagehelper.PageInfo;

import java.io.UnsupportedEncodingException;
import java.util.List;

/**
 *@Description:表单
 */
public interface ActStoFormService {

    /**
     * 创建表单
     * @throws UnsupportedEncodingException
     */
    ActStoForm createActStoForm(ActStoForm actStoForm) throws UnsupportedEncodingException;


    /**
     * 更新表单
     */
    ActStoForm updateActStoForm(ActStoForm actStoForm);


    /**
     * 通过id删除表单
     */
    void deleteActStoFormById(String id);


    /**
     * 分页查询表单
     */
    PageInfo<ActStoForm> listActStoForm(ActStoForm actStoForm, Page page) throws Exception;


    /**
     * 通过id获取表单对象
     */
    ActStoForm getActStoFormById(String id);


    /**
     * 根据条件获取表单对象列表
     */
    List<ActStoForm> listActStoForm(ActStoForm actStoForm);

    /**
     * 根据条件级联返回目录和表单信息
     * @param actStoForm
     * @param page
     * @return
     */
    PageInfo<ActStoForm> listActStoCategoryCascadeForm(ActStoForm actStoForm, Page page) throws Exception;

    /**
     * 根据条件级联返回目录和表单信息
     * @param actStoCategory 属性参数：tenantIds、categoryType、isActive、isLock、[key]
     * @param actStoForm 属性参数：formName、publishStatus、isActive、isLock、code
     * @return
     */
    List<ActStoCategory> listActStoCategoryCascadeForm(ActStoCategory actStoCategory, ActStoForm actStoForm)throws Exception;

    /**
     * 增加元素至表单
     * @param formId
     * @param elementIds
     */
    void addActStoElementForActStoForm(String formId, String[] elementIds);

    /**
     * 根据机构ID和用户ID，查询所包含的表单列表
     * @param orgId   机构ID
     * @param userId    用户ID
     * @param roleId    角色ID
     * @param keyword    搜索关键词
     * @return
     */
    List<ActStoForm> listParentFormByOrgAndUserId(String orgId, String userId, String roleId, String keyword);


    /**
     * 保存映射表关联字段
     * @param actStoFormRelColumn
     */
    void saveMetaDbColumns(ActStoFormRelColumn actStoFormRelColumn);

    /**
     * 表单代码唯一性
     * @param formCode  表单代码
     * @param oldFormCode   修改之前的表单代码
     * @return
     */
    boolean checkUniqueFormCode(String formCode, String oldFormCode);

    /**
     * 查询表单关联的元素控件对象列表 + 获取当前显示的表单元素对象
     * @return
     */
    BpmFormDefinition listFormEleWidgets(String formDefId, String tenantId);


    /**
     * 根据表单ID，查询当前最新的表单元素+元素值不分页（key-value）信息
     * @param formId
     * @return
     */
    ActStoForm getFormEleAndEleValuesByFormId(String formId);

    /**
     * 根据表单编号获取表单对象
     * @param formCode
     * @return
     */
    ActStoForm getActStoFormByFormCode(String formCode);
}
