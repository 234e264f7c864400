/*
 * Declares CMS custom model operations: save, update, delete and fetch by ID, list with or without
 * paging, a cascade lookup, a default-model update by ID and listing models for a channel.
 */
package com.ixderio.agcloud.opus.common.sc.cms.service;

import com.ixderio.agcloud.opus.common.domain.OpuCmsModel;
import com.github.pagehelper.Page;
import com.github.pagehelper.PageInfo;

import java.util.List;
import java.util.Map;

/**
 * CMS 自定义模块管理 service接口
 *
 */
public interface OpuCmsModelService {

    void saveOpuCmsModel(OpuCmsModel opuCmsModel);

    void updateOpuCmsModel(OpuCmsModel opuCmsModel);

    void deleteOpuCmsModelById(String id);

    PageInfo<OpuCmsModel> listOpuCmsModel(OpuCmsModel opuCmsModel, Page page);

    OpuCmsModel getOpuCmsModelById(String id);

    List<OpuCmsModel> listOpuCmsModel(OpuCmsModel opuCmsModel);

    OpuCmsModel findModelCascade(OpuCmsModel opuCmsModel);

    /**
     * Returns a raw Map and may throw any checked Exception.
     */
    Map selectContentModel() throws Exception;

    void updateDefModel(String id);


    List<OpuCmsModel> listModelsByChannelId(String channelId);
}
