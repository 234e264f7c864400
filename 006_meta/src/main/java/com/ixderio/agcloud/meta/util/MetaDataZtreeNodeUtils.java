/*
 * Turns connection, table and column records into zTree nodes in place, filling the node fields
 * they inherit from MetaDataZtreeNode. convertMetaList walks a list and hands each element to
 * convertOrg, which picks the mapping by runtime type. Connections become open root parents of
 * type "1", tables children of their connection with type "2", and columns children of their table
 * id with type "3". Each kind gets its own icon skin; objects of any other type are left
 * unchanged.
 */
package com.ixderio.agcloud.meta.util;

import com.ixderio.agcloud.meta.domain.MetaDataZtreeNode;
import com.ixderio.agcloud.meta.domain.MetaDbColumn;
import com.ixderio.agcloud.meta.domain.MetaDbConn;
import com.ixderio.agcloud.meta.domain.MetaDbTable;

import java.util.List;

public class MetaDataZtreeNodeUtils {
    public static final String ORG = "o";
    public static final String POS = "p";
    public static final String USER = "u";
    public static final String ICONSKIN_ORG_UNIT = "unit";
    public static final String ICONSKIN_ORG_DEPARTMENT = "department";
    public static final String ICONSKIN_ORG_GROUP = "group";

    @SuppressWarnings({"rawtypes", "unchecked"})
    public static void convertMetaList(List<? extends MetaDataZtreeNode> orgs) {
        // A null or empty list does nothing.
        if (orgs != null && orgs.size() > 0) {
            for (int i = 0; i < orgs.size(); i++) {
                convertOrg(orgs.get(i));
            }
        }
    }

    /**
     * 将连接、表、字段对象转换为ztree节点
     *
     * @param t
     * @param <T>
     */
    public static <T> void convertOrg(T t) {
        // Parent links form the tree: a connection has pId null, a table points to its connId and
        // a column to its tableId.
        if (t instanceof MetaDbConn) {//如果t的实际类型继承自MetaDbConn
            ((MetaDbConn) t).setId(((MetaDbConn) t).getConnId());
            ((MetaDbConn) t).setpId(null);
            ((MetaDbConn) t).setName(((MetaDbConn) t).getConnName());
            ((MetaDbConn) t).setType("1");
            ((MetaDbConn) t).setIsParent(true);
            ((MetaDbConn) t).setOpen(true);
            ((MetaDbConn) t).setIsHorizontal(false);
            ((MetaDbConn) t).setIconSkin(MetaDataZtreeNodeUtils.ICONSKIN_ORG_DEPARTMENT);
        } else if (t instanceof MetaDbTable) {
            ((MetaDbTable) t).setId(((MetaDbTable) t).getTableId());
            ((MetaDbTable) t).setpId(((MetaDbTable) t).getConnId());
            ((MetaDbTable) t).setName(((MetaDbTable) t).getTableName());
            ((MetaDbTable) t).setIsParent(false);
            ((MetaDbTable) t).setType("2");
            ((MetaDbTable) t).setOpen(true);
            ((MetaDbTable) t).setIsHorizontal(false);
            ((MetaDbTable) t).setIconSkin(MetaDataZtreeNodeUtils.ICONSKIN_ORG_GROUP);
        } else if (t instanceof MetaDbColumn) {
            ((MetaDbColumn) t).setId(((MetaDbColumn) t).getColumnId());
            ((MetaDbColumn) t).setpId(((MetaDbColumn) t).getTableId());
            ((MetaDbColumn) t).setName(((MetaDbColumn) t).getColumnName());
            ((MetaDbColumn) t).setType("3");
            ((MetaDbColumn) t).setOpen(true);
            ((MetaDbColumn) t).setIsHorizontal(false);
            ((MetaDbColumn) t).setIconSkin(MetaDataZtreeNodeUtils.ICONSKIN_ORG_UNIT);
        }
    }
}
