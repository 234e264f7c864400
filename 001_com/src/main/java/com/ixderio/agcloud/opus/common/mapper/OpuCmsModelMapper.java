package com.ixderio.agcloud.opus.common.mapper;

import com.ixderio.agcloud.opus.common.domain.OpuCmsModel;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
  * Description  内容模型表 数据库访问层
  */
@Mapper
public interface OpuCmsModelMapper{

	/**
	 * Description 添加对象 OpuCmsModel
	 * @param  opuCmsModel
	 * @return void
	 */
	public void insertOpuCmsModel(OpuCmsModel opuCmsModel);
	
	/**
	 * Description 更新对象 OpuCmsModel
	 * @param  opuCmsModel
	 * @return void
	 */
	public void updateOpuCmsModel(OpuCmsModel opuCmsModel);
	
	/**
	 * Description 删除对象 OpuCmsModel
	 * @param  id
	 * @return void
	 */
	public void deleteOpuCmsModel(@Param("id")String id);
	
	/**
	 * Description 查询对象列表 OpuCmsModel
	 * @param  opuCmsModel
	 * @return List<OpuCmsModel>
	 */
	public List<OpuCmsModel> listOpuCmsModel(OpuCmsModel opuCmsModel);
	
	/**
	 * Description 通过主键查询一个对象 OpuCmsModel
	 * @param  id
	 * @return OpuCmsModel
	 */
	public OpuCmsModel getOpuCmsModelById(@Param("id")String id);

	/**
	 * 级联查询，可以先根据一个条件查主表，再级联查从表
	 * @param opuCmsModel
	 * @return
	 */
	public List<OpuCmsModel> findModelCascade(OpuCmsModel opuCmsModel);

	/**
	 * 通过这个接口修改一次默认模型的内容
	 * @param id
	 */
	void updateDefModel(String id);
}
