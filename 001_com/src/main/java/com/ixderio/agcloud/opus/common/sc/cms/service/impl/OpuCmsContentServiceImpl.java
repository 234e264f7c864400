/*
 * Stores and reads CMS content built from a main content row plus extension, text and attribute
 * rows, and, on full save or update, group-view, tag, attachment and picture rows, all written
 * through the injected mappers. saveCmsContent fills defaults through initOpuCmsContent, inserts
 * the main row, then inserts each child set built from the request arrays, linking those rows by
 * the content's id. The full updateCmsContent updates the three core rows and replaces a child set
 * only when the request yields at least one row for it. The class-level @Transactional runs each
 * public call in one transaction when it is invoked through the Spring proxy, so a runtime
 * exception from a later mapper call rolls back the rows that call wrote earlier.
 */
package com.ixderio.agcloud.opus.common.sc.cms.service.impl;

import com.ixderio.agcloud.framework.exception.InvalidParameterException;
import com.ixderio.agcloud.framework.security.SecurityContext;
import com.ixderio.agcloud.framework.ui.pager.PageHelper;
import com.ixderio.agcloud.framework.util.DateUtils;
import com.ixderio.agcloud.framework.util.StringUtils;
import com.ixderio.agcloud.opus.common.domain.OpuCmsContent;
import com.ixderio.agcloud.opus.common.domain.OpuCmsContentAttachment;
import com.ixderio.agcloud.opus.common.domain.OpuCmsContentAttr;
import com.ixderio.agcloud.opus.common.domain.OpuCmsContentExt;
import com.ixderio.agcloud.opus.common.domain.OpuCmsContentGroupView;
import com.ixderio.agcloud.opus.common.domain.OpuCmsContentPicture;
import com.ixderio.agcloud.opus.common.domain.OpuCmsContentTag;
import com.ixderio.agcloud.opus.common.domain.OpuCmsContentTxt;
import com.ixderio.agcloud.opus.common.mapper.OpuCmsContentAttachmentMapper;
import com.ixderio.agcloud.opus.common.mapper.OpuCmsContentAttrMapper;
import com.ixderio.agcloud.opus.common.mapper.OpuCmsContentExtMapper;
import com.ixderio.agcloud.opus.common.mapper.OpuCmsContentGroupViewMapper;
import com.ixderio.agcloud.opus.common.mapper.OpuCmsContentMapper;
import com.ixderio.agcloud.opus.common.mapper.OpuCmsContentPictureMapper;
import com.ixderio.agcloud.opus.common.mapper.OpuCmsContentTagMapper;
import com.ixderio.agcloud.opus.common.mapper.OpuCmsContentTxtMapper;
import com.ixderio.agcloud.opus.common.sc.cms.service.OpuCmsContentService;
import com.github.pagehelper.Page;
import com.github.pagehelper.PageInfo;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.UUID;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * OpuCmsContent Service
 */
@Service
@Transactional
public class OpuCmsContentServiceImpl implements OpuCmsContentService{

    private static Logger logger = LoggerFactory.getLogger(OpuCmsContentServiceImpl.class);

    /**
     * Mappers for the content row and for each child table; every write in this class goes through
     * them inside the class-level transaction.
     */
    @Autowired
    private OpuCmsContentMapper cmsContentMapper;
    @Autowired
    private OpuCmsContentExtMapper cmsContentExtMapper;
    @Autowired
    private OpuCmsContentAttrMapper cmsContentAttrMapper;
    @Autowired
    private OpuCmsContentTxtMapper cmsContentTxtMapper;
    @Autowired
    private OpuCmsContentGroupViewMapper cmsContentGroupViewMapper;
    @Autowired
    private OpuCmsContentTagMapper cmsContentTagMapper;
    @Autowired
    private OpuCmsContentAttachmentMapper cmsContentAttachmentMapper;
    @Autowired
    private OpuCmsContentPictureMapper cmsContentPictureMapper;

	/**
	 * Inserts only the main content row: no defaults are filled and no child rows are written,
	 * unlike saveCmsContent.
	 */
	@Override
	public void createCmsContent(OpuCmsContent cmsContent) {
		cmsContentMapper.insertCmsContent(cmsContent);
	}

	/**
	 * Updates only the main content row and leaves every child row as it is.
	 */
	@Override
	public void updateCmsContent(OpuCmsContent cmsContent) {
		cmsContentMapper.updateCmsContent(cmsContent);
	}

