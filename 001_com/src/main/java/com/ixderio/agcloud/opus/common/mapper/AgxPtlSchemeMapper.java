package com.ixderio.agcloud.opus.common.mapper;

import com.ixderio.agcloud.opus.common.domain.AgxPtlScheme;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * @Description: 门户方案
 */
@Mapper
public interface AgxPtlSchemeMapper {
	
	/**
	 * 新增
	 * @param scheme
	 * @return
	 */
	public void insertAgxPtlScheme(AgxPtlScheme scheme);
	
	/**
	 * 修改
	 * @param scheme
	 * @return
	 */
	public void updateAgxPtlScheme(AgxPtlScheme scheme);
	
	/**
	 * 删除
	 * @param id
	 * @return
	 */
	public void deleteAgxPtlScheme(@Param(value = "id") String id);
	
	/**
	 * 使一个门户方案仅在某一个单位可用
	 * @param id
	 * @param orgId
	 * @return
	 */
	public void enableSchemeOnlyOnOrg(@Param(value = "id") String id,@Param("orgId") String orgId);
	
	/**
	 * 查询
	 *
	 * @param scheme
	 * @return
	 */
	public List<AgxPtlScheme> listAgxPtlScheme(AgxPtlScheme scheme);

	/**
	 * 查询
	 *
	 * @param id
	 * @return
	 */
	public AgxPtlScheme getAgxPtlSchemeById(@Param(value = "id") String id);
	
	/**
	 * 根据orgId查询方案
	 *
	 * @param orgId
	 * @return
	 */
	public AgxPtlScheme getAgxPtlSchemeByOrgId(@Param(value = "orgId") String orgId);

	/**
	 * 根据分类查询方案及其图片(仅为门户提供服务)
	 * @param tmnId
	 * @param categoryId
	 * @param orgId
	 * @return
	 */
	public List<AgxPtlScheme> listSchemeAndImageByCategory(@Param("tmnId")String tmnId, @Param("categoryId")String categoryId,@Param("orgId")String orgId);

	/**
	 * 查询某单位能用的方案数
	 * @param schemeId
	 * @param orgId
	 * @return
	 */
	public Integer getActiveSchemeNumOnOrg(@Param("schemeId") String schemeId,@Param("orgId") String orgId);
}
