package com.ixderio.agcloud.opus.common.mapper;

import com.ixderio.agcloud.opus.common.domain.OpuCmsChannelExt;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * <pre>
 * 栏目扩展表
 * </pre>
 * @Description: 栏目扩展表
 */
@Mapper
public interface OpuCmsChannelExtMapper {
	
	/**
	 * 新增CMS栏目扩展
	 * @param opuCmsChannelExt 新增对象
	 * @return
	 */
	public void insertOpuCmsChannelExt(OpuCmsChannelExt opuCmsChannelExt)  throws Exception;
	
	/**
	 * 更新CMS栏目扩展
	 * @param opuCmsChannelExt 更新对象
	 * @return
	 */
	public void updateOpuCmsChannelExt(OpuCmsChannelExt opuCmsChannelExt)  throws Exception;
	
	/**
	 * 删除CMS栏目扩展
	 * @param id id
	 * @return
	 */
	public void deleteOpuCmsChannelExt(@Param(value = "id") String id)  throws Exception;
	
	/**
	 * 查询CMS栏目扩展
	 * @param opuCmsChannelExt 查询参数
	 * @return
	 */
	public List<OpuCmsChannelExt> listOpuCmsChannelExt(OpuCmsChannelExt opuCmsChannelExt) throws Exception;

	/**
	 * 根据主键查询CMS栏目扩展
	 * @param id id
	 * @return
	 */
	public OpuCmsChannelExt getOpuCmsChannelExtById(@Param(value = "id") String id) throws Exception;
}
