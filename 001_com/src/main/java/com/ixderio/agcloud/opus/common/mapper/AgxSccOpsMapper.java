package com.ixderio.agcloud.opus.common.mapper;

import com.ixderio.agcloud.opus.common.domain.AgxSccOps;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * 认证中心-接口信息表
 */
@Mapper
public interface AgxSccOpsMapper {
	/**
	 * 新增
	 * @param agxSccOps
	 * @return
	 */
	public void insertAgxSccOps(AgxSccOps agxSccOps);
	
	/**
	 * 修改
	 * @param agxSccOps
	 * @return
	 */
	public void updateAgxSccOps(AgxSccOps agxSccOps);
	/**
	 * 查询
	 *
	 * @param id
	 * @return
	 */
	public AgxSccOps getAgxSccOpsById(@Param(value = "id") String id);

	/**
	 * 删除
	 * @param id
	 * @return
	 */
	public void deleteAgxSccOps(@Param(value = "id") String id);
	
	/**
	 * 查询
	 *@param agxSccOps
	 * @return
	 */
	public List<AgxSccOps> listAgxSccOps(AgxSccOps agxSccOps);
	
	/**
	 * 根据主键来启用或锁定接口信息
	 * @param id
	 * @return
	 */
	public void enOrDisableIsLock(@Param(value = "id") String id);
}
