package com.ixderio.agcloud.opus.common.mapper;

import com.ixderio.agcloud.opus.common.domain.OpuOmOrgLeader;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
  * Description 机构领导表 数据库访问层
  */
@Mapper
public interface OpuOmOrgLeaderMapper{

	/**
	 * Description 添加对象 OpuOmOrgLeader
	 * @param  opuOmOrgLeader
	 * @return void
	 * @throws Exception
	 */
	public void insertOpuOmOrgLeader(OpuOmOrgLeader opuOmOrgLeader) throws Exception;
	
	/**
	 * Description 更新对象 OpuOmOrgLeader
	 * @param  opuOmOrgLeader
	 * @throws Exception
	 * @return void
	 */
	public void updateOpuOmOrgLeader(OpuOmOrgLeader opuOmOrgLeader) throws Exception;
	
	/**
	 * Description 删除对象 OpuOmOrgLeader
	 * @param  id
	 * @return void
	 * @throws Exception
	 */
	public void deleteOpuOmOrgLeader(@Param("id")String id) throws Exception;

    /**
     * Deletes leader rows by org rather than by row id, and the value is bound as orgId.
     */
    public void deleteOpuOmOrgLeaderByOrgId(@Param("orgId")String orgId) throws Exception;

    /**
     * Keyed by user and bound as userId.
     */
    public void deleteOpuOmOrgLeaderByUserId(@Param("userId")String userId) throws Exception;

    /**
     * Keyed by position and bound as posId.
     */
    public void deleteOpuOmOrgLeaderByPosId(@Param("posId")String posId) throws Exception;
	
	/**
	 * Description 查询对象列表 OpuOmOrgLeader
	 * @param  opuOmOrgLeader
	 * @return List<OpuOmOrgLeader>
	 * @throws Exception
	 */
	public List<OpuOmOrgLeader> listOpuOmOrgLeader(OpuOmOrgLeader opuOmOrgLeader) throws Exception;

	/**
	 * Returns null when no row matches. Like every method here it declares Exception, so callers
	 * must handle it.
	 */
	public OpuOmOrgLeader getOpuOmOrgLeaderById(@Param("id")String id) throws Exception;
	
}
