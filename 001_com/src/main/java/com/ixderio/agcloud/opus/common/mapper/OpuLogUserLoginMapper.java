package com.ixderio.agcloud.opus.common.mapper;

import com.ixderio.agcloud.opus.common.domain.OpuLogUserLogin;

import org.apache.ibatis.annotations.Mapper;

/**
 * LOG_USER_LOGIN的mybaits数据层对象
 */
@Mapper
public interface OpuLogUserLoginMapper {

	/**
	 * @Method insert
	 * @Description 新增登录日志
	 * @param opuLogUserLogin 
	 * @return int 新增数量
	 */
	public int insert(OpuLogUserLogin opuLogUserLogin); 

	/**
	 * @Method delete
	 * @Description 删除登录日志
	 * @param id 主键id
	 * @return int 删除数量
	 */
	public int delete(String id); 

	/**
	 * @Method update
	 * @Description 修改登录日志
	 * @param opuLogUserLogin 
	 * @return int 修改数量
	 */
	public int update(OpuLogUserLogin opuLogUserLogin); 

	/**
	 * @Method get
	 * @Description 查询登录日志实体
	 * @param id
	 * @return OpuLogUserLogin 登录日志实体
	 */
	public OpuLogUserLogin get(String id); 

}
