/*
 * Service contract for CMS channels. Besides saving, updating, deleting and paged or unpaged
 * listing, it covers top-level and child channel lists, cascading lookups, zTree node lists for
 * building trees, a model map, and lookup by base path. Unlike the other CMS service contracts,
 * none of its methods declares a checked exception.
 */
package com.ixderio.agcloud.opus.common.sc.cms.service;

import com.ixderio.agcloud.framework.ui.ztree.ZtreeNode;
import com.ixderio.agcloud.opus.common.domain.OpuCmsChannel;
import com.github.pagehelper.Page;
import com.github.pagehelper.PageInfo;

import java.util.List;
import java.util.Map;

public interface OpuCmsChannelService {

    void saveOpuCmsChannel(OpuCmsChannel opuCmsChannel );

    void updateOpuCmsChannel(OpuCmsChannel opuCmsChannel );

    void deleteOpuCmsChannelById(String id );

    PageInfo<OpuCmsChannel> listOpuCmsChannel(OpuCmsChannel opuCmsChannel, Page page );

    OpuCmsChannel getOpuCmsChannelById(String id );

    List<OpuCmsChannel> listOpuCmsChannel(OpuCmsChannel opuCmsChannel );

    public List<OpuCmsChannel> listTopChannelList(OpuCmsChannel opuCmsChannel );

    public List<OpuCmsChannel> listChildChannelList(OpuCmsChannel opuCmsChannel );

    /**
     * Cascading lookup comes in two overloads: one returns a List and one takes a Page and returns
     * a PageInfo.
     */
    public List<OpuCmsChannel> findChanelCascade(OpuCmsChannel opuCmsChannel);

    public PageInfo<OpuCmsChannel> findChanelCascade(OpuCmsChannel opuCmsChannel, Page page);

    /**
     * Both tree methods take a parent ID and return ZtreeNode lists, one for channels in general
     * and one for content use.
     */
    public List<ZtreeNode> listChannelTree(String parentId);

    public OpuCmsChannel getOneFormCascade(OpuCmsChannel opuCmsChannel);

    /**
     * Returns a raw Map, so callers must know the keys and value types themselves.
     */
    public Map modelList(OpuCmsChannel opuCmsChannel);

    OpuCmsChannel getBaseChannelByPath(String basePath);

    List<ZtreeNode> listChannelTreeForContent(String parentId);
}
