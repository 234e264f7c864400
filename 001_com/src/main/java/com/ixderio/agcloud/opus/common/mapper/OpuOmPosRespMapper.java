package com.ixderio.agcloud.opus.common.mapper;

import com.ixderio.agcloud.opus.common.domain.OpuOmPosResp;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
  * Description 岗位职责表 数据库访问层
  */
@Mapper
public interface OpuOmPosRespMapper{

	/**
	 * Description 添加对象 OpuOmPosResp
	 * @param  opuOmPosResp
	 * @return void
	 */
	public void insertOpuOmPosResp(OpuOmPosResp opuOmPosResp);
	
	/**
	 * Description 更新对象 OpuOmPosResp
	 * @param  opuOmPosResp
	 * @return void
	 */
	public void updateOpuOmPosResp(OpuOmPosResp opuOmPosResp);
	
	/**
	 * Description 删除对象 OpuOmPosResp
	 * @param  id
	 * @return void
	 */
	public void deleteOpuOmPosResp(@Param("id")String id);
	
	/**
	 * Description 查询对象列表 OpuOmPosResp
	 * @param  opuOmPosResp
	 * @return List<OpuOmPosResp>
	 */
	public List<OpuOmPosResp> listOpuOmPosResp(OpuOmPosResp opuOmPosResp);
	
	/**
	 * Description 通过主键查询一个对象 OpuOmPosResp
	 * @param  id
	 * @return OpuOmPosResp
	 */
	public OpuOmPosResp getOpuOmPosRespById(@Param("id")String id);
	
}
