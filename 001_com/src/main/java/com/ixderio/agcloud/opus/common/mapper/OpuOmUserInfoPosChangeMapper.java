/*
 * MyBatis mapper for OpuOmUserInfoPosChange rows offering insert, update, delete by id, a
 * conditional list and a lookup by id, each method bound by name to a mapped statement.
 */
package com.ixderio.agcloud.opus.common.mapper;

import com.ixderio.agcloud.opus.common.domain.OpuOmUserInfoPosChange;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface OpuOmUserInfoPosChangeMapper{

	/**
	 * 插入数据
	 * @param opuOmUserInfoPosChange
	 */
	public void insertOpuOmUserInfoPosChange(OpuOmUserInfoPosChange opuOmUserInfoPosChange)throws Exception;
	
	/**
	 * 更新数据
	 * @param opuOmUserInfoPosChange
	 */
	public void updateOpuOmUserInfoPosChange(OpuOmUserInfoPosChange opuOmUserInfoPosChange)throws Exception;
	
	/**
	 * 根据id删除数据
	 * @param id
	 */
	public void deleteOpuOmUserInfoPosChange(@Param("id") String id)throws Exception;

	/**
	 * 根据条件查询数据列表
	 * @param opuOmUserInfoPosChange
	 * @return
	 */
	public List<OpuOmUserInfoPosChange> listOpuOmUserInfoPosChange(OpuOmUserInfoPosChange opuOmUserInfoPosChange)throws Exception;
	
	/**
	 * 根据ID查询数据
	 * @param id
	 * @return
	 */
	public OpuOmUserInfoPosChange getOpuOmUserInfoPosChangeById(@Param("id") String id)throws Exception;
	
}
