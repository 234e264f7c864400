package com.ixderio.agcloud.opus.common.mapper;

import com.ixderio.agcloud.opus.common.domain.OpuCmsContentExt;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
  * Description 内容扩展表 数据库访问层
  */
@Mapper
public interface OpuCmsContentExtMapper{

	/**
	 * Description 添加对象 OpuCmsContentExt
	 * @param  opuCmsContentExt
	 * @return void
	 */
	public void insertCmsContentExt(OpuCmsContentExt opuCmsContentExt);
	
	/**
	 * Description 更新对象 OpuCmsContentExt
	 * @param  opuCmsContentExt
	 * @return void
	 */
	public void updateCmsContentExt(OpuCmsContentExt opuCmsContentExt);
	
	/**
	 * Description 删除对象 OpuCmsContentExt
	 * @param  id
	 * @return void
	 */
	public void deleteCmsContentExtById(@Param("id")String id);

	/**
	 * The array is bound as ids, so several rows can be removed in one call instead of one call
	 * per id through deleteCmsContentExtById.
	 */
	public void deleteCmsContentExtByIds(@Param("ids") String[] ids);
	
	/**
	 * Description 查询对象列表 OpuCmsContentExt
	 * @param  opuCmsContentExt
	 * @return List<OpuCmsContentExt>
	 */
	public List<OpuCmsContentExt> listCmsContentExt(OpuCmsContentExt opuCmsContentExt);
	
	/**
	 * Description 通过主键查询一个对象 OpuCmsContentExt
	 * @param  id
	 * @return OpuCmsContentExt
	 */
	public OpuCmsContentExt getCmsContentExtById(@Param("id")String id);
	
}
