package com.ixderio.agcloud.opus.common.mapper;

import com.ixderio.agcloud.opus.common.domain.AgxSccObj;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * 认证中心-客户端信息表
 */
@Mapper
public interface AgxSccObjMapper {
	
	/**
	 * 新增
	 * @param agxSccObj
	 * @return
	 */
	public void insertAgxSccObj(AgxSccObj agxSccObj);
	
	/**
	 * 修改
	 * @param agxSccObj
	 * @return
	 */
	public void updateAgxSccObj(AgxSccObj agxSccObj);

	/**
	 * 删除
	 * @param id
	 * @return
	 */
	public void deleteAgxSccObj(@Param(value = "id") String id);

	/**
	 * 查询
	 *
	 * @param id
	 * @return
	 */
	public AgxSccObj getAgxSccObjById(@Param(value = "id") String id);

	/**
	 * 查询
	 *@param agxSccObj
	 * @return
	 */
	public List<AgxSccObj> listAgxSccObj(AgxSccObj agxSccObj);
	
	/**
	 * 根据主键来启用或锁定账号
	 * @param id
	 * @return
	 */
	public void enOrDisableIsLock(@Param(value = "id") String id);

}
