/*
 * Service contract for saving, updating, deleting, fetching and listing OpuCmsChannelModel
 * records. Every method declares a checked Exception that callers must handle or propagate.
 */
package com.ixderio.agcloud.opus.common.sc.cms.service;

import com.ixderio.agcloud.opus.common.domain.OpuCmsChannelModel;
import com.github.pagehelper.Page;
import com.github.pagehelper.PageInfo;

import java.util.List;

public interface OpuCmsChannelModelService {

    void saveOpuCmsChannelModel(OpuCmsChannelModel opuCmsChannelModel ) throws Exception;

    void updateOpuCmsChannelModel(OpuCmsChannelModel opuCmsChannelModel ) throws Exception;

    void deleteOpuCmsChannelModelById(String channelModelId ) throws Exception;

    /**
     * This overload adds a Page and returns PageInfo; the one without Page returns every match as
     * a List.
     */
    PageInfo<OpuCmsChannelModel> listOpuCmsChannelModel(OpuCmsChannelModel opuCmsChannelModel, Page page ) throws Exception;

    OpuCmsChannelModel getOpuCmsChannelModelById(String id ) throws Exception;

    List<OpuCmsChannelModel> listOpuCmsChannelModel(OpuCmsChannelModel opuCmsChannelModel ) throws Exception;

}
