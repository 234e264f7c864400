/*
 * Manages ActTplAppForm records through ActTplAppFormMapper inside a class-wide Spring
 * transaction. Null input is handled quietly rather than rejected: create, update, newUpdate and
 * delete do nothing for a null argument, and the by-id lookup returns null. Paged and unpaged
 * listing share one mapper query; the paged form sets up paging first and wraps the rows in
 * PageInfo.
 */
package com.ixderio.agcloud.bpm.common.service.impl;

import com.ixderio.agcloud.bpm.common.domain.ActTplAppForm;
import com.ixderio.agcloud.bpm.common.mapper.ActTplAppFormMapper;
import com.ixderio.agcloud.bpm.common.service.ActTplAppFormService;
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

@Transactional
@Service
public class ActTplAppFormServiceImpl implements ActTplAppFormService {
	private static Logger logger = LoggerFactory.getLogger(ActTplAppFormServiceImpl.class);
	@Autowired
	private ActTplAppFormMapper actTplAppFormMapper;
	
	/**
	 * A fresh UUID string becomes the form id, the creator is set to the current user's name
	 * rather than the id used for elements, and the create time to now, before the insert.
	 */
	@Override
	public void createActTplAppForm(ActTplAppForm actTplAppForm) {
		if(actTplAppForm!=null){
			actTplAppForm.setAppFormId(UUID.randomUUID().toString());
			actTplAppForm.setCreater(SecurityContext.getCurrentUserName());
			actTplAppForm.setCreateTime(new Date());
			actTplAppFormMapper.insertActTplAppForm(actTplAppForm);
		}
	}
	
	@Override
	public void updateActTplAppForm(ActTplAppForm actTplAppForm) {
		if(actTplAppForm!=null){
			actTplAppFormMapper.updateActTplAppForm(actTplAppForm);
		}
	}
	
	@Override
	public void deleteActTplAppFormById(String id) {
		if(id!=null){
			actTplAppFormMapper.deleteActTplAppForm(id);
		}
	}
	
	@Override
	public PageInfo<ActTplAppForm> listActTplAppForm(ActTplAppForm actTplAppForm, Page page) {
		PageHelper.startPage(page);
		List<ActTplAppForm> list = actTplAppFormMapper.listActTplAppForm(actTplAppForm);
		logger.debug("成功执行分页查询！！");
		return new PageInfo<ActTplAppForm>(list);
	}
	
	@Override
	public ActTplAppForm getActTplAppFormById(String id) {
		// A null id returns null without any mapper call.
		if(id!=null){
			ActTplAppForm actTplAppForm = actTplAppFormMapper.getActTplAppFormById(id);
			return actTplAppForm;
		}
		return null;
	}
	
	@Override
	public List<ActTplAppForm> listActTplAppForm(ActTplAppForm actTplAppForm){
		List<ActTplAppForm> list = actTplAppFormMapper.listActTplAppForm(actTplAppForm);
		logger.debug("成功执行分页查询！！");
		return list;
	}
	
	/**
	 * Uses the mapper's separate newUpdateActTplAppForm statement rather than updateActTplAppForm;
	 * the mapper decides which columns each of them writes.
	 */
	@Override
	public void newUpdateActTplAppForm(ActTplAppForm actTplAppForm) {
		if(actTplAppForm!=null){
			actTplAppFormMapper.newUpdateActTplAppForm(actTplAppForm);
		}
	}
	
	/**
	 * formTmnId is passed through without a null check, and the mapper's string is returned
	 * unchanged.
	 */
	@Override
	public String getTmnHardwareType(String formTmnId) {
		return actTplAppFormMapper.getTmnHardwareType(formTmnId);
	}
}
