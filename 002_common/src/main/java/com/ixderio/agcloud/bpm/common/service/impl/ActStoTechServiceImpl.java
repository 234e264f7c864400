/*
 * Manages stored tech records through ActStoTechMapper. Inserts get a generated UUID id and
 * creator stamp, and updates get a modifier stamp from the current user and time. Paged and
 * unpaged listing share one mapper query. Delete and lookup reject blank ids, while the code
 * uniqueness check and the active and lock state changes hand their arguments to the mapper
 * unchecked. Every public method runs in a Spring transaction.
 */
package com.ixderio.agcloud.bpm.common.service.impl;

import com.ixderio.agcloud.bpm.common.domain.ActStoTech;
import com.ixderio.agcloud.bpm.common.mapper.ActStoTechMapper;
import com.ixderio.agcloud.bpm.common.service.ActStoTechService;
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
public class ActStoTechServiceImpl implements ActStoTechService {
	private static Logger logger = LoggerFactory.getLogger(ActStoTechServiceImpl.class);

	@Autowired
	private ActStoTechMapper actStoTechMapper;

	@Override
	public void saveActStoTech(ActStoTech actStoTech) {
		// The caller's techId, if any, is overwritten, so the id used is always a new random UUID.
		actStoTech.setTechId(UUID.randomUUID().toString());
		actStoTech.setCreater(SecurityContext.getCurrentUserId());
		actStoTech.setCreateTime(new Date());
		actStoTechMapper.insertActStoTech(actStoTech);
	}

	@Override
	public void updateActStoTech(ActStoTech actStoTech) {
		actStoTech.setModifier(SecurityContext.getCurrentUserId());
		actStoTech.setModifyTime(new Date());
		actStoTechMapper.updateActStoTech(actStoTech);
	}

	@Override
	public void deleteActStoTechById(String id) {
		// Null, empty and whitespace-only ids all throw InvalidParameterException before the
		// mapper is called.
		if (StringUtils.isBlank(id)) {
			throw new InvalidParameterException(new Object[]{id});
		}
		actStoTechMapper.deleteActStoTech(id);
	}

	@Override
	public PageInfo<ActStoTech> listActStoTech(ActStoTech actStoTech, Page page) {
		// Paging applies to the list query directly after it, and PageInfo then reads the totals
		// from the returned list.
		PageHelper.startPage(page);
		List<ActStoTech> list = actStoTechMapper.listActStoTech(actStoTech);
		logger.debug("成功执行分页查询！！");
		return new PageInfo(list);
	}

	@Override
	public ActStoTech getActStoTechById(String id) {
		// Same blank rule as delete: a lookup never runs with a blank id, and it throws rather
		// than returning null.
		if (StringUtils.isBlank(id)) {
			throw new InvalidParameterException(new Object[]{id});
		}
		logger.debug("根据ID获取Form对象，ID为：{}", id);
		return actStoTechMapper.getActStoTechById(id);
	}

	@Override
	public List<ActStoTech> listActStoTech(ActStoTech actStoTech) {
		List<ActStoTech> list = actStoTechMapper.listActStoTech(actStoTech);
		logger.debug("成功执行查询list！！");
		return list;
	}

	@Override
	public boolean checkUniqueTechCode(String techId,String techCode) {
		Integer count = actStoTechMapper.checkUniqueTechCode(techId,techCode);
		// Unique when the mapper counts nothing: a null or 0 count gives true, and any positive
		// count gives false.
		return count == null || count <= 0 ? true : false;
	}

	@Override
	public void changActiveState(String id) {
		// The id is not checked for blank here; the mapper receives it as given.
		actStoTechMapper.changActiveState(id);
	}

	@Override
	public void changLockState(String id) {
		actStoTechMapper.changLockState(id);
	}
}
