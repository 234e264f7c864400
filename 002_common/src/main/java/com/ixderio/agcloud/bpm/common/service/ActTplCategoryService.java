package com.ixderio.agcloud.bpm.common.service;

import com.ixderio.agcloud.bpm.common.domain.ActTplCategory;
import com.github.pagehelper.Page;
import com.github.pagehelper.PageInfo;

import java.io.UnsupportedEncodingException;
import java.util.List;

/**
 * 
 * 分类表(ACT_TPL_CATEGORY)Service接口 Service interface of the table
 * ACT_TPL_CATEGORY.
 * 
 *
 */
public interface ActTplCategoryService {

	/**
	 * 创建分类表信息. Create the information of the table ACT_TPL_CATEGORY.
	 * 
	 * @param actTplCategory
	 *            分类表信息
	 * @throws UnsupportedEncodingException
	 */
	void createActTplCategory(ActTplCategory actTplCategory) throws UnsupportedEncodingException;

	/**
	 * 更新分类表信息. Update the information of the table ACT_TPL_CATEGORY.
	 * 
	 * @param actTplCategory
	 *            分类表信息
	 */
	void updateActTplCategory(ActTplCategory actTplCategory);

	/**
	 * 根据分类表ID删除分类表信息. Delete the information of the table ACT_TPL_CATEGORY by
	 * the primary key.
	 * 
	 * @param categoryId
	 *            分类表ID
	 */
	void deleteActTplCategoryById(String categoryId);

    /**
     * 查询分类表信息分页列表.
     * To get a paginated list of the table ACT_TPL_CATEGORY
     * 
     * @param example 分类表信息
     * @param page 分页参数
     * @return PageInfo<ActTplCategory> 分页的分类表信息列表
     */
    PageInfo<ActTplCategory> listActTplCategory(ActTplCategory example, Page page);

	/**
	 * 根据分类表ID获取分类表信息. To get information of the table ACT_TPL_CATEGORY by the
	 * primary key.
	 * 
	 * @param categoryId
	 *            分类表ID
	 * @return ActTplCategory 分类表信息
	 */
	ActTplCategory getActTplCategoryById(String categoryId);

	/**
	 * 根据分类表信息返回分类列表
	 *
	 * @param actTplCategory 分类表信息
	 * @return List<ActTplCategory> 分类表信息列表
	 */
	public List<ActTplCategory> listActTplCategory(ActTplCategory actTplCategory);

	/**
	 * 根据分类表信息返回分类列表，包含与分类相关联的原流程模板应用
	 *
	 * @param actTplCategory 分类表信息
	 * @return List<ActTplCategory> 分类表信息列表
	 */
	public List<ActTplCategory> listActTplCategoryIncludeProcTplApp(ActTplCategory actTplCategory);
}
