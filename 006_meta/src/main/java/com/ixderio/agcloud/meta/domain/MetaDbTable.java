/*
 * Describes one table, view or stored SQL snippet of a connection as metadata, and serves as a
 * table node of the metadata tree through MetaDataZtreeNode. It points to its MetaDbConn by
 * connId, and MetaDbColumn rows point to it by tableId. Kind and flags are one-letter or "1"/"0"
 * strings, and keyword only carries a search term.
 */
package com.ixderio.agcloud.meta.domain;

import java.io.Serializable;
import java.util.Date;

/**
 * 数据表/视图/SQL代码片段元数据，也是元数据树的表节点
 */
public class MetaDbTable extends MetaDataZtreeNode implements Serializable {

    /**
     * Fixed at 1, so changed fields do not make older serialized forms fail the version check.
     */
    private static final long serialVersionUID = 1L;

    private String tableId; // 主键
    /**
     * Catalogue reading sets this to the connection id it is given, the same value on every row of
     * one read.
     */
    private String connId; // 数据连接id
    private String tableName; // 表名
    private String tableComment; // 表注释
    private String tableMemo; // 表备注
    private String tableSchema; // 所属模式
    /**
     * Catalogue reading maps TABLE_TYPE BASE TABLE to "t" and VIEW to "v"; an "s" row carries its
     * query in sqlText instead of naming a catalogue object.
     */
    private String isView; // 对象类型：t表，v视图，s代码片段
    private String sqlText; // SQL代码片段
    /**
     * As with MetaDbColumn.columnSync, "s" marks a row produced by syncing.
     */
    private String tableSync; // 是否同步得到：s同步
    private String checkMasterTable; // 是否主表（1是，0否）
    private String creater; // 创建人
    private Date createTime; // 创建时间
    private String modifier; // 修改人
    private Date modifyTime; // 修改时间
    private String keyword; // 查询关键字（不入库）

    public String getTableId() {
        return tableId;
    }

    public void setTableId(String tableId) {
        this.tableId = tableId;
    }

    public String getConnId() {
        return connId;
    }

    public void setConnId(String connId) {
        this.connId = connId;
    }

    public String getTableName() {
        return tableName;
    }

    public void setTableName(String tableName) {
        this.tableName = tableName;
    }

    public String getTableComment() {
        return tableComment;
    }

    public void setTableComment(String tableComment) {
        this.tableComment = tableComment;
    }

    public String getTableMemo() {
        return tableMemo;
    }

    public void setTableMemo(String tableMemo) {
        this.tableMemo = tableMemo;
    }

    public String getTableSchema() {
        return tableSchema;
    }

    public void setTableSchema(String tableSchema) {
        this.tableSchema = tableSchema;
    }

    public String getIsView() {
        return isView;
    }

    public void setIsView(String isView) {
        this.isView = isView;
    }

    public String getSqlText() {
        return sqlText;
    }

    public void setSqlText(String sqlText) {
        this.sqlText = sqlText;
    }

    public String getTableSync() {
        return tableSync;
    }

    public void setTableSync(String tableSync) {
        this.tableSync = tableSync;
    }

    public String getCheckMasterTable() {
        return checkMasterTable;
    }

    public void setCheckMasterTable(String checkMasterTable) {
        this.checkMasterTable = checkMasterTable;
    }

    public String getCreater() {
        return creater;
    }

    public void setCreater(String creater) {
        this.creater = creater;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public String getModifier() {
        return modifier;
    }

    public void setModifier(String modifier) {
        this.modifier = modifier;
    }

    public Date getModifyTime() {
        return modifyTime;
    }

    public void setModifyTime(Date modifyTime) {
        this.modifyTime = modifyTime;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }
}
