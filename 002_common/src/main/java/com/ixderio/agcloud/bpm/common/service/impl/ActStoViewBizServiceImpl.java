/*
 * Links views to business tables as ActStoViewBiz rows through ActStoViewBizMapper, and marks one
 * link per view as master. Links can be inserted one at a time with generated ids, or in a batch
 * that first deletes the view's existing links to the given tables and then inserts them again as
 * non-master. setActStoViewMasterBiz reads the view's current master and demotes it before
 * promoting the chosen link. Plain create and update pass the object through unchanged, and every
 * public method runs in a Spring transaction.
 */
package com.ixderio.agcloud.bpm.common.service.impl;

import com.ixderio.agcloud.bpm.common.domain.ActStoViewBiz;
import com.ixderio.agcloud.bpm.common.mapper.ActStoViewBizMapper;
import com.ixderio.agcloud.bpm.common.service.ActStoViewBizService;
import com.ixderio.agcloud.framework.exception.InvalidParameterException;
import com.ixderio.agcloud.framework.security.SecurityContext;
import com.ixderio.agcloud.framework.ui.pager.PageHelper;
import com.github.pagehelper.Page;
import com.github.pagehelper.PageInfo;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.UUID;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
@Transactional
public class ActStoViewBizServiceImpl implements ActStoViewBizService {
    private static Logger logger = LoggerFactory.getLogger(ActStoViewBizServiceImpl.class);

    @Autowired
    private ActStoViewBizMapper actStoViewBizMapper;

    @Override
    public void createActStoViewBiz(ActStoViewBiz actStoViewBiz) {
        // The record is inserted exactly as given; no id, creator or time is filled in here,
        // unlike saveActStoViewBiz.
        actStoViewBizMapper.insertActStoViewBiz(actStoViewBiz);
    }

    @Override
    public void updateActStoViewBiz(ActStoViewBiz actStoViewBiz) {
        actStoViewBizMapper.updateActStoViewBiz(actStoViewBiz);
    }

    @Override
    public void deleteActStoViewBizById(String id) {

        // Only null is rejected, so a blank id still goes on to the mapper's delete.
        if (id == null) {
            throw new InvalidParameterException(new Object[]{id});
        }
        actStoViewBizMapper.deleteActStoViewBiz(id);
    }

    @Override
    public PageInfo<ActStoViewBiz> listActStoViewBiz(ActStoViewBiz actStoViewBiz, Page page) {

        // The paging set up here is for the list query immediately after it; keep other queries
        // out from between the two.
        PageHelper.startPage(page);
        List<ActStoViewBiz> list = actStoViewBizMapper.listActStoViewBiz(actStoViewBiz);

        logger.debug("成功执行分页查询！！");

        return new PageInfo(list);
    }

    @Override
    public ActStoViewBiz getActStoViewBizById(String id) {

        // Only null throws; an empty id is passed on to the mapper lookup.
        if (id == null) {
            throw new InvalidParameterException(new Object[]{id});
        }
        logger.debug("根据ID获取Form对象，ID为：{}", id);

        return actStoViewBizMapper.getActStoViewBizById(id);
    }

    @Override
    public List<ActStoViewBiz> listActStoViewBiz(ActStoViewBiz actStoViewBiz) {
        List<ActStoViewBiz> list = actStoViewBizMapper.listActStoViewBiz(actStoViewBiz);
        logger.debug("成功执行查询list！！");
        return list;
    }

    @Override
    public ActStoViewBiz saveActStoViewBiz(String viewId, String tableId) throws Exception {
        // Builds one view-to-table link with a fresh UUID and creator stamp but leaves isMaster
        // unset. The built object is returned so the caller learns the generated id.
        ActStoViewBiz actStoViewBiz = new ActStoViewBiz();
        actStoViewBiz.setViewBizId(UUID.randomUUID().toString());
        actStoViewBiz.setBizMetaDbTableId(tableId);
        actStoViewBiz.setViewId(viewId);
        actStoViewBiz.setCreater(SecurityContext.getCurrentUserId());
        actStoViewBiz.setCreateTime(new Date());
        actStoViewBizMapper.insertActStoViewBiz(actStoViewBiz);

        return actStoViewBiz;
    }

    @Override
    public void batchSaveActStoViewBiz(String viewId, String[] tableIds) throws Exception {
        // A null or empty array does nothing at all, with no delete and no insert.
        if (tableIds != null && tableIds.length > 0) {
            List<String> tableIdList = new ArrayList<>();
            for (String tableId : tableIds) {
                if (StringUtils.isNotBlank(tableId)) {
                    tableIdList.add(tableId);
                }
            }
            if (tableIdList != null && tableIdList.size() > 0) {
                // Existing links between this view and the listed tables are removed first, so
                // re-saving a table replaces its link instead of adding a second one. For example,
                // {"a", "", "b"} deletes the view's links to a and b.
                actStoViewBizMapper.batchDeleteActStoViewBiz(viewId, tableIdList);
            }
            // The loop goes over the original array again and skips blanks the same way, so the
            // inserted tables match the deleted list; a repeated id such as "a","a" inserts two
            // rows.
            for (String tableId : tableIds) {
                if (StringUtils.isNotBlank(tableId)) {
                    ActStoViewBiz actStoViewBiz = new ActStoViewBiz();
                    actStoViewBiz.setViewBizId(UUID.randomUUID().toString());
                    actStoViewBiz.setBizMetaDbTableId(tableId);
                    actStoViewBiz.setViewId(viewId);
                    // Every link saved in a batch starts as non-master, even one that was master
                    // before the delete.
                    actStoViewBiz.setIsMaster("0");
                    actStoViewBiz.setCreater(SecurityContext.getCurrentUserId());
                    actStoViewBiz.setCreateTime(new Date());
                    actStoViewBizMapper.insertActStoViewBiz(actStoViewBiz);
                }
            }
        }
    }

    @Override
    public boolean setActStoViewMasterBiz(String viewId, String id) {
        // The current master link for the view decides which of the three branches runs.
        ActStoViewBiz bus = actStoViewBizMapper.getMasterBizByViewId(viewId);
        if (bus == null) {
            actStoViewBizMapper.setActStoViewMasterBiz(id);
            return true;
        } else {
            // If the chosen link is already master, nothing is written and false tells the caller
            // no change was made.
            if (bus.getViewBizId().equals(id)) {
                return false;
            } else {
                // The old master is demoted before the new one is promoted, so the view is not
                // left with two master links after the call.
                bus.setIsMaster("0");
                actStoViewBizMapper.updateActStoViewBiz(bus);
                actStoViewBizMapper.setActStoViewMasterBiz(id);
                return true;
            }
        }
    }

}
