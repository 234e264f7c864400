/*
 * Service contract for creating, updating, deleting, fetching and listing OpuCmsContentCommentExt
 * records, with one listing overload that takes a Page and one that does not.
 */
package com.ixderio.agcloud.opus.common.sc.cms.service;

import com.ixderio.agcloud.opus.common.domain.OpuCmsContentCommentExt;
import com.github.pagehelper.Page;
import com.github.pagehelper.PageInfo;

import java.util.List;

public interface OpuCmsContentCommentExtService {

    void createOpuCmsContentCommentExt(OpuCmsContentCommentExt opuCmsContentCommentExt );

    void updateOpuCmsContentCommentExt(OpuCmsContentCommentExt opuCmsContentCommentExt );

    void deleteOpuCmsContentCommentExtById(String id );

    /**
     * The paged overload returns PageInfo; the unpaged one returns every match as a List.
     */
    PageInfo<OpuCmsContentCommentExt> listOpuCmsContentCommentExt(OpuCmsContentCommentExt opuCmsContentCommentExt, Page page );

    OpuCmsContentCommentExt getOpuCmsContentCommentExtById(String id );

    List<OpuCmsContentCommentExt> listOpuCmsContentCommentExt(OpuCmsContentCommentExt opuCmsContentCommentExt );

}
