package com.ixderio.agcloud.opus.common.mapper;

import com.ixderio.agcloud.opus.common.domain.OpuCmsContentCommentExt;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
  * Description  数据库访问层
  */
@Mapper
public interface OpuCmsContentCommentExtMapper {

	/**
	 * Description 添加对象 OpuCmsContentCommentExt
	 * @param  opuCmsContentCommentExt
	 * @return void
	 */
	void insertOpuCmsContentCommentExt(OpuCmsContentCommentExt opuCmsContentCommentExt);

	/**
	 * Description 更新对象 OpuCmsContentCommentExt
	 * @param  opuCmsContentCommentExt
	 * @return void
	 */
	void updateOpuCmsContentCommentExt(OpuCmsContentCommentExt opuCmsContentCommentExt);

	/**
	 * Description 删除对象 OpuCmsContentCommentExt
	 * @param  id
	 * @return void
	 */
	void deleteOpuCmsContentCommentExt(@Param("id")String id);

	/**
	 * Description 查询对象列表 OpuCmsContentCommentExt
	 * @param  opuCmsContentCommentExt
	 * @return List<OpuCmsContentCommentExt>
	 */
	List<OpuCmsContentCommentExt> listOpuCmsContentCommentExt(OpuCmsContentCommentExt opuCmsContentCommentExt);

	/**
	 * Description 通过主键查询一个对象 OpuCmsContentCommentExt
	 * @param  id
	 * @return OpuCmsContentCommentExt
	 */
	OpuCmsContentCommentExt getOpuCmsContentCommentExtById(@Param("id")String id);
	
}
