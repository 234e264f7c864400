/*
 * Spring service for CMS content attributes that forwards each operation to
 * OpuCmsContentAttrMapper. Besides single-row create, update, delete and lookup, it can delete
 * attributes for several content ids in one call. Paged listing sets up paging just before the
 * mapper query and wraps the rows in a PageInfo. The @Transactional on the class runs every public
 * call inside a transaction.
 */
package com.ixderio.agcloud.opus.common.sc.cms.service.impl;

import com.ixderio.agcloud.framework.exception.InvalidParameterException;
import com.ixderio.agcloud.framework.ui.pager.PageHelper;
import com.ixderio.agcloud.opus.common.domain.OpuCmsContentAttr;
import com.ixderio.agcloud.opus.common.mapper.OpuCmsContentAttrMapper;
import com.ixderio.agcloud.opus.common.sc.cms.service.OpuCmsContentAttrService;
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
public class OpuCmsContentAttrServiceImpl implements OpuCmsContentAttrService {

    private static Logger logger = LoggerFactory.getLogger(OpuCmsContentAttrServiceImpl.class);

    @Autowired
    private OpuCmsContentAttrMapper cmsContentAttrMapper;

    @Override
    public void createCmsContentAttr(OpuCmsContentAttr cmsContentAttr) {
        this.cmsContentAttrMapper.insertCmsContentAttr(cmsContentAttr);
    }

    @Override
    public void updateCmsContentAttr(OpuCmsContentAttr cmsContentAttr) {
        this.cmsContentAttrMapper.updateCmsContentAttr(cmsContentAttr);
    }

    /**
     * There is no id check here, so a null id goes straight to the mapper, unlike in
     * getCmsContentAttrById.
     */
    @Override
    public void deleteCmsContentAttrById(String id) {
        this.cmsContentAttrMapper.deleteCmsContentAttrById(id);
    }

    /**
     * Takes content ids, not attribute ids, and passes the whole array to the mapper in one call,
     * so all of it runs in one transaction.
     */
    @Override
    public void deleteCmsContentAttrByContentIds(String[] ids) {
        this.cmsContentAttrMapper.deleteCmsContentAttrByContentIds(ids);
    }

    @Override
    public PageInfo<OpuCmsContentAttr> listCmsContentAttr(OpuCmsContentAttr cmsContentAttr, Page page) {
        // startPage must come right before the list query so that its paging applies to that
        // query; PageInfo then wraps the page.
        PageHelper.startPage(page);
        List<OpuCmsContentAttr> list = this.cmsContentAttrMapper.listCmsContentAttr(cmsContentAttr);
        logger.debug("成功执行分页查询！！");
        return new PageInfo<>(list);
    }

    @Override
    public OpuCmsContentAttr getCmsContentAttrById(String id) {
        // A null id is rejected before the query; empty or blank ids are not.
        if(id == null){
            throw new InvalidParameterException(id);
        }
        logger.debug("根据ID获取Form对象，ID为：{}", id);
        return cmsContentAttrMapper.getCmsContentAttrById(id);
    }

    @Override
    public List<OpuCmsContentAttr> listCmsContentAttr(OpuCmsContentAttr cmsContentAttr) {
        // Unpaged variant returning every row matching the filter.
        List<OpuCmsContentAttr> list = cmsContentAttrMapper.listCmsContentAttr(cmsContentAttr);
        logger.debug("成功执行查询list！！");
        return list;
    }
}
