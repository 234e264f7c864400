/*
 * Describes one kind of database as metadata: the JDBC driver class and three query texts that
 * read a live database's tables, columns and foreign keys. MetaDbConn refers to it by typeId.
 * Unlike the connection, table and column classes it is not a tree node and has no zTree fields.
 */
package com.ixderio.agcloud.meta.domain;

import java.io.Serializable;
import java.util.Date;

/**
 * 数据库类型元数据：驱动与同步表、字段、外键的查询SQL（SQL中以 <DB_NAME>、<TABLENAMES> 为参数标签）
 */
public class MetaDbType implements Serializable {

    private static final long serialVersionUID = 1L;

    private String typeId; // 主键
    private String typeCode; // 类型编码
    private String typeName; // 类型名称
    /**
     * A fully qualified class name held as text; this class neither loads nor checks it.
     */
    private String jdbcDriver; // JDBC驱动类
    /**
     * Stored as text, with the tags named in the class comment standing for the database name and
     * table names. Its result columns need the names the table reader reads, such as TABLE_NAME
     * and TABLE_TYPE.
     */
    private String selectTablesSql; // 查询库中表/视图的SQL
    /**
     * Its rows need the names the column reader reads, such as COLUMN_NAME, IS_NULLABLE,
     * COLUMN_KEY and ORDINAL_POSITION.
     */
    private String selectColumnsSql; // 查询表字段的SQL
    /**
     * Its rows need CONSTRAINT_TYPE, COLUMN_NAME and REFERENCED_TABLE_NAME; only FOREIGN KEY rows
     * are kept.
     */
    private String selectKeysSql; // 查询表外键的SQL
    private String creater; // 创建人
    private Date createTime; // 创建时间
    private String modifier; // 修改人
    private Date modifyTime; // 修改时间

    public String getTypeId() {
        return typeId;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }

    public String getTypeCode() {
        return typeCode;
    }

    public void setTypeCode(String typeCode) {
        this.typeCode = typeCode;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public String getJdbcDriver() {
        return jdbcDriver;
    }

    public void setJdbcDriver(String jdbcDriver) {
        this.jdbcDriver = jdbcDriver;
    }

    public String getSelectTablesSql() {
        return selectTablesSql;
    }

    public void setSelectTablesSql(String selectTablesSql) {
        this.selectTablesSql = selectTablesSql;
    }

    public String getSelectColumnsSql() {
        return selectColumnsSql;
    }

    public void setSelectColumnsSql(String selectColumnsSql) {
        this.selectColumnsSql = selectColumnsSql;
    }

    public String getSelectKeysSql() {
        return selectKeysSql;
    }

    public void setSelectKeysSql(String selectKeysSql) {
        this.selectKeysSql = selectKeysSql;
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
}
