/*
 * Spring service for extended CMS content comment records that passes each operation straight to
 * OpuCmsContentCommentExtMapper. Reads by id and deletes throw InvalidParameterException for a
 * null id and accept any other string. Paged listing sets up paging immediately before the mapper
 * query and wraps the result in a PageInfo. @Transactional on the class runs every public call
 * inside a transaction.
 */
package com.ixderio.agcloud.opus.common.sc.cms.service.impl;

import com.ixderio.agcloud.framework.exception.InvalidParameterException;
import com.ixderio.agcloud.opus.common.domain.OpuCmsContentCommentExt;
import com.ixderio.agcloud.opus.common.mapper.OpuCmsContentCommentExtMapper;
import com.ixderio.agcloud.opus.common.sc.cms.service.OpuCmsContentCommentExtService;
import com.github.pagehelper.Page;
import com.ixderio.agcloud.framework.ui.pager.PageHelper;
import com.github.pagehelper.PageInfo;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
@Transactional
public class OpuCmsContentCommentExtServiceImpl implements OpuCmsContentCommentExtService {

    private static Logger logger = LoggerFactory.getLogger(OpuCmsContentCommentExtServiceImpl.class);

    @Autowired
    private OpuCmsContentCommentExtMapper opuCmsContentCommentExtMapper;

    @Override
    public void createOpuCmsContentCommentExt(OpuCmsContentCommentExt opuCmsContentCommentExt) {
        // The record is inserted unchanged; no fields are checked or filled in here.
        opuCmsContentCommentExtMapper.insertOpuCmsContentCommentExt(opuCmsContentCommentExt);
    }

    @Override
    public void updateOpuCmsContentCommentExt(OpuCmsContentCommentExt opuCmsContentCommentExt) {
        opuCmsContentCommentExtMapper.updateOpuCmsContentCommentExt(opuCmsContentCommentExt);
    }

    @Override
    public void deleteOpuCmsContentCommentExtById(String id) {
        // Only null is rejected; empty strings reach the mapper delete.
        if(id == null){
            throw new InvalidParameterException(id);
        }
        opuCmsContentCommentExtMapper.deleteOpuCmsContentCommentExt(id);
    }

    @Override
    public PageInfo<OpuCmsContentCommentExt> listOpuCmsContentCommentExt(OpuCmsContentCommentExt opuCmsContentCommentExt, Page page) {
        // Paging is set up immediately before the query so that it applies to that query; PageInfo
        // then wraps the returned page.
        PageHelper.startPage(page);
        List<OpuCmsContentCommentExt> list = opuCmsContentCommentExtMapper.listOpuCmsContentCommentExt(opuCmsContentCommentExt);
        logger.debug("成功执行分页查询！！");
        return new PageInfo<>(list);
    }

    @Override
    public OpuCmsContentCommentExt getOpuCmsContentCommentExtById(String id) {
        // Same null-only check as the delete above.
        if(id == null){
            throw new InvalidParameterException(id);
        }
        logger.debug("根据ID获取Form对象，ID为：{}", id);
        return opuCmsContentCommentExtMapper.getOpuCmsContentCommentExtById(id);
    }

    @Override
    public List<OpuCmsContentCommentExt> listOpuCmsContentCommentExt(OpuCmsContentCommentExt opuCmsContentCommentExt) {
        // Unpaged form of the same mapper query, returning every matching row.
        List<OpuCmsContentCommentExt> list = opuCmsContentCommentExtMapper.listOpuCmsContentCommentExt(opuCmsContentCommentExt);
        logger.debug("成功执行查询list！！");
        return list;
    }
}
