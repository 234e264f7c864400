/*
 * Declares the timer service that the timer controller calls: storage, paged listing and lookup of
 * timer records, plus a query for the active timers.
 */
package com.ixderio.agcloud.bsc.sc.job.service;

import com.ixderio.agcloud.bsc.domain.BscJobTimer;
import com.github.pagehelper.Page;
import com.github.pagehelper.PageInfo;

import java.util.List;

/**
 * BscJobTimer服务层接口
 **/
public interface BscJobTimerService {

    void saveBscJobTimer(BscJobTimer job) throws Exception;

    void updateBscJobTimer(BscJobTimer job) throws Exception;

    void deleteBscJobTimerById(String id) throws Exception;

    PageInfo<BscJobTimer> listBscJobTimer(BscJobTimer job, Page page) throws Exception;

    BscJobTimer getBscJobTimerById(String id) throws Exception;

    List<BscJobTimer> getActiveBscJobTimers() throws Exception;

}
