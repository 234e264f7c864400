/*
 * Declares the operations on attachment detail records: save, update, delete by id, lookup by id,
 * and list queries with or without paging. The paged query takes a pagehelper Page and returns a
 * PageInfo.
 */
package com.ixderio.agcloud.bsc.sc.att.service;

import com.ixderio.agcloud.bsc.domain.BscAttDetail;
import com.github.pagehelper.Page;
import com.github.pagehelper.PageInfo;

import java.util.List;

/**
 * 
 * @ClassName: BscAttDetailService  
 * @Description: 明细表
 *
 */
public interface BscAttDetailService {
    /**
     * 保存对象
     */
    public void saveBscAttDetail(BscAttDetail bscAttDetail)throws Exception;
    /**
     * 更新对象
     */
    public  void updateBscAttDetail(BscAttDetail bscAttDetail)throws Exception;

    /**
     * 删除对象
     */
    public void deleteBscAttDetailById (String id)throws Exception;

    /**
     * 分页查询
     */
    public PageInfo<BscAttDetail> listBscAttDetail(BscAttDetail bscAttDetail, Page page)throws Exception;

    /**
     * 根据id从数据库查询对象
     */
    public BscAttDetail getBscAttDetailById(String id)throws Exception;

    /**
     * 查询列表
     */
    public List<BscAttDetail> listBscAttDetail(BscAttDetail bscAttDetail)throws Exception;

    /**
     * Acts on a whole list of details in one call; like every method here, it declares throws
     * Exception.
     */
    void batchDeleteDetailAndReduceMd5Count(List<BscAttDetail> details) throws Exception;

    /**
     * Also takes the full detail list, matching the batch signature above.
     */
    void batchDeleteDetailAndLink(List<BscAttDetail> details) throws Exception;
}
