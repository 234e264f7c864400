/*
 * Service layer for the attachment directory tree, backed by BscAttDirMapper for directory rows
 * and BscAttDetailMapper for the attachments filed in them. Several queries come in pairs: the
 * variant without an org reads the current org id from SecurityContext, uses "A" when it is blank,
 * and delegates to the variant that takes orgId. Tree operations fetch a directory together with
 * its descendants through the mapper's sequence queries and then act on that list. Rename rewrites
 * the name path of each matching descendant. The two delete methods first clear attachment details
 * through BscAttDetailService and then delete the directories in reversed BscDirSorter order.
 * Lists meant for the tree UI are turned into ztree nodes by BscAttConvertor.
 */
package com.ixderio.agcloud.bsc.sc.att.service.impl;

import com.ixderio.agcloud.bsc.domain.BscAttDetail;
import com.ixderio.agcloud.bsc.domain.BscAttDir;
import com.ixderio.agcloud.bsc.domain.BscAttFileAndDir;
import com.ixderio.agcloud.bsc.mapper.BscAttDetailMapper;
import com.ixderio.agcloud.bsc.mapper.BscAttDirMapper;
import com.ixderio.agcloud.bsc.mapper.BscAttMd5keyMapper;
import com.ixderio.agcloud.bsc.sc.att.convert.BscAttConvertor;
import com.ixderio.agcloud.bsc.sc.att.service.BscAttDetailService;
import com.ixderio.agcloud.bsc.sc.att.service.BscAttDirService;
import com.ixderio.agcloud.bsc.sc.att.service.IBscAttService;
import com.ixderio.agcloud.bsc.sc.att.utils.ZtreeNodeNoChild;
import com.ixderio.agcloud.framework.exception.InvalidParameterException;
import com.ixderio.agcloud.framework.security.SecurityContext;
import com.ixderio.agcloud.framework.ui.pager.PageHelper;
import com.ixderio.agcloud.framework.ui.ztree.ZtreeNode;
import com.ixderio.agcloud.framework.util.StringUtils;
import com.github.pagehelper.Page;
import com.github.pagehelper.PageInfo;

import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.UUID;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 附件目录表的Service实现类
 */
@Service
@Transactional
public class BscAttDirServiceImpl implements BscAttDirService {
    private static Logger logger = LoggerFactory.getLogger(BscAttDirServiceImpl.class);

	/**
	 * Used by deleteTreeDirs to call deleteAttachmentOnlyLocalFile for each attachment before its
	 * detail row is deleted.
	 */
	@Autowired
	private IBscAttService bscAttService;
	@Autowired
	private BscAttDetailService bscAttDetailService;
	@Autowired
	private BscAttDirMapper bscAttDirMapper;
	@Autowired
	private BscAttDetailMapper bscAttDetailMapper;
	@Autowired
	private BscAttMd5keyMapper bscAttMd5keyMapper;

	@Override
	public void saveBscAttDir(BscAttDir bscAttDir) throws Exception {
        bscAttDirMapper.insertBscAttDir(bscAttDir);
	}

	@Override
	public void updateBscAttDir(BscAttDir bscAttDir) throws Exception {
        bscAttDirMapper.updateBscAttDir(bscAttDir);
	}

	@Override
	public void deleteBscAttDirById(String id) throws Exception {
        // A null id is rejected before any mapper call; an empty string still reaches the mapper.
        if(id == null) {
            throw new InvalidParameterException(id);
        }
        bscAttDirMapper.deleteBscAttDir(id);
	}

	@Override
	public PageInfo<BscAttDir> listBscAttDir(BscAttDir bscAttDir, Page page) throws Exception {
        PageHelper.startPage(page);
        List<BscAttDir> list = bscAttDirMapper.listBscAttDir(bscAttDir);
		logger.debug("成功执行分页查询！！");
        return new PageInfo(list);
	}

