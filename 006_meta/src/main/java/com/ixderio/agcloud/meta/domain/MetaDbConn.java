/*
 * Describes one database connection held as metadata: its code and name, the JDBC URL, user and
 * password, and the id of its database type. Through MetaDataZtreeNode it also serves as a
 * connection node of the metadata tree. metaDbType can carry the full MetaDbType for typeId; it is
 * not stored with the connection and supplies the driver class and catalogue queries.
 */
package com.ixderio.agcloud.meta.domain;

import java.io.Serializable;
import java.util.Date;

/**
 * 数据连接元数据，也是元数据树的连接节点
 */
public class MetaDbConn extends MetaDataZtreeNode implements Serializable {

    private static final long serialVersionUID = 1L;

    private String connId; // 主键
    private String connCode; // 连接编码
    private String connName; // 连接名称
    /**
     * Refers to MetaDbType.typeId.
     */
    private String typeId; // 数据库类型id
    private String dbName; // 数据库名
    /**
     * The paging dialect is chosen from this URL: DiarectStrEnum.fromJdbcUrl looks for marks such
     * as :oracle:, so a URL like jdbc:oracle:thin:... selects OracleDialect.
     */
    private String jdbcUrl; // JDBC连接地址
    private String jdbcUserName; // 连接用户名
    private String jdbcPwd; // 连接密码
    private String creater; // 创建人
    private Date createTime; // 创建时间
    private String modifier; // 修改人
    private Date modifyTime; // 修改时间
    /**
     * Null unless the caller fills it; code that reads the driver or the queries through the
     * connection needs it set.
     */
    private MetaDbType metaDbType; // 数据库类型（不入库）

    public String getConnId() {
        return connId;
    }

    public void setConnId(String connId) {
        this.connId = connId;
    }

    public String getConnCode() {
        return connCode;
    }

    public void setConnCode(String connCode) {
        this.connCode = connCode;
    }

    public String getConnName() {
        return connName;
    }

    public void setConnName(String connName) {
        this.connName = connName;
    }

    public String getTypeId() {
        return typeId;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }

    public String getDbName() {
        return dbName;
    }

    public void setDbName(String dbName) {
        this.dbName = dbName;
    }

    public String getJdbcUrl() {
        return jdbcUrl;
    }

    public void setJdbcUrl(String jdbcUrl) {
        this.jdbcUrl = jdbcUrl;
    }

    public String getJdbcUserName() {
        return jdbcUserName;
    }

    public void setJdbcUserName(String jdbcUserName) {
        this.jdbcUserName = jdbcUserName;
    }

    public String getJdbcPwd() {
        return jdbcPwd;
    }

    public void setJdbcPwd(String jdbcPwd) {
        this.jdbcPwd = jdbcPwd;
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

    public MetaDbType getMetaDbType() {
        return metaDbType;
    }

    public void setMetaDbType(MetaDbType metaDbType) {
        this.metaDbType = metaDbType;
    }
}
