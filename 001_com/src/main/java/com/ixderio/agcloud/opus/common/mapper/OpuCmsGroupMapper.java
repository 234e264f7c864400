package com.ixderio.agcloud.opus.common.mapper;

import com.ixderio.agcloud.opus.common.domain.OpuCmsGroup;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
  * Description 自定义用户组表 数据库访问层
  */
@Mapper
public interface OpuCmsGroupMapper{

	/**
	 * Description 添加对象 OpuCmsGroup
	 * @param  opuCmsGroup
	 * @return void
	 */
	public void insertOpuCmsGroup(OpuCmsGroup opuCmsGroup);
	
	/**
	 * Description 更新对象 OpuCmsGroup
	 * @param  opuCmsGroup
	 * @return void
	 */
	public void updateOpuCmsGroup(OpuCmsGroup opuCmsGroup);
	
	/**
	 * Description 删除对象 OpuCmsGroup
	 * @param  id
	 * @return void
	 */
	public void deleteOpuCmsGroup(@Param("id")String id);
	
	/**
	 * Description 查询对象列表 OpuCmsGroup
	 * @param  opuCmsGroup
	 * @return List<OpuCmsGroup>
	 */
	public List<OpuCmsGroup> listOpuCmsGroup(OpuCmsGroup opuCmsGroup);
	
	/**
	 * Description 通过主键查询一个对象 OpuCmsGroup
	 * @param  id
	 * @return OpuCmsGroup
	 */
	public OpuCmsGroup getOpuCmsGroupById(@Param("id")String id);

	/**
	 * 根据内容ID获取所有组
	 * @param contentId
	 * @return
	 */
	List<OpuCmsGroup> listOpuCmsGroupByContentId(@Param("contentId") String contentId);
}
