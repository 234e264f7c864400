/*
 * MyBatis mapper for OpuCmsFile records, looked up, saved, updated and deleted by a string id or
 * by content id.
 */
package com.ixderio.agcloud.opus.common.mapper;

import com.ixderio.agcloud.opus.common.domain.OpuCmsFile;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface OpuCmsFileMapper {

	public List<OpuCmsFile> listOpuCmsFile(OpuCmsFile opuCmsFile);

	/**
	 * The path-named lookup and delete both bind their argument as id.
	 */
	public OpuCmsFile getOpuCmsFileByPath(@Param("id")String id);
	
	public void saveOpuCmsFile(OpuCmsFile opuCmsFile);
	
	public void updateOpuCmsFile(OpuCmsFile opuCmsFile);
	
	public void deleteOpuCmsFileByPath(@Param("id")String id);

	public void deleteOpuCmsFileByContentId(@Param("contentId")String contentId);
}
