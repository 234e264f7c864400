/*
 * Stores and reads AgxSccObj records through AgxSccObjMapper, adding the creator or modifier id
 * and time from SecurityContext and the clock on insert and update. The id-based delete and get
 * throw InvalidParameterException on blank ids, whereas enOrDisableIsLock skips blank ids
 * silently. The paged listing calls startPage just before the mapper query and wraps the list in a
 * PageInfo; the unpaged overload returns that query's list directly.
 */
package com.ixderio.agcloud.opus.common.sc.agx.service.impl;

import com.ixderio.agcloud.framework.exception.InvalidParameterException;
import com.ixderio.agcloud.framework.security.SecurityContext;
import com.ixderio.agcloud.framework.ui.pager.PageHelper;
import com.ixderio.agcloud.framework.util.StringUtils;
import com.ixderio.agcloud.opus.common.domain.AgxSccObj;
import com.ixderio.agcloud.opus.common.mapper.AgxSccObjMapper;
import com.ixderio.agcloud.opus.common.sc.agx.service.AgxSccObjService;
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
public class AgxSccObjServiceImpl implements AgxSccObjService {

    private static Logger logger = LoggerFactory.getLogger(AgxSccObjServiceImpl.class);

    @Autowired
    private AgxSccObjMapper agxSccObjMapper;

    @Override
    public void saveAgxSccObj(AgxSccObj agxSccObj) {
        // Only the audit fields are set here; the id and all other columns come from the caller.
        agxSccObj.setCreater(SecurityContext.getCurrentUserId());
        agxSccObj.setCreateTime(new Date());
        agxSccObjMapper.insertAgxSccObj(agxSccObj);
    }

    @Override
    public void updateAgxSccObj(AgxSccObj agxSccObj) {
        agxSccObj.setModifier(SecurityContext.getCurrentUserId());
        agxSccObj.setModifyTime(new Date());
        agxSccObjMapper.updateAgxSccObj(agxSccObj);
    }

    @Override
    public void deleteAgxSccObjById(String id) {
        // Null, empty and whitespace-only ids are all rejected before any delete.
        if(StringUtils.isBlank(id)){
            throw new InvalidParameterException(id);
        }
        agxSccObjMapper.deleteAgxSccObj(id);
    }

    @Override
    public PageInfo<AgxSccObj> listAgxSccObj(AgxSccObj agxSccObj, Page page) {
        // startPage immediately precedes the query, so the paging applies to that call.
        PageHelper.startPage(page);
        List<AgxSccObj> list = agxSccObjMapper.listAgxSccObj(agxSccObj);
        logger.debug("成功执行分页查询！！");
        return new PageInfo<AgxSccObj>(list);
    }

    @Override
    public AgxSccObj getAgxSccObjById(String id) {
        if(StringUtils.isBlank(id)){
            throw new InvalidParameterException(id);
        }
        logger.debug("根据ID获取Form对象，ID为：{}",id);
        return agxSccObjMapper.getAgxSccObjById(id);
    }

    @Override
   public List<AgxSccObj> listAgxSccObj(AgxSccObj agxSccObj){
        List<AgxSccObj> list = agxSccObjMapper.listAgxSccObj(agxSccObj);
        logger.debug("成功执行查询list！！");
        return list;
    }

    @Override
    public void enOrDisableIsLock(String id) {
        // What the statement changes is decided by the mapper; this method only makes sure that a
        // blank id makes no call.
        if(StringUtils.isNotBlank(id)){
            agxSccObjMapper.enOrDisableIsLock(id);
        }
    }
}
