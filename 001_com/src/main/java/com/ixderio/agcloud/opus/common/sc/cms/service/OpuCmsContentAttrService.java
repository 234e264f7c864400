/*
 * Service contract for OpuCmsContentAttr records: create, update, single delete, bulk delete by
 * content IDs, lookup by ID, and paged or unpaged listing.
 */
package com.ixderio.agcloud.opus.common.sc.cms.service;

import com.ixderio.agcloud.opus.common.domain.OpuCmsContentAttr;
import com.github.pagehelper.Page;
import com.github.pagehelper.PageInfo;

import java.util.List;

public interface OpuCmsContentAttrService {

    void createCmsContentAttr(OpuCmsContentAttr opuCmsContentAttr );

    void updateCmsContentAttr(OpuCmsContentAttr opuCmsContentAttr );

    void deleteCmsContentAttrById(String contentAttrId );

    /**
     * Bulk delete is keyed by an array of content IDs rather than by attribute IDs.
     */
    void deleteCmsContentAttrByContentIds(String[] contentIds );

    PageInfo<OpuCmsContentAttr> listCmsContentAttr(OpuCmsContentAttr opuCmsContentAttr, Page page );

    OpuCmsContentAttr getCmsContentAttrById(String id );

    List<OpuCmsContentAttr> listCmsContentAttr(OpuCmsContentAttr opuCmsContentAttr );

}
