/*
 * Declares CMS group operations: create, update, delete and fetch by ID, list by an example object
 * either paged through Page and PageInfo or in full, and list the groups or their IDs for a
 * content ID.
 */
package com.ixderio.agcloud.opus.common.sc.cms.service;

import com.ixderio.agcloud.opus.common.domain.OpuCmsGroup;
import com.github.pagehelper.Page;
import com.github.pagehelper.PageInfo;

import java.util.List;

/**
 * CMS群组管理 service接口
 *
 */
public interface OpuCmsGroupService {

    void createOpuCmsGroup(OpuCmsGroup opuCmsGroup);

    void updateOpuCmsGroup(OpuCmsGroup opuCmsGroup);

    void deleteOpuCmsGroupById(String id);

    PageInfo<OpuCmsGroup> listOpuCmsGroup(OpuCmsGroup opuCmsGroup, Page page);

    OpuCmsGroup getOpuCmsGroupById(String id);

    List<OpuCmsGroup> listOpuCmsGroup(OpuCmsGroup opuCmsGroup);

    List<OpuCmsGroup> listOpuCmsGroupByContentId(String contentId);

    String[] listOpuCmsGroupIdsByContentId(String contentId);

}
