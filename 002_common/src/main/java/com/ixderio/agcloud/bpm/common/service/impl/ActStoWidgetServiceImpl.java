/*
 * Service layer for form widgets (ActStoWidget), with each public method running in a Spring
 * transaction over ActStoWidgetMapper. Save and update both rebuild the widget's ancestry path
 * (widgetSeq) from its parent through getWidgetSeq before writing, and both stamp the current user
 * and time. The remaining methods are lookups, paged and unpaged lists, state changes and a
 * code-uniqueness check that pass straight to the mapper.
 */
package com.ixderio.agcloud.bpm.common.service.impl;

import com.ixderio.agcloud.bpm.common.domain.ActStoWidget;
import com.ixderio.agcloud.bpm.common.mapper.ActStoWidgetMapper;
import com.ixderio.agcloud.bpm.common.service.ActStoWidgetService;
import com.ixderio.agcloud.framework.exception.InvalidParameterException;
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
public class ActStoWidgetServiceImpl implements ActStoWidgetService {

	private static Logger logger = LoggerFactory.getLogger(ActStoWidgetServiceImpl.class);
	@Autowired
	private ActStoWidgetMapper actStoWidgetMapper;

	/**
	 * 保存控件对象
	 */
	@Override
	public void saveActStoWidget(ActStoWidget actStoWidget) {
		actStoWidget.setIsLock("0");  //默认不锁定
		// getWidgetSeq uses widgetId as the last segment of the path, so the id must already be on
		// the object; this method does not assign one.
		actStoWidget.setWidgetSeq(getWidgetSeq(actStoWidget));
		actStoWidget.setCreater(SecurityContext.getCurrentUserId());
		actStoWidget.setCreateTime(new Date());
		actStoWidgetMapper.insertActStoWidget(actStoWidget);
	}

	/**
	 * 获取控件层级(如果无父控件，置空)
	 * @param actStoWidget
	 * @return
	 */
	private String getWidgetSeq(ActStoWidget actStoWidget) {
		String s = null;
		// Paths are dot-delimited chains of ids that end in this widget. With parent P whose path
		// is .A.P., child C gets .A.P.C.; if P has no path or is not found, C gets .P.C.; with no
		// parent the path is null.
		if(StringUtils.isNotBlank(actStoWidget.getParentWidgetId())) {
			ActStoWidget pwidget = actStoWidgetMapper.getActStoWidgetById(actStoWidget.getParentWidgetId());
			if(pwidget!=null && StringUtils.isNotBlank(pwidget.getWidgetSeq())) {
				// The parent's path already ends with a dot, so only the widget id and a closing
				// dot are appended.
				s = pwidget.getWidgetSeq() + actStoWidget.getWidgetId() + ".";
			}else {
				s = "."+actStoWidget.getParentWidgetId() + "."+actStoWidget.getWidgetId() + ".";
			}
		}
		return s;
	}

	/**
	 * 修改控件对象
	 */
	@Override
	public void updateActStoWidget(ActStoWidget actStoWidget) {
		// The path is rebuilt from the parent's current path on every update, so a changed
		// parentWidgetId takes effect here; this method does not touch the paths stored on this
		// widget's own children.
		actStoWidget.setWidgetSeq(getWidgetSeq(actStoWidget));
		actStoWidget.setModifier(SecurityContext.getCurrentUserId());
		actStoWidget.setModifyTime(new Date());
		actStoWidgetMapper.updateActStoWidget(actStoWidget);
	}

	/**
	 * 删除控件对象
	 */
	@Override
	public void deleteActStoWidgetById(String id) {
		// Only null is rejected here; an empty or blank id still reaches the mapper.
		if(id==null) {
			throw new InvalidParameterException(id);
		}
		actStoWidgetMapper.deleteActStoWidget(id);
	}

	/**
	 * 分页条件查询
	 */
	@Override
	public PageInfo<ActStoWidget> listActStoWidget(ActStoWidget actStoWidget,Page page) {
		// The paging set here applies to the next mapper query, so the list call must follow
		// directly.
		PageHelper.startPage(page);
		List<ActStoWidget> list = actStoWidgetMapper.listActStoWidget(actStoWidget);
		logger.debug("成功执行分页查询！！");
		return new PageInfo<ActStoWidget>(list);
	}

	@Override
	public List<ActStoWidget> listActStoWidgetNoPage(ActStoWidget actStoWidget) {

		List<ActStoWidget> list = actStoWidgetMapper.listActStoWidget(actStoWidget);
		logger.debug("成功执行查询！！");
		return list;
	}

	/**
	 * 根据id查询控件对象
	 */
	@Override
	public ActStoWidget getActStoWidgetById(String id) {
		if(id==null) {
			throw new InvalidParameterException(id);
		}
		logger.debug("根据ID获取Form对象，ID为：{}",id);
		ActStoWidget form =  actStoWidgetMapper.getActStoWidgetById(id);
		return form;
	}

	/**
	 * 列表List查询控件对象
	 */
	@Override
	public List<ActStoWidget> listActStoWidget(ActStoWidget actStoWidget) {
		List<ActStoWidget> list = actStoWidgetMapper.listActStoWidget(actStoWidget);
		logger.debug("成功执行查询list！！");
		return list;
	}

	/**
	 * 列表【控件】对象及其所在版面
	 * @param actStoWidget
	 * @return
	 */
	@Override
	public List<ActStoWidget> listWidgetAndVisionsByActStoWidget(ActStoWidget actStoWidget) {

		return actStoWidgetMapper.listWidgetAndVisionsByActStoWidget(actStoWidget);
	}

	@Override
	public void changIsActiveState(String id) {
		actStoWidgetMapper.changIsActiveState(id);
	}

	@Override
	public void changIsLockState(String id) {
		actStoWidgetMapper.changIsLockState(id);
	}

	@Override
	public boolean checkUniqueWidgetCode(String widgetId, String widgetCode) {
		Integer count = actStoWidgetMapper.checkUniqueWidgetCode(widgetId,widgetCode);
		// True means the code is free: a null or zero count gives true, and any positive count
		// gives false.
		return count == null || count <= 0 ? true : false;
	}
}
