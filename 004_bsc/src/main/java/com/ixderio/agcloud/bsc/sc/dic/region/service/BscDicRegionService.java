/*
 * Declares the administrative-region dictionary operations: create, update, delete and fetch by
 * id, filtered lists with and without paging, a region tree, the direct children of a parent, and
 * the regions lying under a given region.
 */
package com.ixderio.agcloud.bsc.sc.dic.region.service;

import com.ixderio.agcloud.bsc.domain.BscDicRegion;
import com.github.pagehelper.Page;
import com.github.pagehelper.PageInfo;

import java.util.List;

/**
* @Description: 类功能说明：行政区域
*/

public interface BscDicRegionService {
    public void saveBscDicRegion(BscDicRegion dicChina) throws Exception;
    public void updateBscDicRegion(BscDicRegion dicChina)throws Exception;
    public void deleteBscDicRegionById(String id) throws Exception;
    public PageInfo<BscDicRegion> listBscDicRegion(BscDicRegion dicChina,Page page) throws Exception;
    public List<BscDicRegion> listAllData(BscDicRegion dicChina) throws Exception;
    public BscDicRegion getBscDicRegionById(String id) throws Exception;
    public List<BscDicRegion> getAllRegionTree() throws Exception;
    public List<BscDicRegion> getBscDicRegionByParentId(String parentId) throws Exception;
    /**
     * In the shown implementation this returns an empty list, not null, when regionId is blank or
     * names no stored region.
     */
    public List<BscDicRegion> getRegionsById(String regionId,String keyword) throws Exception;

}
