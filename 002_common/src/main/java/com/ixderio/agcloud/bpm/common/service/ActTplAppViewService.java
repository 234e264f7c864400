package com.ixderio.agcloud.bpm.common.service;

import com.ixderio.agcloud.bpm.common.domain.ActTplAppView;
import com.github.pagehelper.Page;
import com.github.pagehelper.PageInfo;

import java.util.List;

/**
 *
 * 
 * 流程视图(ACT_TPL_APP_VIEW)Service接口
 * Service interface of the table ACT_TPL_APP_VIEW.
 * 
 *
 */
public interface ActTplAppViewService {

	/**
	 * 创建流程视图信息.
	 * Create the information of the table ACT_TPL_APP_VIEW.
	 * 
	 * @param actTplAppView 流程视图信息
	 */
	void saveActTplAppView(ActTplAppView actTplAppView);

	/**
	 * 更新流程视图信息.
	 * Update the information of the table ACT_TPL_APP_VIEW.
	 * 
	 * @param actTplAppView 流程视图信息
	 */
	void updateActTplAppView(ActTplAppView actTplAppView);

	/**
	 * 根据流程视图ID删除流程视图信息.
	 * Delete the information of the table ACT_TPL_APP_VIEW by the primary key.
	 * 
	 * @param appViewId 流程视图ID
	 */
	void deleteActTplAppViewById(String appViewId);

    /**
     * 查询流程视图信息分页列表.
     * To get a paginated list of the table ACT_TPL_APP_VIEW
     * 
     * @param example 流程视图信息
     * @param page 分页参数
     * @return PageInfo<ActTplAppView> 分页的流程视图信息列表
     */
    PageInfo<ActTplAppView> listActTplAppView(ActTplAppView example, Page page);

	/**
	 * 根据流程视图ID获取流程视图信息.
	 * To get information of the table ACT_TPL_APP_VIEW by the primary key.
	 * 
	 * @param appViewId 流程视图ID
	 * @return ActTplAppView 流程视图信息
	 */
	ActTplAppView getActTplAppViewById(String appViewId);

	/**
	 * 根据流程视图信息返回流程视图列表
	 * To get an unpaginated list of the table ACT_TPL_APP_VIEW
	 *
	 * @param actTplAppView 流程视图信息
	 * @return List<ActTplAppView> 流程视图信息列表
	 */
	public List<ActTplAppView> listActTplAppView(ActTplAppView actTplAppView);
	
}
