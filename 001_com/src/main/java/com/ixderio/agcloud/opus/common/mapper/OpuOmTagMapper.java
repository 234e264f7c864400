package com.ixderio.agcloud.opus.common.mapper;

import com.ixderio.agcloud.opus.common.domain.OpuOmTag;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface OpuOmTagMapper{

	/**
	 * 插入数据
	 * @param opuOmTag
	 */
	public void insertOpuOmTag(OpuOmTag opuOmTag)throws Exception;
	
	/**
	 * 更新数据
	 * @param opuOmTag
	 */
	public void updateOpuOmTag(OpuOmTag opuOmTag)throws Exception;
	
	/**
	 * 根据id删除数据
	 * @param id
	 */
	public void deleteOpuOmTag(@Param("id") String id)throws Exception;
	 
	/**
	 * 根据条件查询数据列表
	 * @param opuOmTag
	 * @return
	 */
	public List<OpuOmTag> listOpuOmTag(OpuOmTag opuOmTag)throws Exception;
	
	/**
	 * 根据名称或者代码模糊查询
	 * @param opuOmTag
	 * @return
	 * @throws Exception
	 */
	List<OpuOmTag> listOpuOmTagLikeCodeAndName(OpuOmTag opuOmTag)throws Exception;
	
	/**
	 * 根据ID查询数据
	 * @param id
	 * @return
	 */
	public OpuOmTag getOpuOmTagById(@Param("id") String id)throws Exception;
	
}
