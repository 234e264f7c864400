package com.ixderio.agcloud.opus.common.mapper;

import com.ixderio.agcloud.opus.common.domain.OpuOmOrgResp;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
  * Description 机构职责表 数据库访问层
  */
@Mapper
public interface OpuOmOrgRespMapper{

	/**
	 * Description 添加对象 OpuOmOrgResp
	 * @param  opuOmOrgResp
	 * @return void
	 */
	public void insertOpuOmOrgResp(OpuOmOrgResp opuOmOrgResp);
	
	/**
	 * Description 更新对象 OpuOmOrgResp
	 * @param  opuOmOrgResp
	 * @return void
	 */
	public void updateOpuOmOrgResp(OpuOmOrgResp opuOmOrgResp);
	
	/**
	 * Description 删除对象 OpuOmOrgResp
	 * @param  id
	 * @return void
	 */
	public void deleteOpuOmOrgResp(@Param("id")String id);
	
	/**
	 * Description 查询对象列表 OpuOmOrgResp
	 * @param  opuOmOrgResp
	 * @return List<OpuOmOrgResp>
	 */
	public List<OpuOmOrgResp> listOpuOmOrgResp(OpuOmOrgResp opuOmOrgResp);
	
	/**
	 * Description 通过主键查询一个对象 OpuOmOrgResp
	 * @param  id
	 * @return OpuOmOrgResp
	 */
	public OpuOmOrgResp getOpuOmOrgRespById(@Param("id")String id);
	
}
