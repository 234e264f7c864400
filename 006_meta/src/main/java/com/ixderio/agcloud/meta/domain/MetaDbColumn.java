/*
 * Holds one column of a table's metadata and inherits the zTree node fields, so the same object
 * can be sent as a column node of the metadata tree. Flags are the strings "1" and "0" rather than
 * booleans, sizes and positions are nullable wrappers, and tableName and tableColType are extra
 * fields for display beside the column's own values. Reading a live database's catalogue fills it
 * through the setters, as the connection util test shows.
 */
package com.ixderio.agcloud.meta.domain;

import java.io.Serializable;
import java.util.Date;

/**
 * 表字段元数据，也是元数据树的字段节点
 */
public class MetaDbColumn extends MetaDataZtreeNode implements Serializable {

    /**
     * Fixed at 1, so adding or removing fields does not make older serialized forms fail the
     * version check.
     */
    private static final long serialVersionUID = 1L;

    private String columnId; // 主键
    private String tableId; // 数据表id
    private String columnName; // 字段名
    private String columnComment; // 字段注释
    private String isDbColumn; // 是否数据库字段（1是，0否）
    /**
     * Catalogue reading stores the inverse of IS_NULLABLE here: NO gives "1", YES gives "0".
     */
    private String notNull; // 是否非空（1是，0否）
    private String defaultValue; // 默认值
    private String dbType; // 字段类型
    /**
     * Wrapper types here let an unknown size, precision or scale stay null instead of 0; the
     * catalogue's CHARACTER_MAXIMUM_LENGTH of 20 arrives as 20L.
     */
    private Long dbSize; // 字段长度
    private Integer dbPrecision; // 数值精度
    private Integer dbScale; // 小数位数
    /**
     * Taken from the catalogue's ORDINAL_POSITION; the test's first column gets 1 and the second
     * 2.
     */
    private Long ordinalPosition; // 字段顺序
    /**
     * Like the other flags this is a string, so test it with "1".equals rather than as a boolean.
     */
    private String isOrderby; // 是否排序字段（1是，0否）
    /**
     * Catalogue reading sets "s" on each column it produces.
     */
    private String columnSync; // 是否同步得到：s同步
    /**
     * "1" when the catalogue's COLUMN_KEY is PRI and "0" otherwise, including an empty key.
     */
    private String isPrimary; // 是否主键（1是，0否）
    /**
     * Foreign-key reading sets "1" here and keeps only rows whose constraint type is FOREIGN KEY.
     */
    private String isRef; // 是否外键（1是，0否）
    private String refName; // 外键约束名
    /**
     * Filled from REFERENCED_TABLE_NAME on foreign-key rows.
     */
    private String refTableName; // 参照的表名
    private String refColumnName; // 参照的字段名
    private String isIndex; // 是否索引（1是，0否）
    private String creater; // 创建人
    private Date createTime; // 创建时间
    private String modifier; // 修改人
    private Date modifyTime; // 修改时间
    private String tableName; // 表名（取自所属数据表）
    private String tableColType; // 树节点类型：t表，c字段（不入库）

    public String getColumnId() {
        return columnId;
    }

    public void setColumnId(String columnId) {
        this.columnId = columnId;
    }

    public String getTableId() {
        return tableId;
    }

    public void setTableId(String tableId) {
        this.tableId = tableId;
    }

    public String getColumnName() {
        return columnName;
    }

    public void setColumnName(String columnName) {
        this.columnName = columnName;
    }

    public String getColumnComment() {
        return columnComment;
    }

    public void setColumnComment(String columnComment) {
        this.columnComment = columnComment;
    }

    public String getIsDbColumn() {
        return isDbColumn;
    }

    public void setIsDbColumn(String isDbColumn) {
        this.isDbColumn = isDbColumn;
    }

    public String getNotNull() {
        return notNull;
    }

    public void setNotNull(String notNull) {
        this.notNull = notNull;
    }

    public String getDefaultValue() {
        return defaultValue;
    }

    public void setDefaultValue(String defaultValue) {
        this.defaultValue = defaultValue;
    }

    public String getDbType() {
        return dbType;
    }

    public void setDbType(String dbType) {
        this.dbType = dbType;
    }

    public Long getDbSize() {
        return dbSize;
    }

    public void setDbSize(Long dbSize) {
        this.dbSize = dbSize;
    }

    public Integer getDbPrecision() {
        return dbPrecision;
    }

    public void setDbPrecision(Integer dbPrecision) {
        this.dbPrecision = dbPrecision;
    }

    public Integer getDbScale() {
        return dbScale;
    }

    public void setDbScale(Integer dbScale) {
        this.dbScale = dbScale;
    }

    public Long getOrdinalPosition() {
        return ordinalPosition;
    }

    public void setOrdinalPosition(Long ordinalPosition) {
        this.ordinalPosition = ordinalPosition;
    }

    public String getIsOrderby() {
        return isOrderby;
    }

    public void setIsOrderby(String isOrderby) {
        this.isOrderby = isOrderby;
    }

    public String getColumnSync() {
        return columnSync;
    }

    public void setColumnSync(String columnSync) {
        this.columnSync = columnSync;
    }

    public String getIsPrimary() {
        return isPrimary;
    }

    public void setIsPrimary(String isPrimary) {
        this.isPrimary = isPrimary;
    }

    public String getIsRef() {
        return isRef;
    }

    public void setIsRef(String isRef) {
        this.isRef = isRef;
    }

    public String getRefName() {
        return refName;
    }

    public void setRefName(String refName) {
        this.refName = refName;
    }

    public String getRefTableName() {
        return refTableName;
    }

    public void setRefTableName(String refTableName) {
        this.refTableName = refTableName;
    }

    public String getRefColumnName() {
        return refColumnName;
    }

    public void setRefColumnName(String refColumnName) {
        this.refColumnName = refColumnName;
    }

    public String getIsIndex() {
        return isIndex;
    }

    public void setIsIndex(String isIndex) {
        this.isIndex = isIndex;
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

    public String getTableName() {
        return tableName;
    }

    public void setTableName(String tableName) {
        this.tableName = tableName;
    }

    public String getTableColType() {
        return tableColType;
    }

    public void setTableColType(String tableColType) {
        this.tableColType = tableColType;
    }
}
