/*
 * Service layer for ActStoVision records that hands each operation to ActStoVisionMapper, with the
 * class-level @Transactional covering every public method. Saving fills in a fresh UUID id,
 * unlocked and active flags, the current user and a timestamp before the insert. The two list
 * methods run the same mapper query, with and without paging. Enable, disable, lock and unlock
 * skip blank ids without error, whereas delete and lookup by id throw InvalidParameterException
 * for them.
 */
package com.ixderio.agcloud.bpm.common.service.impl;

import com.ixderio.agcloud.bpm.common.domain.ActStoVision;
import com.ixderio.agcloud.bpm.common.mapper.ActStoVisionMapper;
import com.ixderio.agcloud.bpm.common.service.ActStoVisionService;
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
public class ActStoVisionServiceImpl implements ActStoVisionService {

	private static Logger logger = LoggerFactory.getLogger(ActStoVisionServiceImpl.class);
	@Autowired
	private ActStoVisionMapper actStoVisionMapper;

	@Override
	public void saveActStoVision(ActStoVision actStoVision) {
		// Any visionId already on the object is replaced, so callers cannot choose the key and
		// must read it back from the object after the call.
		actStoVision.setVisionId(UUID.randomUUID().toString());
		actStoVision.setIsLock("0");
		actStoVision.setIsActive("1");
		actStoVision.setCreater(SecurityContext.getCurrentUserId());
		actStoVision.setCreateTime(new Date());
		actStoVisionMapper.insertActStoVision(actStoVision);
	}

	@Override
	public void updateActStoVision(ActStoVision actStoVision) {
		// Unlike save, no modifier or time is stamped here; the object goes to the mapper exactly
		// as the caller built it.
		actStoVisionMapper.updateActStoVision(actStoVision);
	}

	@Override
	public void deleteActStoVisionById(String id) {
		if(StringUtils.isBlank(id)) {
			throw new InvalidParameterException(id);
		}
		actStoVisionMapper.deleteActStoVision(id);
	}

	@Override
	public PageInfo<ActStoVision> listActStoVision(ActStoVision actStoVision,Page page) {
		// The paging set here is meant for the very next mapper query, so no other query should
		// run between this call and listActStoVision.
		PageHelper.startPage(page);
		List<ActStoVision> list = actStoVisionMapper.listActStoVision(actStoVision);
		logger.debug("成功执行分页查询！！");
		return new PageInfo<ActStoVision>(list);
	}

	@Override
	public ActStoVision getActStoVisionById(String id) {
		if(StringUtils.isBlank(id)) {
			throw new InvalidParameterException(id);
		}
		logger.debug("根据ID获取Form对象，ID为：{}",id);
		ActStoVision form =  actStoVisionMapper.getActStoVisionById(id);
		return form;
	}

	@Override
	public List<ActStoVision> listActStoVision(ActStoVision actStoVision) {
		List<ActStoVision> list = actStoVisionMapper.listActStoVision(actStoVision);
		logger.debug("成功执行查询list！！");
		return list;
	}

	/**
	 * 发布此版面
	 * @param visionId
	 */
	@Override
	public void enableStoVisionById(String visionId) {
		// A blank id is ignored without error, unlike deleteActStoVisionById, which throws; lock
		// and unlock below behave the same way.
		if (StringUtils.isNotBlank(visionId)) {
			actStoVisionMapper.enableStoVisionById(visionId);
		}
	}

	/**
	 * 停用此版面
	 * @param visionId
	 */
	@Override
	public void disableStoVisionById(String visionId) {
		if (StringUtils.isNotBlank(visionId)) {
			actStoVisionMapper.disableStoVisionById(visionId);
		}
	}

	@Override
	public void doLockStoVisionById(String visionId) {
		if (StringUtils.isNotBlank(visionId)) {
			actStoVisionMapper.doLockStoVisionById(visionId);
		}
	}

	@Override
	public void undoLockStoVisionById(String visionId) {
		if (StringUtils.isNotBlank(visionId)) {
			actStoVisionMapper.undoLockStoVisionById(visionId);
		}
	}

	@Override
	public boolean checkUniqueVisionCode(String visionId, String visionCode) {
		Integer count = actStoVisionMapper.checkUniqueVisionCode(visionId,visionCode);
		// True means the code is free: a null or non-positive count gives true, and a count of 1
		// or more gives false.
		return count == null || count <= 0 ? true : false;
	}
}