	/**
	 * Attribute rows are removed by content id, and the text and extension rows by that same id,
	 * before the content row itself, so those two tables are addressed by the content's id.
	 */
	@Override
	public void deleteCmsContentById(String id) {
		cmsContentAttrMapper.batchDeleteContentAttrsByContentId(id);
		cmsContentTxtMapper.deleteCmsContentTxtById(id);
		cmsContentExtMapper.deleteCmsContentExtById(id);
		cmsContentMapper.deleteCmsContentById(id);
	}

	/**
	 * Same child-first order as the single delete, applied to every id in the array with one call
	 * per table.
	 */
	@Override
	public void deleteCmsContentByIds(String[] ids) {
        cmsContentAttrMapper.deleteCmsContentAttrByContentIds(ids);
        cmsContentTxtMapper.deleteCmsContentTxtByIds(ids);
        cmsContentExtMapper.deleteCmsContentExtByIds(ids);
		cmsContentMapper.deleteCmsContentByIds(ids);
	}

	@Override
	public OpuCmsContent getCmsContentById(String id) {
		// A null, empty or whitespace-only id is rejected with InvalidParameterException before
		// any query runs.
		if(StringUtils.isBlank(id)){
			throw new InvalidParameterException(new Object[]{id});
		}
		
		logger.debug("根据ID获取Form对象，ID为：{}", id);

        OpuCmsContent opuCmsContent = cmsContentMapper.getCmsContentById(id);
        // A missing row returns null. When the row is found, date fields are copied into string
        // fields for display; the Date values stay in place, and the string for a null date stays
        // unset.
        if(opuCmsContent != null) {
            // 展示层格式化时间
            if(opuCmsContent.getSortDate() != null) {
                // Sort and release dates are formatted with the time to the second, while
                // top-level and pigeonhole dates below keep only the day.
                opuCmsContent.setSortDateStr(DateUtils.parseToFormatDateString(opuCmsContent.getSortDate(),
                        "yyyy-MM-dd HH:mm:ss"));
            }
            if(opuCmsContent.getOpuCmsContentExt() != null) {
                if(opuCmsContent.getOpuCmsContentExt().getReleaseDate() != null) {
                    opuCmsContent.getOpuCmsContentExt().setReleaseDateStr(
                            DateUtils.parseToFormatDateString(opuCmsContent.getOpuCmsContentExt().getReleaseDate(),
                            "yyyy-MM-dd HH:mm:ss"));
                }
                if(opuCmsContent.getOpuCmsContentExt().getToplevelDate() != null) {
                    opuCmsContent.getOpuCmsContentExt().setTopLevelDateStr(
                            DateUtils.parseToFormatDateString(opuCmsContent.getOpuCmsContentExt().getToplevelDate(),
                            "yyyy-MM-dd"));
                }
                if(opuCmsContent.getOpuCmsContentExt().getPigeonholeDate() != null) {
                    opuCmsContent.getOpuCmsContentExt().setPigeonholeDateStr(
                            DateUtils.parseToFormatDateString(opuCmsContent.getOpuCmsContentExt().getPigeonholeDate(),
                            "yyyy-MM-dd"));
                }
            }
        }
		return opuCmsContent;
	}

	@Override
	public PageInfo<OpuCmsContent> listCmsContent(OpuCmsContent opuCmsContent, Page page){
		// startPage is called directly before the mapper query, the order the paging helper relies
		// on to limit that query to the requested page; PageInfo then wraps the returned page.
		PageHelper.startPage(page);
		List<OpuCmsContent> list = cmsContentMapper.listCmsContent(opuCmsContent);
		logger.debug("成功执行分页查询！！");
		return new PageInfo<>(list);
	}

	@Override
	public List<OpuCmsContent> listCmsContent(OpuCmsContent cmsContent){
		// Unpaged variant: the mapper's list is returned as is, with no date formatting.
		List<OpuCmsContent> list = cmsContentMapper.listCmsContent(cmsContent);

		logger.debug("成功执行查询list！！");
		return list;
	}

