/*
 * Service contract for OpuCmsContentExt records: create, update, delete by one content ID or by an
 * array of them, lookup by ID, and paged or unpaged listing.
 */
package com.ixderio.agcloud.opus.common.sc.cms.service;

import com.ixderio.agcloud.opus.common.domain.OpuCmsContentExt;
import com.github.pagehelper.Page;
import com.github.pagehelper.PageInfo;

import java.util.List;

public interface OpuCmsContentExtService {

    void createCmsContentExt(OpuCmsContentExt opuCmsContentExt );

    void updateCmsContentExt(OpuCmsContentExt opuCmsContentExt );

    void deleteCmsContentExtById(String contentId );

    /**
     * Bulk delete takes an array of content IDs.
     */
    void deleteCmsContentExtByIds(String[] contentIds );

    PageInfo<OpuCmsContentExt> listCmsContentExt(OpuCmsContentExt opuCmsContentExt, Page page );

    OpuCmsContentExt getCmsContentExtById(String id );

    List<OpuCmsContentExt> listCmsContentExt(OpuCmsContentExt opuCmsContentExt );

}
