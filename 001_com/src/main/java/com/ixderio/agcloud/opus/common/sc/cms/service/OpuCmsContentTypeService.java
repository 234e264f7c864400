/*
 * Service contract for creating, updating, deleting, fetching and listing OpuCmsContentType
 * records, with paged and unpaged listing overloads.
 */
package com.ixderio.agcloud.opus.common.sc.cms.service;

import com.ixderio.agcloud.opus.common.domain.OpuCmsContentType;
import com.github.pagehelper.Page;
import com.github.pagehelper.PageInfo;

import java.util.List;

public interface OpuCmsContentTypeService {

    void createCmsContentType(OpuCmsContentType opuCmsContentType );

    void updateCmsContentType(OpuCmsContentType opuCmsContentType );

    void deleteCmsContentTypeById(String contextTypeId );

    /**
     * The Page argument makes this overload return PageInfo rather than a List.
     */
    PageInfo<OpuCmsContentType> listCmsContentType(OpuCmsContentType opuCmsContentType, Page page );

    OpuCmsContentType getCmsContentTypeById(String id );

    List<OpuCmsContentType> listCmsContentType(OpuCmsContentType opuCmsContentType );
}
