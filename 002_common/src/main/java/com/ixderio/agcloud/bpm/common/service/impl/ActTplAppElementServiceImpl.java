/*
 * Stores, edits, deletes and queries ActTplAppElement records by handing each call to
 * ActTplAppElementMapper, inside the class-wide Spring transaction. Creation is the only step that
 * fills in fields itself. Listing comes in two forms: a paged one, which sets up paging before the
 * mapper query and wraps the rows in PageInfo, and an unpaged one that returns the mapper's list
 * unchanged.
 */
package com.ixderio.agcloud.bpm.common.service.impl;

import com.ixderio.agcloud.bpm.common.domain.ActTplAppElement;
import com.ixderio.agcloud.bpm.common.mapper.ActTplAppElementMapper;
import com.ixderio.agcloud.bpm.common.service.ActTplAppElementService;
import com.ixderio.agcloud.framework.exception.InvalidParameterException;
import com.ixderio.agcloud.framework.security.SecurityContext;
import com.ixderio.agcloud.framework.ui.pager.PageHelper;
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

/**
 * 流程实例前台字段功能定义的service类
 */
@Service
@Transactional
public class ActTplAppElementServiceImpl implements ActTplAppElementService {
	private static Logger logger = LoggerFactory.getLogger(ActTplAppElementServiceImpl.class);
	@Autowired
	private ActTplAppElementMapper actTplAppElementMapper;

	/**
	 * Overwrites any id, creator and create time the caller set: the id becomes a fresh random
	 * UUID string, the creator the current user's id from SecurityContext, and the time now.
	 */
	@Override
	public void createActTplAppElement(ActTplAppElement actTplAppElement) {
		actTplAppElement.setAppElementId(UUID.randomUUID().toString());
		actTplAppElement.setCreater(SecurityContext.getCurrentUserId());
		actTplAppElement.setCreateTime(new Date());
		actTplAppElementMapper.createActTplAppElement(actTplAppElement);
	}

	/**
	 * Passes the object straight to the mapper, with no null check and no added fields.
	 */
	@Override
	public void updateActTplAppElement(ActTplAppElement actTplAppElement) {
		actTplAppElementMapper.updateActTplAppElement(actTplAppElement);
	}

	@Override
	public void deleteActTplAppElementById(String id) {
		if (id == null) {
			throw new InvalidParameterException(id);
		}
		actTplAppElementMapper.deleteActTplAppElementById(id);
	}

	@Override
	public PageInfo<ActTplAppElement> listActTplAppElement(ActTplAppElement actTplAppElement, Page page) {
		// Paging is started directly before the list query so that this query is the one paged.
		PageHelper.startPage(page);
		List<ActTplAppElement> list = actTplAppElementMapper.listActTplAppElement(actTplAppElement);
		logger.debug("成功执行查询list！！");
		return new PageInfo<ActTplAppElement>(list);
	}

	@Override
	public ActTplAppElement getActTplAppElementById(String id) {
		if (id == null) {
			throw new InvalidParameterException(id);
		}
		ActTplAppElement actTplAppElement = actTplAppElementMapper.getActTplAppElementById(id);
		return actTplAppElement;
	}

	@Override
	public List<ActTplAppElement> listActTplAppElement(ActTplAppElement actTplAppElement) {
		List<ActTplAppElement> list = actTplAppElementMapper.listActTplAppElement(actTplAppElement);
		logger.debug("成功执行查询list！！");
		return list;
	}
}
