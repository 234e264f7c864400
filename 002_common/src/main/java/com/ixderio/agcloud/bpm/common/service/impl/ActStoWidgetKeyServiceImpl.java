/*
 * Service layer for widget configuration keys (ActStoWidgetKey), with each public method running
 * in a Spring transaction over ActStoWidgetKeyMapper. Saving stamps an unlocked flag, the next
 * sort number within the key's widget from getMaxWidgetKeySortNoByWidgetId, and the current user
 * and time. initWidgetKeys seeds a widget with five standard keys (title, tips, required, print,
 * dbColumnName), adding each one only when the mapper finds no key with that code for the widget.
 * The other methods pass lookups, uniqueness checks and state changes straight to the mapper, and
 * they treat blank ids differently: some throw and some return null.
 */
package com.ixderio.agcloud.bpm.common.service.impl;

import com.ixderio.agcloud.bpm.common.domain.ActStoWidgetKey;
import com.ixderio.agcloud.bpm.common.mapper.ActStoWidgetKeyMapper;
import com.ixderio.agcloud.bpm.common.service.ActStoWidgetKeyService;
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

@Service
@Transactional
public class ActStoWidgetKeyServiceImpl implements ActStoWidgetKeyService {

	private static Logger logger = LoggerFactory.getLogger(ActStoWidgetKeyServiceImpl.class);
	@Autowired
	private ActStoWidgetKeyMapper actStoWidgetKeyMapper;

	@Override
	public void saveActStoWidgetKey(ActStoWidgetKey actStoWidgetKey) {
		actStoWidgetKey.setIsLock("0");
		// Sort order is counted per widget: the new key gets that widget's highest sortNo plus
		// one, so the first key of a widget gets 1.
		actStoWidgetKey.setSortNo(getMaxWidgetKeySortNoByWidgetId(actStoWidgetKey.getWidgetId()));
		actStoWidgetKey.setCreater(SecurityContext.getCurrentUserId());
		actStoWidgetKey.setCreateTime(new Date());
		actStoWidgetKeyMapper.insertActStoWidgetKey(actStoWidgetKey);
	}

	@Override
	public void updateActStoWidgetKey(ActStoWidgetKey actStoWidgetKey) {
		actStoWidgetKey.setModifier(SecurityContext.getCurrentUserId());
		actStoWidgetKey.setModifyTime(new Date());
		actStoWidgetKeyMapper.updateActStoWidgetKey(actStoWidgetKey);
	}

	@Override
	public void deleteActStoWidgetKeyById(String id) {
		// Blank ids are refused with InvalidParameterException here and in getActStoWidgetKeyById,
		// whereas listWidgetKeysByWidgetId and the other widget-id lookups return null for them.
		if(StringUtils.isBlank(id)) {
			throw new InvalidParameterException(id);
		}
		actStoWidgetKeyMapper.deleteActStoWidgetKey(id);
	}

	@Override
	public PageInfo<ActStoWidgetKey> listActStoWidgetKey(ActStoWidgetKey actStoWidgetKey,Page page) {
		// The paging set here applies to the next mapper query, so the list call must follow
		// directly.
		PageHelper.startPage(page);
		List<ActStoWidgetKey> list = actStoWidgetKeyMapper.listActStoWidgetKey(actStoWidgetKey);
		logger.debug("成功执行分页查询！！");
		return new PageInfo<ActStoWidgetKey>(list);
	}

	@Override
	public List<ActStoWidgetKey> listActStoWidgetKeyNoPage(ActStoWidgetKey actStoWidgetKey) {
		// Runs the same mapper query as listActStoWidgetKey, with no paging set.
		List<ActStoWidgetKey> list = actStoWidgetKeyMapper.listActStoWidgetKey(actStoWidgetKey);
		logger.debug("成功执行查询！！");
		return list;
	}

	@Override
	public ActStoWidgetKey getActStoWidgetKeyById(String id) {
		if(StringUtils.isBlank(id)) {
			throw new InvalidParameterException(id);
		}
		logger.debug("根据ID获取Form对象，ID为：{}",id);
		ActStoWidgetKey form =  actStoWidgetKeyMapper.getActStoWidgetKeyById(id);
		return form;
	}

