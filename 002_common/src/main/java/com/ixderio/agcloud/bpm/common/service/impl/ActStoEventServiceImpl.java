/*
 * Spring service for event records, with each public method running in its own transaction. Create
 * and update stamp the user and time, and the other methods delegate to the event mapper. Blank
 * ids and empty id arrays become no-ops or null results rather than errors. Code uniqueness is
 * answered from a count the mapper returns.
 */
package com.ixderio.agcloud.bpm.common.service.impl;

import com.ixderio.agcloud.bpm.common.domain.ActStoEvent;
import com.ixderio.agcloud.bpm.common.mapper.ActStoEventMapper;
import com.ixderio.agcloud.bpm.common.service.ActStoEventService;
import com.ixderio.agcloud.framework.security.SecurityContext;
import com.ixderio.agcloud.framework.ui.pager.PageHelper;
import com.ixderio.agcloud.framework.util.StringUtils;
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
public class ActStoEventServiceImpl implements ActStoEventService {

    private static Logger logger = LoggerFactory.getLogger(ActStoEventServiceImpl.class);

    @Autowired
    private ActStoEventMapper actStoEventMapper;

    @Override
    public void saveActStoEvent(ActStoEvent actStoEvent) {
        // No id is assigned here, unlike in the element services, so the event keeps whatever id
        // it arrives with.
        actStoEvent.setCreater(SecurityContext.getCurrentUserId());
        actStoEvent.setCreateTime(new Date());
        actStoEventMapper.insertActStoEvent(actStoEvent);
    }

    @Override
    public void updateActStoEvent(ActStoEvent actStoEvent) {
        actStoEvent.setModifier(SecurityContext.getCurrentUserId());
        actStoEvent.setModifyTime(new Date());
        actStoEventMapper.updateActStoEvent(actStoEvent);
    }

    @Override
    public void deleteActStoEventById(String id) {
        // A blank id is silently ignored rather than rejected.
        if (StringUtils.isNotBlank(id)) {
            actStoEventMapper.deleteActStoEvent(id);
        }
    }

    @Override
    public PageInfo<ActStoEvent> listActStoEvent(ActStoEvent actStoEvent, Page page) {
        PageHelper.startPage(page);
        List<ActStoEvent> list = actStoEventMapper.listActStoEvent(actStoEvent);
        logger.debug("成功执行分页查询！！");
        return new PageInfo(list);
    }

    @Override
    public ActStoEvent getActStoEventById(String id) {
        // A blank id returns null without querying.
        if (StringUtils.isNotBlank(id)) {
            logger.debug("根据ID获取Form对象，ID为：{}", id);
            return actStoEventMapper.getActStoEventById(id);
        } else {
            return null;
        }
    }

    @Override
    public List<ActStoEvent> listActStoEvent(ActStoEvent actStoEvent) {
        List<ActStoEvent> list = actStoEventMapper.listActStoEvent(actStoEvent);
        logger.debug("成功执行查询list！！");
        return list;
    }

    @Override
    public boolean checkUniqueEventCode(String eventId, String eventCode) {
        // true means unique: a null or zero count gives true, and a count of 1 gives false. Both
        // eventId and eventCode go to the query.
        Integer count = actStoEventMapper.checkUniqueEventCode(eventId, eventCode);
        return !(count!=null && count > 0);
    }

    @Override
    public void changIsActiveState(String id) {
        actStoEventMapper.changIsActiveState(id);
    }

    @Override
    public void changIsLockState(String id) {
        actStoEventMapper.changIsLockState(id);
    }


    @Override
    public void batchDeleteActStoEvents(String[] ids) {
        // Null or empty arrays skip the mapper call, so a batch delete with nothing selected does
        // nothing.
        if (ids != null && ids.length > 0) {
            actStoEventMapper.batchDeleteActStoEvents(ids);
        }
    }

    @Override
    public PageInfo<ActStoEvent> listWidgetNoRelEvents(ActStoEvent actStoEvent, Page page) {
        // Paged form of listWidgetNoRelEvents; the unpaged overload below runs the same mapper
        // query without starting a page.
        PageHelper.startPage(page);
        List<ActStoEvent> list = actStoEventMapper.listWidgetNoRelEvents(actStoEvent);
        logger.debug("成功执行分页查询！！");
        return new PageInfo(list);
    }

    @Override
    public List<ActStoEvent> listWidgetNoRelEvents(ActStoEvent actStoEvent) {
        return actStoEventMapper.listWidgetNoRelEvents(actStoEvent);
    }

}
