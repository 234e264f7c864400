package com.ixderio.agcloud.opus.common.mapper;

import com.ixderio.agcloud.opus.common.domain.OpuCmsModelItem;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
  * Description  模型属性表 数据库访问层
  */
@Mapper
public interface OpuCmsModelItemMapper{

	/**
	 * Description 添加对象 OpuCmsModelItem
	 * @param  OpuCmsModelItem
	 * @return void
	 */
	public void insertOpuCmsModelItem(OpuCmsModelItem OpuCmsModelItem);
	
	/**
	 * Description 更新对象 OpuCmsModelItem
	 * @param  OpuCmsModelItem
	 * @return void
	 */
	public void updateOpuCmsModelItem(OpuCmsModelItem OpuCmsModelItem);
	
	/**
	 * Description 删除对象 OpuCmsModelItem
	 * @param  id
	 * @return void
	 */
	public void deleteOpuCmsModelItem(@Param("id")String id);
	
	/**
	 * Description 查询对象列表 OpuCmsModelItem
	 * @param  OpuCmsModelItem
	 * @return List<OpuCmsModelItem>
	 */
	public List<OpuCmsModelItem> listOpuCmsModelItem(OpuCmsModelItem OpuCmsModelItem);
	
	/**
	 * Description 通过主键查询一个对象 OpuCmsModelItem
	 * @param  id
	 * @return OpuCmsModelItem
	 */
	public OpuCmsModelItem getOpuCmsModelItemById(@Param("id")String id);

	/**
	 * 批量插入
	 * @param modelItemList
	 */
	public void insertOpuCmsModelItemList(List<OpuCmsModelItem> modelItemList);
}
