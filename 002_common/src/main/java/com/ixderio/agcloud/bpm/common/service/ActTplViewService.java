package com.ixderio.agcloud.bpm.common.service;

import com.ixderio.agcloud.bpm.common.domain.ActTplView;
import com.github.pagehelper.Page;
import com.github.pagehelper.PageInfo;

import java.util.List;

/**
 *
 * 
 * 流程视图(ACT_TPL_VIEW)Service接口
 * Service interface of the table ACT_TPL_VIEW.
 * 
 *
 */
public interface ActTplViewService {

	/**
	 * 创建流程视图信息.
	 * Create the information of the table ACT_TPL_VIEW.
	 * 
	 * @param actTplView 流程视图信息
	 */
	void createActTplView(ActTplView actTplView);

	/**
	 * 更新流程视图信息.
	 * Update the information of the table ACT_TPL_VIEW.
	 * 
	 * @param actTplView 流程视图信息
	 */
	void updateActTplView(ActTplView actTplView);

	/**
	 * 根据流程视图ID删除流程视图信息.
	 * Delete the information of the table ACT_TPL_VIEW by the primary key.
	 * 
	 * @param viewId 流程视图ID
	 */
	void deleteActTplViewById(String viewId);

    /**
     * 查询流程视图信息分页列表.
     * To get a paginated list of the table ACT_TPL_VIEW
     * 
     * @param example 流程视图信息
     * @param page 分页参数
     * @return PageInfo<ActTplView> 分页的流程视图信息列表
     */
    PageInfo<ActTplView> listActTplView(ActTplView example, Page page);

	/**
	 * 根据流程视图ID获取流程视图信息.
	 * To get information of the table ACT_TPL_VIEW by the primary key.
	 * 
	 * @param viewId 流程视图ID
	 * @return ActTplView 流程视图信息
	 */
	ActTplView getActTplViewById(String viewId);

	/**
	 * 根据流程视图信息返回流程视图列表
	 * To get an unpaginated list of the table ACT_TPL_VIEW
	 *
	 * @param actTplView 流程视图信息
	 * @return List<ActTplView> 流程视图信息列表
	 */
	public List<ActTplView> listActTplView(ActTplView actTplView);

	/**
	 * The cascading form of deleteActTplViewById. The name marks it as removing more than the
	 * single view row keyed by viewId. Pick it over the plain delete only when records tied to
	 * that view are meant to go as well. Unlike getActTplViewByViewCode, it declares no checked
	 * exception.
	 */
	public void deleteActTplViewCascade(String viewId);

	/**
	 * 根据流程视图信息返回关联应用的流程视图分页列表
	 * To get a paginated list of the table ACT_TPL_VIEW
	 *
	 * @param example 流程视图信息
	 * @param page 分页参数
	 * @return PageInfo<ActTplView> 分页的流程视图信息列表
	 */
	PageInfo<ActTplView> listActTplViewCascadeApp(ActTplView example, Page page);

	/**
	 * 根据视图编号获取视图信息
	 *
	 * @param viewCode
	 * @return
	 */
	public ActTplView getActTplViewByViewCode(String viewCode) throws Exception;
}
