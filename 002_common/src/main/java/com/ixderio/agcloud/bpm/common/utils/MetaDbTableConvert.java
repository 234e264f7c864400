/*
 * Converts metadata tables into tree nodes of type "t", using the table id as node id and the
 * connection id as parent id. Column nodes built with the table id as parent therefore attach
 * beneath them. Null or empty input returns null, not an empty list.
 */
package com.ixderio.agcloud.bpm.common.utils;

import com.ixderio.agcloud.bpm.common.ui.MetaDbNode;
import com.ixderio.agcloud.meta.domain.MetaDbTable;

import java.util.ArrayList;
import java.util.List;

public class MetaDbTableConvert {
    public static List<MetaDbNode> convertMetaDbTableList(List<MetaDbTable> mataDbList) {
        if (mataDbList != null && mataDbList.size() > 0) {
            List<MetaDbNode> metaDbNodes = new ArrayList<>(); // 格式如 { id:1, pId:0, name:"父节点1", open:true},
            for (MetaDbTable metaDbTable : mataDbList) {
                MetaDbNode metaDbNode = new MetaDbNode();
                metaDbNode.setId(metaDbTable.getTableId());
                metaDbNode.setName(metaDbTable.getTableName());
                metaDbNode.setpId(metaDbTable.getConnId());
                metaDbNode.setType("t"); // 表t，字段c
                metaDbNode.setIsParent(true); // 判断是否为父节点
                metaDbNode.setOpen(true); // 是否展开
                metaDbNode.setNocheck(false);  // 判断有没有勾选框

                metaDbNode.setData(metaDbTable); // 存放数据

                metaDbNodes.add(metaDbNode);
            }
            return metaDbNodes;
        }
        return null;
    }
}
