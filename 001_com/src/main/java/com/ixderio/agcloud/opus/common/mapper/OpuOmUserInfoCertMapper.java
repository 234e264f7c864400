/*
 * MyBatis mapper that inserts, updates, deletes by id, lists and fetches OpuOmUserInfoCert rows,
 * each method running the mapped statement of the same name with no required order of calls.
 */
package com.ixderio.agcloud.opus.common.mapper;

import com.ixderio.agcloud.opus.common.domain.OpuOmUserInfoCert;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * Every method declares throws Exception, so callers must catch or rethrow a checked exception,
 * although MyBatis itself reports database failures as unchecked ones.
 */
@Mapper
public interface OpuOmUserInfoCertMapper{

	/**
	 * 插入数据
	 * @param opuOmUserInfoCert
	 */
	public void insertOpuOmUserInfoCert(OpuOmUserInfoCert opuOmUserInfoCert)throws Exception;
	
	/**
	 * 更新数据
	 * @param opuOmUserInfoCert
	 */
	public void updateOpuOmUserInfoCert(OpuOmUserInfoCert opuOmUserInfoCert)throws Exception;
	
	/**
	 * 根据id删除数据
	 * @param id
	 */
	public void deleteOpuOmUserInfoCert(@Param("id") String id)throws Exception;

	/**
	 * 根据条件查询数据列表
	 * @param opuOmUserInfoCert
	 * @return
	 */
	public List<OpuOmUserInfoCert> listOpuOmUserInfoCert(OpuOmUserInfoCert opuOmUserInfoCert)throws Exception;
	
	/**
	 * 根据ID查询数据
	 * @param id
	 * @return
	 */
	public OpuOmUserInfoCert getOpuOmUserInfoCertById(@Param("id") String id)throws Exception;
	
}
