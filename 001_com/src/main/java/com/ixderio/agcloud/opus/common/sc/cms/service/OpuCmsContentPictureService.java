/*
 * Service contract for creating, updating, deleting, fetching and listing OpuCmsContentPicture
 * records, with paged and unpaged listing overloads.
 */
package com.ixderio.agcloud.opus.common.sc.cms.service;

import com.ixderio.agcloud.opus.common.domain.OpuCmsContentPicture;
import com.github.pagehelper.Page;
import com.github.pagehelper.PageInfo;

import java.util.List;

public interface OpuCmsContentPictureService {

    void createOpuCmsContentPicture(OpuCmsContentPicture opuCmsContentPicture );

    void updateOpuCmsContentPicture(OpuCmsContentPicture opuCmsContentPicture );

    void deleteOpuCmsContentPictureById(String pictureId );

    /**
     * Adding a Page argument turns the result into a PageInfo instead of a List.
     */
    PageInfo<OpuCmsContentPicture> listOpuCmsContentPicture(OpuCmsContentPicture opuCmsContentPicture, Page page );

    OpuCmsContentPicture getOpuCmsContentPictureById(String id );

    List<OpuCmsContentPicture> listOpuCmsContentPicture(OpuCmsContentPicture opuCmsContentPicture );

}
