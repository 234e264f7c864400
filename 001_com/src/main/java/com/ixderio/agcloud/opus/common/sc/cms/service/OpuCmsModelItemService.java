/*
 * Declares CMS custom field operations: save, update, delete and fetch a model item by ID, list
 * items by an example object with or without paging, and save a whole list of items in one call.
 */
package com.ixderio.agcloud.opus.common.sc.cms.service;

import com.ixderio.agcloud.opus.common.domain.OpuCmsModelItem;
import com.github.pagehelper.Page;
import com.github.pagehelper.PageInfo;

import java.util.List;

/**
 * CMS 自定义字段管理 service接口
 *
 */
public interface OpuCmsModelItemService {
    void saveOpuCmsModelItem(OpuCmsModelItem opuCmsModelItem);

    void updateOpuCmsModelItem(OpuCmsModelItem opuCmsModelItem);

    void deleteOpuCmsModelItemById(String id);

    PageInfo<OpuCmsModelItem> listOpuCmsModelItem(OpuCmsModelItem opuCmsModelItem, Page page);

    OpuCmsModelItem getOpuCmsModelItemById(String id);

    List<OpuCmsModelItem> listOpuCmsModelItem(OpuCmsModelItem opuCmsModelItem);

    void saveOpuCmsModelItemList(List<OpuCmsModelItem> opuCmsModelItemList);
}
