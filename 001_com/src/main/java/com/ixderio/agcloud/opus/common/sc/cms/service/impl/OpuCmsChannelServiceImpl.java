/*
 * Spring service for CMS channels. Writes and id lookups go straight to OpuCmsChannelMapper, while
 * most reads fill a filter object and pass it to findChanelCascade. Two tree builders turn
 * channels into ZtreeNode lists. One loads a single level by parent id; the other adds a "root"
 * node and runs an extra query per channel to find its children. modelList uses the model service
 * and the template service to gather template name lists for a channel's model. The class-level
 * @Transactional runs each public call inside a transaction.
 */
package com.ixderio.agcloud.opus.common.sc.cms.service.impl;

import com.ixderio.agcloud.framework.exception.InvalidParameterException;
import com.ixderio.agcloud.framework.ui.pager.PageHelper;
import com.ixderio.agcloud.framework.ui.ztree.ZtreeNode;
import com.ixderio.agcloud.framework.util.StringUtils;
import com.ixderio.agcloud.opus.common.base.CmsConstant;
import com.ixderio.agcloud.opus.common.domain.OpuCmsChannel;
import com.ixderio.agcloud.opus.common.domain.OpuCmsModel;
import com.ixderio.agcloud.opus.common.mapper.OpuCmsChannelMapper;
import com.ixderio.agcloud.opus.common.sc.cms.service.OpuCmsChannelService;
import com.ixderio.agcloud.opus.common.sc.cms.service.OpuCmsModelService;
import com.ixderio.agcloud.opus.common.sc.cms.service.OpuCmsTemplateService;
import com.github.pagehelper.Page;
import com.github.pagehelper.PageInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
@Transactional
public class OpuCmsChannelServiceImpl implements OpuCmsChannelService {

    private static Logger logger = LoggerFactory.getLogger(OpuCmsChannelServiceImpl.class);

    @Autowired
    private OpuCmsChannelMapper opuCmsChannelMapper;

    /**
     * Used only by modelList, to resolve the channel's model before its templates are listed.
     */
    @Autowired
    private OpuCmsModelService opuCmsModelService;

    /**
     * Used only by modelList, which calls it four times with the same model and a null second
     * argument.
     */
    @Autowired
    private OpuCmsTemplateService cmsTemplateService;

    @Override
    public void saveOpuCmsChannel(OpuCmsChannel opuCmsChannel) {
        opuCmsChannelMapper.insertOpuCmsChannel(opuCmsChannel);
    }

    @Override
    public void updateOpuCmsChannel(OpuCmsChannel opuCmsChannel) {
        opuCmsChannelMapper.updateOpuCmsChannel(opuCmsChannel);
    }

    @Override
    public void deleteOpuCmsChannelById(String id) {
        // Only null is rejected, so an empty or blank id still reaches the mapper delete;
        // getOpuCmsChannelById also rejects blank ids.
        if(id == null){
            throw new InvalidParameterException(id);
        }
        opuCmsChannelMapper.deleteOpuCmsChannel(id);
    }

    @Override
    public PageInfo<OpuCmsChannel> listOpuCmsChannel(OpuCmsChannel opuCmsChannel, Page page) {
        // startPage runs right before the mapper query so that its paging applies to that query,
        // and PageInfo then wraps the returned rows.
        PageHelper.startPage(page);
        List<OpuCmsChannel> list = opuCmsChannelMapper.listOpuCmsChannel(opuCmsChannel);
        logger.debug("成功执行分页查询！！");
        return new PageInfo<>(list);
    }

    @Override
    public PageInfo<OpuCmsChannel> findChanelCascade(OpuCmsChannel opuCmsChannel, Page page) {
        // Same paging pattern as listOpuCmsChannel, but over the cascade query, which also
        // supplies the ext name and child count used by listChannelTree.
        PageHelper.startPage(page);
        List<OpuCmsChannel> list = opuCmsChannelMapper.findChanelCascade(opuCmsChannel);
        logger.debug("成功执行分页查询list！！");
        return new PageInfo<>(list);
    }

    @Override
    public OpuCmsChannel getOpuCmsChannelById(String id) {
        if(StringUtils.isBlank(id)){
            throw new InvalidParameterException(id);
        }
        logger.debug("根据ID获取Form对象，ID为：{}", id);
        return opuCmsChannelMapper.getOpuCmsChannelById(id);
    }

