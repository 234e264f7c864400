/*
 * Manages stored layout records through ActStoLayoutMapper. Inserts get a random UUID id plus the
 * current user and time as creator fields, and updates get the modifier and modify time. The two
 * list methods run the same filter query, one wrapped in a paged PageInfo and one returned as a
 * plain list. Delete and lookup reject blank ids, while the active and lock state calls and the
 * code check pass their arguments straight to the mapper. The class-level @Transactional runs each
 * public method in a Spring transaction.
 */
package com.ixderio.agcloud.bpm.common.service.impl;

import com.ixderio.agcloud.bpm.common.domain.ActStoLayout;
import com.ixderio.agcloud.bpm.common.mapper.ActStoLayoutMapper;
import com.ixderio.agcloud.bpm.common.service.ActStoLayoutService;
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
public class ActStoLayoutServiceImpl implements ActStoLayoutService {
	private static Logger logger = LoggerFactory.getLogger(ActStoLayoutServiceImpl.class);

	@Autowired
	private ActStoLayoutMapper actStoLayoutMapper;

    @Override
    public void saveActStoLayout(ActStoLayout actStoLayout) {
        // The id is always generated here, so any layoutId the caller already set is overwritten
        // before the insert.
        actStoLayout.setLayoutId(UUID.randomUUID().toString());
        actStoLayout.setCreater(SecurityContext.getCurrentUserId());
        actStoLayout.setCreateTime(new Date());
        actStoLayoutMapper.insertActStoLayout(actStoLayout);
    }

    @Override
    public void updateActStoLayout(ActStoLayout actStoLayout) {
        actStoLayout.setModifier(SecurityContext.getCurrentUserId());
        actStoLayout.setModifyTime(new Date());
        actStoLayoutMapper.updateActStoLayout(actStoLayout);
    }

    @Override
    public void deleteActStoLayoutById(String id) {
        // Blank covers null, empty and whitespace-only ids; such an id throws before any delete
        // reaches the mapper.
        if (StringUtils.isBlank(id)) {
            throw new InvalidParameterException(new Object[]{id});
        }
        actStoLayoutMapper.deleteActStoLayout(id);
    }

    @Override
    public PageInfo<ActStoLayout> listActStoLayout(ActStoLayout actStoLayout, Page page) {
        // Paging is set up right before the query it is meant for, so keep other mapper calls out
        // from between the two.
        PageHelper.startPage(page);
        List<ActStoLayout> list = actStoLayoutMapper.listActStoLayout(actStoLayout);
        logger.debug("成功执行分页查询！！");
        // PageInfo takes its page number, size and total from the list the paged query returned.
        return new PageInfo(list);
    }

    @Override
    public ActStoLayout getActStoLayoutById(String id) {
        if (StringUtils.isBlank(id)) {
            throw new InvalidParameterException(new Object[]{id});
        }
        logger.debug("根据ID获取Form对象，ID为：{}", id);
        return actStoLayoutMapper.getActStoLayoutById(id);
    }

    @Override
    public List<ActStoLayout> listActStoLayout(ActStoLayout actStoLayout) {
        List<ActStoLayout> list = actStoLayoutMapper.listActStoLayout(actStoLayout);
        logger.debug("成功执行查询list！！");
        return list;
    }

    @Override
    public void changLayoutIsActiveState(String id) {
		// No blank check is made here, unlike delete and lookup; the id goes to the mapper as
		// given.
		actStoLayoutMapper.changLayoutIsActiveState(id);
	}

    @Override
	public void changLayoutIsLockState(String id) {
		actStoLayoutMapper.changLayoutIsLockState(id);
	}

	@Override
	public boolean checkUniqueLayoutCode(String layoutId,String layoutCode) {
		Integer count = actStoLayoutMapper.checkUniqueLayoutCode(layoutId,layoutCode);
		// A null or non-positive count means the code is free: a count of 0 gives true, and 1 or
		// more gives false.
		return count == null || count <= 0 ? true : false;
	}
}
