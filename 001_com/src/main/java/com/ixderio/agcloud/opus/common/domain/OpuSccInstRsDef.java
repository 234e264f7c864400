/*
 * Describes one resource definition as a serializable bean. It holds a code and name, a table
 * name, two column names for identifying and labelling a record, a lock flag and audit fields.
 * Every method is a plain getter or setter, so unset fields stay null, and nothing checks that the
 * table or columns exist.
 */
package com.ixderio.agcloud.opus.common.domain;

import java.io.Serializable;
import java.util.Date;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * 实体类
 */

public class OpuSccInstRsDef implements Serializable {

    /**
     * Fixed serialization version; changing it breaks reading instances serialized before.
     */
    private static final long serialVersionUID = 1L;

    private String rsDefId;

    private String rsDefCode;

    private String rsDefName;

    /**
     * rsTableName, rsTableColumnId and rsTableColumnName are kept as the given text; this class
     * does not check them against any schema.
     */
    private String rsTableName;

    private String rsTableColumnId;

    private String rsTableColumnName;

    /**
     * isLock is a string flag with no enforced values, so readers compare it as text and must
     * allow for null.
     */
    private String isLock;

    private String creater;
    
    /**
     * Spring binds createTime and modifyTime from text only in this pattern: a date, one space,
     * then a 24-hour time with seconds.
     */
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    private Date createTime;

    private String modifier;
    
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    private Date modifyTime;

    /**
     * 获取 资源定义标识
     */
    public String getRsDefId(){
        return rsDefId;
    }

    /**
     * 设置 资源定义标识
     */
    public void setRsDefId(String rsDefId){
        this.rsDefId = rsDefId;
    }

    /**
     * 获取 资源定义编码
     */
    public String getRsDefCode(){
        return rsDefCode;
    }

    /**
     * 设置 资源定义编码
     */
    public void setRsDefCode(String rsDefCode){
        this.rsDefCode = rsDefCode;
    }

    /**
     * 获取 资源定义名称
     */
    public String getRsDefName(){
        return rsDefName;
    }

    /**
     * 设置 资源定义名称
     */
    public void setRsDefName(String rsDefName){
        this.rsDefName = rsDefName;
    }

    /**
     * 获取 表名
     */
    public String getRsTableName(){
        return rsTableName;
    }

    /**
     * 设置 表名
     */
    public void setRsTableName(String rsTableName){
        this.rsTableName = rsTableName;
    }

    /**
     * 获取 主键标识字段
     */
    public String getRsTableColumnId(){
        return rsTableColumnId;
    }

    /**
     * 设置 主键标识字段
     */
    public void setRsTableColumnId(String rsTableColumnId){
        // Stores the column name unchanged and does not relate it to rsTableName.
        this.rsTableColumnId = rsTableColumnId;
    }

    /**
     * 获取 列名标识字段 例如：用户表的登录名
     */
    public String getRsTableColumnName(){
        return rsTableColumnName;
    }

    /**
     * 设置 列名标识字段 例如：用户表的登录名
     */
    public void setRsTableColumnName(String rsTableColumnName){
        this.rsTableColumnName = rsTableColumnName;
    }

    /**
     * 获取 锁定标识
     */
    public String getIsLock(){
        return isLock;
    }

    /**
     * 设置 锁定标识
     */
    public void setIsLock(String isLock){
        this.isLock = isLock;
    }

    /**
     * 获取 创建者
     */
    public String getCreater(){
        return creater;
    }

    /**
     * 设置 创建者
     */
    public void setCreater(String creater){
        this.creater = creater;
    }

    /**
     * 获取 创建时间
     */
    public Date getCreateTime(){
        return createTime;
    }

    /**
     * 设置 创建时间
     */
    public void setCreateTime(Date createTime){
        this.createTime = createTime;
    }

    /**
     * 获取 修改者
     */
    public String getModifier(){
        return modifier;
    }

    /**
     * 设置 修改者
     */
    public void setModifier(String modifier){
        this.modifier = modifier;
    }

    /**
     * 获取 修改时间
     */
    public Date getModifyTime(){
        return modifyTime;
    }

    /**
     * 设置 修改时间
     */
    public void setModifyTime(Date modifyTime){
        this.modifyTime = modifyTime;
    }
}
