package com.ixderio.agcloud.bpm.common.service;

import com.ixderio.agcloud.bpm.common.domain.ActTplPrivProcform;
import com.github.pagehelper.Page;
import com.github.pagehelper.PageInfo;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 *
 * 
 * 私有表单定义表(ACT_TPL_PRIV_PROCFORM)Service接口
 * Service interface of the table ACT_TPL_PRIV_PROCFORM.
 * 
 *
 */
public interface ActTplPrivProcformService {

	/**
	 * 创建私有流程表单定义表信息.
	 * Create the information of the table ACT_TPL_PRIV_PROCFORM.
	 * 
	 * @param actTplPrivProcform 私有流程表单定义表信息
	 */
	void insertActTplPrivProcform(ActTplPrivProcform actTplPrivProcform) throws Exception;

	/**
	 * 更新私有流程表单定义表信息.
	 * Update the information of the table ACT_TPL_PRIV_PROCFORM.
	 * 
	 * @param actTplPrivProcform 私有流程表单定义表信息
	 */
	void updateActTplPrivProcform(ActTplPrivProcform actTplPrivProcform) throws Exception;

	/**
	 * 根据私有流程表单定义表ID删除私有流程表单定义表信息.
	 * Delete the information of the table ACT_TPL_PRIV_PROCFORM by the primary key.
	 * 
	 * @param privProcformId 私有流程表单定义表ID
	 */
	void deleteActTplPrivProcform(@Param("privProcformId") String privProcformId) throws Exception;

	/**
	 * 根据视图ID删除私有流程表单定义表信息.
	 * Delete the information of the table ACT_TPL_PRIV_PROCFORM by the viewId.
	 *
	 * @param viewId 视图Id
	 */
	void deleteActTplPrivProcformByViewId(@Param("viewId") String viewId) throws Exception;

    /**
     * 根据私有流程表单定义表信息返回私有流程表单定义列表
     * To get an unpaginated list of the table ACT_TPL_PRIV_PROCFORM
     * 
     * @param actTplPrivProcform 私有流程表单定义表信息
     * @return List<ActTplPrivProcform> 私有流程表单定义表信息列表
     */
	List<ActTplPrivProcform> listActTplPrivProcform(ActTplPrivProcform actTplPrivProcform) throws Exception;

	/**
	 * 根据私有流程表单定义表ID获取私有流程表单定义表信息.
	 * To get information of the table ACT_TPL_PRIV_PROCFORM by the primary key.
	 * 
	 * @param privProcformId 私有流程表单定义表ID
	 * @return ActTplPrivProcform 私有流程表单定义表信息
	 */
	ActTplPrivProcform getActTplPrivProcformById(@Param("privProcformId") String privProcformId) throws Exception;

	/**
	 * 查询私有流程表单定义表信息分页列表.
	 * To get a paginated list of the table ACT_TPL_PRIV_PROCFORM
	 *
	 * @param actTplPrivProcform 私有流程表单定义表信息
	 * @param page 分页参数
	 * @return PageInfo<ActTplPrivProcform> 分页的私有流程表单定义表信息列表
	 */
	PageInfo<ActTplPrivProcform> listActTplPrivProcform(ActTplPrivProcform actTplPrivProcform, Page page) throws Exception;

	public List<ActTplPrivProcform> getActTplPrivProcformsByAppFlowdefId(String appFlowdefId) throws Exception;
}
