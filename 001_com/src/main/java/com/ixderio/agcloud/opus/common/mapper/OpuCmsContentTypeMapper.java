package com.ixderio.agcloud.opus.common.mapper;

import com.ixderio.agcloud.opus.common.domain.OpuCmsContentType;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
  * Description 内容类型表 数据库访问层
  */
@Mapper
public interface OpuCmsContentTypeMapper{

	/**
	 * Description 添加对象 OpuCmsContentType
	 * @param  opuCmsContentType
	 * @return void
	 */
	public void insertCmsContentType(OpuCmsContentType opuCmsContentType);
	
	/**
	 * Description 更新对象 OpuCmsContentType
	 * @param  opuCmsContentType
	 * @return void
	 */
	public void updateCmsContentType(OpuCmsContentType opuCmsContentType);
	
	/**
	 * Description 删除对象 OpuCmsContentType
	 * @param  id
	 * @return void
	 */
	public void deleteCmsContentType(@Param("id")String id);
	
	/**
	 * Description 查询对象列表 OpuCmsContentType
	 * @param  opuCmsContentType
	 * @return List<OpuCmsContentType>
	 */
	public List<OpuCmsContentType> listCmsContentType(OpuCmsContentType opuCmsContentType);
	
	/**
	 * Description 通过主键查询一个对象 OpuCmsContentType
	 * @param  id
	 * @return OpuCmsContentType
	 */
	public OpuCmsContentType getCmsContentTypeById(@Param("id")String id);
	
}
