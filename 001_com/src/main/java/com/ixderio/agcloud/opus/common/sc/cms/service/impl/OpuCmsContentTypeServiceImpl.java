/*
 * Manages CMS content types by stamping audit fields before each write and passing reads and
 * deletes to the type mapper. Create fills in a new random UUID id, the current user name and the
 * current time. Update fills in the modifier and the modify time, so any values the caller put in
 * those fields are overwritten. Reads offer a paged list wrapped in PageInfo, a full list from the
 * same mapper query, and a lookup by id that rejects blank ids.
 */
package com.ixderio.agcloud.opus.common.sc.cms.service.impl;

import com.ixderio.agcloud.framework.exception.InvalidParameterException;
import com.ixderio.agcloud.framework.security.SecurityContext;
import com.ixderio.agcloud.framework.ui.pager.PageHelper;
import com.ixderio.agcloud.framework.util.StringUtils;
import com.ixderio.agcloud.opus.common.domain.OpuCmsContentType;
import com.ixderio.agcloud.opus.common.mapper.OpuCmsContentTypeMapper;
import com.ixderio.agcloud.opus.common.sc.cms.service.OpuCmsContentTypeService;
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
public class OpuCmsContentTypeServiceImpl implements OpuCmsContentTypeService {

    private static Logger logger = LoggerFactory.getLogger(OpuCmsContentTypeServiceImpl.class);

    @Autowired
    private OpuCmsContentTypeMapper opuCmsContentTypeMapper;

    @Override
    public void createCmsContentType(OpuCmsContentType cmsContentType) {

        // A fresh random UUID string is set on each call, replacing any id the caller supplied, so
        // two creates with the same object still get distinct ids.
        cmsContentType.setTypeId(UUID.randomUUID().toString());
        // The creator is taken from SecurityContext, not from the input object.
        cmsContentType.setCreater(SecurityContext.getCurrentUserName());
        cmsContentType.setCreateTime(new Date());
        opuCmsContentTypeMapper.insertCmsContentType(cmsContentType);
    }

    @Override
    public void updateCmsContentType(OpuCmsContentType opuCmsContentType) {

        // Only the modifier fields are stamped; creater and create time are left as the caller
        // sent them.
        opuCmsContentType.setModifier(SecurityContext.getCurrentUserName());
        opuCmsContentType.setModifyTime(new Date());
        opuCmsContentTypeMapper.updateCmsContentType(opuCmsContentType);
    }

    @Override
    public void deleteCmsContentTypeById(String id) {
        // Null is rejected, but an empty or blank id is passed on, unlike getCmsContentTypeById,
        // which also rejects blank ids.
        if (id == null) {
            throw new InvalidParameterException(id);
        }
        opuCmsContentTypeMapper.deleteCmsContentType(id);
    }

    @Override
    public PageInfo<OpuCmsContentType> listCmsContentType(OpuCmsContentType opuCmsContentType, Page page) {
        // Paging is started immediately before the query it should limit.
        PageHelper.startPage(page);
        List<OpuCmsContentType> list = opuCmsContentTypeMapper.listCmsContentType(opuCmsContentType);
        logger.debug("成功执行分页查询！！");
        return new PageInfo<OpuCmsContentType>(list);
    }

    @Override
    public OpuCmsContentType getCmsContentTypeById(String id) {
        // Blank covers null, empty and whitespace-only ids such as "  ", and all of them throw
        // before any query runs.
        if (StringUtils.isBlank(id)) {
            throw new InvalidParameterException(id);
        }
        logger.debug("根据ID获取Form对象，ID为：{}", id);
        return opuCmsContentTypeMapper.getCmsContentTypeById(id);
    }

    @Override
    public List<OpuCmsContentType> listCmsContentType(OpuCmsContentType opuCmsContentType) {
        List<OpuCmsContentType> list = opuCmsContentTypeMapper.listCmsContentType(opuCmsContentType);
        logger.debug("成功执行查询list！！");
        return list;
    }
}