    @Override
    public List<OpuCmsChannel> listOpuCmsChannel(OpuCmsChannel opuCmsChannel) {
        // Unpaged variant that returns every row the mapper matches for the filter.
        List<OpuCmsChannel> list = opuCmsChannelMapper.listOpuCmsChannel(opuCmsChannel);
        logger.debug("成功执行查询list！！");
        return list;
    }

    @Override
    public List<OpuCmsChannel> findChanelCascade(OpuCmsChannel opuCmsChannel) {
        List<OpuCmsChannel> list = opuCmsChannelMapper.findChanelCascade(opuCmsChannel);
        logger.debug("成功执行查询list！！");
        return list;
    }

    /**
     * 栏目树
     */
    @Override
    public List<ZtreeNode> listChannelTree(String id) {
        // Builds one level of the channel tree. With a blank id it adds a root node with id "-1"
        // and no parent, then lists channels flagged hasContent true under it. With any other id
        // it lists channels whose parentId is that id. For example, a blank id with two matching
        // channels gives three nodes: the root first, then both children with pId "-1".
        List<ZtreeNode> nodes = new ArrayList<>();
        OpuCmsChannel opuCmsChannelRoot = new OpuCmsChannel();

        if (StringUtils.isBlank(id)) {
            // The blank id is replaced so that the child nodes built below get "-1" as their pId
            // and hang under the root.
            id = "-1";
            ZtreeNode rootNode = new ZtreeNode();
            rootNode.setId(id);
            rootNode.setName("栏目根节点");
            rootNode.setpId(null);
            rootNode.setIsParent(true);
            rootNode.setType("folder");
            nodes.add(rootNode);
            // At the root level the filter has no parentId, only the hasContent flag.
            opuCmsChannelRoot.setHasContent(CmsConstant.CHANNEL_HASCONTENT_BOOL_TRUE);
        } else {
            opuCmsChannelRoot.setParentId(id);
        }

        List<OpuCmsChannel> list = findChanelCascade(opuCmsChannelRoot);
        if (list != null && list.size() > 0) {
            for (OpuCmsChannel opuCmsChannel : list) {
                ZtreeNode node = new ZtreeNode();
                node.setId(String.valueOf(opuCmsChannel.getChannelId()));
                // The name is read from the channel's ext object, so every channel returned by the
                // cascade query needs one set.
                node.setName(opuCmsChannel.getOpuCmsChannelExt().getChannelName());
                node.setpId(id);
                node.setOpen(true);
                node.setIsHorizontal(false);
                node.setType("folder");
                // isParent comes from the child count in the query result, so the tree can show an
                // expand handle without loading the children now.
                node.setIsParent(opuCmsChannel.getChildsSize() > 0);
                nodes.add(node);
            }
        }
        return nodes;
    }

    @Override
    public List<OpuCmsChannel> listTopChannelList(OpuCmsChannel opuCmsChannel) {

        // A null filter becomes an empty one, so callers may pass null.
        if (opuCmsChannel == null) {
            opuCmsChannel = new OpuCmsChannel();
        }
        // The hasContent flag is filled in only when the caller left it unset; an explicit value
        // is kept and written back into the caller's object.
        if(opuCmsChannel.getHasContent() == null){
            opuCmsChannel.setHasContent(CmsConstant.CHANNEL_HASCONTENT_BOOL_TRUE);
        }
        if(opuCmsChannel.getIsDisplay() == null){
            opuCmsChannel.setHasContent(CmsConstant.CHANNEL_HASCONTENT_BOOL_TRUE);
        }
        return findChanelCascade(opuCmsChannel);
    }

    @Override
    public List<OpuCmsChannel> listChildChannelList(OpuCmsChannel opuCmsChannelParam) {
        // Applies exactly the filtering of listTopChannelList, including the defaults it writes
        // into the given object.
        return listTopChannelList(opuCmsChannelParam);
    }

