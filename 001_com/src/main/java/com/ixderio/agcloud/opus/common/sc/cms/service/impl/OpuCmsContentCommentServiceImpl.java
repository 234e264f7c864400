/*
 * Spring service for CMS content comments that delegates each operation to
 * OpuCmsContentCommentMapper without adding logic of its own. Id-based reads and deletes reject a
 * null id with InvalidParameterException. Paged listing sets up paging right before the mapper
 * query and wraps the rows in a PageInfo. The class-level @Transactional makes each public call
 * run inside a transaction.
 */
package com.ixderio.agcloud.opus.common.sc.cms.service.impl;

import com.ixderio.agcloud.framework.exception.InvalidParameterException;
import com.ixderio.agcloud.opus.common.domain.OpuCmsContentComment;
import com.ixderio.agcloud.opus.common.mapper.OpuCmsContentCommentMapper;
import com.ixderio.agcloud.opus.common.sc.cms.service.OpuCmsContentCommentService;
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
public class OpuCmsContentCommentServiceImpl implements OpuCmsContentCommentService {

    private static Logger logger = LoggerFactory.getLogger(OpuCmsContentCommentServiceImpl.class);

    @Autowired
    private OpuCmsContentCommentMapper opuCmsContentCommentMapper;

    @Override
    public void createOpuCmsContentComment(OpuCmsContentComment opuCmsContentComment) {
        // The comment is inserted as given; no fields are checked or set here.
        opuCmsContentCommentMapper.insertOpuCmsContentComment(opuCmsContentComment);
    }

    @Override
    public void updateOpuCmsContentComment(OpuCmsContentComment opuCmsContentComment) {
        opuCmsContentCommentMapper.updateOpuCmsContentComment(opuCmsContentComment);
    }

    @Override
    public void deleteOpuCmsContentCommentById(String id) {
        // Only null is rejected, so an empty string still reaches the mapper delete.
        if(id == null){
            throw new InvalidParameterException(id);
        }
        opuCmsContentCommentMapper.deleteOpuCmsContentComment(id);
    }

    @Override
    public PageInfo<OpuCmsContentComment> listOpuCmsContentComment(OpuCmsContentComment opuCmsContentComment, Page page) {
        // startPage comes just before the list query so that its paging applies to that query;
        // PageInfo then wraps the page.
        PageHelper.startPage(page);
        List<OpuCmsContentComment> list = opuCmsContentCommentMapper.listOpuCmsContentComment(opuCmsContentComment);
        logger.debug("成功执行分页查询！！");
        return new PageInfo<>(list);
    }

    @Override
    public OpuCmsContentComment getOpuCmsContentCommentById(String id) {
        // The same null-only check applies to lookups.
        if(id == null){
            throw new InvalidParameterException(id);
        }
        logger.debug("根据ID获取Form对象，ID为：{}", id);
        return opuCmsContentCommentMapper.getOpuCmsContentCommentById(id);
    }

    @Override
    public List<OpuCmsContentComment> listOpuCmsContentComment(OpuCmsContentComment opuCmsContentComment) {
        // Unpaged variant returning all rows that match the filter.
        List<OpuCmsContentComment> list = opuCmsContentCommentMapper.listOpuCmsContentComment(opuCmsContentComment);
        logger.debug("成功执行查询list！！");
        return list;
    }
}
