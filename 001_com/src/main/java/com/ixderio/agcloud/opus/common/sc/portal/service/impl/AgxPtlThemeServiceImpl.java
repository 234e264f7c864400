/*
 * Manages portal theme records through AgxPtlThemeMapper, and exposes the active entries from
 * AgxRsTmnMapper. Create and update stamp audit fields from SecurityContext before writing, and
 * reads and deletes reject a null id with InvalidParameterException. The paged list feeds the
 * Metronic table method, and the multi-id delete loops over the single-id delete. Because of the
 * class-level @Transactional, each public call runs in one Spring transaction, including a whole
 * multi-id delete.
 */
package com.ixderio.agcloud.opus.common.sc.portal.service.impl;

import com.ixderio.agcloud.framework.exception.InvalidParameterException;
import com.ixderio.agcloud.framework.security.SecurityContext;
import com.ixderio.agcloud.framework.ui.pager.MetronicPageInfo;
import com.ixderio.agcloud.framework.ui.pager.PageHelper;
import com.ixderio.agcloud.opus.common.domain.AgxPtlTheme;
import com.ixderio.agcloud.opus.common.domain.AgxRsTmn;
import com.ixderio.agcloud.opus.common.mapper.AgxPtlThemeMapper;
import com.ixderio.agcloud.opus.common.mapper.AgxRsTmnMapper;
import com.ixderio.agcloud.opus.common.sc.portal.service.AgxPtlThemeService;
import com.github.pagehelper.Page;
import com.github.pagehelper.PageInfo;

import java.util.Date;
import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
@Transactional
public class AgxPtlThemeServiceImpl implements AgxPtlThemeService {
    private static Logger logger = LoggerFactory.getLogger(AgxPtlThemeServiceImpl.class);
    @Autowired
    private AgxPtlThemeMapper agxPtlThemeMapper;
    @Autowired
    private AgxRsTmnMapper agxRsTmnMapper;

    @Override
    public void createAgxPtlTheme(AgxPtlTheme agxPtlTheme) {
        // Creator and modifier both get the current user id, and every new theme starts with
        // isDeleted "0". The two Date objects are created separately, so the two times may differ
        // by a few milliseconds.
        agxPtlTheme.setCreater(SecurityContext.getCurrentUserId());
        agxPtlTheme.setCreateTime(new Date());
        agxPtlTheme.setModifier(SecurityContext.getCurrentUserId());
        agxPtlTheme.setModifyTime(new Date());
        agxPtlTheme.setIsDeleted("0");
        agxPtlThemeMapper.insertAgxPtlTheme(agxPtlTheme);
    }

    @Override
    public void updateAgxPtlTheme(AgxPtlTheme agxPtlTheme) {
        // Only the modifier fields are stamped here, so the creation fields keep whatever the
        // caller put in the object.
        agxPtlTheme.setModifier(SecurityContext.getCurrentUserId());
        agxPtlTheme.setModifyTime(new Date());
        agxPtlThemeMapper.updateAgxPtlTheme(agxPtlTheme);
    }

    @Override
    public void deleteAgxPtlThemeById(String id) {
        // Only null is rejected, so an empty string still reaches the mapper.
        if (id == null) {
            throw new InvalidParameterException(new Object[]{id});
        }
        agxPtlThemeMapper.deleteAgxPtlTheme(id);
    }

    @Override
    public PageInfo<AgxPtlTheme> listAgxPtlTheme(AgxPtlTheme agxPtlTheme, Page page) {
        PageHelper.startPage(page);
        List<AgxPtlTheme> list = agxPtlThemeMapper.listAgxPtlTheme(agxPtlTheme);
        logger.debug("成功执行分页查询！！");
        PageInfo<AgxPtlTheme> result = new PageInfo<AgxPtlTheme>(list);
        return result;
    }

    @Override
    public AgxPtlTheme getAgxPtlThemeById(String id) {
        if (id == null) {
            throw new InvalidParameterException(new Object[]{id});
        }
        logger.debug("根据ID获取Form对象，ID为：{}", id);
        AgxPtlTheme result = agxPtlThemeMapper.getAgxPtlThemeById(id);
        return result;
    }

    @Override
    public List<AgxPtlTheme> listAgxPtlTheme(AgxPtlTheme agxPtlTheme) {
        List<AgxPtlTheme> list = agxPtlThemeMapper.listAgxPtlTheme(agxPtlTheme);
        logger.debug("成功执行查询list！！");
        return list;
    }

    @Override
    public MetronicPageInfo getBsTablePageAgxPtlTheme(Page page, AgxPtlTheme agxPtlTheme) throws Exception {
        // Reuses the paged query above and converts its PageInfo into the table format with the
        // same page object.
        PageInfo<AgxPtlTheme> pageList = listAgxPtlTheme(agxPtlTheme, page);
        return PageHelper.toMetronicPageInfo(pageList, page);
    }

    @Override
    public void deleteAgxPtlThemeByIds(String ids) {
        // Null or empty input deletes nothing and returns quietly.
        if (StringUtils.isEmpty(ids)) {
            return;
        }
        // Ids are comma separated, so "a,b" deletes "a" and then "b". Each id goes through the
        // single-id delete and its null check.
        for (String id : ids.split(",")) {
            deleteAgxPtlThemeById(id);
        }
    }
    // 获取所有生效的分类
    @Override
    public List<AgxRsTmn> getAllTmns() {
        return agxRsTmnMapper.listAllActiveTmns();
    }

    @Override
    public AgxPtlTheme getAgxPtlThemeBySchemeAndHomePage(String schemeId, String homepageId) {
        logger.debug("根据 schemeId与 homepageId 去获取 AgxPtlTheme 对象");
        // Both ids are required. The error carries them as "schemeId:homepageId", so a null scheme
        // with homepage "h1" reports "null:h1".
        if (schemeId == null || homepageId == null) {
            throw new InvalidParameterException(new Object[]{schemeId + ":" + homepageId});
        }
        AgxPtlTheme result = agxPtlThemeMapper.getAgxPtlThemeBySchemeAndHomePage(schemeId, homepageId);
        return result;
    }
}
