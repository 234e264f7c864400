package com.ixderio.agcloud.opus.common.mapper;

import com.ixderio.agcloud.opus.common.domain.OpuOmLog;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;

/**
 * LOG_OM的mybaits数据层对象
 */
@Mapper
public interface OpuOmLogMapper {

	/**
	 * @param opuOmLog
	 * @Method insert
	 * @Description 新增管理员日志
	 * @return int 新增数量
	 */
	public int insert(OpuOmLog opuOmLog);

	/**
	 * @param id 主键id
	 * @Method delete
	 * @Description 删除管理员日志
	 * @return int 删除数量
	 */
	public int delete(String id);

	/**
	 * @param opuOmLog
	 * @Method update
	 * @Description 修改管理员日志
	 * @return int 修改数量
	 */
	public int update(OpuOmLog opuOmLog);

	/**
	 * @param id
	 * @Method get
	 * @Description 查询管理员日志实体
	 * @return OpuOmLog 管理员日志实体
	 */
	public OpuOmLog get(String id);

	public List<OpuOmLog> getOrglogsByOrgId(String orgId);

	/**
	 * Returns the same type as getOrglogsByOrgId, but is keyed by user id.
	 */
	public List<OpuOmLog> getOrglogsByUserId(String userId);
}
