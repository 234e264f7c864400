/*
 * Stores and reads AgxSccOps records through AgxSccOpsMapper, stamping the creator or modifier and
 * time from SecurityContext and the clock before each insert or update. Deleting or reading by id
 * fails with InvalidParameterException when the id is blank, but enOrDisableIsLock simply does
 * nothing in that case. Listing has a paged form, with startPage placed right before the mapper
 * query and the list wrapped in a PageInfo, and an unpaged form that returns that query's list
 * directly.
 */
package com.ixderio.agcloud.opus.common.sc.agx.service.impl;

import com.ixderio.agcloud.framework.exception.InvalidParameterException;
import com.ixderio.agcloud.framework.security.SecurityContext;
import com.ixderio.agcloud.framework.ui.pager.PageHelper;
import com.ixderio.agcloud.framework.util.StringUtils;
import com.ixderio.agcloud.opus.common.domain.AgxSccOps;
import com.ixderio.agcloud.opus.common.mapper.AgxSccOpsMapper;
import com.ixderio.agcloud.opus.common.sc.agx.service.AgxSccOpsService;
import com.github.pagehelper.Page;
import com.github.pagehelper.PageInfo;

import java.util.Date;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
@Transactional
public class AgxSccOpsServiceImpl implements AgxSccOpsService {

    private static Logger logger = LoggerFactory.getLogger(AgxSccOpsServiceImpl.class);

    @Autowired
    private AgxSccOpsMapper agxSccOpsMapper;

    @Override
    public void saveAgxSccOps(AgxSccOps agxSccOps) {
        // Only the audit fields are filled in here; the id and the remaining columns must already
        // be set by the caller.
        agxSccOps.setCreater(SecurityContext.getCurrentUserId());
        agxSccOps.setCreateTime(new Date());
        agxSccOpsMapper.insertAgxSccOps(agxSccOps);
    }

    @Override
    public void updateAgxSccOps(AgxSccOps agxSccOps) {
        agxSccOps.setModifier(SecurityContext.getCurrentUserId());
        agxSccOps.setModifyTime(new Date());
        agxSccOpsMapper.updateAgxSccOps(agxSccOps);
    }

    @Override
    public void deleteAgxSccOpsById(String id) {
        // A null, empty or whitespace-only id throws here, so the mapper never sees it.
        if(StringUtils.isBlank(id)){
            throw new InvalidParameterException(id);
        }
        agxSccOpsMapper.deleteAgxSccOps(id);
    }

    @Override
    public PageInfo<AgxSccOps> listAgxSccOps(AgxSccOps agxSccOps, Page page) {
        // Paging is started directly before the query it is meant to apply to.
        PageHelper.startPage(page);
        List<AgxSccOps> list = agxSccOpsMapper.listAgxSccOps(agxSccOps);
        logger.debug("成功执行分页查询！！");
        return new PageInfo<AgxSccOps>(list);
    }

    @Override
    public AgxSccOps getAgxSccOpsById(String id) {
        if(StringUtils.isBlank(id)){
            throw new InvalidParameterException(id);
        }
        logger.debug("根据ID获取Form对象，ID为：{}",id);
        return agxSccOpsMapper.getAgxSccOpsById(id);
    }

    @Override
   public List<AgxSccOps> listAgxSccOps(AgxSccOps agxSccOps){
        List<AgxSccOps> list = agxSccOpsMapper.listAgxSccOps(agxSccOps);
        logger.debug("成功执行查询list！！");
        return list;
    }

    @Override
    public void enOrDisableIsLock(String id) {
        // A blank id makes no mapper call; any other id is handed to the statement unchanged.
        if(StringUtils.isNotBlank(id)){
            agxSccOpsMapper.enOrDisableIsLock(id);
        }
    }
}
