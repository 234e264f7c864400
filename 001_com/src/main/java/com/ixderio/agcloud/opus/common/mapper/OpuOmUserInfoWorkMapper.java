/*
 * MyBatis mapper for OpuOmUserInfoWork rows, each method running the mapped statement of its own
 * name to insert, update, delete by id, list by condition or fetch one row.
 */
package com.ixderio.agcloud.opus.common.mapper;

import com.ixderio.agcloud.opus.common.domain.OpuOmUserInfoWork;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * Every method declares throws Exception, so each call site must handle a checked exception, and
 * the lookup by id returns null for an unknown id.
 */
@Mapper
public interface OpuOmUserInfoWorkMapper{

	/**
	 * 插入数据
	 * @param opuOmUserInfoWork
	 */
	public void insertOpuOmUserInfoWork(OpuOmUserInfoWork opuOmUserInfoWork)throws Exception;
	
	/**
	 * 更新数据
	 * @param opuOmUserInfoWork
	 */
	public void updateOpuOmUserInfoWork(OpuOmUserInfoWork opuOmUserInfoWork)throws Exception;
	
	/**
	 * 根据id删除数据
	 * @param id
	 */
	public void deleteOpuOmUserInfoWork(@Param("id") String id)throws Exception;

	/**
	 * 根据条件查询数据列表
	 * @param opuOmUserInfoWork
	 * @return
	 */
	public List<OpuOmUserInfoWork> listOpuOmUserInfoWork(OpuOmUserInfoWork opuOmUserInfoWork)throws Exception;
	
	/**
	 * 根据ID查询数据
	 * @param id
	 * @return
	 */
	public OpuOmUserInfoWork getOpuOmUserInfoWorkById(@Param("id") String id)throws Exception;
	
}
