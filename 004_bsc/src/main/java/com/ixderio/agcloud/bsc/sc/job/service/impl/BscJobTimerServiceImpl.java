/*
 * Wraps BscJobTimerMapper for the timer configuration rows. Save, update, delete and get by id
 * pass straight to the mapper, and the list is paged. getActiveBscJobTimers supplies the rows that
 * the startup listeners schedule, and JobTimer calls updateBscJobTimer to record lock and end
 * status when a timer starts or stops.
 */
package com.ixderio.agcloud.bsc.sc.job.service.impl;

import com.ixderio.agcloud.bsc.domain.BscJobTimer;
import com.ixderio.agcloud.bsc.mapper.BscJobTimerMapper;
import com.ixderio.agcloud.bsc.sc.job.service.BscJobTimerService;
import com.ixderio.agcloud.framework.exception.InvalidParameterException;
import com.ixderio.agcloud.framework.ui.pager.PageHelper;
import com.github.pagehelper.Page;
import com.github.pagehelper.PageInfo;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class BscJobTimerServiceImpl implements BscJobTimerService {

    private static Logger logger = LoggerFactory.getLogger(BscJobTimerServiceImpl.class);

    @Autowired
    private BscJobTimerMapper bscJobTimerMapper;

    @Override
    public void saveBscJobTimer(BscJobTimer job) throws Exception {
        bscJobTimerMapper.insertBscJobTimer(job);
    }

    @Override
    public void updateBscJobTimer(BscJobTimer job) throws Exception {
        bscJobTimerMapper.updateBscJobTimer(job);
    }

    @Override
    public void deleteBscJobTimerById(String id) throws Exception {
        // Only null is rejected; an empty id is passed to the mapper unchanged.
        if (id == null) {
            throw new InvalidParameterException(id);
        }
        bscJobTimerMapper.deleteBscJobTimer(id);
    }


    @Override
    public PageInfo<BscJobTimer> listBscJobTimer(BscJobTimer job , Page page) throws Exception {
        // Keep the paging call directly before the query so the page settings apply to it and not
        // to a later query.
        PageHelper.startPage(page);
        List<BscJobTimer> list = bscJobTimerMapper.listBscJobTimer(job);
        logger.debug("成功执行分页查询！！");
        return new PageInfo<>(list);
    }

    @Override
    public BscJobTimer getBscJobTimerById(String id) throws Exception {
        if (id == null) {
            throw new InvalidParameterException(id);
        }
        logger.debug("根据ID获取Form对象，ID为：{}", id);
        return bscJobTimerMapper.getBscJobTimerById(id);
    }

    @Override
    public List<BscJobTimer> getActiveBscJobTimers() throws Exception {
        // The list comes back as the mapper returns it; which rows count as active is decided in
        // the mapper's query.
        List<BscJobTimer> list = bscJobTimerMapper.getActiveBscJobTimers();
        logger.debug("成功执行查询！！");
        return list;
    }
}
