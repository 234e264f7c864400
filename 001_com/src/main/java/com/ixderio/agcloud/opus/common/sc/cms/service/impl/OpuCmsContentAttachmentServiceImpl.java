/*
 * Spring service for CMS content attachments that hands every operation to
 * OpuCmsContentAttachmentMapper with no extra logic of its own. Lookups and deletes reject only a
 * null id. Paged listing sets up paging right before the mapper query and wraps the rows in a
 * PageInfo. The class-level @Transactional runs each public call inside a transaction.
 */
package com.ixderio.agcloud.opus.common.sc.cms.service.impl;

import com.ixderio.agcloud.framework.exception.InvalidParameterException;
import com.ixderio.agcloud.opus.common.domain.OpuCmsContentAttachment;
import com.ixderio.agcloud.opus.common.mapper.OpuCmsContentAttachmentMapper;
import com.ixderio.agcloud.opus.common.sc.cms.service.OpuCmsContentAttachmentService;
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
public class OpuCmsContentAttachmentServiceImpl implements OpuCmsContentAttachmentService {

    private static Logger logger = LoggerFactory.getLogger(OpuCmsContentAttachmentServiceImpl.class);

    @Autowired
    private OpuCmsContentAttachmentMapper opuCmsContentAttachmentMapper;

    /**
     * The given row is inserted as is; no fields are checked or set here.
     */
    @Override
    public void createOpuCmsContentAttachment(OpuCmsContentAttachment opuCmsContentAttachment) {
        opuCmsContentAttachmentMapper.insertOpuCmsContentAttachment(opuCmsContentAttachment);
    }

    @Override
    public void updateOpuCmsContentAttachment(OpuCmsContentAttachment opuCmsContentAttachment) {
        opuCmsContentAttachmentMapper.updateOpuCmsContentAttachment(opuCmsContentAttachment);
    }

    @Override
    public void deleteOpuCmsContentAttachmentById(String id) {
        // Only null is rejected, so an empty string still reaches the mapper delete.
        if(id == null){
            throw new InvalidParameterException(id);
        }
        opuCmsContentAttachmentMapper.deleteOpuCmsContentAttachment(id);
    }

    @Override
    public PageInfo<OpuCmsContentAttachment> listOpuCmsContentAttachment(OpuCmsContentAttachment opuCmsContentAttachment, Page page) {
        // startPage is called right before the list query so that its paging applies to that
        // query; PageInfo then wraps the returned page.
        PageHelper.startPage(page);
        List<OpuCmsContentAttachment> list = opuCmsContentAttachmentMapper.listOpuCmsContentAttachment(opuCmsContentAttachment);
        logger.debug("成功执行分页查询！！");
        return new PageInfo<>(list);
    }

    @Override
    public OpuCmsContentAttachment getOpuCmsContentAttachmentById(String id) {
        // Null is rejected before the query runs; blank ids pass through to the mapper.
        if(id == null){
            throw new InvalidParameterException(id);
        }
        logger.debug("根据ID获取Form对象，ID为：{}", id);
        return opuCmsContentAttachmentMapper.getOpuCmsContentAttachmentById(id);
    }

    /**
     * Unpaged variant over the same mapper query, returning all matching rows.
     */
    @Override
    public List<OpuCmsContentAttachment> listOpuCmsContentAttachment(OpuCmsContentAttachment opuCmsContentAttachment) {
        List<OpuCmsContentAttachment> list = opuCmsContentAttachmentMapper.listOpuCmsContentAttachment(opuCmsContentAttachment);
        logger.debug("成功执行查询list！！");
        return list;
    }
}