    @Override
    public void saveCmsContent(OpuCmsContent bean, OpuCmsContentExt ext, OpuCmsContentTxt txt,
                               List<OpuCmsContentAttr> attrList, String[] viewGroupIds, String tagStr,
                               String[] attachmentPaths, String[] attachmentNames, String[] attachmentFilenames,
                               String[] picPaths, String[] picDescs) {
        // This is computed before initOpuCmsContent runs, so hasTitleImg always follows whether
        // ext has a non-blank title image and is never left to the init step's false default.
        bean.setHasTitleImg(StringUtils.isNotBlank(ext.getTitleImg()));
        // Fills null counters, flags, sort date and status before the insert, so the insert sends
        // a value for each of them.
        initOpuCmsContent(bean);
        cmsContentMapper.insertCmsContent(bean);

        // set default values
        if(ext.getIsBold() == null) {
            ext.setIsBold(false);
        }
        if(ext.getNeedRegenerate() == null) {
            ext.setNeedRegenerate(false);
        }

        // The release author is always overwritten with the current user's name, whatever the
        // caller put in ext.
        ext.setReleaseAuthor(SecurityContext.getCurrentUserName());
        // 如果未设置 发布时间，则为创建时间
        if(ext.getReleaseDate() == null) {
            ext.setReleaseDate(new Date());
        }
        // ext, txt and attrList are inserted as passed; nothing here links them to bean, so any
        // content id they carry comes from the caller.
        cmsContentExtMapper.insertCmsContentExt(ext);

        cmsContentTxtMapper.insertCmsContentTxt(txt);

        // A null or empty attrList skips the batch insert.
        if (attrList != null && attrList.size() > 0) {
            cmsContentAttrMapper.batchInsertCmsContentAttr(attrList);
        }

        // 处理可见可采组
        if (viewGroupIds != null && viewGroupIds.length > 0) {
            // Each group id becomes one row with a fresh random UUID, so a group id repeated in
            // the array yields repeated rows.
            List<OpuCmsContentGroupView> list = new ArrayList<>();
            for (String gid : viewGroupIds) {
                OpuCmsContentGroupView item = new OpuCmsContentGroupView();
                item.setGroupViewId(UUID.randomUUID().toString());
                item.setContentId(bean.getContentId());
                item.setGroupId(gid);
                list.add(item);
            }
            if (list != null && list.size() > 0) {
                cmsContentGroupViewMapper.batchInsertViewGroup(list);
            }
        }

        // Tag names arrive comma-separated; each piece is trimmed and blank pieces are dropped, so
        // "news, city ,," gives "news" and "city".
        if (StringUtils.isNotBlank(tagStr)) {
            String[] arr = tagStr.split(",");
            if (arr != null && arr.length > 0) {
                List<OpuCmsContentTag> tagList = new ArrayList<>();
                for (String tagName : arr) {
                    if(StringUtils.isNotBlank(tagName)) {
                        OpuCmsContentTag oldTag = cmsContentTagMapper.getOpuCmsContentTagByTagName(tagName.trim());
                        // An existing tag with this name is not duplicated. Its row carries a
                        // single content id, so it is repointed to this content and updated at
                        // once.
                        if (oldTag != null) {
                            oldTag.setContentId(bean.getContentId());
                            cmsContentTagMapper.updateOpuCmsContentTag(oldTag);
                        } else {
                            OpuCmsContentTag tag = new OpuCmsContentTag();
                            tag.setTagId(UUID.randomUUID().toString());
                            tag.setContentId(bean.getContentId());
                            tag.setTagName(tagName.trim());
                            tag.setRefCounter(0);

                            // Priority is the current maximum plus 1, or 0 when no tag has one
                            // yet. New tags are written only after the loop, so every new tag in
                            // one call reads the same maximum: with a maximum of 4, each gets 5.
                            Integer maxPriority = cmsContentTagMapper.getMaxTagPriority();
                            if (maxPriority == null) {
                                maxPriority = 0;
                            } else {
                                maxPriority += 1;
                            }
                            tag.setPriority(maxPriority);

                            tagList.add(tag);
                        }
                    }
                }

                // All new tags are inserted in one batch once every name has been resolved.
                if (tagList != null && tagList.size() > 0) {
                    cmsContentTagMapper.batchInsertOpuCmsContentTag(tagList);
                }
            }
        }

        if (attachmentPaths != null && attachmentPaths.length > 0) {
            List<OpuCmsContentAttachment> attList = new ArrayList<>();
            int len = attachmentPaths.length;
            for(int i=0; i<len; i++) {
                // Blank paths are skipped, but the name and filename are read at the same index i.
                // attachmentNames and attachmentFilenames must therefore be at least as long as
                // attachmentPaths, or this throws ArrayIndexOutOfBoundsException.
                if(StringUtils.isNotBlank(attachmentPaths[i])) {
                    OpuCmsContentAttachment att = new OpuCmsContentAttachment();
                    att.setAttachmentId(UUID.randomUUID().toString());
                    att.setContentId(bean.getContentId());
                    att.setAttachmentPath(attachmentPaths[i]);
                    att.setAttachmentName(attachmentNames[i]);
                    att.setFilename(attachmentFilenames[i]);
                    att.setDownloadCount(0);

                    attList.add(att);
                }
            }
            if (attList != null && attList.size() > 0) {
                cmsContentAttachmentMapper.batchInsertOpuCmsContentAttachment(attList);
            }
        }

        if (picPaths != null && picPaths.length > 0) {
            List<OpuCmsContentPicture> pictureList = new ArrayList<>();
            int len = picPaths.length;
            for(int i=0; i<len; i++) {
                // Same index pairing as attachments: picDescs must be at least as long as
                // picPaths.
                if(StringUtils.isNotBlank(picPaths[i])){
                    OpuCmsContentPicture opuCmsContentPicture = new OpuCmsContentPicture();
                    opuCmsContentPicture.setPictureId(UUID.randomUUID().toString());
                    opuCmsContentPicture.setContentId(bean.getContentId());
                    opuCmsContentPicture.setImgPath(picPaths[i]);
                    opuCmsContentPicture.setDescription(picDescs[i]);

                    pictureList.add(opuCmsContentPicture);
                }
            }
            if (pictureList != null && pictureList.size() > 0) {
                cmsContentPictureMapper.batchInsertOpuCmsContentPicture(pictureList);
            }
        }
    }

