/*
 * Stores and reads CMS content text records by passing each call straight to the text mapper, with
 * a Spring transaction around each public call. Both list methods use the same mapper query. The
 * paged one starts paging first and wraps the result in a PageInfo, while the plain one returns
 * the whole list. The lookup by id rejects a null id, and create, update and delete add no checks
 * or fields of their own.
 */
package com.ixderio.agcloud.opus.common.sc.cms.service.impl;

import com.ixderio.agcloud.framework.exception.InvalidParameterException;
import com.ixderio.agcloud.framework.ui.pager.PageHelper;
import com.ixderio.agcloud.opus.common.domain.OpuCmsContentTxt;
import com.ixderio.agcloud.opus.common.mapper.OpuCmsContentTxtMapper;
import com.ixderio.agcloud.opus.common.sc.cms.service.OpuCmsContentTxtService;
import com.github.pagehelper.Page;
import com.github.pagehelper.PageInfo;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
@Transactional
public class OpuCmsContentTxtServiceImpl implements OpuCmsContentTxtService {

    private static Logger logger = LoggerFactory.getLogger(OpuCmsContentTxtServiceImpl.class);

    @Autowired
    private OpuCmsContentTxtMapper cmsContentTxtMapper;

    @Override
    public void createCmsContentTxt(OpuCmsContentTxt CmsContentTxt) {
        cmsContentTxtMapper.insertCmsContentTxt(CmsContentTxt);
    }

    @Override
    public void updateCmsContentTxt(OpuCmsContentTxt CmsContentTxt) {
        cmsContentTxtMapper.updateCmsContentTxt(CmsContentTxt);
    }

    @Override
    public void deleteCmsContentTxtById(String id) {
        cmsContentTxtMapper.deleteCmsContentTxtById(id);
    }

    @Override
    public void deleteCmsContentTxtByIds(String[] ids) {
        // The whole id array goes to the mapper in one call; a null or empty array is not filtered
        // here.
        cmsContentTxtMapper.deleteCmsContentTxtByIds(ids);
    }

    @Override
    public PageInfo<OpuCmsContentTxt> listCmsContentTxt(OpuCmsContentTxt CmsContentTxt, Page page) {
        // Paging is started directly before the query so that this query, and not a later one, is
        // the one limited to the page.
        PageHelper.startPage(page);
        List<OpuCmsContentTxt> list = cmsContentTxtMapper.listCmsContentTxt(CmsContentTxt);
        logger.debug("成功执行分页查询！！");
        return new PageInfo<OpuCmsContentTxt>(list);
    }

    @Override
    public OpuCmsContentTxt getCmsContentTxtById(String id) {
        if (id == null) {
            // Only null is rejected; an empty or blank string still reaches the mapper.
            throw new InvalidParameterException(id);
        }
        logger.debug("根据ID获取Form对象，ID为：{}", id);
        return cmsContentTxtMapper.getCmsContentTxtById(id);
    }

    @Override
    public List<OpuCmsContentTxt> listCmsContentTxt(OpuCmsContentTxt CmsContentTxt) {
        List<OpuCmsContentTxt> list = cmsContentTxtMapper.listCmsContentTxt(CmsContentTxt);
        logger.debug("成功执行查询list！！");
        return list;
    }
}
