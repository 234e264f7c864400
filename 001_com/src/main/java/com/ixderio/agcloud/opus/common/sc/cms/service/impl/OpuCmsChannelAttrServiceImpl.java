/*
 * Stores and reads channel extension-attribute rows by delegating each call to
 * OpuCmsChannelAttrMapper, with the class-level @Transactional placing every public method in a
 * Spring transaction. Insert and update pass the object through unchanged; delete and lookup by ID
 * guard against a null ID first. The paged list and the plain list run the same mapper query, the
 * former after starting paging with the given Page.
 */
package com.ixderio.agcloud.opus.common.sc.cms.service.impl;

import com.ixderio.agcloud.framework.exception.InvalidParameterException;
import com.ixderio.agcloud.framework.ui.pager.PageHelper;
import com.ixderio.agcloud.opus.common.domain.OpuCmsChannelAttr;
import com.ixderio.agcloud.opus.common.mapper.OpuCmsChannelAttrMapper;
import com.ixderio.agcloud.opus.common.sc.cms.service.OpuCmsChannelAttrService;
import com.github.pagehelper.Page;
import com.github.pagehelper.PageInfo;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 栏目_扩展字段属性表 service类
 *
 */
@Service
@Transactional
public class OpuCmsChannelAttrServiceImpl implements OpuCmsChannelAttrService {
    /**
     * Shared static logger, used only for debug messages after queries and lookups.
     */
    private static Logger logger = LoggerFactory.getLogger(OpuCmsChannelAttrServiceImpl.class);

    @Autowired
    private OpuCmsChannelAttrMapper opuCmsChannelAttrMapper;

    @Override
    public void saveOpuCmsChannelAttr(OpuCmsChannelAttr opuCmsChannelAttr) throws Exception {
        this.opuCmsChannelAttrMapper.insertOpuCmsChannelAttr(opuCmsChannelAttr);
    }

    @Override
    public void updateOpuCmsChannelAttr(OpuCmsChannelAttr opuCmsChannelAttr) throws Exception {
        this.opuCmsChannelAttrMapper.updateOpuCmsChannelAttr(opuCmsChannelAttr);
    }

    @Override
    public void deleteOpuCmsChannelAttrById(String ID) throws Exception {
        // Only null is rejected here; an empty or unknown ID still reaches the mapper, and the
        // null value is carried in the exception's argument array.
        if (ID == null) {
            throw new InvalidParameterException(new Object[]{ID});
        } else {
            this.opuCmsChannelAttrMapper.deleteOpuCmsChannelAttr(ID);
        }
    }

    @Override
    public PageInfo<OpuCmsChannelAttr> listOpuCmsChannelAttr(OpuCmsChannelAttr opuCmsChannelAttr, Page page) throws Exception {
        // Paging is started from the Page argument before the query runs; the resulting list is
        // then wrapped in PageInfo for the caller.
        PageHelper.startPage(page);
        List list = this.opuCmsChannelAttrMapper.listOpuCmsChannelAttr(opuCmsChannelAttr);
        logger.debug("成功执行分页查询！！");
        return new PageInfo(list);
    }

    @Override
    public OpuCmsChannelAttr getOpuCmsChannelAttrById(String ID) throws Exception {
        if (ID == null) {
            throw new InvalidParameterException(new Object[]{ID});
        } else {
            logger.debug("根据ID获取Form对象，ID为：{}", ID);
            return this.opuCmsChannelAttrMapper.getOpuCmsChannelAttrById(ID);
        }
    }

    @Override
    public List<OpuCmsChannelAttr> listOpuCmsChannelAttr(OpuCmsChannelAttr opuCmsChannelAttr) throws Exception {
        List list = this.opuCmsChannelAttrMapper.listOpuCmsChannelAttr(opuCmsChannelAttr);
        logger.debug("成功执行查询list！！");
        return list;
    }
}
