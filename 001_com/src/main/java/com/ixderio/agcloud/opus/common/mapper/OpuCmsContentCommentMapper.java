package com.ixderio.agcloud.opus.common.mapper;

import com.ixderio.agcloud.opus.common.domain.OpuCmsContentComment;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * Description  数据库访问层
 */
@Mapper
public interface OpuCmsContentCommentMapper{

    /**
     * Description 添加对象 OpuCmsContentComment
     * @param  opuCmsContentComment
     * @return void
     */
    public void insertOpuCmsContentComment(OpuCmsContentComment opuCmsContentComment);

    /**
     * Description 更新对象 OpuCmsContentComment
     * @param  opuCmsContentComment
     * @return void
     */
    public void updateOpuCmsContentComment(OpuCmsContentComment opuCmsContentComment);

    /**
     * Description 删除对象 OpuCmsContentComment
     * @param  id
     * @return void
     */
    public void deleteOpuCmsContentComment(@Param("id")String id);

    /**
     * Description 查询对象列表 OpuCmsContentComment
     * @param  opuCmsContentComment
     * @return List<OpuCmsContentComment>
     */
    public List<OpuCmsContentComment> listOpuCmsContentComment(OpuCmsContentComment opuCmsContentComment);

    /**
     * Description 通过主键查询一个对象 OpuCmsContentComment
     * @param  id
     * @return OpuCmsContentComment
     */
    public OpuCmsContentComment getOpuCmsContentCommentById(@Param("id")String id);

}
