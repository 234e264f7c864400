package com.ixderio.agcloud.opus.common.mapper;

import com.ixderio.agcloud.opus.common.domain.AgxPtlCategory;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * @Description: 门户分类
 */
@Mapper
public interface AgxPtlCategoryMapper {
	
	/**
	 * 新增
	 * @param category
	 * @return
	 */
	public void insertAgxPtlCategory(AgxPtlCategory category);
	
	/**
	 * 修改
	 * @param category
	 * @return
	 */
	public void updateAgxPtlCategory(AgxPtlCategory category);
	
	/**
	 * 删除
	 * @param id
	 * @return
	 */
	public void deleteAgxPtlCategory(@Param("id")String id);
	
	/**
	 * 查询
	 *@param category
	 * @return
	 */
	public List<AgxPtlCategory> listAgxPtlCategory(AgxPtlCategory category);

	/**
	 *  根据id查询单个分类信息
	 * @param id
	 * @return
	 */
	public AgxPtlCategory getAgxPtlCategoryById(@Param("id") String id);

}
