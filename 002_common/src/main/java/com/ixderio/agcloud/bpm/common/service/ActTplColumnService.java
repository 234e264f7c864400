package com.ixderio.agcloud.bpm.common.service;

import com.ixderio.agcloud.bpm.common.domain.ActTplColumn;
import com.github.pagehelper.Page;
import com.github.pagehelper.PageInfo;

import java.util.List;

/**
 *
 * 
 * 栏目表(ACT_TPL_COLUMN)Service接口
 * Service interface of the table ACT_TPL_COLUMN.
 * 
 *
 */
public interface ActTplColumnService {

	/**
	 * 创建栏目表信息.
	 * Create the information of the table ACT_TPL_COLUMN.
	 * 
	 * @param actTplColumn 栏目表信息
	 */
	void createActTplColumn(ActTplColumn actTplColumn);

	/**
	 * 更新栏目表信息.
	 * Update the information of the table ACT_TPL_COLUMN.
	 * 
	 * @param actTplColumn 栏目表信息
	 */
	void updateActTplColumn(ActTplColumn actTplColumn);

	/**
	 * 根据栏目表ID删除栏目表信息.
	 * Delete the information of the table ACT_TPL_COLUMN by the primary key.
	 * 
	 * @param columnId 栏目表ID
	 */
	void deleteActTplColumnById(String columnId);

    /**
     * 查询栏目表信息分页列表.
     * To get a paginated list of the table ACT_TPL_COLUMN
     * 
     * @param example 栏目表信息
     * @param page 分页参数
     * @return PageInfo<ActTplColumn> 分页的栏目表信息列表
     */
    PageInfo<ActTplColumn> listActTplColumn(ActTplColumn example, Page page) throws Exception;

	/**
	 * 根据栏目表ID获取栏目表信息.
	 * To get information of the table ACT_TPL_COLUMN by the primary key.
	 * 
	 * @param columnId 栏目表ID
	 * @return ActTplColumn 栏目表信息
	 */
	ActTplColumn getActTplColumnById(String columnId);

	/**
	 * 根据栏目表信息返回栏目表列表
	 * To get an unpaginated list of the table ACT_TPL_COLUMN
	 *
	 * @param actTplColumn 栏目表信息
	 * @return List<ActTplColumn> 栏目表信息列表
	 */
	public List<ActTplColumn> listActTplColumn(ActTplColumn actTplColumn);
}
