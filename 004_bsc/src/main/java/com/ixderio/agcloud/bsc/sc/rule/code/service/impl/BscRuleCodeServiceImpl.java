/*
 * Implements rule storage as thin calls to BscRuleCodeMapper. Paged lists start paging just before
 * the mapper query and wrap the returned list in a PageInfo. Shared rules are those stored with
 * org id "ROOT". A duplicate check is simply a lookup by codeIc and org id that reports whether a
 * row was found.
 */
package com.ixderio.agcloud.bsc.sc.rule.code.service.impl;

import com.ixderio.agcloud.bsc.domain.BscRuleCode;
import com.ixderio.agcloud.bsc.mapper.BscRuleCodeMapper;
import com.ixderio.agcloud.bsc.sc.rule.code.service.BscRuleCodeService;
import com.ixderio.agcloud.framework.exception.InvalidParameterException;
import com.ixderio.agcloud.framework.ui.pager.PageHelper;
import com.github.pagehelper.Page;
import com.github.pagehelper.PageInfo;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * <p>
 * 编号规则表（用于生成唯一编号） 服务实现类
 * </p>
 *
 */
@Service
public class BscRuleCodeServiceImpl implements BscRuleCodeService {

    private static Logger logger = LoggerFactory.getLogger(BscRuleCodeServiceImpl.class);

    @Autowired
    private BscRuleCodeMapper bscRuleCodeMapper;

    @Override
    public void saveBscRuleCode(BscRuleCode rule) throws Exception {
        bscRuleCodeMapper.insertBscRuleCode(rule);
    }

    @Override
    public void updateBscRuleCode(BscRuleCode rule) throws Exception {
        bscRuleCodeMapper.updateBscRuleCode(rule);
    }

    @Override
    public void deleteBscRuleCodeById(String id) throws Exception {
        // Only null is rejected; an empty id is passed on to the mapper.
        if (id == null) {
            throw new InvalidParameterException(id);
        }
        bscRuleCodeMapper.deleteBscRuleCode(id);
    }

    @Override
    public PageInfo<BscRuleCode> listBscRuleCode(BscRuleCode rule, Page page) throws Exception {

        // Paging is started right before the query so that it applies to that query; the PageInfo
        // built from the returned list carries the totals.
        PageHelper.startPage(page);

        List<BscRuleCode> list = bscRuleCodeMapper.listBscRuleCode(rule);

        logger.debug("成功执行分页查询！！");
        return new PageInfo<BscRuleCode>(list);
    }

    @Override
    public PageInfo<BscRuleCode> listRootOrgBscRuleCode(BscRuleCode rule, Page page) throws Exception {

        PageHelper.startPage(page);
        // The caller's rule object is changed so that only ROOT rules match the filter.
        rule.setOrgId("ROOT");
        List<BscRuleCode> list = bscRuleCodeMapper.listBscRuleCode(rule);

        logger.debug("成功执行分页查询！！");
        return new PageInfo<BscRuleCode>(list);
    }

    @Override
    public BscRuleCode getBscRuleCodeById(String id) throws Exception {
        if (id == null) {
            throw new InvalidParameterException(id);
        }
        logger.debug("根据ID获取Form对象，ID为：{}", id);
        return bscRuleCodeMapper.getBscRuleCodeById(id);
    }

    @Override
    public boolean checkCodeIcRepetition(String codeIc, String orgId) throws Exception {
        // True when a rule with this codeIc exists in the org, so true means the code is already
        // taken.
        BscRuleCode ruleCode = bscRuleCodeMapper.getBscRuleCodeByCodeIc(codeIc, orgId);
        if (ruleCode != null) {
            return true;
        }
        return false;
    }

    @Override
    public boolean checkRootCodeIcRepetition(String codeIc) throws Exception {
        // Checks the shared rules stored under the org id "ROOT".
        return checkCodeIcRepetition(codeIc, "ROOT");
    }
}
