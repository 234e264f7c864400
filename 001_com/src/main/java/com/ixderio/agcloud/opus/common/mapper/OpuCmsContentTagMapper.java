package com.ixderio.agcloud.opus.common.mapper;

import com.ixderio.agcloud.opus.common.domain.OpuCmsContentTag;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * Description  数据库访问层
 */
@Mapper
public interface OpuCmsContentTagMapper{

    /**
     * Description 添加对象 OpuCmsContentTag
     * @param  opuCmsContentTag
     * @return void
     */
    void insertOpuCmsContentTag(OpuCmsContentTag opuCmsContentTag);

    /**
     * Description 更新对象 OpuCmsContentTag
     * @param  opuCmsContentTag
     * @return void
     */
    void updateOpuCmsContentTag(OpuCmsContentTag opuCmsContentTag);

    /**
     * Description 删除对象 OpuCmsContentTag
     * @param  id
     * @return void
     */
    void deleteOpuCmsContentTag(@Param("id")String id);

    /**
     * Description 查询对象列表 OpuCmsContentTag
     * @param  opuCmsContentTag
     * @return List<OpuCmsContentTag>
     */
    List<OpuCmsContentTag> listOpuCmsContentTag(OpuCmsContentTag opuCmsContentTag);

    /**
     * Description 通过主键查询一个对象 OpuCmsContentTag
     * @param id
     * @return OpuCmsContentTag
     */
    OpuCmsContentTag getOpuCmsContentTagById(@Param("id")String id);

    /**
     * 根据内容ID获取所有标签
     * @param contentId
     * @return
     */
    List<OpuCmsContentTag> listTagsByContentId(@Param("contentId") String contentId);

    /**
     * 获取最大排序号
     * @return
     */
    Integer getMaxTagPriority();

    /**
     * The list is bound as tagList, and the SQL must iterate that name.
     */
    void batchInsertOpuCmsContentTag(@Param("tagList") List<OpuCmsContentTag> tagList);

    /**
     * Keyed by content id and bound as contentId. Deleting by row id goes through
     * deleteOpuCmsContentTag instead.
     */
    void batchDeleteTagByContentId(@Param("contentId") String contentId);

    /**
     * Single result. If more than one row shares a tag name, MyBatis throws instead of picking
     * one, and it returns null when no row matches.
     */
    OpuCmsContentTag getOpuCmsContentTagByTagName(@Param("tagName") String tagName);
}
