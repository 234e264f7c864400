package com.ixderio.agcloud.opus.common.mapper;

import com.ixderio.agcloud.opus.common.domain.OpuCmsContent;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
  * Description 数据库访问层
  */
@Mapper
public interface OpuCmsContentMapper{

	/**
	 * Description 添加对象 OpuCmsContent
	 * @param  opuCmsContent
	 * @return void
	 */
	public void insertCmsContent(OpuCmsContent opuCmsContent);
	
	/**
	 * Description 更新对象 OpuCmsContent
	 * @param  opuCmsContent
	 * @return void
	 */
	public void updateCmsContent(OpuCmsContent opuCmsContent);
	
	/**
	 * Description 删除对象 OpuCmsContent
	 * @param  id
	 * @return void
	 */
	public void deleteCmsContentById(@Param("id")String id);

	/**
	 * The array is bound as ids, so several contents can be removed in one call, unlike
	 * deleteCmsContentById.
	 */
	public void deleteCmsContentByIds(@Param("ids") String[] ids);
	
	/**
	 * Description 通过主键查询一个对象 OpuCmsContent
	 * @param  id
	 * @return OpuCmsContent
	 */
	public OpuCmsContent getCmsContentById(@Param("id")String id);

	/**
	 * Description 查询对象 OpuCmsContent
	 * @param oCmsContent
	 * @return List<OpuCmsContent>
	 */
	List<OpuCmsContent> listCmsContent(OpuCmsContent oCmsContent);
	
}
