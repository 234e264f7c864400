package com.ixderio.agcloud.opus.common.mapper;

import com.ixderio.agcloud.opus.common.domain.OpuCmsChannelAttr;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * <pre>
 * 栏目属性表
 * </pre>
 * @Description: 栏目属性表
 */
@Mapper
public interface OpuCmsChannelAttrMapper {
	
	/**
	 * 新增CMS栏目属性
	 * @param opuCmsChannelAttr 新增对象
	 * @return
	 */
	public void insertOpuCmsChannelAttr(OpuCmsChannelAttr opuCmsChannelAttr)  throws Exception;
	
	/**
	 * 更新CMS栏目属性
	 * @param opuCmsChannelAttr 更新对象
	 * @return
	 */
	public void updateOpuCmsChannelAttr(OpuCmsChannelAttr opuCmsChannelAttr)  throws Exception;
	
	/**
	 * 删除CMS栏目属性
	 * @param id id
	 * @return
	 */
	public void deleteOpuCmsChannelAttr(@Param(value = "id") String id)  throws Exception;
	
	/**
	 * 查询CMS栏目属性
	 * @param opuCmsChannelAttr 查询参数
	 * @return
	 */
	public List<OpuCmsChannelAttr> listOpuCmsChannelAttr(OpuCmsChannelAttr opuCmsChannelAttr) throws Exception;

	/**
	 * 根据主键查询CMS栏目属性
	 * @param id id
	 * @return
	 */
	public OpuCmsChannelAttr getOpuCmsChannelAttrById(@Param(value = "id") String id) throws Exception;
}
