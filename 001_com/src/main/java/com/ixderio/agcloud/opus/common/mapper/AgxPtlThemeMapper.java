package com.ixderio.agcloud.opus.common.mapper;

import com.ixderio.agcloud.opus.common.domain.AgxPtlTheme;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * @Description: 门户单位首页选择的主题
 */
@Mapper
public interface AgxPtlThemeMapper {
	
	/**
	 * 新增
	 * @param theme
	 * @return
	 */
	public void insertAgxPtlTheme(AgxPtlTheme theme);
	
	/**
	 * 更新
	 * @param theme
	 * @return
	 */
	public void updateAgxPtlTheme(AgxPtlTheme theme);
	
	/**
	 * 删除
	 * @param id
	 * @return
	 */
	public void deleteAgxPtlTheme(@Param(value = "id") String id);
	
	/**
	 * 查询
	 *
	 * @param theme
	 * @return
	 */
	public List<AgxPtlTheme> listAgxPtlTheme(AgxPtlTheme theme);

	/**
	 * 根据id查询主题
	 * @param id
	 * @return
	 */
	public AgxPtlTheme getAgxPtlThemeById(@Param(value = "id") String id);

	/**
	 * 根据内网门户方案id和homepageId查找内网门户主题
	 * @param schemeId
	 * @param homepageId
	 * @return
	 */
	public AgxPtlTheme getAgxPtlThemeBySchemeAndHomePage(@Param("schemeId") String schemeId, @Param("homepageId") String homepageId);

}