	@Override
	public List<ActStoWidgetKey> listActStoWidgetKey(ActStoWidgetKey actStoWidgetKey) {
		List<ActStoWidgetKey> list = actStoWidgetKeyMapper.listActStoWidgetKey(actStoWidgetKey);
		logger.debug("成功执行查询list！！");
		return list;
	}

	@Override
	public void changIsActiveState(String id) {
		actStoWidgetKeyMapper.changIsActiveState(id);
	}

	@Override
	public void changIsLockState(String id) {
		actStoWidgetKeyMapper.changIsLockState(id);
	}

	@Override
	public List<ActStoWidgetKey> listWidgetKeysByWidgetId(String widgetId) {

		if(StringUtils.isNotBlank(widgetId)){
			return  actStoWidgetKeyMapper.listWidgetKeysByWidgetId(widgetId);
		}
		// Callers must handle null, not an empty list, when the widget id is blank.
		return null;
	}

	@Override
	public List<ActStoWidgetKey> listWidgetKeyValusByElementId(String elementId) {
		return  StringUtils.isNotBlank(elementId)?actStoWidgetKeyMapper.listWidgetKeyValusByElementId(elementId):null;
	}

	@Override
	public boolean checkUniqueKeyCode(String widgetId, String keyId, String keyCode) {
		Integer count = actStoWidgetKeyMapper.checkUniqueKeyCode(widgetId,keyId,keyCode);
		// True means keyCode is free by the mapper's count for widgetId and keyId: null or 0 gives
		// true, and 1 or more gives false.
		return count == null || count <= 0 ? true : false;
	}

	@Override
	public ActStoWidgetKey getWidgetKeyByWidgetIdAndKeyCode(String widgetId, String keyCode) {
		// Null is returned for a blank widgetId, but a blank keyCode still goes to the mapper.
		return StringUtils.isBlank(widgetId)?null:actStoWidgetKeyMapper.getWidgetKeyByWidgetIdAndKeyCode(widgetId,keyCode);
	}

