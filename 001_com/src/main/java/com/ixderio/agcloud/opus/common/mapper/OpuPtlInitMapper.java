package com.ixderio.agcloud.opus.common.mapper;

import com.ixderio.agcloud.opus.common.domain.OpuPtlInit;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface OpuPtlInitMapper{

	/**
	 * 插入数据
	 * @param opuPtlInit
	 */
	public void insertOpuPtlInit(OpuPtlInit opuPtlInit);
	
	/**
	 * 更新数据
	 * @param opuPtlInit
	 */
	public void updateOpuPtlInit(OpuPtlInit opuPtlInit);
	
	/**
	 * 根据id删除数据
	 * @param id
	 */
	public void deleteOpuPtlInit(@Param("id") String id);

	/**
	 * 根据条件查询数据列表
	 * @param opuPtlInit
	 * @return
	 */
	public List<OpuPtlInit> listOpuPtlInit(OpuPtlInit opuPtlInit);
	
	/**
	 * 根据ID查询数据
	 * @param id
	 * @return
	 */
	public OpuPtlInit getOpuPtlInitById(@Param("id") String id);
	
}
