/*
 * Service contract for creating, updating, deleting, fetching and listing OpuCmsContentAttachment
 * records, with paged and unpaged listing overloads that share the same filter object.
 */
package com.ixderio.agcloud.opus.common.sc.cms.service;

import com.ixderio.agcloud.opus.common.domain.OpuCmsContentAttachment;
import com.github.pagehelper.Page;
import com.github.pagehelper.PageInfo;

import java.util.List;

public interface OpuCmsContentAttachmentService {

    void createOpuCmsContentAttachment(OpuCmsContentAttachment opuCmsContentAttachment );

    void updateOpuCmsContentAttachment(OpuCmsContentAttachment opuCmsContentAttachment );

    void deleteOpuCmsContentAttachmentById(String attachmentId );

    /**
     * Adding a Page argument switches the result from a plain List to a PageInfo.
     */
    PageInfo<OpuCmsContentAttachment> listOpuCmsContentAttachment(OpuCmsContentAttachment opuCmsContentAttachment, Page page );

    OpuCmsContentAttachment getOpuCmsContentAttachmentById(String id );

    List<OpuCmsContentAttachment> listOpuCmsContentAttachment(OpuCmsContentAttachment opuCmsContentAttachment );

}
