/*
 * Service layer for the attachment MD5 key table: create, update, delete, lookup and list pass
 * straight to BscAttMd5keyMapper, and the paged list goes through PageHelper. decreaseRefCount is
 * the only method with its own logic, a read-modify-write of one row's reference count. The
 * class-level @Transactional has Spring run each public method in a transaction.
 */
package com.ixderio.agcloud.bsc.sc.att.service.impl;

import com.ixderio.agcloud.bsc.domain.BscAttMd5key;
import com.ixderio.agcloud.bsc.mapper.BscAttMd5keyMapper;
import com.ixderio.agcloud.bsc.sc.att.service.BscAttMd5keyService;
import com.ixderio.agcloud.framework.exception.InvalidParameterException;
import com.ixderio.agcloud.framework.ui.pager.PageHelper;
import com.github.pagehelper.Page;
import com.github.pagehelper.PageInfo;

import java.util.Date;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 附件MD5值表的Service实现类
 */
@Service
@Transactional
public class BscAttMd5keyServiceImpl implements BscAttMd5keyService {
    private static Logger logger = LoggerFactory.getLogger(BscAttMd5keyServiceImpl.class);

	@Autowired
	private BscAttMd5keyMapper bscAttMd5keyMapper;


	@Override
	public void saveBscAttMd5key(BscAttMd5key bscAttMd5key) throws Exception {
        bscAttMd5keyMapper.insertBscAttMd5key(bscAttMd5key);
	}

	@Override
	public void updateBscAttMd5key(BscAttMd5key bscAttMd5key) throws Exception {
        bscAttMd5keyMapper.updateBscAttMd5key(bscAttMd5key);
	}

	@Override
	public void deleteBscAttMd5keyById(String id) throws Exception {
        // A null id throws InvalidParameterException before any mapper call; any other value, an
        // empty string included, is passed through.
        if(id == null) {
            throw new InvalidParameterException(id);
        }
        bscAttMd5keyMapper.deleteBscAttMd5key(id);
	}

	@Override
	public PageInfo<BscAttMd5key> listBscAttMd5key(BscAttMd5key bscAttMd5key, Page page) throws Exception {
        // startPage is called just before the query so paging applies to it, and PageInfo wraps
        // the result with its totals.
        PageHelper.startPage(page);
        List<BscAttMd5key> list = bscAttMd5keyMapper.listBscAttMd5key(bscAttMd5key);
		logger.debug("成功执行分页查询！！");
        return new PageInfo(list);
	}

	@Override
	public BscAttMd5key getBscAttMd5keyById(String id) throws Exception {
        if(id == null) {
            throw new InvalidParameterException(id);
        }
        logger.debug("根据ID获取Form对象，ID为：{}", id);
        return bscAttMd5keyMapper.getBscAttMd5keyById(id);
	}

	@Override
	public List<BscAttMd5key> listBscAttMd5key(BscAttMd5key bscAttMd5key) throws Exception {

        List<BscAttMd5key> list = bscAttMd5keyMapper.listBscAttMd5key(bscAttMd5key);
		logger.debug("成功执行查询list！！");
		return list;
	}

    public void decreaseRefCount(String messageDigest, String modifier) throws Exception {
        // The message digest serves directly as the key of the MD5 row; an unknown digest returns
        // null and leaves the table unchanged.
        BscAttMd5key bscAttMd5key = bscAttMd5keyMapper.getBscAttMd5keyById(messageDigest);
        if (bscAttMd5key!= null){
            // The count is lowered by one in memory and written back with the new modifier and
            // time, e.g. a count of 3 is stored as 2.
            bscAttMd5key.setRefCount(bscAttMd5key.getRefCount()-1);
            bscAttMd5key.setModifier(modifier);
            bscAttMd5key.setModifyTime(new Date());

            bscAttMd5keyMapper.updateBscAttMd5key(bscAttMd5key);
        }
    }
}
