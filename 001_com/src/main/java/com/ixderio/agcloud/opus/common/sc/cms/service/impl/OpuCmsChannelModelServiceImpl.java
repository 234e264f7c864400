/*
 * Handles channel-model records by forwarding each operation to OpuCmsChannelModelMapper inside a
 * Spring transaction declared at class level. Save and update hand the object to the mapper
 * unchecked; delete and get-by-ID first throw InvalidParameterException for a null ID. The two
 * listOpuCmsChannelModel overloads share one mapper query, the paged one starting paging from the
 * given Page first and wrapping the rows in PageInfo.
 */
package com.ixderio.agcloud.opus.common.sc.cms.service.impl;

import com.ixderio.agcloud.framework.exception.InvalidParameterException;
import com.ixderio.agcloud.framework.ui.pager.PageHelper;
import com.ixderio.agcloud.opus.common.domain.OpuCmsChannelModel;
import com.ixderio.agcloud.opus.common.mapper.OpuCmsChannelModelMapper;
import com.ixderio.agcloud.opus.common.sc.cms.service.OpuCmsChannelModelService;
import com.github.pagehelper.Page;
import com.github.pagehelper.PageInfo;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * opuCmsChannelModel service类
 *
 */
@Service
@Transactional
public class OpuCmsChannelModelServiceImpl implements OpuCmsChannelModelService {
    private static Logger logger = LoggerFactory.getLogger(OpuCmsChannelModelServiceImpl.class);

    /**
     * Injected by Spring; the single data access point for every method in this class.
     */
    @Autowired
    private OpuCmsChannelModelMapper opuCmsChannelModelMapper;


    @Override
    public void saveOpuCmsChannelModel(OpuCmsChannelModel opuCmsChannelModel) throws Exception {
        opuCmsChannelModelMapper.insertOpuCmsChannelModel(opuCmsChannelModel);
    }

    @Override
    public void updateOpuCmsChannelModel(OpuCmsChannelModel opuCmsChannelModel) throws Exception {
        opuCmsChannelModelMapper.updateOpuCmsChannelModel(opuCmsChannelModel);
    }

    @Override
    public void deleteOpuCmsChannelModelById(String ID) throws Exception {
        // Guards only against null: an empty string ID passes through, and the null is passed into
        // the exception's argument array.
        if (ID == null) {
            throw new InvalidParameterException(new Object[]{ID});
        } else {
            opuCmsChannelModelMapper.deleteOpuCmsChannelModel(ID);
        }
    }

    @Override
    public PageInfo<OpuCmsChannelModel> listOpuCmsChannelModel(OpuCmsChannelModel opuCmsChannelModel, Page page) throws Exception {
        // Paging is set up from the Page argument before the query; PageInfo then wraps the
        // returned rows for the caller.
        PageHelper.startPage(page);
        List<OpuCmsChannelModel> list = opuCmsChannelModelMapper.listOpuCmsChannelModel(opuCmsChannelModel);
        logger.debug("成功执行分页查询！！");
        return new PageInfo<OpuCmsChannelModel>(list);
    }

    @Override
    public OpuCmsChannelModel getOpuCmsChannelModelById(String ID) throws Exception {
        if (ID == null) {
            throw new InvalidParameterException(new Object[]{ID});
        } else {
            logger.debug("根据ID获取Form对象，ID为：{}", ID);
            return opuCmsChannelModelMapper.getOpuCmsChannelModelById(ID);
        }
    }

    @Override
    public List<OpuCmsChannelModel> listOpuCmsChannelModel(OpuCmsChannelModel opuCmsChannelModel) throws Exception {
        // Same query as the paged overload but without starting paging, so every matching row is
        // returned.
        List<OpuCmsChannelModel> list = opuCmsChannelModelMapper.listOpuCmsChannelModel(opuCmsChannelModel);
        logger.debug("成功执行查询list！！");
        return list;
    }

}