	@Override
	public BscAttDir getBscAttDirById(String id) throws Exception {
        if(id == null) {
            throw new InvalidParameterException(id);
        }
        logger.debug("根据ID获取Form对象，ID为：{}", id);
        return bscAttDirMapper.getBscAttDirById(id);
	}

	@Override
	public List<BscAttDir> listBscAttDir(BscAttDir bscAttDir) throws Exception {
        List<BscAttDir> list = bscAttDirMapper.listBscAttDir(bscAttDir);
		logger.debug("成功执行查询list！！");
		return list;
	}

    /**
     * 按parentId查询List<BscAttDir>，无论该parentId是否为空
     * @param bscAttDir
     * @return
     * @throws Exception
     */
	@Override
	public List<BscAttDir> listBscAttDirByParentIdNonone(BscAttDir bscAttDir) throws Exception {
        List<BscAttDir> list = bscAttDirMapper.listBscAttDirByParentId(bscAttDir);
		logger.debug("成功执行查询list！！");
		return list;
	}

    @Override
    public List<BscAttDir> listTopModuleDirs() throws Exception {
	    // When the current user has no org id, "A" is used instead; the other methods here that
	    // take no org id apply the same fallback.
	    return listTopModuleDirs(StringUtils.isBlank(SecurityContext.getCurrentOrgId())? "A" : SecurityContext.getCurrentOrgId());
    }

    @Override
    public List<BscAttDir> listAttShowDirs() throws Exception {
        String orgId = StringUtils.isBlank(SecurityContext.getCurrentOrgId())? "A" : SecurityContext.getCurrentOrgId();
        return listAttShowDirs(orgId);
    }

    @Override
    public List<BscAttDir> listDirsByParentId(String parentId) throws Exception {
        String orgId = StringUtils.isBlank(SecurityContext.getCurrentOrgId())? "A" : SecurityContext.getCurrentOrgId();
        return listDirsByParentId(parentId, orgId);
    }

    @Override
	public List<? extends ZtreeNode> listDirsByParentIdOnZtree(String parentId) throws Exception {
        String orgId = StringUtils.isBlank(SecurityContext.getCurrentOrgId())? "A" : SecurityContext.getCurrentOrgId();
        return listDirsByParentIdOnZtree(parentId, orgId);
	}

    /**
     * 以ztree节点列表返回子目录，不封装成树型结构
     * @param parentId
     * @param orgId
     * @return
     * @throws Exception
     */
    @Override
    public List<? extends ZtreeNode> listDirsByParentIdOnZtree(String parentId, String orgId) throws Exception{
        BscAttDir bscAttDir = new BscAttDir();
        bscAttDir.setParentId(parentId);
        bscAttDir.setOrgId(orgId);
        // Both parentId and orgId from the parameter object take part in the query, and each
        // returned row becomes one node with no nested children.
        return BscAttConvertor.converDirsToZtree(bscAttDirMapper.listBscAttDirByParentId(bscAttDir));
    }

    @Override
    public List<BscAttDir> listRootDirs() throws Exception {
        String orgId = StringUtils.isBlank(SecurityContext.getCurrentOrgId())? "A" : SecurityContext.getCurrentOrgId();
        return listRootDirs(orgId);
    }

    @Override
    public List<BscAttDir> listRootDirs(String orgId) throws Exception {
        BscAttDir paramDir = new BscAttDir();
        paramDir.setOrgId(orgId);
        // The null parent is set on purpose and sent through the parentId-aware query rather than
        // listBscAttDir, so that the empty parent is part of the filter instead of being dropped.
        paramDir.setParentId(null);
        return listBscAttDirByParentIdNonone(paramDir);
    }

    @Override
    public void initVirtualAndModulerDirs(String orgId) throws Exception {
    }

    @Override
    public void initVirtualAndModulerDirs() throws Exception {

    }

    @Override
    public List<BscAttDir> listTopModuleDirs(String orgId) throws Exception {
        BscAttDir paramDir = new BscAttDir();
        // Adding dirLevel "1" to the same null-parent query narrows the root directories to those
        // at that level.
        paramDir.setDirLevel("1");
        paramDir.setOrgId(orgId);
        paramDir.setParentId(null);
        return listBscAttDirByParentIdNonone(paramDir);
    }

