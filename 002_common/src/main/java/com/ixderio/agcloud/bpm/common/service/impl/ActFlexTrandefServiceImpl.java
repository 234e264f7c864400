/*
 * Service layer for ActFlexTrandef records that passes create, update, delete and query calls to
 * ActFlexTrandefMapper within Spring transactions. Create stamps a UUID id, the creator and the
 * create time. Update, unlike the other services in this package, sets no modifier or modify time
 * and writes the object as given. The reads offer a paged and an unpaged list over the same mapper
 * query, plus a lookup by id that returns null for a blank id.
 */
package com.ixderio.agcloud.bpm.common.service.impl;

import com.ixderio.agcloud.bpm.common.domain.ActFlexTrandef;
import com.ixderio.agcloud.bpm.common.mapper.ActFlexTrandefMapper;
import com.ixderio.agcloud.bpm.common.service.ActFlexTrandefService;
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
public class ActFlexTrandefServiceImpl implements ActFlexTrandefService {

    private static Logger logger = LoggerFactory.getLogger(ActFlexTrandefServiceImpl.class);
    @Autowired
    private ActFlexTrandefMapper actFlexTrandefMapper;

    @Override
    public void createActFlexTrandef(ActFlexTrandef actFlexTrandef) throws Exception{
        // Any trandefId already on the object is overwritten by the fresh UUID before the insert.
        actFlexTrandef.setTrandefId(UUID.randomUUID().toString());
        actFlexTrandef.setCreater(SecurityContext.getCurrentUserId());
        actFlexTrandef.setCreateTime(new Date());
        actFlexTrandefMapper.createActFlexTrandef(actFlexTrandef);
    }

    @Override
    public void updateActFlexTrandef(ActFlexTrandef actFlexTrandef) throws Exception {
        // No audit fields are touched, so the modifier and modify time are whatever the caller
        // set.
        actFlexTrandefMapper.updateActFlexTrandef(actFlexTrandef);
    }

    @Override
    public void deleteActFlexTrandefById(String id) throws Exception {
        // Only null is rejected; an empty id reaches the mapper delete unchanged.
        if(id==null) throw new InvalidParameterException(new Object[]{id});
        actFlexTrandefMapper.deleteActFlexTrandefById(id);
    }
    @Override
    public PageInfo<ActFlexTrandef> listActFlexTrandef(ActFlexTrandef actFlexTrandef, Page page) throws Exception {
        // The paging call must directly precede the query, and PageInfo reads the page totals from
        // the returned list.
        PageHelper.startPage(page);
        List<ActFlexTrandef> list = actFlexTrandefMapper.listActFlexTrandef(actFlexTrandef);
        logger.debug("成功执行分页查询！！");
        PageInfo<ActFlexTrandef> result = new PageInfo<>(list);
        return result;
    }

    @Override
    public ActFlexTrandef getActFlexTrandefById(String id) throws Exception {
        // A blank id short-circuits to null, so no query runs for it.
        if(StringUtils.isBlank(id)){
            return null;
        }
        logger.debug("根据ID获取ActFlexTrandef对象，ID为：{}",id);
        return actFlexTrandefMapper.getActFlexTrandefById(id);
    }

    @Override
    public List<ActFlexTrandef> listActFlexTrandef(ActFlexTrandef actFlexTrandef) throws Exception {
        List<ActFlexTrandef> list = actFlexTrandefMapper.listActFlexTrandef(actFlexTrandef);
        logger.debug("成功执行查询list！！");
        return list;
    }


}
