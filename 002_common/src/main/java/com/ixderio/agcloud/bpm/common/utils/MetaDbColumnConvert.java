/*
 * Converts metadata columns into tree nodes and into view column records. Column nodes get type
 * "c" and use their table id as parent, which matches the id that MetaDbTableConvert gives table
 * nodes. listColumnConvert builds one view column per input column through
 * metaColumnToViewColumnConvert, attaches the source column and sorts the result by ordinal
 * position.
 */
package com.ixderio.agcloud.bpm.common.utils;

import com.ixderio.agcloud.bpm.common.domain.ActStoColumn;
import com.ixderio.agcloud.bpm.common.domain.ActStoView;
import com.ixderio.agcloud.bpm.common.ui.MetaDbNode;
import com.ixderio.agcloud.meta.domain.MetaDbColumn;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.UUID;

/**
 * 将meta的对象转为主子表树节点对象
 *
 * **/
public class MetaDbColumnConvert {
    /**
     * 将meta的字段对象转为主子表树节点对象
     * @param metaDbColumns 字段列表
     */
    public static List<MetaDbNode> convertMetaDbTableList(List<MetaDbColumn> metaDbColumns) {
        // Null or empty input returns null, not an empty list.
        if (metaDbColumns != null && metaDbColumns.size() > 0) {
            List<MetaDbNode> metaDbNodes = new ArrayList<>(); // 格式如 { id:1, pId:0, name:"父节点1", open:true},
            for (MetaDbColumn metaDbColumn : metaDbColumns) {
                MetaDbNode metaDbNode = new MetaDbNode();
                // The column id becomes the node id and the table id becomes the parent id, so the
                // node hangs under its table's node.
                metaDbNode.setId(metaDbColumn.getColumnId());
                metaDbNode.setName(metaDbColumn.getColumnName());
                metaDbNode.setpId(metaDbColumn.getTableId());
                metaDbNode.setType("c"); // c-字段，t-表
                metaDbNode.setIsParent(true);
                metaDbNode.setOpen(true);
                metaDbNode.setNocheck(false);

                metaDbNode.setData(metaDbColumn);

                metaDbNodes.add(metaDbNode);
            }
            return metaDbNodes;
        }

        return null;
    }

    /**
     * 将meta的字段转换成视图字段
     *
     * @param metaDbColumnList 字段列表
     * @param actStoView 视图
     */
    public static List<ActStoColumn> listColumnConvert(List metaDbColumnList, ActStoView actStoView) {
        List<ActStoColumn> actStoColumnList = new ArrayList<>();
        // Each element is cast to MetaDbColumn, so a list holding any other type throws
        // ClassCastException, and a null list throws as well.
        for(int i = 0; i < metaDbColumnList.size(); i++) {
            MetaDbColumn metaDbColumn = (MetaDbColumn) metaDbColumnList.get(i);
            ActStoColumn actStoColumn = new ActStoColumn();
            actStoColumn = metaColumnToViewColumnConvert(metaDbColumn, actStoView.getViewId());
            actStoColumn.setMetaDbColumn((MetaDbColumn) metaDbColumnList.get(i));
            actStoColumnList.add(actStoColumn);
        }
        ActStoColumnComparator actStoColumnComparator = new ActStoColumnComparator();
        // The sort uses ActStoColumnComparator, ascending by the ordinal position copied from each
        // source column.
        actStoColumnList.sort(actStoColumnComparator);
        System.out.println(actStoColumnList);
        return actStoColumnList;
    }

    /**
     * 将metaDb的字段转换成视图字段
     * @param metaDbColumn 字段
     * @param viewId 视图id
     */
    public static ActStoColumn metaColumnToViewColumnConvert(MetaDbColumn metaDbColumn, String viewId) {
        ActStoColumn actStoColumn = new ActStoColumn();
        actStoColumn.setViewId(viewId);
        // Each call makes a fresh random UUID, so converting the same column twice yields two
        // different column ids.
        actStoColumn.setColumnId(UUID.randomUUID().toString());
        actStoColumn.setColumnMemo(metaDbColumn.getColumnComment());
        actStoColumn.setCreater("admin");
        actStoColumn.setCreateTime(new Date());
        actStoColumn.setIsMetaDbColumn("1");
        actStoColumn.setListComment(metaDbColumn.getColumnComment());
        // getOrdinalPosition must be non-null, or longValue throws.
        actStoColumn.setListOrdinalPosition(metaDbColumn.getOrdinalPosition().longValue());
        actStoColumn.setListHidden("1");
        actStoColumn.setListName(metaDbColumn.getColumnName());
        actStoColumn.setListOrder(metaDbColumn.getIsOrderby());
        actStoColumn.setListWidth((long) 110);
        actStoColumn.setQueryAllow("0");

        return actStoColumn;
    }
}