    @Override
    public List<BscAttDir> listAttShowDirs(String orgId) throws Exception {
	    return null;
    }

    @Override
    public List<BscAttDir> listDirsByParentId(String parentId, String orgId) throws Exception {
        BscAttDir paramDir = new BscAttDir();
        paramDir.setOrgId(orgId);
        paramDir.setParentId(parentId);
        // This goes through the general listBscAttDir query, not the parentId-specific one, so how
        // a null parentId is treated depends on that query.
        return listBscAttDir(paramDir);
    }

    @Override
    public List<BscAttDir> listDirsTreeByParentId(String parentId, String orgId) throws Exception
    {
        // A blank parentId returns every directory of the org, sorted, instead of one subtree.
        if (StringUtils.isBlank(parentId)){
            return listAllDirsTree(orgId);
        } else{
            String[] seqIds = new String[1];
            seqIds[0] = parentId;
            // The mapper takes an array of sequence keys, so a one-element array reuses the batch
            // query for a single parent; orgId is not passed in this branch.
            List<BscAttDir> bscAttDirTreeList = bscAttDirMapper.batchListBscAttDetailByLikeSeq(seqIds);
            // 去掉父目录自身，只保留其下的子目录
            for (BscAttDir dir:bscAttDirTreeList){
                if (parentId.equals(dir.getDirId())){
                    // Breaking right after the removal stops the for-each iterator from advancing
                    // over the changed list, which for lists such as ArrayList would throw
                    // ConcurrentModificationException.
                    bscAttDirTreeList.remove(dir);
                    break;
                }
            }

            return bscAttDirTreeList;
        }
    }

    @Override
    public List<BscAttDir> listDirsTreeByParentId(String parentId) throws Exception
    {
        String orgId = StringUtils.isBlank(SecurityContext.getCurrentOrgId())? "A" : SecurityContext.getCurrentOrgId();
        return listDirsTreeByParentId(parentId, orgId);
    }

    @Override
    public List<ZtreeNodeNoChild> listDirsZTreeByParentId(String parentId, String orgId) throws Exception
    {
        return BscAttConvertor.converDirsToZtree(listDirsTreeByParentId(parentId, orgId));
    }

    @Override
    public List<ZtreeNodeNoChild> listDirsZTreeByParentId(String parentId) throws Exception
    {
        String orgId = StringUtils.isBlank(SecurityContext.getCurrentOrgId())? "A" : SecurityContext.getCurrentOrgId();
        return listDirsZTreeByParentId(parentId, orgId);
    }

    @Override
	public List<BscAttDir> listAllDirsTree(String orgId) throws Exception {
        BscAttDir bscAttDir = new BscAttDir();
        bscAttDir.setOrgId(orgId);
        // All directories of the org come back in one query and are then sorted in "desc" order,
        // so larger dirSeqNum values come first.
        List<BscAttDir> list = bscAttDirMapper.listBscAttDir(bscAttDir);

        System.out.println(list);
        sortDirTree(list, "desc");
        System.out.println(list);
		return list;
	}

    @Override
    public List<BscAttDir> listAllDirsTree() throws Exception {
        String orgId = StringUtils.isBlank(SecurityContext.getCurrentOrgId())? "A" : SecurityContext.getCurrentOrgId();
        return listAllDirsTree(orgId);
    }

    @Override
    public PageInfo searchFileAndDir(BscAttFileAndDir bscAttFileAndDir, Page page) throws Exception {
        // startPage precedes the search so paging applies to it; the rows mix files and
        // directories as BscAttFileAndDir.
        PageHelper.startPage(page);
	    List<BscAttFileAndDir> list = bscAttDetailMapper.searchFileAndDirs(bscAttFileAndDir);
        PageInfo pageInfo = new PageInfo(list);
        return pageInfo;
    }

