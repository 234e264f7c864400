/*
 * Service contract for creating, updating, deleting, fetching and listing OpuCmsContentGroupView
 * records, with one listing overload that takes a Page and one that does not.
 */
package com.ixderio.agcloud.opus.common.sc.cms.service;

import com.ixderio.agcloud.opus.common.domain.OpuCmsContentGroupView;
import com.github.pagehelper.Page;
import com.github.pagehelper.PageInfo;

import java.util.List;

public interface OpuCmsContentGroupViewService {

    void createOpuCmsContentGroupView(OpuCmsContentGroupView opuCmsContentGroupView );

    void updateOpuCmsContentGroupView(OpuCmsContentGroupView opuCmsContentGroupView );

    void deleteOpuCmsContentGroupViewById(String contentGroupId );

    /**
     * The paged overload returns PageInfo; the unpaged one returns a List for the same filter
     * object.
     */
    PageInfo<OpuCmsContentGroupView> listOpuCmsContentGroupView(OpuCmsContentGroupView opuCmsContentGroupView, Page page );

    OpuCmsContentGroupView getOpuCmsContentGroupViewById(String id );

    List<OpuCmsContentGroupView> listOpuCmsContentGroupView(OpuCmsContentGroupView opuCmsContentGroupView );

}
