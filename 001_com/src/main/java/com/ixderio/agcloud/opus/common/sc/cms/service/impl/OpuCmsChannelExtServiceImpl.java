/*
 * Provides transactional CRUD for channel extension records by forwarding each call to
 * OpuCmsChannelExtMapper; @Transactional on the class makes every public method transactional.
 * Writes are passed straight through with no checks, while delete and get-by-ID throw
 * InvalidParameterException when the ID is null. Both list methods run listOpuCmsChannelExt with
 * the same example object as filter, one after starting paging and wrapping the rows in PageInfo,
 * the other returning the rows as they come.
 */
package com.ixderio.agcloud.opus.common.sc.cms.service.impl;

import com.ixderio.agcloud.framework.exception.InvalidParameterException;
import com.ixderio.agcloud.framework.ui.pager.PageHelper;
import com.ixderio.agcloud.opus.common.domain.OpuCmsChannelExt;
import com.ixderio.agcloud.opus.common.mapper.OpuCmsChannelExtMapper;
import com.ixderio.agcloud.opus.common.sc.cms.service.OpuCmsChannelExtService;
import com.github.pagehelper.Page;
import com.github.pagehelper.PageInfo;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 栏目扩展附属表service类
 *
 */
@Service
@Transactional
public class OpuCmsChannelExtServiceImpl implements OpuCmsChannelExtService{
    private static Logger logger = LoggerFactory.getLogger(OpuCmsChannelExtServiceImpl.class);
    @Autowired
    private OpuCmsChannelExtMapper opuCmsChannelExtMapper;
    /**
     * No validation is done before the insert; the object goes to the mapper as given.
     */
    @Override
    public void saveOpuCmsChannelExt(OpuCmsChannelExt opuCmsChannelExt) throws Exception {
        opuCmsChannelExtMapper.insertOpuCmsChannelExt(opuCmsChannelExt);
    }

    @Override
    public void updateOpuCmsChannelExt(OpuCmsChannelExt opuCmsChannelExt) throws Exception {
        opuCmsChannelExtMapper.updateOpuCmsChannelExt(opuCmsChannelExt);
    }

    @Override
    public void deleteOpuCmsChannelExtById(String ID) throws Exception {
        // Null is the only rejected value, so a blank ID is still sent to the mapper delete.
        if(ID == null){
            throw new InvalidParameterException(new Object[]{ID});
        }else{
            opuCmsChannelExtMapper.deleteOpuCmsChannelExt(ID);
        }
    }

    @Override
    public PageInfo<OpuCmsChannelExt> listOpuCmsChannelExt(OpuCmsChannelExt opuCmsChannelExt, Page page) throws Exception {
        // Started from the Page argument ahead of the query, so the page settings are in place
        // when listOpuCmsChannelExt runs.
        PageHelper.startPage(page);
        List<OpuCmsChannelExt> list = opuCmsChannelExtMapper.listOpuCmsChannelExt(opuCmsChannelExt);
        logger.debug("成功执行分页查询！！");
        return new PageInfo<OpuCmsChannelExt>(list);
    }

    @Override
    public OpuCmsChannelExt getOpuCmsChannelExtById(String ID) throws Exception {
        if(ID == null){
            throw new InvalidParameterException(new Object[]{ID});
        }else{
            logger.debug("根据ID获取Form对象，ID为：{}",ID);
            return opuCmsChannelExtMapper.getOpuCmsChannelExtById(ID);
        }
    }

    @Override
    public List<OpuCmsChannelExt> listOpuCmsChannelExt(OpuCmsChannelExt opuCmsChannelExt) throws Exception {
        List<OpuCmsChannelExt> list = opuCmsChannelExtMapper.listOpuCmsChannelExt(opuCmsChannelExt);
        logger.debug("成功执行查询list！！");
        return list;
    }
}
