package com.ixderio.agcloud.bpm.common.service;

import com.ixderio.agcloud.bpm.common.domain.ActTplAppFlowdef;
import com.github.pagehelper.Page;
import com.github.pagehelper.PageInfo;

import java.util.List;

/**
 *
 * 
 * 流程定义表(ACT_TPL_APP_FLOWDEF)Service接口
 * Service interface of the table ACT_TPL_APP_FLOWDEF.
 * 
 *
 */
public interface ActTplAppFlowdefService {

	/**
	 * 创建流程定义表信息.
	 * Create the information of the table ACT_TPL_APP_FLOWDEF.
	 * 
	 * @param actTplAppFlowdef 流程定义表信息
	 * @throws Exception
	 */
	void saveActTplAppFlowdef(ActTplAppFlowdef actTplAppFlowdef) throws Exception;

	/**
	 * 更新流程定义表信息.
	 * Update the information of the table ACT_TPL_APP_FLOWDEF.
	 * 
	 * @param actTplAppFlowdef 流程定义表信息
	 * @throws Exception
	 */
	void updateActTplAppFlowdef(ActTplAppFlowdef actTplAppFlowdef) throws Exception;

	/**
	 * 根据流程定义表ID删除流程定义表信息.
	 * Delete the information of the table ACT_TPL_APP_FLOWDEF by the primary key.
	 * 
	 * @param flowdefId 流程定义表ID
	 * @throws Exception
	 */
	void deleteActTplAppFlowdefById(String flowdefId) throws Exception;

    /**
     * 查询流程定义表信息分页列表.
     * To get a paginated list of the table ACT_TPL_APP_FLOWDEF
     * 
     * @param example 流程定义表信息
     * @param page 分页参数
     * @return PageInfo<ActTplAppFlowdef> 分页的流程定义表信息列表
	 * @throws Exception
     */
    PageInfo<ActTplAppFlowdef> listActTplAppFlowdef(ActTplAppFlowdef example, Page page) throws Exception;

	/**
	 * 根据流程定义表ID获取流程定义表信息.
	 * To get information of the table ACT_TPL_APP_FLOWDEF by the primary key.
	 * 
	 * @param flowdefId 流程定义表ID
	 * @return ActTplAppFlowdef 流程定义表信息
	 * @throws Exception
	 */
	ActTplAppFlowdef getActTplAppFlowdefById(String flowdefId) throws Exception;

	/**
	 * 根据流程定义信息返回流程定义列表
	 * To get an unpaginated list of the table ACT_TPL_APP_FLOWDEF
	 *
	 * @param example 流程定义表信息
	 * @return List<ActTplAppFlowdef> 流程定义表信息列表
	 * @throws Exception
	 */
	public List<ActTplAppFlowdef> listActTplAppFlowdef(ActTplAppFlowdef example) throws Exception;
}
