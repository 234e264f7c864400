package com.ixderio.agcloud.opus.common.mapper;

import com.ixderio.agcloud.opus.common.domain.OpuCmsChannelModel;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * <pre>
 * 栏目模型表
 * </pre>
 * @Description: 栏目模型表
 */
@Mapper
public interface OpuCmsChannelModelMapper {
	
	/**
	 * 新增CMS栏目模型
	 * @param opuCmsChannelModel 新增对象
	 * @return
	 */
	public void insertOpuCmsChannelModel(OpuCmsChannelModel opuCmsChannelModel)  throws Exception;
	
	/**
	 * 更新CMS栏目模型
	 * @param opuCmsChannelModel 更新对象
	 * @return
	 */
	public void updateOpuCmsChannelModel(OpuCmsChannelModel opuCmsChannelModel)  throws Exception;
	
	/**
	 * 删除CMS栏目模型
	 * @param id id
	 * @return
	 */
	public void deleteOpuCmsChannelModel(@Param(value = "id") String id)  throws Exception;
	
	/**
	 * 查询CMS栏目模型
	 * @param opuCmsChannelModel 查询参数
	 * @return
	 */
	public List<OpuCmsChannelModel> listOpuCmsChannelModel(OpuCmsChannelModel opuCmsChannelModel) throws Exception;

	/**
	 * 根据主键查询CMS栏目模型
	 * @param id id
	 * @return
	 */
	public OpuCmsChannelModel getOpuCmsChannelModelById(@Param(value = "id") String id) throws Exception;
}
