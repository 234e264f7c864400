/*
 * Service layer for the links between widgets and events (ActStoWidgetEvent), with each public
 * method running in a Spring transaction over ActStoWidgetEventMapper. Single saves and updates
 * stamp the current user and time. batchSaveWidgetEvents builds one active row per event id, each
 * with its own UUID and a sort number taken from getMaxSortNo just before that row is inserted.
 * Unlike the vision service, an id that fails the isNotBlank check makes delete a no-op and makes
 * the lookup return null instead of throwing.
 */
package com.ixderio.agcloud.bpm.common.service.impl;

import com.ixderio.agcloud.bpm.common.domain.ActStoWidgetEvent;
import com.ixderio.agcloud.bpm.common.mapper.ActStoWidgetEventMapper;
import com.ixderio.agcloud.bpm.common.service.ActStoWidgetEventService;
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
public class ActStoWidgetEventServiceImpl implements ActStoWidgetEventService {

	private static Logger logger = LoggerFactory.getLogger(ActStoWidgetEventServiceImpl.class);
	@Autowired
	private ActStoWidgetEventMapper actStoWidgetEventMapper;

	@Override
	public void saveActStoWidgetEvent(ActStoWidgetEvent actStoWidgetEvent) {
		// Unlike batchSaveWidgetEvents, this method sets no id, sort number or active flag; those
		// come from the caller's object as given.
		actStoWidgetEvent.setCreater(SecurityContext.getCurrentUserId());
		actStoWidgetEvent.setCreateTime(new Date());
		actStoWidgetEventMapper.insertActStoWidgetEvent(actStoWidgetEvent);
	}

	@Override
	public void updateActStoWidgetEvent(ActStoWidgetEvent actStoWidgetEvent) {
		actStoWidgetEvent.setModifier(SecurityContext.getCurrentUserId());
		actStoWidgetEvent.setModifyTime(new Date());
		actStoWidgetEventMapper.updateActStoWidgetEvent(actStoWidgetEvent);
	}

	@Override
	public void deleteActStoWidgetEventById(String id) {
		if(StringUtils.isNotBlank(id)) {
			actStoWidgetEventMapper.deleteActStoWidgetEvent(id);
		}
	}

	@Override
	public PageInfo<ActStoWidgetEvent> listActStoWidgetEvent(ActStoWidgetEvent actStoWidgetEvent,Page page) {
		// The paging set here applies to the next mapper query, so the list call must follow
		// directly.
		PageHelper.startPage(page);
		List<ActStoWidgetEvent> list = actStoWidgetEventMapper.listActStoWidgetEvent(actStoWidgetEvent);
		logger.debug("成功执行分页查询！！");
		return new PageInfo<ActStoWidgetEvent>(list);
	}

	@Override
	public ActStoWidgetEvent getActStoWidgetEventById(String id) {
		if(StringUtils.isNotBlank(id)) {
			logger.debug("根据ID获取Form对象，ID为：{}",id);
			ActStoWidgetEvent form =  actStoWidgetEventMapper.getActStoWidgetEventById(id);
			return form;
		}
		return  null;
	}

	@Override
	public List<ActStoWidgetEvent> listActStoWidgetEvent(ActStoWidgetEvent actStoWidgetEvent) {
		List<ActStoWidgetEvent> list = actStoWidgetEventMapper.listActStoWidgetEvent(actStoWidgetEvent);
		logger.debug("成功执行查询list！！");
		return list;
	}

	@Override
	public Long getMaxSortNo() {

		Long maxSortNo =  actStoWidgetEventMapper.getMaxSortNo();
		// Returns the next number rather than the current maximum: a stored maximum of 7 gives 8,
		// and no rows (null) gives 1.
		return  maxSortNo==null?new Long(1):maxSortNo+1;
	}

	@Override
	public void changIsActiveState(String id) {
		// The id goes to the mapper without the isNotBlank test that the delete and lookup methods
		// apply.
		actStoWidgetEventMapper.changIsActiveState(id);
	}

	/**
	 * 批量保存事件
	 */
	@Override
	public void batchSaveWidgetEvents(String widgetId, String[] eventIds) {
		// A blank widget id or a null or empty array makes the whole call a no-op, and no rows are
		// written.
		if(!StringUtils.isBlank(widgetId) && eventIds!=null && eventIds.length > 0){
			for(String eventId : eventIds){
				ActStoWidgetEvent widgetEvent = new ActStoWidgetEvent();
				widgetEvent.setWidgetEventId(UUID.randomUUID().toString());
				widgetEvent.setWidgetId(widgetId);
				widgetEvent.setStoEventId(eventId);
				widgetEvent.setIsActive("1");
				// The maximum is read from the mapper again before every insert, after the
				// previous row of this loop has been written in the same transaction.
				widgetEvent.setSortNo(getMaxSortNo());
				widgetEvent.setCreater(SecurityContext.getCurrentUserId());
				widgetEvent.setCreateTime(new Date());
				actStoWidgetEventMapper.insertActStoWidgetEvent(widgetEvent);
			}
		}
	}

	@Override
	public void batchDeleteWidgetEvents(String[] widgetEventIds) {

		if(widgetEventIds != null && widgetEventIds.length > 0){
			// All ids go to the mapper in a single call rather than one delete per id.
			actStoWidgetEventMapper.batchDeleteWidgetEvents(widgetEventIds);
		}
	}

}
