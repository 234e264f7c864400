package com.ixderio.agcloud.opus.common.mapper;

import com.ixderio.agcloud.opus.common.domain.OpuOmTagUser;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * All methods declare the checked Exception. deleteOpuOmTagUserByTagId is keyed by tag id, not row
 * id. The void deletes give no row count, so a missed id goes unnoticed.
 */
@Mapper
public interface OpuOmTagUserMapper{

	/**
	 * 插入数据
	 * @param opuOmTagUser
	 */
	public void insertOpuOmTagUser(OpuOmTagUser opuOmTagUser)throws Exception;
	
	/**
	 * 更新数据
	 * @param opuOmTagUser
	 */
	public void updateOpuOmTagUser(OpuOmTagUser opuOmTagUser)throws Exception;
	
	/**
	 * 根据id删除数据
	 * @param id
	 */
	public void deleteOpuOmTagUser(@Param("id") String id)throws Exception;

	/**
	 * 根据标签id删除数据
	 * @param tagId
	 */
	public void deleteOpuOmTagUserByTagId(@Param("tagId") String tagId)throws Exception;

	/**
	 * 根据条件查询数据列表
	 * @param opuOmTagUser
	 * @return
	 */
	public List<OpuOmTagUser> listOpuOmTagUser(OpuOmTagUser opuOmTagUser)throws Exception;
	
	/**
	 * 根据条件查询级联查询列表
	 * @param opuOmTagUser
	 * @return
	 */
	public List<OpuOmTagUser> listOpuOmTagUserCascade(OpuOmTagUser opuOmTagUser)throws Exception;
	
	/**
	 * 根据ID查询数据
	 * @param id
	 * @return
	 */
	public OpuOmTagUser getOpuOmTagUserById(@Param("id") String id)throws Exception;
	
}