    @Override
    public OpuCmsChannel getOneFormCascade(OpuCmsChannel opuCmsChannel) {
        // Returns null for a null filter or an empty channelId, so the cascade query never runs
        // without an id. If several rows match, the first one is returned.
        if(opuCmsChannel != null && !org.springframework.util.StringUtils.isEmpty(opuCmsChannel.getChannelId())){
            List<OpuCmsChannel> opuCmsChannelList = findChanelCascade(opuCmsChannel);
            if(opuCmsChannelList.size() > 0){
                return opuCmsChannelList.get(0);
            }
        }
        return null;
    }

    @Override
    public Map modelList(OpuCmsChannel opuCmsChannelParam) {

        // The method returns an empty map when the filter has no modelId and null when the modelId
        // matches no model, so callers must handle both. Otherwise the map holds four template
        // name lists under channelTpl, channelMobileTpl, contentTpl and contentMobileTpl.
        Map modelListTemplateMap = new HashMap();
        if (opuCmsChannelParam.getModelId() != null) {
            // The numeric modelId is turned into a String for the model service lookup.
            OpuCmsModel model = opuCmsModelService.getOpuCmsModelById(String.valueOf(opuCmsChannelParam.getModelId()));
            if (model == null) {
                return null;
            }
            List<String> channelTplList = cmsTemplateService.getTplChannel(model, null);
            modelListTemplateMap.put("channelTpl", channelTplList);

            List<String> channelMobileTplList = cmsTemplateService.getMobileTplChannel(model, null);
            modelListTemplateMap.put("channelMobileTpl", channelMobileTplList);

            List<String> contentTplList = cmsTemplateService.getTplContent(model, null);
            modelListTemplateMap.put("contentTpl", contentTplList);

            List<String> contentMobileTplList = cmsTemplateService.getMobileTplContent(model, null);
            modelListTemplateMap.put("contentMobileTpl", contentMobileTplList);

        }
        return modelListTemplateMap;

    }

    @Override
    public OpuCmsChannel getBaseChannelByPath(String path) {
        List<OpuCmsChannel> list = new ArrayList<OpuCmsChannel>();
        OpuCmsChannel opuCmsChannel = new OpuCmsChannel();
        // A blank path leaves the filter empty, so the first channel of an unfiltered cascade
        // query is returned; the result is null when no rows come back.
        if (StringUtils.isNotBlank(path)) {
            opuCmsChannel.setChannelPath(path);
        }
        list = findChanelCascade(opuCmsChannel);
        if (list != null && list.size() > 0) {
            return list.get(0);
        }
        return null;
    }

    @Override
    public List<ZtreeNode> listChannelTreeForContent(String id) {
        List<ZtreeNode> nodes = new ArrayList<>();
        String rootId = "root";

        // A blank id gives a node with id "root" followed by the top-level channels as its
        // children. Any other id gives only that channel's direct children, with no node for the
        // id itself.
        if (StringUtils.isBlank(id)) {
            ZtreeNode rootNode = new ZtreeNode();
            rootNode.setId(rootId);
            rootNode.setName("根目录");
            rootNode.setpId(null);
            rootNode.setIsParent(true);
            nodes.add(rootNode);

            convertChannelListNode(rootId, nodes, opuCmsChannelMapper.listTopChannels());
        } else {
            // The given id becomes the pId of every child node added below.
            rootId = id;
            convertChannelListNode(rootId, nodes, opuCmsChannelMapper.listSubChildChannels(id));
        }
        return nodes;
    }

    /**
     * Appends one node per channel to nodes, each with rootId as its pId; a null or empty channel
     * list adds nothing.
     */
    private void convertChannelListNode(String rootId, List<ZtreeNode> nodes, List<OpuCmsChannel> channels) {
        if (channels != null && channels.size() > 0) {
            for (OpuCmsChannel channel : channels) {
                ZtreeNode node = new ZtreeNode();
                node.setId(channel.getChannelId());
                node.setName(channel.getChannelName());
                node.setpId(rootId);
                node.setOpen(true);
                node.setIsHorizontal(false);
                // One extra mapper query per channel decides isParent, which is true when the
                // channel has at least one child. A level of n channels therefore costs n + 1
                // queries in all.
                List<OpuCmsChannel> subChildChannels = opuCmsChannelMapper.listSubChildChannels(channel.getChannelId());
                if (subChildChannels != null && subChildChannels.size() > 0) {
                    node.setIsParent(true);
                } else {
                    node.setIsParent(false);
                }

                nodes.add(node);
            }
        }
    }
}
