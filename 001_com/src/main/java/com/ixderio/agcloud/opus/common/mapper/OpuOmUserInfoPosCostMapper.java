/*
 * MyBatis mapper for OpuOmUserInfoPosCost rows that inserts, updates and deletes them and reads
 * them by id, by account id, by condition or all at once, each method running the same-named
 * mapped statement.
 */
package com.ixderio.agcloud.opus.common.mapper;

import com.ixderio.agcloud.opus.common.domain.OpuOmUserInfoPosCost;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * The account-id lookup returns a single object, so more than one matching row makes MyBatis throw
 * instead of picking one.
 */
@Mapper
public interface OpuOmUserInfoPosCostMapper{

	/**
	 * 插入数据
	 * @param opuOmUserInfoPosCost
	 */
	public void insertOpuOmUserInfoPosCost(OpuOmUserInfoPosCost opuOmUserInfoPosCost)throws Exception;
	
	/**
	 * 更新数据
	 * @param opuOmUserInfoPosCost
	 */
	public void updateOpuOmUserInfoPosCost(OpuOmUserInfoPosCost opuOmUserInfoPosCost)throws Exception;
	
	/**
	 * 根据id删除数据
	 * @param id
	 */
	public void deleteOpuOmUserInfoPosCost(@Param("id") String id)throws Exception;

	/**
	 * 根据条件查询数据列表
	 * @param opuOmUserInfoPosCost
	 * @return
	 */
	public List<OpuOmUserInfoPosCost> listOpuOmUserInfoPosCost(OpuOmUserInfoPosCost opuOmUserInfoPosCost)throws Exception;
	
	/**
	 * 根据ID查询数据
	 * @param id
	 * @return
	 */
	public OpuOmUserInfoPosCost getOpuOmUserInfoPosCostById(@Param("id") String id)throws Exception;
	
	/**
	 * 根据userAccountId查询数据
	 * @param userAccountId
	 * @return
	 */
	public OpuOmUserInfoPosCost getOpuOmUserInfoPosCostByUserAccountId(@Param("userAccountId") String userAccountId)throws Exception;

	/**
	 * Takes no argument and returns every row the statement selects, as a list that is empty
	 * rather than null when none exist.
	 */
	public List<OpuOmUserInfoPosCost> getAllOpuOmUserInfoPosCost()throws Exception;
	
}
