/*
 * Stores and reads CMS model items through the model item mapper. Saving, whether of one item or
 * of a list, gives each item a new random UUID id and calls its init() before the insert. Reading
 * one item by id also calls init() on it when found, while both list reads return mapper results
 * without init(). Update goes straight to the mapper, and delete and get by id reject a null id.
 */
package com.ixderio.agcloud.opus.common.sc.cms.service.impl;

import com.ixderio.agcloud.framework.exception.InvalidParameterException;
import com.ixderio.agcloud.framework.ui.pager.PageHelper;
import com.ixderio.agcloud.opus.common.domain.OpuCmsModelItem;
import com.ixderio.agcloud.opus.common.mapper.OpuCmsModelItemMapper;
import com.ixderio.agcloud.opus.common.sc.cms.service.OpuCmsModelItemService;
import com.github.pagehelper.Page;
import com.github.pagehelper.PageInfo;

import java.util.List;
import java.util.UUID;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
@Transactional
public class OpuCmsModelItemServiceImpl implements OpuCmsModelItemService {

    private static Logger logger = LoggerFactory.getLogger(OpuCmsModelItemServiceImpl.class);

    @Autowired
    private OpuCmsModelItemMapper opuCmsModelItemMapper;

    @Override
    public void saveOpuCmsModelItem(OpuCmsModelItem opuCmsModelItem) {
        // The id is set before init() and before the insert, so the item already carries its id
        // when init() runs.
        opuCmsModelItem.setModelitemId(UUID.randomUUID().toString());
        opuCmsModelItem.init();
        opuCmsModelItemMapper.insertOpuCmsModelItem(opuCmsModelItem);
    }

    @Override
    public void saveOpuCmsModelItemList(List<OpuCmsModelItem> opuCmsModelItemList) {
        // A null list throws NullPointerException here; an empty list skips the loop and still
        // reaches the bulk insert.
        for(OpuCmsModelItem OpuCmsModelItem : opuCmsModelItemList){
            // Each item gets its own UUID, replacing any id already set, so ids stay distinct
            // within one batch.
            OpuCmsModelItem.setModelitemId(UUID.randomUUID().toString());
            OpuCmsModelItem.init();
        }
        // All items go to the mapper in a single call after the loop, so each one already has its
        // id and init() applied.
        opuCmsModelItemMapper.insertOpuCmsModelItemList(opuCmsModelItemList);
    }

    @Override
    public void updateOpuCmsModelItem(OpuCmsModelItem opuCmsModelItem) {
        opuCmsModelItemMapper.updateOpuCmsModelItem(opuCmsModelItem);
    }

    @Override
    public void deleteOpuCmsModelItemById(String id) {
        if (id == null) {
            throw new InvalidParameterException(id);
        }
        opuCmsModelItemMapper.deleteOpuCmsModelItem(id);
    }

    @Override
    public PageInfo<OpuCmsModelItem> listOpuCmsModelItem(OpuCmsModelItem opuCmsModelItem, Page page) {
        // Paging begins immediately before the query so that this query is the one paged.
        PageHelper.startPage(page);
        List<OpuCmsModelItem> list = opuCmsModelItemMapper.listOpuCmsModelItem(opuCmsModelItem);
        logger.debug("成功执行分页查询！！");
        return new PageInfo<OpuCmsModelItem>(list);
    }

    @Override
    public OpuCmsModelItem getOpuCmsModelItemById(String id) {
        if (id == null) {
            throw new InvalidParameterException(id);
        }
        logger.debug("根据ID获取Form对象，ID为：{}", id);
        OpuCmsModelItem opuCmsModelItem = opuCmsModelItemMapper.getOpuCmsModelItemById(id);
        // A missing item comes back as null without init(); only found items are initialized.
        if (opuCmsModelItem != null) {
            opuCmsModelItem.init();
        }
        return opuCmsModelItem;
    }

    @Override
    public List<OpuCmsModelItem> listOpuCmsModelItem(OpuCmsModelItem opuCmsModelItem) {
        // Items here come back without init(), unlike the single lookup in getOpuCmsModelItemById.
        List<OpuCmsModelItem> list = opuCmsModelItemMapper.listOpuCmsModelItem(opuCmsModelItem);
        logger.debug("成功执行查询list！！");
        return list;
    }
}
