/*
 * Thin wrapper over the tag mapper for creating, updating, deleting, paging and listing tags, plus
 * two lookups of the tags attached to one content id. getContentRelTagStr turns those tags back
 * into the comma-separated form that the content service splits when it saves or updates content.
 */
package com.ixderio.agcloud.opus.common.sc.cms.service.impl;

import com.ixderio.agcloud.framework.exception.InvalidParameterException;
import com.ixderio.agcloud.framework.util.StringUtils;
import com.ixderio.agcloud.opus.common.domain.OpuCmsContentTag;
import com.ixderio.agcloud.opus.common.mapper.OpuCmsContentTagMapper;
import com.ixderio.agcloud.opus.common.sc.cms.service.OpuCmsContentTagService;
import com.github.pagehelper.Page;
import com.ixderio.agcloud.framework.ui.pager.PageHelper;
import com.github.pagehelper.PageInfo;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * OpuCmsContentTag Service
 */
@Service
@Transactional
public class OpuCmsContentTagServiceImpl implements OpuCmsContentTagService{

    private static Logger logger = LoggerFactory.getLogger(OpuCmsContentTagServiceImpl.class);

    @Autowired
    private OpuCmsContentTagMapper opuCmsContentTagMapper;

	@Override
	public void createOpuCmsContentTag(OpuCmsContentTag opuCmsContentTag) {
		opuCmsContentTagMapper.insertOpuCmsContentTag(opuCmsContentTag);
    }

	@Override
	public void updateOpuCmsContentTag(OpuCmsContentTag opuCmsContentTag) {
		opuCmsContentTagMapper.updateOpuCmsContentTag(opuCmsContentTag);
	}

	@Override
	public void deleteOpuCmsContentTagById(String id) {
		// Only a null id is rejected here; an empty string reaches the mapper, unlike the blank
		// check in the content service's getCmsContentById.
		if(id == null){
			throw new InvalidParameterException(new Object[]{id});
		}
		opuCmsContentTagMapper.deleteOpuCmsContentTag(id);
	}

	@Override
	public PageInfo<OpuCmsContentTag> listOpuCmsContentTag(OpuCmsContentTag opuCmsContentTag, Page page){
		// The page is started directly before the query so that the paging applies to this mapper
		// call.
		PageHelper.startPage(page);
		List<OpuCmsContentTag> list = opuCmsContentTagMapper.listOpuCmsContentTag(opuCmsContentTag);
		logger.debug("成功执行分页查询！！");
		return new PageInfo<>(list);
	}

	@Override
	public OpuCmsContentTag getOpuCmsContentTagById(String id) {
		// The same null-only check as in delete; a blank id is passed on to the mapper.
		if(id == null){
			throw new InvalidParameterException(new Object[]{id});
		}
		logger.debug("根据ID获取Form对象，ID为：{}", id);
		return opuCmsContentTagMapper.getOpuCmsContentTagById(id);
	}

	@Override
	public List<OpuCmsContentTag> listOpuCmsContentTag(OpuCmsContentTag opuCmsContentTag){
		List<OpuCmsContentTag> list = opuCmsContentTagMapper.listOpuCmsContentTag(opuCmsContentTag);

		logger.debug("成功执行查询list！！");
		return list;
	}

    @Override
    public List<OpuCmsContentTag> listTagsByContentId(String contentId) {
        // A blank content id returns null rather than an empty list, so callers must check for
        // null.
        if(StringUtils.isNotBlank(contentId)) {
            return opuCmsContentTagMapper.listTagsByContentId(contentId);
        }
        return null;
    }

    @Override
    public String getContentRelTagStr(String contentId) {
        if(StringUtils.isNotBlank(contentId)) {
            List<OpuCmsContentTag> list = opuCmsContentTagMapper.listTagsByContentId(contentId);
            // Names are joined with commas and no trailing comma, so tags a, b, c in mapper order
            // give "a,b,c". The method returns null both for a blank id and when the content has
            // no tags.
            if(list != null && list.size() > 0) {
                String tags = "";
                for(int i=0; i<list.size(); i++) {
                    if(i == list.size() - 1) {
                        tags += list.get(i).getTagName();
                    }else {
                        tags += list.get(i).getTagName() + ",";
                    }
                }
                return tags;
            }
        }
        return null;
    }
}
