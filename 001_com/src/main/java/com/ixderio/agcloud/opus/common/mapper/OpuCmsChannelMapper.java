package com.ixderio.agcloud.opus.common.mapper;

import com.ixderio.agcloud.opus.common.domain.OpuCmsChannel;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * <pre>
 * 栏目表
 * </pre>
 * @Description: 栏目表
 */
@Mapper
public interface OpuCmsChannelMapper {
	/**
	 * 新增CMS栏目
	 * @param opuCmsChannel 新增对象
	 * @return
	 */
	public void insertOpuCmsChannel(OpuCmsChannel opuCmsChannel);

	/**
	 * 更新CMS栏目
	 * @param opuCmsChannel 更新对象
	 * @return
	 */
	public void updateOpuCmsChannel(OpuCmsChannel opuCmsChannel);

	/**
	 * 删除CMS栏目
	 * @param id id
	 * @return
	 */
	public void deleteOpuCmsChannel(@Param(value = "id") String id);

	/**
	 * 查询CMS栏目
	 * @param opuCmsChannel 查询参数
	 * @return
	 */
	public List<OpuCmsChannel> listOpuCmsChannel(OpuCmsChannel opuCmsChannel);

	/**
	 * 级联查询CMS栏目
	 * @param opuCmsChannel 查询参数
	 * @return
	 */
	public List<OpuCmsChannel> findChanelCascade(OpuCmsChannel opuCmsChannel);

	/**
	 * 根据主键查询CMS栏目
	 * @param id id
	 * @return
	 */
	public OpuCmsChannel getOpuCmsChannelById(@Param(value = "id") String id);

	/**
	 * 获取顶层栏目
	 *
	 * @return   顶层节点数据集合
	 */

	public List<OpuCmsChannel> listTopChannels();


    /**
     * 根据parentId查询子节点
     *
     * @param parentId
     * @return
     */
	public List<OpuCmsChannel> listSubChildChannels(@Param("parentId") String parentId);
}
