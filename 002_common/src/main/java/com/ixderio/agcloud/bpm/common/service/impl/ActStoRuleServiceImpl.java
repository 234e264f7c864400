/*
 * Creates, updates, deletes and lists rule records through ActStoRuleMapper. On create it stamps a
 * generated UUID id and the current user and time, and on update the modifier and time. Listing
 * takes the same filter object either with a Page, giving a PageInfo, or without, giving the
 * mapper's list as is. Each public method runs in a Spring transaction from the class-level
 * @Transactional.
 */
package com.ixderio.agcloud.bpm.common.service.impl;

import com.ixderio.agcloud.bpm.common.domain.ActStoRule;
import com.ixderio.agcloud.bpm.common.mapper.ActStoRuleMapper;
import com.ixderio.agcloud.bpm.common.service.ActStoRuleService;
import com.ixderio.agcloud.framework.exception.InvalidParameterException;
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
public class ActStoRuleServiceImpl implements ActStoRuleService {
    private static Logger logger = LoggerFactory.getLogger(ActStoRuleServiceImpl.class);

    @Autowired
    private ActStoRuleMapper actStoRuleMapper;

    @Override
    public void createActStoRule(ActStoRule actStoRule) {

        // Any ruleId the caller set is replaced by a fresh random UUID before the insert.
        actStoRule.setRuleId(UUID.randomUUID().toString());
        actStoRule.setCreater(SecurityContext.getCurrentUserId());
        actStoRule.setCreateTime(new Date());
        actStoRuleMapper.createActStoRule(actStoRule);
    }

    @Override
    public void updateActStoRule(ActStoRule actStoRule) {

        actStoRule.setModifier(SecurityContext.getCurrentUserId());
        actStoRule.setModifyTime(new Date());
        actStoRuleMapper.updateActStoRule(actStoRule);
    }

    @Override
    public void deleteActStoRuleById(String id) {

        // Only null is rejected here, so an empty or whitespace id still reaches the mapper's
        // delete.
        if (id == null) {
            throw new InvalidParameterException(new Object[]{id});
        }
        actStoRuleMapper.deleteActStoRuleById(id);
    }

    @Override
    public PageInfo<ActStoRule> listActStoRule(ActStoRule actStoRule, Page page) {

        // Paging is meant for the query issued right after it, so nothing else should run between
        // the two.
        PageHelper.startPage(page);
        List<ActStoRule> list = actStoRuleMapper.listActStoRule(actStoRule);
        logger.debug("成功执行分页查询！！");
        PageInfo<ActStoRule> result = new PageInfo(list);
        return result;
    }

    @Override
    public ActStoRule getActStoRuleById(String id) {
        // Unlike delete, a blank id here returns null instead of throwing, so callers must handle
        // a null result.
        if (StringUtils.isBlank(id)) {
            return null;
        }
        logger.debug("根据ID获取ActStoRule对象，ID为：{}", id);
        return actStoRuleMapper.getActStoRuleById(id);
    }

    @Override
    public List<ActStoRule> listActStoRule(ActStoRule actStoRule) {

        List<ActStoRule> list = actStoRuleMapper.listActStoRule(actStoRule);
        logger.debug("成功执行查询list！！");

        return list;
    }
}
