package com.ixderio.agcloud.opus.common.mapper;

import com.ixderio.agcloud.opus.common.domain.OpuCmsContentCount;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * Description 内容阅读数表 数据库访问层
 *
 */
@Mapper
public interface OpuCmsContentCountMapper{

    /**
     * Description 添加对象 OpuCmsContentCount
     * @param  opuCmsContentCount
     * @return void
     */
    public void insertOpuCmsContentCount(OpuCmsContentCount opuCmsContentCount);

    /**
     * Description 更新对象 OpuCmsContentCount
     * @param  opuCmsContentCount
     * @return void
     */
    public void updateOpuCmsContentCount(OpuCmsContentCount opuCmsContentCount);

    /**
     * Description 删除对象 OpuCmsContentCount
     * @param  id
     * @return void
     */
    public void deleteOpuCmsContentCount(@Param("id")String id);

    /**
     * Description 查询对象列表 OpuCmsContentCount
     * @param  opuCmsContentCount
     * @return List<OpuCmsContentCount>
     */
    public List<OpuCmsContentCount> listOpuCmsContentCount(OpuCmsContentCount opuCmsContentCount);

    /**
     * Description 通过主键查询一个对象 OpuCmsContentCount
     * @param id
     * @return OpuCmsContentCount
     */
    public OpuCmsContentCount getOpuCmsContentCountById(@Param("id")String id);

}
