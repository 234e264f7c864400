package com.ixderio.agcloud.opus.common.mapper;

import com.ixderio.agcloud.opus.common.domain.OpuPtlPage;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface OpuPtlPageMapper{

	/**
	 * 插入数据
	 * @param opuPtlPage
	 */
	public void insertOpuPtlPage(OpuPtlPage opuPtlPage);
	
	/**
	 * 更新数据
	 * @param opuPtlPage
	 */
	public void updateOpuPtlPage(OpuPtlPage opuPtlPage);
	
	/**
	 * 根据id删除数据
	 * @param id
	 */
	public void deleteOpuPtlPage(@Param("id") String id);

	/**
	 * 根据条件查询数据列表,返回内容包括加载页面排序
	 * @param opuPtlPage
	 * @return
	 */
	public List<OpuPtlPage> listOpuPtlPage(OpuPtlPage opuPtlPage);
	
	/**
	 * 根据ID查询数据
	 * @param id
	 * @return
	 */
	public OpuPtlPage getOpuPtlPageById(@Param("id") String id);
	
	/**
	 * 根据主题方案查询数据
	 * @param schemeId
	 * @return
	 */
	public List<OpuPtlPage> listOpuPtlPageBySchemeId(@Param("schemeId") String schemeId);

	/**
	 * 根据条件查询数据列表,根据机构优先分类进行排序
	 * @param opuPtlPage
	 * @return
	 */
    List<OpuPtlPage> listOpuPtlPageByOrgOrderByTmn(OpuPtlPage opuPtlPage);
}
