/*
 * Service layer for attachment detail records. Save, update, lookup and list pass straight to
 * BscAttDetailMapper. The delete paths also keep the MD5 key table's reference counts in step
 * through BscAttMd5keyMapper. The single delete and batchDeleteDetailAndReduceMd5Count stamp a
 * modifier and time on details that carry a message digest, decrement the counts for those
 * digests, and only then remove rows. batchDeleteDetailAndLink removes link and detail rows
 * without touching any count. The class-level @Transactional has Spring run each public method in
 * one transaction, so count updates and row deletions commit or roll back together; by default
 * only unchecked exceptions roll back.
 */
package com.ixderio.agcloud.bsc.sc.att.service.impl;

import com.ixderio.agcloud.bsc.domain.BscAttDetail;
import com.ixderio.agcloud.bsc.mapper.BscAttDetailMapper;
import com.ixderio.agcloud.bsc.mapper.BscAttMd5keyMapper;
import com.ixderio.agcloud.bsc.sc.att.service.BscAttDetailService;
import com.ixderio.agcloud.framework.exception.InvalidParameterException;
import com.ixderio.agcloud.framework.security.SecurityContext;
import com.ixderio.agcloud.framework.ui.pager.PageHelper;
import com.ixderio.agcloud.framework.util.StringUtils;
import com.github.pagehelper.Page;
import com.github.pagehelper.PageInfo;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * Detail表的Service实现类
 */
@Service
@Transactional
public class BscAttDetailServiceImpl implements BscAttDetailService {
    private static Logger logger = LoggerFactory.getLogger(BscAttDetailServiceImpl.class);

	@Autowired
	private BscAttDetailMapper bscAttDetailMapper;
	
	@Autowired
	private BscAttMd5keyMapper bscAttMd5keyMapper;


	@Override
	public void saveBscAttDetail(BscAttDetail bscAttDetail) throws Exception {
        bscAttDetailMapper.insertBscAttDetail(bscAttDetail);
	}

	@Override
	public void updateBscAttDetail(BscAttDetail bscAttDetail) throws Exception {
        bscAttDetailMapper.updateBscAttDetail(bscAttDetail);
	}

	@Override
	public void deleteBscAttDetailById(String id) throws Exception {
        if(id == null) {
            throw new InvalidParameterException(id);
        }
        // The record is read first because its message digest is needed to find the MD5 key entry
        // to decrement; if no record matches the id, nothing is changed.
        BscAttDetail bscAttDetail = bscAttDetailMapper.getBscAttDetailById(id);
        if(bscAttDetail != null){
        	List<BscAttDetail> toDecreaseMd5Details = new ArrayList<BscAttDetail>();
        	
	        // Only a detail with a non-blank digest is counted in the MD5 key table, so a blank
	        // digest skips the decrement and goes straight to deletion.
	        if(StringUtils.isNotBlank(bscAttDetail.getMessageDigest())){
	        	bscAttDetail.setModifier("admin");
	            bscAttDetail.setModifyTime(new Date());
	            toDecreaseMd5Details.add(bscAttDetail);

	            if(!toDecreaseMd5Details.isEmpty()){
	            	// The mapper gets a one-element list, so the single delete reuses the same
	            	// batch statement as the multi-row delete.
	            	bscAttMd5keyMapper.batchDecreaseRefCount(toDecreaseMd5Details);
	            }

	        }
	        bscAttDetailMapper.deleteBscAttDetail(id);
        }
	}

	@Override
	public PageInfo<BscAttDetail> listBscAttDetail(BscAttDetail bscAttDetail, Page page) throws Exception {
        // startPage is called just before the query so that the paging settings apply to it; the
        // resulting list is wrapped in PageInfo for totals and page data.
        PageHelper.startPage(page);
        List<BscAttDetail> list = bscAttDetailMapper.listBscAttDetail(bscAttDetail);
		logger.debug("成功执行分页查询！！");
        return new PageInfo(list);
	}

	@Override
	public BscAttDetail getBscAttDetailById(String id) throws Exception {
        if(id == null) {
            throw new InvalidParameterException(id);
        }
        logger.debug("根据ID获取Form对象，ID为：{}", id);
        return bscAttDetailMapper.getBscAttDetailById(id);
	}

	@Override
	public List<BscAttDetail> listBscAttDetail(BscAttDetail bscAttDetail) throws Exception {

        List<BscAttDetail> list = bscAttDetailMapper.listBscAttDetail(bscAttDetail);
		logger.debug("成功执行查询list！！");
		return list;
	}
	
	/**
	 * 批量删除附件明细，并判断删除是否删除MD5值计数
	 * @param bscAttDetails
	 * @throws Exception
	 */
	@Override
	public void batchDeleteDetailAndReduceMd5Count(List<BscAttDetail> bscAttDetails) throws Exception {
		// A null list throws NullPointerException here; an empty list makes no mapper call at all.
		if (!bscAttDetails.isEmpty()) {
			int md5KeyCount = 0;
			List<BscAttDetail> toDecreaseMd5Details = new ArrayList<BscAttDetail>();
			for(int i=0; i<bscAttDetails.size(); i++){
				// Example: of three details with digests "x", "" and "y", only the first and third
				// get the "admin" stamp and go into the decrement list, but all three are deleted
				// below.
				if(StringUtils.isNotBlank(bscAttDetails.get(i).getMessageDigest())){
					bscAttDetails.get(i).setModifier("admin");
					bscAttDetails.get(i).setModifyTime(new Date());
					toDecreaseMd5Details.add(bscAttDetails.get(i));
				}
			}

			if(!toDecreaseMd5Details.isEmpty()){
				bscAttMd5keyMapper.batchDecreaseRefCount(toDecreaseMd5Details);
			}

			// Link rows are deleted before detail rows, and both calls take the whole list
			// regardless of digest.
			bscAttDetailMapper.batchDeleteLink(bscAttDetails);
			bscAttDetailMapper.batchDeleteDetail(bscAttDetails);
		}
	}
	
    /**
     * Unlike batchDeleteDetailAndReduceMd5Count, this decrements no reference count; details with
     * a digest only get the current user's name and the time set before the same link-then-detail
     * deletion.
     */
    @Override
	public void batchDeleteDetailAndLink(List<BscAttDetail> bscAttDetails) throws Exception {
		if (!bscAttDetails.isEmpty()) {
			for(int i=0; i<bscAttDetails.size(); i++){
				if(StringUtils.isNotBlank(bscAttDetails.get(i).getMessageDigest())){
					bscAttDetails.get(i).setModifier(SecurityContext.getCurrentUserName());
					bscAttDetails.get(i).setModifyTime(new Date());
				}
			}
			bscAttDetailMapper.batchDeleteLink(bscAttDetails);
			bscAttDetailMapper.batchDeleteDetail(bscAttDetails);
		}
	}
 
}
