package com.ixderio.agcloud.bsc.mapper;

import com.ixderio.agcloud.bsc.domain.BscAttDir;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * Mapper for the directory table. Despite their names, listBscAttDetailByLikeSeq and
 * batchListBscAttDetailByLikeSeq return BscAttDir rows, not details. The array they take is named
 * dirIds for the statement. listBscAttDetailByLikeSeq and batchUpdateDirNameInSeq declare no
 * checked exception, unlike the other methods.
 */
@Mapper
public interface BscAttDirMapper {
    /**
     * 新增目录表
     * @param bscAttDir
     * @throws Exception
     */
    public void insertBscAttDir(BscAttDir bscAttDir) throws Exception;

    /**
     * 修改目录表
     * @param bscAttDir
     * @throws Exception
     */
    public void updateBscAttDir(BscAttDir bscAttDir) throws Exception;

    /**
     * 根据ID删除目录表
     * @param id
     * @throws Exception
     */
    public void deleteBscAttDir(@Param("id") String id) throws Exception;

    /**
     * list查询
     * @param bscAttDir
     * @return
     * @throws Exception
     */
    public List<BscAttDir> listBscAttDir(BscAttDir bscAttDir) throws Exception;

    /**
     * list查询
     * @param bscAttDir
     * @return
     * @throws Exception
     */
    public List<BscAttDir> listBscAttDirByParentId(BscAttDir bscAttDir) throws Exception;

    /**
     * 按主键查询
     * @param id
     * @return
     * @throws Exception
     */
    public BscAttDir getBscAttDirById(@Param("id") String id) throws Exception;

    /**
     * 按目录序列模糊查询
     * @param dirSeq
     * @return
     */
    public List<BscAttDir> listBscAttDetailByLikeSeq(@Param("dirSeq") String dirSeq);

    /**
     * list查询
     * @param dirIds
     * @return
     * @throws Exception
     */
    public List<BscAttDir> batchListBscAttDetailByLikeSeq(@Param("dirIds") String[] dirIds) throws Exception;

    /**
     * 批量更新目录序列中的目录名称
     * @param list
     */
    public void batchUpdateDirNameInSeq(List list);

    /**
     * 批量删除
     * @param bscAttDirs
     * @throws Exception
     */
    public void batchDeleteBscAttDir(List<BscAttDir> bscAttDirs) throws Exception;
}
