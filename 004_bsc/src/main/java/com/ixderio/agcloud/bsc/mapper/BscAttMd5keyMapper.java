package com.ixderio.agcloud.bsc.mapper;

import com.ixderio.agcloud.bsc.domain.BscAttDetail;
import com.ixderio.agcloud.bsc.domain.BscAttMd5key;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * batchDecreaseRefCount takes BscAttDetail rows rather than BscAttMd5key rows. The whole list
 * reaches the statement under the default name "list". Every other method works on a single
 * BscAttMd5key or its id.
 */
@Mapper
public interface BscAttMd5keyMapper {
    /**
     * 新增附件表
     * @param bscAttMd5key
     * @throws Exception
     */
    public void insertBscAttMd5key(BscAttMd5key bscAttMd5key) throws Exception;

    /**
     * 修改附件表
     * @param bscAttMd5key
     * @throws Exception
     */
    public void updateBscAttMd5key(BscAttMd5key bscAttMd5key) throws Exception;

    /**
     * 根据ID删除附件表
     * @param id
     * @throws Exception
     */
    public void deleteBscAttMd5key(@Param("id") String id) throws Exception;

    /**
     * list查询
     * @param bscAttMd5key
     * @return
     * @throws Exception
     */
    public List<BscAttMd5key> listBscAttMd5key(BscAttMd5key bscAttMd5key) throws Exception;

    /**
     * 按主键查询
     * @param id
     * @return
     * @throws Exception
     */
    public BscAttMd5key getBscAttMd5keyById(@Param("id") String id) throws Exception;

    /**
     * 批量减少引用计数
     * @param bscAttDetails
     * @throws Exception
     */
    void batchDecreaseRefCount(List<BscAttDetail> bscAttDetails) throws Exception;
}