    @Override
    public PageInfo searchFileAndDirsSimple(String keyword, String orgId, String tableName, String pkName,
                                            String[] recordIds, Page page) throws Exception {
        PageHelper.startPage(page);
	    // Keyword, org, table name, primary-key name and record ids are handed to the mapper
	    // unchanged; filtering is done entirely in that query.
	    List<BscAttFileAndDir> list = bscAttDetailMapper.searchFileAndDirsSimple(keyword, orgId, tableName, pkName, recordIds);
        PageInfo pageInfo = new PageInfo(list);
        return pageInfo;
    }

    @Override
    public void renameDir(String srcDirId, String targetDirName) throws Exception {
        // A blank id returns silently, without reading or updating anything.
        if (StringUtils.isBlank(srcDirId)){
            return;
        }

        BscAttDir param = new BscAttDir();
        // The row is read for its current name, sequence and name path; if no row exists, the next
        // dereference throws NullPointerException.
        param = bscAttDirMapper.getBscAttDirById(srcDirId);

	    param.setDirSeq(param.getDirSeq());

	    String sourceDirName = param.getDirName();
        // length is one less than the old name's length, so the substring cuts below remove
        // length+1 characters, the old name, from the end of the path. Example: path "root.docs"
        // with name "docs" gives length 3 and substring(0, 9-3-1) = "root.", so renaming to
        // "files" yields "root.files".
        int length = sourceDirName.length()-1;
        String dirSeq = param.getDirSeq();

        // The directory's sequence plus "." is passed to select the entries below it.
        List<BscAttDir> list = bscAttDirMapper.listBscAttDetailByLikeSeq(dirSeq + ".");

        if (!list.isEmpty()){
            String oldNameSeq = param.getDirNameSeq() + ".";
            String newNameSeq = param.getDirNameSeq().substring(0, param.getDirNameSeq().length()-length-1)+targetDirName + ".";
            for (BscAttDir one: list){
                String nameSeq = one.getDirNameSeq();
                // Only name paths starting with the old path plus "." are rewritten, e.g.
                // "root.docs.a" becomes "root.files.a"; others keep their path but still get the
                // modifier and time stamp.
                if (nameSeq != null && nameSeq.startsWith(oldNameSeq)) {
                    one.setDirNameSeq(newNameSeq + nameSeq.substring(oldNameSeq.length()));
                }
                one.setModifier("admin");
                one.setModifyTime(new Date());
            }
            bscAttDirMapper.batchUpdateDirNameInSeq(list);
        }

        // The renamed directory is updated through a fresh object that carries only its id, new
        // name, new name path, modifier and time.
        BscAttDir singleOne = new BscAttDir();
        singleOne.setDirNameSeq(param.getDirNameSeq().substring(0, param.getDirNameSeq().length()-length-1)+targetDirName);
        singleOne.setDirName(targetDirName);
        singleOne.setDirId(srcDirId);
        singleOne.setModifyTime(new Date());
        singleOne.setModifier("admin");
        bscAttDirMapper.updateBscAttDir(singleOne);
        System.out.println();
    }

    // 删除选中目录及其子目录，连同其中附件明细记录和本地文件
    @Override
    public void deleteTreeDirs(String[] dirIds) throws Exception {
	    // The mapper expands the selected ids into the directories they cover, and the attachment
	    // details of all of them are fetched in one batch.
	    List<BscAttDir> treeList = bscAttDirMapper.batchListBscAttDetailByLikeSeq(dirIds);

	    List<BscAttDetail> details = bscAttDetailMapper.batchListBscAttDetail(treeList);
        for(BscAttDetail detail:details){
            boolean deleted = true;
            String oneStr = "sucess";
            // A failed file removal is only logged at debug level; the loop goes on and the detail
            // rows are still deleted below.
            deleted = bscAttService.deleteAttachmentOnlyLocalFile(detail);
            if (!deleted){
                oneStr = "fail！";
            }
            logger.debug("delete detail-file :" + detail.getAttName()+ "..."+oneStr);
        }
        // batchDeleteDetailAndLink is used here, so MD5 reference counts are left as they are,
        // unlike in deleteTreeDir.
        bscAttDetailService.batchDeleteDetailAndLink(details);

        // Sorting in "desc" order before the batch delete means directories with larger dirSeqNum
        // values come first in the delete list.
        sortDirTree(treeList, "desc");
	    bscAttDirMapper.batchDeleteBscAttDir(treeList);
    }

