/*
 * Runs SQL that TaskDynaSqlProvider builds at call time, not a fixed mapped statement, and returns
 * untyped maps.
 */
package com.ixderio.agcloud.bpm.common.mapper;

import com.ixderio.agcloud.bpm.common.provider.TaskDynaSqlProvider;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.SelectProvider;

/**
 * 动态SQL查询映射类
 */
@Mapper
public interface TaskDynaSqlMapper {

	/**
	 * MyBatis calls findTaskDynaSql with the task id to get the SQL text. Each row comes back as a
	 * raw Map keyed by column.
	 */
	@SelectProvider(type=TaskDynaSqlProvider.class,method="findTaskDynaSql")
	public List<Map> findTaskInfo(String taskId) throws Exception;
	
	/**
	 * Expects one row. MyBatis throws when more than one row comes back and returns null when none
	 * does.
	 */
	@SelectProvider(type=TaskDynaSqlProvider.class,method="findMapDynaSql")
	public HashMap findMapDynaSqlForService(Map taskMap);
	
}
