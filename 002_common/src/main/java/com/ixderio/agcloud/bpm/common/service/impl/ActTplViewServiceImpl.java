/*
 * Maintains bill view definitions and their column rows. Creates and updates stamp the current
 * user and time. Views can be deleted alone or together with their columns, listed with or without
 * paging or through an app-joined variant, and fetched by id or by view code. Each public method
 * runs in a Spring transaction set by the class annotation.
 */
package com.ixderio.agcloud.bpm.common.service.impl;

import com.ixderio.agcloud.bpm.common.domain.ActTplView;
import com.ixderio.agcloud.bpm.common.mapper.ActTplColumnMapper;
import com.ixderio.agcloud.bpm.common.mapper.ActTplViewMapper;
import com.ixderio.agcloud.bpm.common.service.ActTplViewService;
import com.ixderio.agcloud.framework.exception.InvalidParameterException;
import com.ixderio.agcloud.framework.security.SecurityContext;
import com.ixderio.agcloud.framework.ui.pager.PageHelper;
import com.ixderio.agcloud.meta.mapper.MetaDbTableMapper;
import com.github.pagehelper.Page;
import com.github.pagehelper.PageInfo;

import java.util.Date;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 表说明：业务单据定义表  (ACT_TPL_VIEW)(ActTplView) Service实现类
 */
@Service
@Transactional
public class ActTplViewServiceImpl implements ActTplViewService {
    private static Logger logger = LoggerFactory.getLogger(ActTplViewServiceImpl.class);

    @Autowired
    private ActTplViewMapper actTplViewMapper;
    @Autowired
    private ActTplColumnMapper actTplColumnMapper;
    @Autowired
    private MetaDbTableMapper metaDbTableMapper;

    @Override
    public void createActTplView(ActTplView actTplView) {
        String userName = SecurityContext.getCurrentUserName();
        // A single Date feeds both the modify and create stamps, so they match on insert.
        Date nowDate = new Date();
        actTplView.setModifier(userName);
        actTplView.setModiftyTime(nowDate);
        actTplView.setCreater(userName);
        actTplView.setCreateTime(nowDate);
        actTplViewMapper.insertActTplView(actTplView);
    }

    @Override
    public void updateActTplView(ActTplView actTplView) {
        actTplView.setModifier(SecurityContext.getCurrentUserName());
        actTplView.setModiftyTime(new Date());
        actTplViewMapper.updateActTplView(actTplView);
    }

    @Override
    public void deleteActTplViewById(String id) {
        // 检查非空
        if (id == null) {
            throw new InvalidParameterException(id);
        }
        // Deletes only the view row; deleteActTplViewCascade also removes the view's columns.
        actTplViewMapper.deleteActTplView(id);
    }

    /**
     * Both deletes share the class transaction, so a runtime exception from the column delete also
     * rolls back the view delete.
     */
    @Override
    public void deleteActTplViewCascade(String id) {
        // 检查非空
        if (id == null) {
            throw new InvalidParameterException(id);
        }
        // 删除主表
        actTplViewMapper.deleteActTplView(id);
        // 删除从表
        actTplColumnMapper.deleteActTplColumnByViewId(id);
    }

    @Override
    public PageInfo<ActTplView> listActTplView(ActTplView actTplView, Page page) {
        PageHelper.startPage(page);
        List<ActTplView> list = actTplViewMapper.listActTplView(actTplView);

        logger.debug("成功执行分页查询！！");
        return new PageInfo<ActTplView>(list);
    }

    @Override
    public PageInfo<ActTplView> listActTplViewCascadeApp(ActTplView actTplView, Page page) {
        PageHelper.startPage(page);
        // Pages the mapper's cascade-app query instead of the plain view query, passing the filter
        // object through unchanged.
        List<ActTplView> list = actTplViewMapper.listActTplViewCascadeApp(actTplView);
        logger.debug("成功执行分页查询！！");
        return new PageInfo<ActTplView>(list);
    }


    @Override
    /**
     * 注意 返回对象可能为null 调用的方法要判断非空
     */
    public ActTplView getActTplViewById(String viewId) {
        if (viewId == null) {
            throw new InvalidParameterException(viewId);
        }
        logger.debug("根据ID获取Form对象，ID为：{}", viewId);
        ActTplView actTplView = actTplViewMapper.getActTplViewById(viewId);

        return actTplView;
    }

    @Override
    public ActTplView getActTplViewByViewCode(String viewCode) throws Exception {
        // A null code returns null without querying, while an empty or blank code is still sent to
        // the mapper.
        if (viewCode != null) {
            return actTplViewMapper.getActTplViewByViewCode(viewCode);
        }
        return null;
    }

    @Override
    public List<ActTplView> listActTplView(ActTplView actTplView) {
        // Unpaged counterpart of the paged list, using the same mapper query and filter.
        List<ActTplView> list = actTplViewMapper.listActTplView(actTplView);
        logger.debug("成功执行查询list！！");
        return list;
    }
}
