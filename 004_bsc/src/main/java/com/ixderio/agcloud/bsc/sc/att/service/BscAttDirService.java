/*
 * Declares the operations on attachment directories. It covers single-record save, update, delete
 * and lookup, and paged and unpaged listing. It also covers queries by parent, root, top module
 * and whole tree, output as ztree nodes for a UI tree, combined file-and-directory search, rename
 * and tree deletion. Most queries come in pairs: one takes an extra tableName argument and one
 * does not.
 */
package com.ixderio.agcloud.bsc.sc.att.service;

import com.ixderio.agcloud.bsc.domain.BscAttDir;
import com.ixderio.agcloud.bsc.domain.BscAttFileAndDir;
import com.ixderio.agcloud.bsc.sc.att.utils.ZtreeNodeNoChild;
import com.ixderio.agcloud.framework.ui.ztree.ZtreeNode;
import com.github.pagehelper.Page;
import com.github.pagehelper.PageInfo;

import java.util.List;

/**
 * 
 * @ClassName: BscAttDirService  
 * @Description: 为文件夹的Service
 *
 */
public interface BscAttDirService {
    /**
     * 保存对象
     */
    public void saveBscAttDir(BscAttDir bscAttDir)throws Exception;
    /**
     * 更新对象
     */
    public  void updateBscAttDir(BscAttDir bscAttDir)throws Exception;

    /**
     * 删除对象
     */
    public void deleteBscAttDirById (String id)throws Exception;

    /**
     * 分页查询
     */
    public PageInfo<BscAttDir> listBscAttDir(BscAttDir bscAttDir, Page page)throws Exception;

    /**
     * 根据条件查询文件列表和文件夹列表
     */
    public PageInfo searchFileAndDirsSimple(String keyword,String tableName, String pkName, String rootDirId, String[] dirIds, Page page)throws Exception;
    /**
     * 根据id从数据库查询对象
     */
    public BscAttDir getBscAttDirById(String id)throws Exception;

    /**
     * 查询列表
     */
    public List<BscAttDir> listBscAttDir(BscAttDir bscAttDir)throws Exception;

    /**
     * 根据表格查询就添加虚拟数据和业务初始化文件夹，并指点目录
     */
    public List<BscAttDir> listBscAttDirByParentIdNonone(BscAttDir bscAttDir) throws Exception;

    /**
     * Takes no arguments and returns nothing, so any directories it creates are visible only
     * through the query methods.
     */
    void mockInitDirs() throws Exception;

    /**
     * Overload with a tableName; the no-argument form follows.
     */
    void initVirtualAndModulerDirs(String tableName) throws Exception;

    void initVirtualAndModulerDirs() throws Exception;


    /**
     * listTopModuleDirs, listRootDirs and listAttShowDirs each have a tableName overload and
     * return plain directory records.
     */
    List<BscAttDir> listTopModuleDirs()throws Exception;

    List<BscAttDir> listTopModuleDirs(String tableName) throws Exception;

    List<BscAttDir> listRootDirs()throws Exception;

    List<BscAttDir> listRootDirs(String tableName) throws Exception;

    List<BscAttDir> listAttShowDirs()throws Exception;

    List<BscAttDir> listAttShowDirs(String tableName)throws Exception;

    List<BscAttDir> listDirsByParentId(String parentId)throws Exception;

    List<BscAttDir> listDirsByParentId(String parentId, String tableName)throws Exception;

    /**
     * Returns a wildcard list of ZtreeNode subtypes, so callers can read the nodes as ZtreeNode
     * but cannot add to the list.
     */
    List<? extends ZtreeNode> listDirsByParentIdOnZtree(String parentId) throws Exception;

    List<? extends ZtreeNode> listDirsByParentIdOnZtree(String parentId, String tableName) throws Exception;

    List<BscAttDir> listDirsTreeByParentId(String parentId) throws Exception;

    List<BscAttDir> listDirsTreeByParentId(String dirId, String tableName) throws Exception;

    /**
     * Returns the same flat ZtreeNodeNoChild type that converDirsToZtree in BscAttConvertor
     * builds, one node per directory with its parent id.
     */
    List<ZtreeNodeNoChild> listDirsZTreeByParentId(String parentId, String tableName) throws Exception;

    List<ZtreeNodeNoChild> listDirsZTreeByParentId(String parentId) throws Exception;

    List<BscAttDir> listAllDirsTree() throws Exception;

    List<BscAttDir> listAllDirsTree(String tableName) throws Exception;

    /**
     * Returns a raw PageInfo, so callers must cast the page's elements themselves.
     */
    PageInfo searchFileAndDir(BscAttFileAndDir bscAttFileAndDir, Page page) throws Exception;

    void renameDir(String dirId, String newName) throws Exception;

    /**
     * Deletes a single directory by id; the array form below takes several ids in one call.
     */
    void deleteTreeDir(String dirId) throws Exception;

    void deleteTreeDirs(String[] dirIds) throws Exception;
}
