/*
 * Service layer for ActFlexHiCaseinst records, built on the same pattern as the case definition
 * service. Create stamps a UUID id, the creator and the create time, update stamps the modifier
 * and the modify time, and every other call goes straight to ActFlexHiCaseinstMapper. The
 * class-level annotation runs each public method in a Spring transaction. The paged and unpaged
 * list methods share one mapper query and differ only in whether paging is started and the result
 * is wrapped in PageInfo.
 */
package com.ixderio.agcloud.bpm.common.service.impl;

import com.ixderio.agcloud.bpm.common.domain.ActFlexHiCaseinst;
import com.ixderio.agcloud.bpm.common.mapper.ActFlexHiCaseinstMapper;
import com.ixderio.agcloud.bpm.common.service.ActFlexHiCaseinstService;
import com.ixderio.agcloud.framework.exception.InvalidParameterException;
import com.ixderio.agcloud.framework.security.SecurityContext;
import com.ixderio.agcloud.framework.ui.pager.PageHelper;
import com.ixderio.agcloud.framework.util.StringUtils;
import com.github.pagehelper.Page;
import com.github.pagehelper.PageInfo;

import java.util.Date;
import java.util.List;
import java.util.UUID;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
@Transactional
public class ActFlexHiCaseinstServiceImpl implements ActFlexHiCaseinstService {

    private static Logger logger = LoggerFactory.getLogger(ActFlexHiCaseinstServiceImpl.class);
    @Autowired
    private ActFlexHiCaseinstMapper actFlexHiCaseinstMapper;

    @Override
    public void createActFlexHiCaseinst(ActFlexHiCaseinst actFlexHiCaseinst) throws Exception{
        // Any caseinstId the caller set is replaced, so the caller gets the new id by reading it
        // back from the same object after the call.
        actFlexHiCaseinst.setCaseinstId(UUID.randomUUID().toString());
        actFlexHiCaseinst.setCreater(SecurityContext.getCurrentUserId());
        actFlexHiCaseinst.setCreateTime(new Date());
        actFlexHiCaseinstMapper.createActFlexHiCaseinst(actFlexHiCaseinst);
    }

    @Override
    public void updateActFlexHiCaseinst(ActFlexHiCaseinst actFlexHiCaseinst) throws Exception {
        // Creator and create time are left as the caller supplied them; only the modify fields are
        // stamped.
        actFlexHiCaseinst.setModifier(SecurityContext.getCurrentUserId());
        actFlexHiCaseinst.setModifyTime(new Date());
        actFlexHiCaseinstMapper.updateActFlexHiCaseinst(actFlexHiCaseinst);
    }

    @Override
    public void deleteActFlexHiCaseinstById(String id) throws Exception {
        // Only null is rejected; an empty id is handed to the mapper delete.
        if(id==null) throw new InvalidParameterException(new Object[]{id});
        actFlexHiCaseinstMapper.deleteActFlexHiCaseinstById(id);
    }

    @Override
    public PageInfo<ActFlexHiCaseinst> listActFlexHiCaseinst(ActFlexHiCaseinst actFlexHiCaseinst, Page page) throws Exception{
        // Keep startPage directly ahead of the mapper call so the paging applies to this query.
        PageHelper.startPage(page);
        List<ActFlexHiCaseinst> list = actFlexHiCaseinstMapper.listActFlexHiCaseinst(actFlexHiCaseinst);
        logger.debug("成功执行分页查询！！");
        PageInfo<ActFlexHiCaseinst> result = new PageInfo<>(list);
        return result;
    }

    @Override
    public ActFlexHiCaseinst getActFlexHiCaseinstById(String id) throws Exception{
        // A blank id returns null without a query, so callers see "not found" and "no id" the same
        // way.
        if(StringUtils.isBlank(id)){
            return null;
        }
        logger.debug("根据ID获取ActFlexHiCaseinst对象，ID为：{}",id);
        return actFlexHiCaseinstMapper.getActFlexHiCaseinstById(id);
    }

    @Override
    public List<ActFlexHiCaseinst> listActFlexHiCaseinst(ActFlexHiCaseinst actFlexHiCaseinst) throws Exception{
        List<ActFlexHiCaseinst> list = actFlexHiCaseinstMapper.listActFlexHiCaseinst(actFlexHiCaseinst);
        logger.debug("成功执行查询list！！");
        return list;
    }
}
