package com.ixderio.agcloud.opus.common.mapper;

import com.ixderio.agcloud.opus.common.domain.AgxPtlHomepage;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * @Description: 内网门户首页
 */
@Mapper
public interface AgxPtlHomepageMapper {

	/**
	 * 新增
	 * @param homepage
	 * @return
	 */
	public void insertAgxPtlHomepage(AgxPtlHomepage homepage);
	
	/**
	 * 更新
	 * @param homepage
	 * @return
	 */
	public void updateAgxPtlHomepage(AgxPtlHomepage homepage);
	
	/**
	 * 删除
	 * @param id
	 * @return
	 */
	public void deleteAgxPtlHomepage(@Param(value = "id") String id);
	
	/**
	 * 查询
	 *
	 * @param homepage
	 * @return
	 */
	public List<AgxPtlHomepage> listAgxPtlHomepage(AgxPtlHomepage homepage);

	/**
	 * 根据id查询首页
	 * @param id
	 * @return
	 */
	public AgxPtlHomepage getAgxPtlHomepageById(@Param(value = "id") String id);

	/**
	 *  根据tmnId和方案Id查询方案关联的首页
	 * @param tmnId
	 * @param schemeId
	 * @return
	 */
	public AgxPtlHomepage getAgxPtlHomepageBySchemeAndTmn(@Param("tmnId") String tmnId, @Param("schemeId") String schemeId);

	/**
	 * 根据方案id查询首页
	 * @param schemeId
	 * @return
	 */
	public List<AgxPtlHomepage> listAgxPtlHomepageBySchemeId(@Param("schemeId") String schemeId);
}
