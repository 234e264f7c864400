/*
 * MyBatis mapper giving insert, update, delete-by-id, conditional list and lookup-by-id access to
 * OpuOmUserInfoExTitle rows, each method running the same-named mapped statement.
 */
package com.ixderio.agcloud.opus.common.mapper;

import com.ixderio.agcloud.opus.common.domain.OpuOmUserInfoExTitle;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * Callers must handle the checked Exception declared on every method, and a list query with no
 * match yields an empty list rather than null.
 */
@Mapper
public interface OpuOmUserInfoExTitleMapper{

	/**
	 * 插入数据
	 * @param opuOmUserInfoExTitle
	 */
	public void insertOpuOmUserInfoExTitle(OpuOmUserInfoExTitle opuOmUserInfoExTitle)throws Exception;
	
	/**
	 * 更新数据
	 * @param opuOmUserInfoExTitle
	 */
	public void updateOpuOmUserInfoExTitle(OpuOmUserInfoExTitle opuOmUserInfoExTitle)throws Exception;
	
	/**
	 * 根据id删除数据
	 * @param id
	 */
	public void deleteOpuOmUserInfoExTitle(@Param("id") String id)throws Exception;

	/**
	 * 根据条件查询数据列表
	 * @param opuOmUserInfoExTitle
	 * @return
	 */
	public List<OpuOmUserInfoExTitle> listOpuOmUserInfoExTitle(OpuOmUserInfoExTitle opuOmUserInfoExTitle)throws Exception;
	
	/**
	 * 根据ID查询数据
	 * @param id
	 * @return
	 */
	public OpuOmUserInfoExTitle getOpuOmUserInfoExTitleById(@Param("id") String id)throws Exception;
	
}
