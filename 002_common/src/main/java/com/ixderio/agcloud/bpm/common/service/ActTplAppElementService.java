package com.ixderio.agcloud.bpm.common.service;

import com.ixderio.agcloud.bpm.common.domain.ActTplAppElement;
import com.github.pagehelper.Page;
import com.github.pagehelper.PageInfo;

import java.util.List;

/**
 *
 * 
 * 组件表(ACT_TPL_APP_ELEMENT)Service接口
 * Service interface of the table ACT_TPL_APP_ELEMENT.
 * 
 *
 */
public interface ActTplAppElementService {

	/**
	 * 创建组件表信息.
	 * Create the information of the table ACT_TPL_APP_ELEMENT.
	 * 
	 * @param actTplAppElement 组件表信息
	 */
	void createActTplAppElement(ActTplAppElement actTplAppElement);

	/**
	 * 更新组件表信息.
	 * Update the information of the table ACT_TPL_APP_ELEMENT.
	 * 
	 * @param actTplAppElement 组件表信息
	 */
	void updateActTplAppElement(ActTplAppElement actTplAppElement);

	/**
	 * 根据组件表ID删除组件表信息.
	 * Delete the information of the table ACT_TPL_APP_ELEMENT by the primary key.
	 * 
	 * @param elementId 组件表ID
	 */
	void deleteActTplAppElementById(String elementId);

    /**
     * 查询组件表信息分页列表.
     * To get a paginated list of the table ACT_TPL_APP_ELEMENT
     * 
     * @param example 组件表信息
     * @param page 分页参数
     * @return PageInfo<ActTplAppElement> 分页的组件表信息列表
     */
    PageInfo<ActTplAppElement> listActTplAppElement(ActTplAppElement example, Page page);

	/**
	 * 根据组件表ID获取组件表信息.
	 * To get information of the table ACT_TPL_APP_ELEMENT by the primary key.
	 * 
	 * @param elementId 组件表ID
	 * @return ActTplAppElement 组件表信息
	 */
	ActTplAppElement getActTplAppElementById(String elementId);

	/**
	 * 根据组件表信息返回组件表列表
	 * To get an unpaginated list of the table ACT_TPL_APP_ELEMENT
	 *
	 * @param actTplAppElement 组件表信息
	 * @return List<ActTplAppElement> 组件表信息列表
	 */
	public List<ActTplAppElement> listActTplAppElement(ActTplAppElement actTplAppElement);
}
