/*
 * Service contract for OpuCmsContentTag records. Besides create, update, delete, fetch and paged
 * or unpaged listing, it looks up the tags linked to one content ID.
 */
package com.ixderio.agcloud.opus.common.sc.cms.service;

import com.ixderio.agcloud.opus.common.domain.OpuCmsContentTag;
import com.github.pagehelper.Page;
import com.github.pagehelper.PageInfo;

import java.util.List;

public interface OpuCmsContentTagService {

    void createOpuCmsContentTag(OpuCmsContentTag opuCmsContentTag );

    void updateOpuCmsContentTag(OpuCmsContentTag opuCmsContentTag );

    void deleteOpuCmsContentTagById(String id );

    PageInfo<OpuCmsContentTag> listOpuCmsContentTag(OpuCmsContentTag opuCmsContentTag, Page page );

    OpuCmsContentTag getOpuCmsContentTagById(String id );

    List<OpuCmsContentTag> listOpuCmsContentTag(OpuCmsContentTag opuCmsContentTag );

    /**
     * Returns the tags for a content ID as objects; getContentRelTagStr returns them for the same
     * ID as one String.
     */
    List<OpuCmsContentTag> listTagsByContentId(String contentId);

    String getContentRelTagStr(String contentId);
}