	/**
	 * 插入基础的表单配置项
	 */
	@Override
	public void initWidgetKeys(String widgetId) {

		if(StringUtils.isNotBlank(widgetId)){

			// One object is reused for all five inserts. The widgetId and the dictionary, active
			// and lock flags set here carry over to every insert, and each block overwrites all
			// the other fields, including a fresh keyId so that each row gets its own id.
			ActStoWidgetKey actStoWidgetKey = new ActStoWidgetKey();
			actStoWidgetKey.setWidgetId(widgetId);
			actStoWidgetKey.setIsDicCode("0");
			actStoWidgetKey.setIsActive("1");
			actStoWidgetKey.setIsLock("0");

			/*********************** 标题start ******************/
			if( actStoWidgetKeyMapper.getWidgetKeyByWidgetIdAndKeyCode(widgetId,"title")==null){
				// Because each block first checks whether its code exists, the method can be run
				// again: a second call for the same widget adds only the codes still missing, for
				// example just dbColumnName when the other four already exist.
				actStoWidgetKey.setKeyId(UUID.randomUUID().toString());
				actStoWidgetKey.setKeyCode("title");
				actStoWidgetKey.setKeyLabel("标题");
				actStoWidgetKey.setIsRequired("1");
				actStoWidgetKey.setValueTips("单行输入框");
				actStoWidgetKey.setValueDefault("单行输入框");
				actStoWidgetKey.setValueLengthLimit("50");
				actStoWidgetKey.setHtmlComp("text");
				actStoWidgetKey.setCreater(SecurityContext.getCurrentUserId());
				actStoWidgetKey.setCreateTime(new Date());
				// No sortNo is set on the seeded keys, unlike saveActStoWidgetKey, which calls
				// getMaxWidgetKeySortNoByWidgetId.
				actStoWidgetKeyMapper.insertActStoWidgetKey(actStoWidgetKey);
			}
			/*********************** 标题end ******************/

			/*********************** 提示文字start ******************/
			if( actStoWidgetKeyMapper.getWidgetKeyByWidgetIdAndKeyCode(widgetId,"tips")==null){
				actStoWidgetKey.setKeyId(UUID.randomUUID().toString());
				actStoWidgetKey.setKeyCode("tips");
				actStoWidgetKey.setKeyLabel("提示文字");
				actStoWidgetKey.setIsRequired("0");
				actStoWidgetKey.setValueTips("请输入");
				actStoWidgetKey.setValueDefault("请输入");
				actStoWidgetKey.setValueLengthLimit("50");
				actStoWidgetKey.setHtmlComp("text");
				actStoWidgetKey.setCreater(SecurityContext.getCurrentUserId());
				actStoWidgetKey.setCreateTime(new Date());
				actStoWidgetKeyMapper.insertActStoWidgetKey(actStoWidgetKey);
			}
			/*********************** 提示文字end ******************/

			/*********************** 验证start。用于验证是否必填 ******************/
			if( actStoWidgetKeyMapper.getWidgetKeyByWidgetIdAndKeyCode(widgetId,"required")==null){
				// This key is a checkbox with default value 1 and a one-character limit, the same
				// pattern the print key uses below.
				actStoWidgetKey.setKeyId(UUID.randomUUID().toString());
				actStoWidgetKey.setKeyCode("required");
				actStoWidgetKey.setKeyLabel("验证");
				actStoWidgetKey.setIsRequired("1");
				actStoWidgetKey.setValueTips("是否必填");
				actStoWidgetKey.setValueDefault("1");
				actStoWidgetKey.setValueLengthLimit("1");
				actStoWidgetKey.setHtmlComp("checkbox");
				actStoWidgetKey.setCreater(SecurityContext.getCurrentUserId());
				actStoWidgetKey.setCreateTime(new Date());
				actStoWidgetKeyMapper.insertActStoWidgetKey(actStoWidgetKey);
			}
			/*********************** 验证end ******************/

			/*********************** 参与打印start ******************/
			if( actStoWidgetKeyMapper.getWidgetKeyByWidgetIdAndKeyCode(widgetId,"print")==null){
				actStoWidgetKey.setKeyId(UUID.randomUUID().toString());
				actStoWidgetKey.setKeyCode("print");
				actStoWidgetKey.setKeyLabel("参与打印");
				actStoWidgetKey.setIsRequired("0");
				actStoWidgetKey.setValueTips("参与打印");
				actStoWidgetKey.setValueDefault("1");
				actStoWidgetKey.setValueLengthLimit("1");
				actStoWidgetKey.setHtmlComp("checkbox");
				actStoWidgetKey.setCreater(SecurityContext.getCurrentUserId());
				actStoWidgetKey.setCreateTime(new Date());
				actStoWidgetKeyMapper.insertActStoWidgetKey(actStoWidgetKey);
			}
			/*********************** 参与打印end ******************/

			/*********************** 物理表字段 start ******************/
			if( actStoWidgetKeyMapper.getWidgetKeyByWidgetIdAndKeyCode(widgetId,"dbColumnName")==null){
				// dbColumnName is itself marked required (isRequired 1) and has a 50-character
				// limit, like title.
				actStoWidgetKey.setKeyId(UUID.randomUUID().toString());
				actStoWidgetKey.setKeyCode("dbColumnName");
				actStoWidgetKey.setKeyLabel("物理表字段");
				actStoWidgetKey.setIsRequired("1");
				actStoWidgetKey.setValueTips("请输入");
				actStoWidgetKey.setValueDefault("请输入");
				actStoWidgetKey.setValueLengthLimit("50");
				actStoWidgetKey.setHtmlComp("text");
				actStoWidgetKey.setCreater(SecurityContext.getCurrentUserId());
				actStoWidgetKey.setCreateTime(new Date());
				actStoWidgetKeyMapper.insertActStoWidgetKey(actStoWidgetKey);
			}
			/*********************** 物理表字段 end ******************/
		}
	}

	/**
	 * 获取此控件的下一个排序号（最大排序号加1，无则为1）
	 * @param widgetId
	 * @return
	 */
	@Override
	public int getMaxWidgetKeySortNoByWidgetId(String widgetId) {
		// A widget whose keys reach sortNo 5 yields 6; a widget with no keys gets null from the
		// mapper and yields 1.
		Integer sortNo = actStoWidgetKeyMapper.getMaxWidgetKeySortNoByWidgetId(widgetId);
		return sortNo == null ? 1: sortNo + 1;
	}
}
