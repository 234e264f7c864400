/*
 * Service contract for OpuCmsContentTxt records: create, update, delete by one content ID or by an
 * array of them, lookup by ID, and paged or unpaged listing.
 */
package com.ixderio.agcloud.opus.common.sc.cms.service;

import com.ixderio.agcloud.opus.common.domain.OpuCmsContentTxt;
import com.github.pagehelper.Page;
import com.github.pagehelper.PageInfo;

import java.util.List;

public interface OpuCmsContentTxtService {

    void createCmsContentTxt(OpuCmsContentTxt opuCmsContentTxt );

    void updateCmsContentTxt(OpuCmsContentTxt opuCmsContentTxt );

    void deleteCmsContentTxtById(String contentId );

    /**
     * Bulk delete takes an array of content IDs.
     */
    void deleteCmsContentTxtByIds(String[] contentIds );

    PageInfo<OpuCmsContentTxt> listCmsContentTxt(OpuCmsContentTxt opuCmsContentTxt, Page page );

    OpuCmsContentTxt getCmsContentTxtById(String id );

    List<OpuCmsContentTxt> listCmsContentTxt(OpuCmsContentTxt opuCmsContentTxt );

}
