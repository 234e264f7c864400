/*
 * Implements the region dictionary service mostly by handing each call to BscDicRegionMapper, and
 * adds two in-memory steps on top. getAllRegionTree loads regions with status 1 and links them
 * into a tree by parent id through buildParentTree and the recursive buildChildrenTree.
 * getRegionsById keeps only regions whose "/"-separated sequence contains the requested id as a
 * whole part. The tree builders remove each node from the shared flat list as they attach it, so
 * later passes scan only what is left. Deletion and fetching by id reject a null id before the
 * mapper is reached.
 */
package com.ixderio.agcloud.bsc.sc.dic.region.service.impl;

import com.ixderio.agcloud.bsc.domain.BscDicRegion;
import com.ixderio.agcloud.bsc.mapper.BscDicRegionMapper;
import com.ixderio.agcloud.bsc.sc.dic.region.service.BscDicRegionService;
import com.ixderio.agcloud.framework.exception.InvalidParameterException;
import com.ixderio.agcloud.framework.ui.base.TreeNode;
import com.ixderio.agcloud.framework.ui.pager.PageHelper;
import com.ixderio.agcloud.framework.ui.ztree.ChildZtreeNode;
import com.github.pagehelper.Page;
import com.github.pagehelper.PageInfo;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
* @Description: 类功能说明：行政区域
*/

@Service
public class BscDicRegionServiceImpl implements BscDicRegionService {
    private static Logger logger = LoggerFactory.getLogger(BscDicRegionServiceImpl.class);
    @Autowired
    private BscDicRegionMapper bscDicRegionMapper;

    @Override
    public void saveBscDicRegion(BscDicRegion dicChina) throws Exception {
         bscDicRegionMapper.insertBscDicRegion(dicChina);
    }
    @Override
    public void updateBscDicRegion(BscDicRegion dicChina) throws Exception {
        bscDicRegionMapper.updateBscDicRegion(dicChina);
    }
    @Override
    public void deleteBscDicRegionById(String id) throws Exception {
        // Only null is rejected; an empty or blank id still reaches the mapper.
        if(id == null){
            throw new InvalidParameterException(new Object[] { id });
        }
        bscDicRegionMapper.deleteBscDicRegion(id);
    }
    @Override
    public PageInfo<BscDicRegion> listBscDicRegion(BscDicRegion dicChina,Page page) throws Exception {
        // Paging is started immediately before the mapper query, so that query is the one the page
        // settings are meant to apply to.
        PageHelper.startPage(page);
        List<BscDicRegion> list = bscDicRegionMapper.listBscDicRegion(dicChina);
        logger.debug("成功执行分页查询！！");
        return new PageInfo<>(list);
    }
    @Override
    public BscDicRegion getBscDicRegionById(String id) throws Exception {
        if(id == null){
            throw new InvalidParameterException(new Object[] { id });
        }
        logger.debug("根据ID获取Form对象，ID为：{}", id);
        return bscDicRegionMapper.getBscDicRegionById(id);
    }
    @Transactional(readOnly = true)
    @Override
    public List<BscDicRegion> getAllRegionTree() throws Exception {
        // The filter carries only regionStatus 1, so the mapper query is narrowed by that status
        // alone.
        BscDicRegion dicChina = new BscDicRegion();
        dicChina.setRegionStatus(1);
        List<BscDicRegion> listALL = bscDicRegionMapper.listBscDicRegion(dicChina);
        // An empty BscDicRegion serves as the root holder; rows whose parent id is "100000" become
        // its first level, and rows whose parent chain never reaches that level are left out of
        // the result.
        BscDicRegion region = new BscDicRegion();
        buildParentTree(region, listALL, "100000");
        // If no row has parent id "100000", buildParentTree never sets the holder's children, so
        // this returns whatever a fresh BscDicRegion holds there.
        return region.getChildren();
    }

