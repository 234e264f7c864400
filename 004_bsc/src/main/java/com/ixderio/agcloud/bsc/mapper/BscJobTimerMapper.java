package com.ixderio.agcloud.bsc.mapper;

import com.ixderio.agcloud.bsc.domain.BscJobTimer;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * 定时任务 mapper
 *
 */
@Mapper
public interface BscJobTimerMapper {
    /**
     * 新增定时任务
     * @param bscJobTimer
     * @throws Exception
     */
    public void insertBscJobTimer(BscJobTimer bscJobTimer) throws Exception;

    /**
     * 修改定时任务
     * @param bscJobTimer
     * @throws Exception
     */
    public void updateBscJobTimer(BscJobTimer bscJobTimer) throws Exception;

    /**
     * 根据ID删除定时任务
     * @param id
     * @throws Exception
     */
    public void deleteBscJobTimer(@Param("id") String id) throws Exception;

    /**
     * list查询
     * @param bscJobTimer
     * @return
     * @throws Exception
     */
    public List<BscJobTimer> listBscJobTimer(BscJobTimer bscJobTimer) throws Exception;

    /**
     * 按主键查询
     * @param id
     * @return
     * @throws Exception
     */
    public BscJobTimer getBscJobTimerById(@Param("id") String id) throws Exception;

    /**
     * 获取所有的有效定时任务
     * @return
     */
    public List<BscJobTimer> getActiveBscJobTimers() throws Exception;
}
