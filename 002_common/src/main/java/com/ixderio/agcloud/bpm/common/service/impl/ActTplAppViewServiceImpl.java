/*
 * Creates, updates, deletes and lists app-to-view link rows through a single mapper. Saving
 * assigns a fresh UUID, the current user id and the current time. Lookup and delete by id reject
 * null, empty or whitespace ids, and listing is offered with or without paging.
 */
package com.ixderio.agcloud.bpm.common.service.impl;

import com.ixderio.agcloud.bpm.common.domain.ActTplAppView;
import com.ixderio.agcloud.bpm.common.mapper.ActTplAppViewMapper;
import com.ixderio.agcloud.bpm.common.service.ActTplAppViewService;
import com.ixderio.agcloud.framework.exception.InvalidParameterException;
import com.ixderio.agcloud.framework.security.SecurityContext;
import com.ixderio.agcloud.framework.ui.pager.PageHelper;
import com.github.pagehelper.Page;
import com.github.pagehelper.PageInfo;

import java.util.Date;
import java.util.List;
import java.util.UUID;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 接口的实现类
 */
@Service
@Transactional
public class ActTplAppViewServiceImpl implements ActTplAppViewService {

    private static Logger logger = LoggerFactory.getLogger(ActTplAppViewServiceImpl.class);

    @Autowired
    private ActTplAppViewMapper actTplAppViewMapper;

    @Override
    public void saveActTplAppView(ActTplAppView actTplAppView) {
        // Any appViewId already set is overwritten, so this method always inserts a new row.
        actTplAppView.setAppViewId(UUID.randomUUID().toString());
        actTplAppView.setCreater(SecurityContext.getCurrentUserId());
        actTplAppView.setCreateTime(new Date());
        actTplAppViewMapper.insertActTplAppView(actTplAppView);
    }

    @Override
    public void updateActTplAppView(ActTplAppView actTplAppView) {
        // Unlike saving, this sets no modifier or time, so only the fields on the argument are
        // written.
        actTplAppViewMapper.updateActTplAppView(actTplAppView);
    }

    @Override
    public void deleteActTplAppViewById(String id) {
        //参数合法性校验
        if (StringUtils.isBlank(id)) {
            // isBlank covers null, empty and whitespace-only ids, so none of these reach the
            // mapper.
            throw new InvalidParameterException(new Object[]{id});
        }
        actTplAppViewMapper.deleteActTplAppView(id);
    }

    @Override
    public PageInfo<ActTplAppView> listActTplAppView(ActTplAppView actTplAppView, Page page) {
        //启动分页
        PageHelper.startPage(page);
        //查询分页数据
        List<ActTplAppView> list=actTplAppViewMapper.listActTplAppView(actTplAppView);
        logger.debug("成功执行分页查询！！");
        PageInfo pageInfo = new PageInfo(list);
        return pageInfo;
    }


    @Override
    public ActTplAppView getActTplAppViewById(String id){
        //参数合法性校验
        if (StringUtils.isBlank(id)) {
            throw new InvalidParameterException(new Object[]{id});
        }
        logger.debug("根据ID获取Form对象，ID为：{}",id);
        return actTplAppViewMapper.getActTplAppViewById(id);
    }
    @Override
    public List<ActTplAppView> listActTplAppView(ActTplAppView actTplAppView){
        // Uses the same filter as the paged list but returns every match.
        List list=actTplAppViewMapper.listActTplAppView(actTplAppView);
        logger.debug("成功执行查询list！！");
        return list;
    }

}
