/*
 * Service contract for saving, updating, deleting, fetching and listing OpuCmsChannelAttr records.
 * Every method declares a checked Exception that callers must catch or pass on.
 */
package com.ixderio.agcloud.opus.common.sc.cms.service;

import com.ixderio.agcloud.opus.common.domain.OpuCmsChannelAttr;
import com.github.pagehelper.Page;
import com.github.pagehelper.PageInfo;

import java.util.List;

public interface OpuCmsChannelAttrService {

    void saveOpuCmsChannelAttr(OpuCmsChannelAttr opuCmsChannelAttr ) throws Exception;

    void updateOpuCmsChannelAttr(OpuCmsChannelAttr opuCmsChannelAttr ) throws Exception;

    void deleteOpuCmsChannelAttrById(String attrId ) throws Exception;

    /**
     * Paged listing takes the same filter object as the unpaged overload plus a Page, and returns
     * a PageInfo instead of a plain List.
     */
    PageInfo<OpuCmsChannelAttr> listOpuCmsChannelAttr(OpuCmsChannelAttr opuCmsChannelAttr, Page page ) throws Exception;

    OpuCmsChannelAttr getOpuCmsChannelAttrById(String id ) throws Exception;

    List<OpuCmsChannelAttr> listOpuCmsChannelAttr(OpuCmsChannelAttr opuCmsChannelAttr ) throws Exception;

}