    /**
     * Only fills nulls and never overwrites a caller's value: the per-day counters, top level,
     * score and recommend level become 0, the two flags become false, the sort date becomes the
     * current time and the status becomes 2.
     */
    public void initOpuCmsContent(OpuCmsContent bean) {
        if(bean.getViewsDay() == null) {
            bean.setViewsDay(0);
        }
        if(bean.getCommentsDay() == null) {
            bean.setCommentsDay(0);
        }
        if(bean.getDownloadsDay() == null) {
            bean.setDownloadsDay(0);
        }
        if(bean.getUpsDay() == null) {
            bean.setUpsDay(0);
        }
        if(bean.getHasTitleImg() == null) {
            bean.setHasTitleImg(false);
        }
        if(bean.getIsRecommend() == null) {
            bean.setIsRecommend(false);
        }
        if(bean.getSortDate() == null) {
            bean.setSortDate(new Date());
        }
        if(bean.getTopLevel() == null) {
            bean.setTopLevel(0);
        }
        if(bean.getScore() == null) {
            bean.setScore(0);
        }
        if(bean.getRecommendLevel() == null) {
            bean.setRecommendLevel(0);
        }
        if(bean.getStatus() == null) {
            bean.setStatus(2);
        }
    }

    @Override
    public void updateCmsContent(OpuCmsContent bean, OpuCmsContentExt ext, OpuCmsContentTxt txt,
                                 List<OpuCmsContentAttr> attrList, String[] viewGroupIds, String tagStr,
                                 String[] attachmentPaths, String[] attachmentNames, String[] attachmentFilenames,
                                 String[] picPaths, String[] picDescs) {
        // Unlike saveCmsContent, no defaults are applied here, and the release author and date
        // stay as the caller passes them.
        bean.setHasTitleImg(StringUtils.isNotBlank(ext.getTitleImg()));
        cmsContentMapper.updateCmsContent(bean);
        cmsContentExtMapper.updateCmsContentExt(ext);

        cmsContentTxtMapper.updateCmsContentTxt(txt);
		
		// Attributes are replaced only when a non-empty list is sent; a null or empty list keeps
		// the stored attributes rather than clearing them.
		if (attrList != null && attrList.size() > 0) {
			cmsContentAttrMapper.batchDeleteContentAttrsByContentId(bean.getContentId());
			cmsContentAttrMapper.batchInsertCmsContentAttr(attrList);
		}	

        // 处理可见可采组
        if (viewGroupIds != null && viewGroupIds.length > 0) {
            List<OpuCmsContentGroupView> list = new ArrayList<>();
            for (String gid : viewGroupIds) {
                OpuCmsContentGroupView item = new OpuCmsContentGroupView();
                item.setGroupViewId(UUID.randomUUID().toString());
                item.setContentId(bean.getContentId());
                item.setGroupId(gid);
                list.add(item);
            }
            // Delete-then-insert replaces all group views of this content, reached only when
            // viewGroupIds is non-empty.
            if (list != null && list.size() > 0) {
                cmsContentGroupViewMapper.batchDeleteViewGroupsByContentId(bean.getContentId());;
                cmsContentGroupViewMapper.batchInsertViewGroup(list);
            }
        }

        if (StringUtils.isNotBlank(tagStr)) {
            String[] arr = tagStr.split(",");
            if (arr != null && arr.length > 0) {
                List<OpuCmsContentTag> tagList = new ArrayList<>();
                List<OpuCmsContentTag> keptTagList = new ArrayList<>();
                for (String tagName : arr) {
                    if(StringUtils.isNotBlank(tagName)) {
                        OpuCmsContentTag oldTag = cmsContentTagMapper.getOpuCmsContentTagByTagName(tagName.trim());
                        if (oldTag != null) {
                            oldTag.setContentId(bean.getContentId());
                            cmsContentTagMapper.updateOpuCmsContentTag(oldTag);
                            // Existing tags are gathered once per tag id, so naming the same
                            // existing tag twice keeps a single entry.
                            keptTagList.removeIf(t -> t.getTagId().equals(oldTag.getTagId()));
                            keptTagList.add(oldTag);
                        } else {
                            OpuCmsContentTag tag = new OpuCmsContentTag();
                            tag.setTagId(UUID.randomUUID().toString());
                            tag.setContentId(bean.getContentId());
                            tag.setTagName(tagName.trim());
                            tag.setRefCounter(0);

                            Integer maxPriority = cmsContentTagMapper.getMaxTagPriority();
                            if (maxPriority == null) {
                                maxPriority = 0;
                            } else {
                                maxPriority += 1;
                            }
                            tag.setPriority(maxPriority);

                            tagList.add(tag);
                        }
                    }
                }

                // The content's tags are deleted and rewritten, with the kept tags reinserted
                // under their same ids, only when at least one new name appears. If every name
                // already exists, nothing is deleted, so tags that pointed at this content but are
                // absent from tagStr keep pointing at it.
                if (tagList != null && tagList.size() > 0) {
                    cmsContentTagMapper.batchDeleteTagByContentId(bean.getContentId());
                    tagList.addAll(keptTagList);
                    cmsContentTagMapper.batchInsertOpuCmsContentTag(tagList);
                }
            }
        }

        if (attachmentPaths != null && attachmentPaths.length > 0) {
            List<OpuCmsContentAttachment> attList = new ArrayList<>();
            int len = attachmentPaths.length;
            for(int i=0; i<len; i++) {
                if(StringUtils.isNotBlank(attachmentPaths[i])) {
                    OpuCmsContentAttachment att = new OpuCmsContentAttachment();
                    att.setAttachmentId(UUID.randomUUID().toString());
                    att.setContentId(bean.getContentId());
                    att.setAttachmentPath(attachmentPaths[i]);
                    att.setAttachmentName(attachmentNames[i]);
                    att.setFilename(attachmentFilenames[i]);
                    att.setDownloadCount(0);

                    attList.add(att);
                }
            }
            if (attList != null && attList.size() > 0) {
                // Existing attachments are replaced only if at least one non-blank path was sent,
                // so an array of blanks keeps the old ones; names and filenames follow the same
                // index-length rule as in saveCmsContent.
                cmsContentAttachmentMapper.batchDeleteAttachmentByContentId(bean.getContentId());
                cmsContentAttachmentMapper.batchInsertOpuCmsContentAttachment(attList);
            }
        }

        if (picPaths != null && picPaths.length > 0) {
            List<OpuCmsContentPicture> pictureList = new ArrayList<>();
            int len = picPaths.length;
            for(int i=0; i<len; i++) {
                if(StringUtils.isNotBlank(picPaths[i])){
                    OpuCmsContentPicture opuCmsContentPicture = new OpuCmsContentPicture();
                    opuCmsContentPicture.setPictureId(UUID.randomUUID().toString());
                    opuCmsContentPicture.setContentId(bean.getContentId());
                    opuCmsContentPicture.setImgPath(picPaths[i]);
                    opuCmsContentPicture.setDescription(picDescs[i]);

                    pictureList.add(opuCmsContentPicture);
                }
            }
            if (pictureList != null && pictureList.size() > 0) {
                // Stored pictures are replaced only when at least one non-blank path was sent, and
                // picDescs must be at least as long as picPaths.
                cmsContentPictureMapper.batchDeletePictureByContentId(bean.getContentId());
                cmsContentPictureMapper.batchInsertOpuCmsContentPicture(pictureList);
            }
        }
    }

}
