package com.ixderio.agcloud.opus.common.mapper;

import com.ixderio.agcloud.opus.common.domain.OpuCmsContentAttachment;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface OpuCmsContentAttachmentMapper {
	
	/**
	 * Description 添加对象 OpuCmsContentAttachment
	 * @param  opuCmsContentAttachment
	 * @return void
	 */
	void insertOpuCmsContentAttachment(OpuCmsContentAttachment opuCmsContentAttachment);
	
	/**
	 * Description 更新对象 OpuCmsContentAttachment
	 * @param  opuCmsContentAttachment
	 * @return void
	 */
	void updateOpuCmsContentAttachment(OpuCmsContentAttachment opuCmsContentAttachment);
	
	/**
	 * Description 删除对象 OpuCmsContentAttachment
	 * @param  id
	 * @return void
	 */
	void deleteOpuCmsContentAttachment(@Param("id")String id);
	
	/**
	 * Description 查询对象列表 OpuCmsContentAttachment
	 * @param  opuCmsContentAttachment
	 * @return List<OpuCmsContentAttachment>
	 */
	List<OpuCmsContentAttachment> listOpuCmsContentAttachment(OpuCmsContentAttachment opuCmsContentAttachment);
	
	/**
	 * Description 通过主键查询一个对象 OpuCmsContentAttachment
	 * @param  id
	 * @return OpuCmsContentAttachment
	 */
	OpuCmsContentAttachment getOpuCmsContentAttachmentById(@Param("id")String id);

	/**
	 * 批量添加OpuCmsContentAttachment对象
	 *
	 * @param attList
	 */
	void batchInsertOpuCmsContentAttachment(@Param("attList") List<OpuCmsContentAttachment> attList);

    /**
     * Deletes by the owning content id, not by a row id. The value reaches the SQL under the name
     * contentId.
     */
    void batchDeleteAttachmentByContentId(@Param("contentId") String contentId);

}
