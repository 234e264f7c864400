package com.ixderio.agcloud.opus.common.mapper;

import com.ixderio.agcloud.opus.common.domain.OpuCmsContentGroupView;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
  * Description 内容可见组表 数据库访问层
  */
@Mapper
public interface OpuCmsContentGroupViewMapper {

	/**
	 * Description 添加对象 OpuCmsContentGroupView
	 * @param  opuCmsContentGroupView
	 * @return void
	 */
	void insertOpuCmsContentGroupView(OpuCmsContentGroupView opuCmsContentGroupView);

	/**
	 * Description 更新对象 OpuCmsContentGroupView
	 * @param  opuCmsContentGroupView
	 * @return void
	 */
	void updateOpuCmsContentGroupView(OpuCmsContentGroupView opuCmsContentGroupView);

	/**
	 * Description 删除对象 OpuCmsContentGroupView
	 * @param  id
	 * @return void
	 */
	void deleteOpuCmsContentGroupView(@Param("id")String id);

	/**
	 * Description 查询对象列表 OpuCmsContentGroupView
	 * @param  opuCmsContentGroupView
	 * @return List<OpuCmsContentGroupView>
	 */
	List<OpuCmsContentGroupView> listOpuCmsContentGroupView(OpuCmsContentGroupView opuCmsContentGroupView);

	/**
	 * Description 通过主键查询一个对象 OpuCmsContentGroupView
	 * @param  id
	 * @return OpuCmsContentGroupView
	 */
	OpuCmsContentGroupView getOpuCmsContentGroupViewById(@Param("id")String id);

	/**
	 * The list is bound as groupViews, and the SQL must iterate that name.
	 */
	void batchInsertViewGroup(@Param("groupViews") List<OpuCmsContentGroupView> groupViews);

	/**
	 * Keyed by content id rather than the row id that deleteOpuCmsContentGroupView takes. The
	 * value is bound as contentId.
	 */
	void batchDeleteViewGroupsByContentId(@Param("contentId") String contentId);

}
