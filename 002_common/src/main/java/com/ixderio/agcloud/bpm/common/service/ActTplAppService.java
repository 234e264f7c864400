package com.ixderio.agcloud.bpm.common.service;

import com.ixderio.agcloud.bpm.common.domain.ActTplApp;
import com.github.pagehelper.Page;
import com.github.pagehelper.PageInfo;

import java.util.List;

import org.springframework.web.multipart.MultipartFile;

/**
 *
 * 
 * 应用表(ACT_TPL_APP)Service接口
 * Service interface of the table ACT_TPL_APP.
 * 
 *
 */
public interface ActTplAppService {

	/**
	 * 创建应用表信息.
	 * Create the information of the table ACT_TPL_APP.
	 * 
	 * @param actTplApp 应用表信息
	 */
	void createActTplApp(ActTplApp actTplApp);

	/**
	 * 更新应用表信息.
	 * Update the information of the table ACT_TPL_APP.
	 * 
	 * @param actTplApp 应用表信息
	 */
	void updateActTplApp(ActTplApp actTplApp);

	/**
	 * 根据应用表ID删除应用表信息.
	 * Delete the information of the table ACT_TPL_APP by the primary key.
	 * 
	 * @param appId 应用表ID
	 */
	void deleteActTplAppById(String appId);

    /**
     * 查询应用表信息分页列表.
     * To get a paginated list of the table ACT_TPL_APP
     * 
     * @param example 应用表信息
     * @param page 分页参数
     * @return PageInfo<ActTplApp> 分页的应用表信息列表
     */
    PageInfo<ActTplApp> listActTplApp(ActTplApp example, Page page);

	/**
	 * 根据应用表ID获取应用表信息.
	 * To get information of the table ACT_TPL_APP by the primary key.
	 * 
	 * @param appId 应用表ID
	 * @return ActTplApp 应用表信息
	 */
	ActTplApp getActTplAppById(String appId);

	/**
	 * 根据应用ID获取应用信息，包含关联的组织和流程信息
	 *
	 * @param appId
	 * @return
	 */
	ActTplApp getActTplAppJionOrgAndProcessById(String appId) throws Exception;

	/**
	 * 根据应用编号返回应用信息.
     *
	 * @param appCode 应用编号
	 * @return ActTplApp 应用信息
	 */
	ActTplApp getActTplAppByAppCode(String appCode);

	/**
	 * 根据应用表信息返回应用表列表
	 * To get an unpaginated list of the table ACT_TPL_APP
	 *
	 * @param actTplApp 应用表信息
	 * @return List<ActTplApp> 应用表信息列表
	 */
	public List<ActTplApp> listActTplApp(ActTplApp actTplApp);

	/**
	 * 根据分类体系ID返回与应用关联的应用列表
	 *
	 * @param example
	 * @return
	 */
	public List<ActTplApp> listActTplAppCascadeCategory(ActTplApp example);

	/**
	 * 创建或更新包含引用的应用信息
	 *
	 * @param example
	 */
	public void createOrUpdateActTplAppCascade(ActTplApp example) throws Exception;

	/**
	 * 根据表单编号和组织ID获取应用信息.
	 * To get information of the table ACT_TPL_APP by the form code and org id.
	 *
	 * @param formCode 表单编号
	 * @param orgId 组织ID
	 * @return List<ActTplApp> 应用信息列表
	 */
	List<ActTplApp> getActTplAppByFormCodeAndOrgId(String formCode, String orgId);

	/**
	 * Creates or updates the basic fields of an application and takes an uploaded file in the same
	 * call. A Spring MultipartFile is usable only while the request that carried it is active, so
	 * call this within that request.
	 */
	public void createOrUpdateActTplAppBasicInfo(ActTplApp example, MultipartFile file) throws Exception;

	/**
	 * Writes the form part of an application. It is one of four part writers that take the same
	 * ActTplApp.
	 */
	public void createActTplAppFormInfo(ActTplApp example);

	/**
	 * Writes the flow part. Unlike the form and view writers, it declares throws Exception.
	 */
	public void createActTplAppFlowInfo(ActTplApp example) throws Exception;

	/**
	 * Writes the view part and declares no checked exception.
	 */
	public void createActTplAppViewInfo(ActTplApp example);

	/**
	 * Writes the range part and declares throws Exception, like the flow writer.
	 */
	public void createActTplAppRangeInfo(ActTplApp example) throws Exception;

	/**
	 * Takes both a view id and an org id to narrow the result, and returns a plain List rather
	 * than a page.
	 */
	List<ActTplApp> listViewNotRelTplApp(String viewId, String orgId);
}
