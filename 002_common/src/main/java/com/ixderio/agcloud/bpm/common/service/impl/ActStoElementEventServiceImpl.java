/*
 * Stores element-event records through a mapper and stamps creator or modifier and time on writes.
 * A blank id is skipped quietly rather than rejected: delete does nothing and get returns null,
 * while the category and column services throw instead.
 */
package com.ixderio.agcloud.bpm.common.service.impl;

import com.ixderio.agcloud.bpm.common.domain.ActStoElementEvent;
import com.ixderio.agcloud.bpm.common.mapper.ActStoElementEventMapper;
import com.ixderio.agcloud.bpm.common.service.ActStoElementEventService;
import com.ixderio.agcloud.framework.security.SecurityContext;
import com.ixderio.agcloud.framework.ui.pager.PageHelper;
import com.github.pagehelper.Page;
import com.github.pagehelper.PageInfo;

import java.util.Date;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
@Transactional
public class ActStoElementEventServiceImpl implements ActStoElementEventService {
    private static Logger logger = LoggerFactory.getLogger(ActStoElementEventServiceImpl.class);
    @Autowired
    private ActStoElementEventMapper actStoElementEventMapper;

    /**
     * 保存
     * @param actStoElementEvent
     */
    public void saveActStoElementEvent(ActStoElementEvent actStoElementEvent){

	    	// No id is assigned here; only creator and create time are stamped before the insert.
	    	actStoElementEvent.setCreater(SecurityContext.getCurrentUserId());
	    	actStoElementEvent.setCreateTime(new Date());
	        actStoElementEventMapper.insertActStoElementEvent(actStoElementEvent);

    }

    /**
     * 修改
     * @param actStoElementEvent
     */
    public void updateActStoElementEvent(ActStoElementEvent actStoElementEvent){
        // Stamps only modifier and modify time; creation fields are sent as the caller left them.
        actStoElementEvent.setModifier(SecurityContext.getCurrentUserId());
        actStoElementEvent.setModifyTime(new Date());
        actStoElementEventMapper.updateActStoElementEvent(actStoElementEvent);
    }

    /**
     * 根据ID删除
     * @param id
     */
    public void deleteActStoElementEventById(String id){
        // Null, empty and whitespace-only ids are silently skipped, so the call gives no sign that
        // nothing was deleted.
        if(StringUtils.isNotBlank(id)){
            actStoElementEventMapper.deleteActStoElementEvent(id);
        }
    }

    /**
     * 查询分页
     * @param actStoElementEvent
     * @param page
     * @return
     */
    public PageInfo<ActStoElementEvent> listActStoElementEvent(ActStoElementEvent actStoElementEvent, Page page) {
        // Paging must be set up right before the query it limits; PageInfo wraps the rows with
        // their totals.
        PageHelper.startPage(page);
        List<ActStoElementEvent> list =  actStoElementEventMapper.listActStoElementEvent(actStoElementEvent);
        logger.debug("成功执行分页查询！！");
        return new PageInfo<ActStoElementEvent>(list);
    }

    /**
     * 根据ID获取对象
     * @param id
     * @return
     */
    @Override
    public ActStoElementEvent getActStoElementEventById(String id){
        // A blank id returns null without any query being run.
        if(StringUtils.isNotBlank(id)){
            logger.debug("根据ID获取Form对象，ID为：{}", id);
            return actStoElementEventMapper.getActStoElementEventById(id);
        }
        return null;

    }

    /**
     * 查询list
     * @param actStoElementEvent
     * @return
     */
    public List<ActStoElementEvent> listActStoElementEvent(ActStoElementEvent actStoElementEvent){
        // Unpaged form of the list query, using the same filter object and returning every row the
        // mapper yields.
        List<ActStoElementEvent> list =  actStoElementEventMapper.listActStoElementEvent(actStoElementEvent);
        logger.debug("成功执行查询list！！");
        return list;
    }

}
