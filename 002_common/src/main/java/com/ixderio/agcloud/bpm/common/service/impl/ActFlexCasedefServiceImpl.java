/*
 * Service layer for ActFlexCasedef records that fills in audit fields and passes every read and
 * write to ActFlexCasedefMapper. Create stamps a fresh UUID string id, the current user id from
 * SecurityContext and the current time before the insert. Update stamps modifier and modify time
 * the same way. The class-level @Transactional runs each public method in a Spring transaction
 * when it is called through the bean. The reads come in paged, unpaged and cascade forms, which
 * differ only in the mapper query and the paging wrapper.
 */
package com.ixderio.agcloud.bpm.common.service.impl;

import com.ixderio.agcloud.bpm.common.domain.ActFlexCasedef;
import com.ixderio.agcloud.bpm.common.mapper.ActFlexCasedefMapper;
import com.ixderio.agcloud.bpm.common.service.ActFlexCasedefService;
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
public class ActFlexCasedefServiceImpl implements ActFlexCasedefService {

    private static Logger logger = LoggerFactory.getLogger(ActFlexCasedefServiceImpl.class);
    @Autowired
    private ActFlexCasedefMapper actFlexCasedefMapper;

    @Override
    public void createActFlexCasedef(ActFlexCasedef actFlexCasedef) throws Exception{
        // The id is generated here, so any casedefId the caller already set is overwritten; the
        // caller can read the new id back from the same object after the call.
        actFlexCasedef.setCasedefId(UUID.randomUUID().toString());
        actFlexCasedef.setCreater(SecurityContext.getCurrentUserId());
        actFlexCasedef.setCreateTime(new Date());
        actFlexCasedefMapper.createActFlexCasedef(actFlexCasedef);
    }

    @Override
    public void updateActFlexCasedef(ActFlexCasedef actFlexCasedef) throws Exception {
        actFlexCasedef.setModifier(SecurityContext.getCurrentUserId());
        actFlexCasedef.setModifyTime(new Date());
        actFlexCasedefMapper.updateActFlexCasedef(actFlexCasedef);
    }

    @Override
    public void deleteActFlexCasedefById(String id) throws Exception {
        // A null id is rejected with the id passed as the exception argument, but an empty string
        // still reaches the mapper.
        if(id==null) throw new InvalidParameterException(new Object[]{id});
        actFlexCasedefMapper.deleteActFlexCasedefById(id);
    }
    @Override
    public PageInfo<ActFlexCasedef> listActFlexCasedef(ActFlexCasedef actFlexCasedef, Page page) throws Exception {
        // startPage must stay directly before the mapper query so the page settings apply to that
        // query; PageInfo then takes its page number and totals from the returned list.
        PageHelper.startPage(page);
        List<ActFlexCasedef> list = actFlexCasedefMapper.listActFlexCasedef(actFlexCasedef);
        logger.debug("成功执行分页查询！！");
        PageInfo<ActFlexCasedef> result = new PageInfo<>(list);
        return result;
    }

    @Override
    public ActFlexCasedef getActFlexCasedefById(String id) throws Exception {
        // A blank id returns null without any query, rather than throwing as the delete method
        // does.
        if(StringUtils.isBlank(id)){
            return null;
        }
        logger.debug("根据ID获取ActFlexCasedef对象，ID为：{}",id);
        return actFlexCasedefMapper.getActFlexCasedefById(id);
    }

    @Override
    public List<ActFlexCasedef> listActFlexCasedef(ActFlexCasedef actFlexCasedef) throws Exception {
        List<ActFlexCasedef> list = actFlexCasedefMapper.listActFlexCasedef(actFlexCasedef);
        logger.debug("成功执行查询list！！");
        return list;
    }

    @Override
    public List<ActFlexCasedef> listActFlexCasedefCascade(ActFlexCasedef actFlexCasedef){
        // Takes the same filter object as listActFlexCasedef but runs a separate mapper query, and
        // unlike the other reads it declares no checked exception.
        List<ActFlexCasedef> list = actFlexCasedefMapper.listActFlexCasedefCascade(actFlexCasedef);
        logger.debug("成功执行查询list！！");
        return list;
    }
}
