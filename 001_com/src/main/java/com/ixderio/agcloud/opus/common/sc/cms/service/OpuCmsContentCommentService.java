/*
 * Service contract for creating, updating, deleting, fetching and listing OpuCmsContentComment
 * records, offering both paged and unpaged listing.
 */
package com.ixderio.agcloud.opus.common.sc.cms.service;

import com.ixderio.agcloud.opus.common.domain.OpuCmsContentComment;
import com.github.pagehelper.Page;
import com.github.pagehelper.PageInfo;

import java.util.List;

public interface OpuCmsContentCommentService {

    void createOpuCmsContentComment(OpuCmsContentComment opuCmsContentComment );

    void updateOpuCmsContentComment(OpuCmsContentComment opuCmsContentComment );

    void deleteOpuCmsContentCommentById(String commentId );

    /**
     * Takes the filter object plus a Page and returns a PageInfo; the overload without Page
     * returns a List.
     */
    PageInfo<OpuCmsContentComment> listOpuCmsContentComment(OpuCmsContentComment opuCmsContentComment, Page page );

    OpuCmsContentComment getOpuCmsContentCommentById(String id );

    List<OpuCmsContentComment> listOpuCmsContentComment(OpuCmsContentComment opuCmsContentComment );

}
