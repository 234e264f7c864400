/*
 * MyBatis mapper for OpuOmUserInfoInTitle rows, each method resolved by name to a mapped statement
 * that inserts, updates, deletes by id, lists by condition or fetches one row.
 */
package com.ixderio.agcloud.opus.common.mapper;

import com.ixderio.agcloud.opus.common.domain.OpuOmUserInfoInTitle;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * The lookup by id returns a single object, so MyBatis throws if the statement yields more than
 * one row and returns null if it yields none.
 */
@Mapper
public interface OpuOmUserInfoInTitleMapper{

	/**
	 * 插入数据
	 * @param opuOmUserInfoInTitle
	 */
	public void insertOpuOmUserInfoInTitle(OpuOmUserInfoInTitle opuOmUserInfoInTitle)throws Exception;
	
	/**
	 * 更新数据
	 * @param opuOmUserInfoInTitle
	 */
	public void updateOpuOmUserInfoInTitle(OpuOmUserInfoInTitle opuOmUserInfoInTitle)throws Exception;
	
	/**
	 * 根据id删除数据
	 * @param id
	 */
	public void deleteOpuOmUserInfoInTitle(@Param("id") String id)throws Exception;

	/**
	 * 根据条件查询数据列表
	 * @param opuOmUserInfoInTitle
	 * @return
	 */
	public List<OpuOmUserInfoInTitle> listOpuOmUserInfoInTitle(OpuOmUserInfoInTitle opuOmUserInfoInTitle)throws Exception;
	
	/**
	 * 根据ID查询数据
	 * @param id
	 * @return
	 */
	public OpuOmUserInfoInTitle getOpuOmUserInfoInTitleById(@Param("id") String id)throws Exception;
	
}
