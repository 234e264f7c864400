package com.ixderio.agcloud.bsc.mapper;

import com.ixderio.agcloud.bsc.domain.BscDicRegion;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * Region mapper. Regions link to each other through parentId, and getBscDicRegionByParentId
 * returns the direct children as a list. getBscDicRegionById returns null when the id is absent.
 * Every method declares Exception.
 */
@Mapper
public interface BscDicRegionMapper {
    /**
     * 新增区域
     * @param bscDicRegion
     * @throws Exception
     */
    public void insertBscDicRegion(BscDicRegion bscDicRegion) throws Exception;

    /**
     * 修改区域
     * @param bscDicRegion
     * @throws Exception
     */
    public void updateBscDicRegion(BscDicRegion bscDicRegion) throws Exception;

    /**
     * 根据ID删除区域
     * @param id
     * @throws Exception
     */
    public void deleteBscDicRegion(@Param("id") String id) throws Exception;

    /**
     * list查询
     * @param bscDicRegion
     * @return
     * @throws Exception
     */
    public List<BscDicRegion> listBscDicRegion(BscDicRegion bscDicRegion) throws Exception;

    /**
     * 按主键查询
     * @param id
     * @return
     * @throws Exception
     */
    public BscDicRegion getBscDicRegionById(@Param("id") String id) throws Exception;

    /**
     * 按父级id查询
     * @param parentId
     * @return
     * @throws Exception
     */
    public List<BscDicRegion> getBscDicRegionByParentId(@Param("parentId") String parentId) throws Exception;

    /**
     * 按关键字查询所有区域
     * @param keyword
     * @return
     * @throws Exception
     */
    List<BscDicRegion> listAllRegions(@Param("keyword") String keyword) throws Exception;
}
