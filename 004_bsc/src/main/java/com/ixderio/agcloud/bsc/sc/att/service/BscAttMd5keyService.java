package com.ixderio.agcloud.bsc.sc.att.service;

import com.ixderio.agcloud.bsc.domain.BscAttMd5key;
import com.github.pagehelper.Page;
import com.github.pagehelper.PageInfo;

import java.util.List;

/**
 * 
 * @ClassName: BscAttMd5keyService
 * @Description: 附件的md5的service
 *
 */
public interface BscAttMd5keyService {
	
    /**
     * 保存对象
     * @param bscAttMd5key
     * @throws Exception
     */
    public void saveBscAttMd5key(BscAttMd5key bscAttMd5key) throws Exception;
    
    /**
     * 更新对象
     * @param bscAttMd5key
     * @throws Exception
     */
    public void updateBscAttMd5key(BscAttMd5key bscAttMd5key) throws Exception;

    /**
     * 删除对象
     * @param id
     * @throws Exception
     */
    public void deleteBscAttMd5keyById (String id) throws Exception;

    /**
     * 分页查询
     * @param bscAttMd5key
     * @param page
     * @return
     * @throws Exception
     */
    public PageInfo<BscAttMd5key> listBscAttMd5key(BscAttMd5key bscAttMd5key,Page page) throws Exception;

    /**
     * 根据id从数据库查询对象
     * @param id
     * @return
     * @throws Exception
     */
    public BscAttMd5key getBscAttMd5keyById(String id) throws Exception;

    /**
     * 查询列表
     * @param bscAttMd5key
     * @return
     * @throws Exception
     */
    public List<BscAttMd5key> listBscAttMd5key(BscAttMd5key bscAttMd5key) throws Exception;
}
