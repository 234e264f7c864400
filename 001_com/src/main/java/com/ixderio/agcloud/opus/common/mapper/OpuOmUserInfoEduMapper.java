/*
 * MyBatis mapper for OpuOmUserInfoEdu rows with insert, update, delete by id, a conditional list
 * and a single lookup, each bound by name to its mapped statement.
 */
package com.ixderio.agcloud.opus.common.mapper;

import com.ixderio.agcloud.opus.common.domain.OpuOmUserInfoEdu;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface OpuOmUserInfoEduMapper{

	/**
	 * 插入数据
	 * @param opuOmUserInfoEdu
	 */
	public void insertOpuOmUserInfoEdu(OpuOmUserInfoEdu opuOmUserInfoEdu)throws Exception;
	
	/**
	 * 更新数据
	 * @param opuOmUserInfoEdu
	 */
	public void updateOpuOmUserInfoEdu(OpuOmUserInfoEdu opuOmUserInfoEdu)throws Exception;
	
	/**
	 * 根据id删除数据
	 * @param id
	 */
	public void deleteOpuOmUserInfoEdu(@Param("id") String id)throws Exception;

	/**
	 * 根据条件查询数据列表
	 * @param opuOmUserInfoEdu
	 * @return
	 */
	public List<OpuOmUserInfoEdu> listOpuOmUserInfoEdu(OpuOmUserInfoEdu opuOmUserInfoEdu)throws Exception;
	
	/**
	 * 根据ID查询数据
	 * @param id
	 * @return
	 */
	public OpuOmUserInfoEdu getOpuOmUserInfoEduById(@Param("id") String id)throws Exception;
	
}
