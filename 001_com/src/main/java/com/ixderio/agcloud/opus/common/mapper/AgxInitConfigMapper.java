package com.ixderio.agcloud.opus.common.mapper;

import com.ixderio.agcloud.opus.common.domain.AgxInitConfig;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * @Description: 初始化配置信息
 */
@Mapper
public interface AgxInitConfigMapper {
	
	/**
	 * 新增
	 * @param initConfig
	 * @return
	 */
	public void insertAgxInitConfig(AgxInitConfig initConfig);
	
	/**
	 * 修改
	 * @param initConfig
	 * @return
	 */
	public void updateAgxInitConfig(AgxInitConfig initConfig);
	
	/**
	 * 删除
	 * @param id
	 * @return
	 */
	public void deleteAgxInitConfig(@Param("id")String id);
	
	/**
	 * 查询
	 *@param initConfig
	 * @return
	 */
	public List<AgxInitConfig> listAgxInitConfig(AgxInitConfig initConfig);

	/**
	 *  根据id查询单个初始化信息
	 * @param id
	 * @return
	 */
	public AgxInitConfig getAgxInitConfigById(@Param("id") String id);

	/**
	 *  根据key查询单个初始化信息
	 * @param configKey
	 * @return
	 */
	public AgxInitConfig getAgxInitConfigByConfigKey(@Param("configKey") String configKey);

}