    // 删除选中节点的所有子树
    @Override
    public void deleteTreeDir(String dirId) throws Exception {
        // The id itself is used as the sequence to match. Details are cleared with
        // batchDeleteDetailAndReduceMd5Count, which decrements MD5 counts but removes no local
        // files.
        List<BscAttDir> treeList = bscAttDirMapper.listBscAttDetailByLikeSeq(dirId);

        List<BscAttDetail> details = bscAttDetailMapper.batchListBscAttDetail(treeList);
        bscAttDetailService.batchDeleteDetailAndReduceMd5Count(details);

        sortDirTree(treeList, "desc");
        bscAttDirMapper.batchDeleteBscAttDir(treeList);
    }

    private void sortDirTree(List<BscAttDir> treeList){
        sortDirTree(treeList, "asc");
    }

    /**
     * Only "asc" in any letter case gives ascending order and a blank value defaults to it; any
     * other value, "desc" included, gives the reversed order.
     */
    private void sortDirTree(List<BscAttDir> treeList, String sortType){
        boolean isLeafOnFirst = false;
        if (StringUtils.isBlank(sortType)) {sortType="asc";}

        if ("asc".equals(sortType.toLowerCase())) {
            isLeafOnFirst = true;
        }
        BscDirSorter bscDirSorter = new BscDirSorter();
        if (isLeafOnFirst){
            treeList.sort(bscDirSorter);
        } else {
            treeList.sort(bscDirSorter.reversed());
        }
    }

    /**
     * Orders directories by dirSeqNum, then by dirNameSeq string order to break ties. Example: (2,
     * "a.b") sorts after (1, "z") and before (2, "a.c").
     */
    class BscDirSorter implements Comparator<BscAttDir> {
        @Override
        public int compare(BscAttDir o1, BscAttDir o2) {
            if (o1.getDirSeqNum() > o2.getDirSeqNum()) {
                return 1;
            } else if (o1.getDirSeqNum() < o2.getDirSeqNum()) {
                return -1;
            } else {
                if (o1.getDirSeqNum().equals(o2.getDirSeqNum())) {
                    if (o1.getDirNameSeq().compareTo(o2.getDirNameSeq()) > 0) {
                        return 1;
                    } else if (o1.getDirNameSeq().compareTo(o2.getDirNameSeq()) < 0 ) {
                        return -1;
                    } else {
                        return 0;
                    }
                }
                return 0;
            }
        }
    }

    /**
     * Loads one directory by a fixed id, sets creator "admin", the current time and dirLevel "1",
     * and saves it through updateBscAttDir.
     */
    @Override
    public void mockInitDirs() throws Exception {
        BscAttDir bscAttDir = new BscAttDir();

        bscAttDir.setDirId(UUID.randomUUID().toString());
        bscAttDir.setDirCode("AgxPtlScheme");
        bscAttDir.setDirName("门户方案");
        bscAttDir.setIsRoot("0");
        bscAttDir.setDirMemo("门户方案的模块目录名");
        bscAttDir.setOrgId("A");
        bscAttDir.setDirSeq("AgxPtlScheme");
        bscAttDir.setParentId(null);

        bscAttDir = getBscAttDirById("c4261ba7-29ee-421a-9f09-df9675b43e3c");
        bscAttDir.setCreater("admin");
        bscAttDir.setCreateTime(new Date());

        bscAttDir.setDirLevel("1");
        updateBscAttDir(bscAttDir);

    }
}
