/*
 * Service contract for saving, updating, deleting, fetching and listing OpuCmsChannelExt records.
 * Every method declares a checked Exception, so callers must handle or rethrow it.
 */
package com.ixderio.agcloud.opus.common.sc.cms.service;

import com.ixderio.agcloud.opus.common.domain.OpuCmsChannelExt;
import com.github.pagehelper.Page;
import com.github.pagehelper.PageInfo;

import java.util.List;

public interface OpuCmsChannelExtService {

    void saveOpuCmsChannelExt(OpuCmsChannelExt opuCmsChannelExt ) throws Exception;

    void updateOpuCmsChannelExt(OpuCmsChannelExt opuCmsChannelExt ) throws Exception;

    void deleteOpuCmsChannelExtById(String id ) throws Exception;

    /**
     * The Page argument separates this paged overload, which returns PageInfo, from the
     * List-returning one.
     */
    PageInfo<OpuCmsChannelExt> listOpuCmsChannelExt(OpuCmsChannelExt opuCmsChannelExt, Page page ) throws Exception;

    OpuCmsChannelExt getOpuCmsChannelExtById(String id ) throws Exception;

    List<OpuCmsChannelExt> listOpuCmsChannelExt(OpuCmsChannelExt opuCmsChannelExt ) throws Exception;

}