    @Override
    public List<BscDicRegion> getRegionsById(String regionId, String keyword) throws Exception {
        // A blank keyword is sent to the mapper as null, the same as giving no keyword.
        if(keyword!=null && "".equals(keyword.trim()) )
            keyword=null;
        BscDicRegion dicChina = new BscDicRegion();
        List<BscDicRegion> listALL = bscDicRegionMapper.listAllRegions(keyword);
        // The looked-up entity only decides whether filtering runs at all; none of its fields are
        // used afterwards.
        BscDicRegion entity = bscDicRegionMapper.getBscDicRegionById(regionId);
        List<BscDicRegion> list=new ArrayList<>();
        // The result is an empty list, never null, when the region is not found, regionId is
        // blank, the candidate list is empty, or no sequence contains the id.
        if(entity!=null) {
            if(regionId!=null && regionId.trim().length()>0) {
                if(listALL!=null && listALL.size()>0){
                    for(BscDicRegion bsc:listALL){
                        if(bsc.getRegionSeq()!=null && bsc.getRegionSeq().trim().length()>0) {
                            // Whole parts of the "/" sequence only: regionId "44" matches "100000/44/4401",
                            // not "100000/1441".
                            if (("/" + bsc.getRegionSeq() + "/").contains("/" + regionId + "/")) {
                                list.add(bsc);
                            }
                        }
                    }

                }

            }
        }

        return  list;
    }

    @Override
    public List<BscDicRegion> getBscDicRegionByParentId(String parentId) throws Exception {
         return bscDicRegionMapper.getBscDicRegionByParentId(parentId);
    }

    private String parentId;
    /**
     * Removes every attached item from itemList, so pass a list that is not needed afterwards.
     * Items must be ChildZtreeNode, and first-level candidates without a parent id are skipped.
     */
    public static void buildParentTree(TreeNode region, List itemList, String parentId) {
        // 构建第一级
        for (Iterator it = itemList.iterator(); it.hasNext();) {
            // Worked case: rows A (parent "100000"), B (parent A), C (parent B), D (parent X).
            // This pass attaches A, leaving [B, C, D]; buildChildrenTree(A) attaches B, leaving
            // [C, D]; the recursion on B attaches C, leaving [D]; D is never attached and stays in
            // itemList.
            ChildZtreeNode item = (ChildZtreeNode) it.next();
            if (item.getParentId() != null && item.getParentId().equals(parentId)) {
                if (region.getChildren() == null) {
                    region.setChildren(new ArrayList<>());
                }
                region.getChildren().add(item);
                // 用迭代器删除已挂载的元素，避免后续重复遍历
                it.remove();
            }
        }
        // Once every item has been attached there is nothing left to place, so the subtree pass is
        // skipped.
        if (itemList.size() == 0) {
            return;
        }
        // 构建子树
        if (region.getChildren() != null && region.getChildren().size() > 0) {
            // Each call below removes the nodes it attaches from itemList, so later first-level
            // nodes scan a shorter list.
            for (int i=0; i<region.getChildren().size(); i++) {
                ChildZtreeNode item = (ChildZtreeNode) region.getChildren().get(i);
                buildChildrenTree(item, itemList);
            }
        }
    }
//递归写法
    private static void buildChildrenTree(ChildZtreeNode<ChildZtreeNode> itemParent, List<ChildZtreeNode> itemList) {
        // Same pattern as the first level, for one parent: move every item whose parent id equals
        // this node's id into its children, then recurse into those children. Depth goes as deep
        // as the parent chains do.
        for(Iterator it = itemList.iterator();it.hasNext();){
            ChildZtreeNode item = (ChildZtreeNode)it.next();
          // 避免空指针异常
            if(item.getParentId() != null){
                // Items are matched to a parent by comparing their parent id with the node's id
                // using equals.
                if(item.getParentId().equals(itemParent.getId())){
                    if(itemParent.getChildren()== null){
                        itemParent.setChildren(new ArrayList<ChildZtreeNode>());
                    }
                    itemParent.getChildren().add(item);
                    //迭代器中的remove
                    it.remove();
                }
            }

        }

        // With the list empty no deeper node can gain children, so the recursion stops here.
        if(itemList.size() == 0){
            return;
        }

        //再递归开始了
        if(itemParent.getChildren()!= null && itemParent.getChildren().size()>0){
            // Recursion is depth-first: a child's whole subtree is taken out of itemList before
            // its next sibling scans the list.
            for(ChildZtreeNode item:itemParent.getChildren()){
                buildChildrenTree(item, itemList);
            }

        }

    }

    @Override
    public List<BscDicRegion> listAllData(BscDicRegion dicChina) throws Exception {
        return bscDicRegionMapper.listBscDicRegion(dicChina);
    }
}
