package com.ixderio.agcloud.bpm.common.service;

import com.ixderio.agcloud.bpm.common.domain.ActTplAppForm;
import com.github.pagehelper.Page;
import com.github.pagehelper.PageInfo;

import java.util.List;

/**
 *
 * 
 * 表单定义表(ACT_TPL_APP_FORM)Service接口
 * Service interface of the table ACT_TPL_APP_FORM.
 * 
 *
 */
public interface ActTplAppFormService {

	/**
	 * 创建表单定义表信息.
	 * Create the information of the table ACT_TPL_APP_FORM.
	 * 
	 * @param actTplAppForm 表单定义表信息
	 */
	void createActTplAppForm(ActTplAppForm actTplAppForm);

	/**
	 * 更新表单定义表信息.
	 * Update the information of the table ACT_TPL_APP_FORM.
	 * 
	 * @param actTplAppForm 表单定义表信息
	 */
	void updateActTplAppForm(ActTplAppForm actTplAppForm);

	/**
	 * 根据表单定义表ID删除表单定义表信息.
	 * Delete the information of the table ACT_TPL_APP_FORM by the primary key.
	 * 
	 * @param formId 表单定义表ID
	 */
	void deleteActTplAppFormById(String formId);

    /**
     * 查询表单定义表信息分页列表.
     * To get a paginated list of the table ACT_TPL_APP_FORM
     * 
     * @param example 表单定义表信息
     * @param page 分页参数
     * @return PageInfo<ActTplAppForm> 分页的表单定义表信息列表
     */
    PageInfo<ActTplAppForm> listActTplAppForm(ActTplAppForm example, Page page);

	/**
	 * 根据表单定义表ID获取表单定义表信息.
	 * To get information of the table ACT_TPL_APP_FORM by the primary key.
	 * 
	 * @param formId 表单定义表ID
	 * @return ActTplAppForm 表单定义表信息
	 */
	ActTplAppForm getActTplAppFormById(String formId);

	/**
	 * 根据表单定义表信息返回表单定义列表
	 * To get an unpaginated list of the table ACT_TPL_APP_FORM
	 *
	 * @param actTplAppForm 表单定义表信息
	 * @return List<ActTplAppForm> 表单定义表信息列表
	 */
	public List<ActTplAppForm> listActTplAppForm(ActTplAppForm actTplAppForm);

	/**
	 * A second update entry point next to updateActTplAppForm. It takes the same ActTplAppForm and
	 * returns nothing, so the signature alone does not say how the two differ. Read the
	 * implementation before moving a caller from one to the other. Like the other methods here, it
	 * declares no checked exception.
	 */
	public void newUpdateActTplAppForm(ActTplAppForm actTplAppForm);

	/**
	 * 根据终端id获取终端的硬件类型
	 * @param tmnId
	 * @return
	 */
	public String getTmnHardwareType(String tmnId);
}
