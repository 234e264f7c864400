/*
 * Manages CMS groups through the group mapper and maps a content id to the groups linked to it.
 * Writes pass straight to the mapper, except that a delete with a blank id makes no call at all.
 * Reads come in several forms: a paged list wrapped in PageInfo, a full list from the same query,
 * and a lookup by id that rejects null. Two further lookups take a content id; one returns the
 * group objects and the other only their group ids, as an array.
 */
package com.ixderio.agcloud.opus.common.sc.cms.service.impl;

import com.ixderio.agcloud.framework.exception.InvalidParameterException;
import com.ixderio.agcloud.framework.ui.pager.PageHelper;
import com.ixderio.agcloud.framework.util.StringUtils;
import com.ixderio.agcloud.opus.common.domain.OpuCmsGroup;
import com.ixderio.agcloud.opus.common.mapper.OpuCmsGroupMapper;
import com.ixderio.agcloud.opus.common.sc.cms.service.OpuCmsGroupService;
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
public class OpuCmsGroupServiceImpl implements OpuCmsGroupService {

    private static Logger logger = LoggerFactory.getLogger(OpuCmsGroupServiceImpl.class);

    @Autowired
    private OpuCmsGroupMapper opuCmsGroupMapper;

    @Override
    public void createOpuCmsGroup(OpuCmsGroup opuCmsGroup) {
        opuCmsGroupMapper.insertOpuCmsGroup(opuCmsGroup);
    }

    @Override
    public void updateOpuCmsGroup(OpuCmsGroup opuCmsGroup) {
        opuCmsGroupMapper.updateOpuCmsGroup(opuCmsGroup);
    }

    @Override
    public void deleteOpuCmsGroupById(String id) {
        // A blank id returns without a mapper call and without an exception, unlike
        // getOpuCmsGroupById, which throws on null.
        if (StringUtils.isBlank(id)) {
            return;
        }
        opuCmsGroupMapper.deleteOpuCmsGroup(id);
    }

    @Override
    public PageInfo<OpuCmsGroup> listOpuCmsGroup(OpuCmsGroup opuCmsGroup, Page page) {
        // Paging starts directly before the query so that it applies to that query.
        PageHelper.startPage(page);
        List<OpuCmsGroup> list = opuCmsGroupMapper.listOpuCmsGroup(opuCmsGroup);
        logger.debug("成功执行分页查询！！");
        return new PageInfo<OpuCmsGroup>(list);
    }

    @Override
    public OpuCmsGroup getOpuCmsGroupById(String id) {
        if (id == null) {
            // Only null throws; blank ids still go to the mapper.
            throw new InvalidParameterException(id);
        }
        logger.debug("根据ID获取Form对象，ID为：{}", id);
        return opuCmsGroupMapper.getOpuCmsGroupById(id);
    }

    @Override
    public List<OpuCmsGroup> listOpuCmsGroup(OpuCmsGroup opuCmsGroup) {
        List<OpuCmsGroup> list = opuCmsGroupMapper.listOpuCmsGroup(opuCmsGroup);
        logger.debug("成功执行查询list！！");
        return list;
    }

    @Override
    public List<OpuCmsGroup> listOpuCmsGroupByContentId(String contentId) {
        if (StringUtils.isNotBlank(contentId)) {
            return opuCmsGroupMapper.listOpuCmsGroupByContentId(contentId);
        } else {
            // A blank content id yields null rather than an empty list, so callers need a null
            // check.
            return null;
        }
    }

	@Override
	public String[] listOpuCmsGroupIdsByContentId(String contentId) {
        if (StringUtils.isNotBlank(contentId)) {
        	List<OpuCmsGroup> list = opuCmsGroupMapper.listOpuCmsGroupByContentId(contentId);
            if (list != null && list.size() > 0) {
            	String[] ids = new String[list.size()];
        		for(int i =0 ; i < list.size(); i++) {
        			ids[i] = list.get(i).getGroupId();
        		}
        		return ids;
            }else {
            	return null;
            }
        } else {
            return null;
        }
	}
}
