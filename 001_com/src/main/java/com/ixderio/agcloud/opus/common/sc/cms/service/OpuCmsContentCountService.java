/*
 * Service contract for creating, updating, deleting, fetching and listing OpuCmsContentCount
 * records, with paged and unpaged listing overloads.
 */
package com.ixderio.agcloud.opus.common.sc.cms.service;

import com.ixderio.agcloud.opus.common.domain.OpuCmsContentCount;
import com.github.pagehelper.Page;
import com.github.pagehelper.PageInfo;

import java.util.List;

public interface OpuCmsContentCountService {

    void createOpuCmsContentCount(OpuCmsContentCount opuCmsContentCount );

    void updateOpuCmsContentCount(OpuCmsContentCount opuCmsContentCount );

    void deleteOpuCmsContentCountById(String countId );

    /**
     * The Page argument makes this overload return PageInfo rather than a plain List.
     */
    PageInfo<OpuCmsContentCount> listOpuCmsContentCount(OpuCmsContentCount opuCmsContentCount, Page page );

    OpuCmsContentCount getOpuCmsContentCountById(String id );

    List<OpuCmsContentCount> listOpuCmsContentCount(OpuCmsContentCount opuCmsContentCount );

}
