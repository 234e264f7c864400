/*
 * A thin service over ActTplAppFlowdefMapper for ActTplAppFlowdef records: save, update, delete,
 * fetch by id and list. Each method makes one mapper call inside the class-wide Spring
 * transaction. Unlike element creation, saving adds no id, creator or time, so the object is
 * inserted exactly as the caller built it.
 */
package com.ixderio.agcloud.bpm.common.service.impl;

import com.ixderio.agcloud.bpm.common.domain.ActTplAppFlowdef;
import com.ixderio.agcloud.bpm.common.mapper.ActTplAppFlowdefMapper;
import com.ixderio.agcloud.bpm.common.service.ActTplAppFlowdefService;
import com.ixderio.agcloud.framework.exception.InvalidParameterException;
import com.ixderio.agcloud.framework.ui.pager.PageHelper;
import com.github.pagehelper.Page;
import com.github.pagehelper.PageInfo;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 业务流程对应的流程定义  service类
 */
@Service
@Transactional
public class ActTplAppFlowdefServiceImpl implements ActTplAppFlowdefService {
	private static Logger logger = LoggerFactory.getLogger(ActTplAppFlowdefServiceImpl.class);
	@Autowired
	private ActTplAppFlowdefMapper actTplAppFlowdefMapper;
	
	@Override
	public void saveActTplAppFlowdef(ActTplAppFlowdef actTplAppFlowdef) throws Exception {
		actTplAppFlowdefMapper.insertActTplAppFlowdef(actTplAppFlowdef);
	}
	
	@Override
	public void updateActTplAppFlowdef(ActTplAppFlowdef actTplAppFlowdef) throws Exception {
		actTplAppFlowdefMapper.updateActTplAppFlowdef(actTplAppFlowdef);
	}
	
	@Override
	public void deleteActTplAppFlowdefById(String id) throws Exception {
		// Only a null id is rejected, with InvalidParameterException, and the mapper delete is
		// then skipped; any other string, empty included, goes through.
		if (id == null) {
			throw new InvalidParameterException(id);
		}
		actTplAppFlowdefMapper.deleteActTplAppFlowdef(id);
	}
	
	@Override
	public PageInfo<ActTplAppFlowdef> listActTplAppFlowdef(ActTplAppFlowdef actTplAppFlowdef, Page page) throws Exception {
		// startPage comes directly before the list query so that query is the one paged; the rows
		// are then wrapped in PageInfo to carry the page details.
		PageHelper.startPage(page);
		List<ActTplAppFlowdef> list = actTplAppFlowdefMapper.listActTplAppFlowdef(actTplAppFlowdef);
		logger.debug("成功执行分页查询！！");
		return new PageInfo<ActTplAppFlowdef>(list);
	}
	
	@Override
	public ActTplAppFlowdef getActTplAppFlowdefById(String id) throws Exception {
		if (id == null)
			throw new InvalidParameterException(id);
		// The id is logged at debug level, and the mapper's result is returned as is, with no
		// not-found check.
		logger.debug("根据ID获取Form对象，ID为：{}", id);
		return actTplAppFlowdefMapper.getActTplAppFlowdefById(id);
	}
	
	@Override
	public List<ActTplAppFlowdef> listActTplAppFlowdef(ActTplAppFlowdef actTplAppFlowdef) throws Exception{
		List<ActTplAppFlowdef> list = actTplAppFlowdefMapper.listActTplAppFlowdef(actTplAppFlowdef);
		logger.debug("成功执行查询list！！");
		return list;
	}
}
