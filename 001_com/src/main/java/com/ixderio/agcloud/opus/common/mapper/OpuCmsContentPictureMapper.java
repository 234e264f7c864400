package com.ixderio.agcloud.opus.common.mapper;

import com.ixderio.agcloud.opus.common.domain.OpuCmsContentPicture;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * Description  数据库访问层
 */
@Mapper
public interface OpuCmsContentPictureMapper{

    /**
     * Description 添加对象 OpuCmsContentPicture
     * @param  opuCmsContentPicture
     * @return void
     */
    public void insertOpuCmsContentPicture(OpuCmsContentPicture opuCmsContentPicture);

    /**
     * Description 更新对象 OpuCmsContentPicture
     * @param  opuCmsContentPicture
     * @return void
     */
    public void updateOpuCmsContentPicture(OpuCmsContentPicture opuCmsContentPicture);

    /**
     * Description 删除对象 OpuCmsContentPicture
     * @param  id
     * @return void
     */
    public void deleteOpuCmsContentPicture(@Param("id")String id);

    /**
     * Description 查询对象列表 OpuCmsContentPicture
     * @param  opuCmsContentPicture
     * @return List<OpuCmsContentPicture>
     */
    public List<OpuCmsContentPicture> listOpuCmsContentPicture(OpuCmsContentPicture opuCmsContentPicture);

    /**
     * Description 通过主键查询一个对象 OpuCmsContentPicture
     * @param id
     * @return OpuCmsContentPicture
     */
    public OpuCmsContentPicture getOpuCmsContentPictureById(@Param("id")String id);

    /**
     * 批量插入
     * @param pictureList
     */
    public void batchInsertOpuCmsContentPicture(@Param("pictureList") List<OpuCmsContentPicture> pictureList);

    /**
     * 根据内容ID批量删除
     * @param contentId
     */
    public void batchDeletePictureByContentId(@Param("contentId") String contentId);

}
