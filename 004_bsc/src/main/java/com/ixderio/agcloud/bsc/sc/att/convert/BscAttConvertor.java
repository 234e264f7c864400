/*
 * Converts attachment forms, upload forms and directory records into the link, file, MD5-key and
 * ztree node objects used in the attachment module, copying fields by hand with no shared state.
 * The attachment-form converters return null for a null form, but formToAttMd5key reads its
 * argument directly. The directory converters build tree nodes. converDirsToZtree first indexes
 * the whole list by id, so each node can find its parent's name and object wherever the parent
 * sits in the list.
 */
package com.ixderio.agcloud.bsc.sc.att.convert;

import com.ixderio.agcloud.bsc.domain.BscAttDir;
import com.ixderio.agcloud.bsc.domain.BscAttFile;
import com.ixderio.agcloud.bsc.domain.BscAttForm;
import com.ixderio.agcloud.bsc.domain.BscAttLink;
import com.ixderio.agcloud.bsc.domain.BscAttMd5key;
import com.ixderio.agcloud.bsc.sc.att.controller.OpuYunPanForm;
import com.ixderio.agcloud.bsc.sc.att.utils.ZtreeNodeNoChild;
import com.ixderio.agcloud.bsc.sc.att.utils.ZtreeNodeWithChild;
import com.ixderio.agcloud.framework.util.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @ClassName: BscAttConvertor
 * @Description: 附件DTO<-->Entity、Model等的转换类，手动转换
 *
 */
public final class  BscAttConvertor {

    /**
     * Holds only static helpers, so the private constructor keeps the class from being
     * instantiated.
     */
    private BscAttConvertor(){};


    /**
     * Copies only the four link keys: detail id, record id, table name and key column name. A null
     * form yields null rather than an empty link.
     */
    public static BscAttLink convertAtFormToLinkForm(BscAttForm form) {
        if (form != null) {
            BscAttLink atLinkForm = new BscAttLink();
            atLinkForm.setDetailId(form.getDetailId());
            atLinkForm.setRecordId(form.getRecordId());
            atLinkForm.setTableName(form.getTableName());
            atLinkForm.setPkName(form.getPkName());
            return atLinkForm;
        }
        return null;
    }

    /**
     * Pairs the form's detail id with the given content bytes; no other form field is carried
     * over, and a null form yields null.
     */
    public static BscAttFile convertAtFormToAtFile(BscAttForm form, byte[] content) {
        if (form != null) {
            BscAttFile atFileForm = new BscAttFile();
            atFileForm.setDetailId(form.getDetailId());
            atFileForm.setAttContent(content);
            return atFileForm;
        }
        return null;
    }

    /**
     * Maps the message digest to the md5key field and attFormat to fileType; a null form throws
     * NullPointerException.
     */
    public static BscAttMd5key formToAttMd5key(OpuYunPanForm form) {
        BscAttMd5key bscAttMd5key = new BscAttMd5key();
        bscAttMd5key.setMd5key(form.getMessageDigest());
        bscAttMd5key.setAttPath(form.getAttPath());
        bscAttMd5key.setCreater(form.getCreater());
        bscAttMd5key.setCreateTime(form.getCreateTime());
        bscAttMd5key.setFileType(form.getAttFormat());
        bscAttMd5key.setIsRelative(form.getIsRelative());
        return bscAttMd5key;
    }

    public static List<ZtreeNodeNoChild> converDirsToZtree(List<BscAttDir> dirs) {
        Map<String, BscAttDir> dirMap = new HashMap<String, BscAttDir>();
        List<ZtreeNodeNoChild> list = new ArrayList<>();
        // If two dirs share an id, the later one wins in the map, so parent lookups see the last
        // entry for that id.
        for (BscAttDir dir : dirs) {
            dirMap.put(dir.getDirId(), dir);
        }
        for (BscAttDir dir : dirs) {
            ZtreeNodeNoChild<BscAttDir> ztreeNode = new ZtreeNodeNoChild<>();
            ztreeNode.setId(dir.getDirId());
            ztreeNode.setName(dir.getDirName());
            ztreeNode.setpId(dir.getParentId());
            // pName is set only when the parent id is non-blank and that parent is in the list.
            // For example, a dir with parentId "x" and no dir "x" in the list keeps pName unset,
            // while pId is still "x".
            if (StringUtils.isNotBlank(dir.getParentId()) && dirMap.get(dir.getParentId()) != null) {
                ztreeNode.setpName(dirMap.get(dir.getParentId()).getDirName());
            }
            // Every node is flagged as a parent and given a folder icon, whether or not any other
            // dir points to it.
            ztreeNode.setIsParent(true);
            ztreeNode.setIcon("glyphicon glyphicon-folder-open");
            ztreeNode.setNodeObj(dir);
            // parentObj comes straight from the map lookup, without the blank-id check applied to
            // pName above.
            ztreeNode.setParentObj(dirMap.get(dir.getParentId()));
            list.add(ztreeNode);
        }
        return list;
    }


    /**
     * Copies only the id, name and parent id, with no icon, parent flag or node object, unlike
     * converDirsToZtree. A null dir throws NullPointerException.
     */
    public static ZtreeNodeWithChild<BscAttDir> converBscDirToZtreeChild(BscAttDir bscAttDir) {

        ZtreeNodeWithChild<BscAttDir> ztreeNodeWithChild = new ZtreeNodeWithChild<>();
        ztreeNodeWithChild.setId(bscAttDir.getDirId());
        ztreeNodeWithChild.setName(bscAttDir.getDirName());
        ztreeNodeWithChild.setpId(bscAttDir.getParentId());
        return ztreeNodeWithChild;
    }

    public static List<ZtreeNodeWithChild<BscAttDir>> convertBscDirsToZtreeChild(List<BscAttDir> treeList){
        List<ZtreeNodeWithChild<BscAttDir>> list = new ArrayList<>();
        Map<String, BscAttDir> dirMap = new HashMap<String, BscAttDir>();
        Map<String, Integer> dirSortMap = new HashMap<String, Integer>();

        // An empty list returns null, not an empty list.
        if (treeList.isEmpty()){
            return null;
        }
        int currentIndex=0;

        for (BscAttDir m : treeList ){
            // Only the first dir seen for each id is indexed, and dirSortMap records its position.
            // For ids [A, B, A], A maps to 0 and B to 1, while currentIndex still advances past
            // the duplicate.
            if(dirMap.get(m.getDirId())==null){
                dirMap.put(m.getDirId(),m);
                dirSortMap.put(m.getDirId(),currentIndex);
            }

            if (StringUtils.isNotBlank(m.getParentId()) && dirMap.get(m.getParentId())!=null){

            }

            currentIndex++;
        }
        return null;
    }







}
