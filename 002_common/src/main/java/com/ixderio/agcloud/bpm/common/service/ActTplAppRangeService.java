package com.ixderio.agcloud.bpm.common.service;

import com.ixderio.agcloud.bpm.common.domain.ActTplAppRange;
import com.github.pagehelper.Page;
import com.github.pagehelper.PageInfo;

import java.util.List;

/**
 *
 * 
 * 应用范围定义表(ACT_TPL_APP_RANGE)Service接口
 * Service interface of the table ACT_TPL_APP_RANGE.
 * 
 *
 */
public interface ActTplAppRangeService {

	/**
	 * 创建应用范围定义表信息.
	 * Create the information of the table ACT_TPL_APP_RANGE.
	 * 
	 * @param actTplAppRange 应用范围定义表信息
	 * @throws Exception
	 */
	void saveActTplAppRange(ActTplAppRange actTplAppRange) throws Exception;

	/**
	 * 更新应用范围定义表信息.
	 * Update the information of the table ACT_TPL_APP_RANGE.
	 * 
	 * @param actTplAppRange 应用范围定义表信息
	 * @throws Exception
	 */
	void updateActTplAppRange(ActTplAppRange actTplAppRange) throws Exception;

	/**
	 * 根据应用范围定义表ID删除应用范围定义表信息.
	 * Delete the information of the table ACT_TPL_APP_RANGE by the primary key.
	 * 
	 * @param rangeId 应用范围定义表ID
	 * @throws Exception
	 */
	void deleteActTplAppRangeById(String rangeId) throws Exception;

    /**
     * 查询应用范围定义表信息分页列表.
     * To get a paginated list of the table ACT_TPL_APP_RANGE
     * 
     * @param example 应用范围定义表信息
     * @param page 分页参数
     * @return PageInfo<ActTplAppRange> 分页的应用范围定义表信息列表
	 * @throws Exception
     */
    PageInfo<ActTplAppRange> listActTplAppRange(ActTplAppRange example, Page page) throws Exception;

	/**
	 * 根据应用范围定义表ID获取应用范围定义表信息.
	 * To get information of the table ACT_TPL_APP_RANGE by the primary key.
	 * 
	 * @param rangeId 应用范围定义表ID
	 * @return ActTplAppRange 应用范围定义表信息
	 * @throws Exception
	 */
	ActTplAppRange getActTplAppRangeById(String rangeId) throws Exception;

	/**
	 * 根据应用Id获取应用范围定义表信息.
	 * To get information of the table ACT_TPL_APP_RANGE by the applied field: appTplId.
	 *
	 * @param appId 应用范围定义表应用ID
	 * @return ActTplAppRange 应用范围定义表信息
	 * @throws Exception
	 */
	ActTplAppRange getActTplAppRangeByAppId(String appId) throws Exception;

	/**
	 * 根据应用范围定义表信息返回应用范围定义列表
	 * To get an unpaginated list of the table ACT_TPL_APP_RANGE
	 *
	 * @param example 应用范围定义表信息
	 * @return List<ActTplAppRange> 应用范围定义表信息列表
	 * @throws Exception
	 */
	public List<ActTplAppRange> listActTplAppRange(ActTplAppRange example) throws Exception;

	/**
	 * Writes the range entries of one application from an array of range URLs. The interface sets
	 * no rule for a null or empty array or for repeated URLs, so callers should pass a checked,
	 * non-null array. It declares throws Exception, so callers must catch or rethrow it.
	 */
	public void setActTplRangeInfo(String[] rangeUrls, String appId) throws Exception;

	/**
	 * Read side of setActTplRangeInfo: returns the range of the application with this appId as one
	 * String. Nothing here promises a non-null value, so check it before use.
	 */
	public String getActTplRangeText(String appId) throws Exception;
}
