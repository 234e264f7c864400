/*
 * Carries one flat row, keyed by settingsId, that joins an identity, a post, a resource definition
 * with its table and columns, one resource record, and an ops code and name. It is a serializable
 * bean of private string fields with plain getters and setters. It has no date fields and no
 * logic, so its values are exactly what its filler set, and unset fields stay null.
 */
package com.ixderio.agcloud.opus.common.domain;

import java.io.Serializable;

/**
 * 实体类
 */

public class ViewOpuSccIdentityAccessRsPriv implements Serializable {

    /**
     * Fixed serialization version; changing it stops older serialized rows from being read back.
     */
    private static final long serialVersionUID = 1L;

    private String settingsId;

    /**
     * identityId, identityCode and identityName describe one identity together, but each is set on
     * its own and nothing checks that they match.
     */
    private String identityId;

    private String identityCode;

    private String identityName;

    private String poId;

    /**
     * The resource definition fields here share names with OpuSccInstRsDef, yet this class is not
     * linked to it; whoever fills the row copies the values in.
     */
    private String rsDefId;

    private String rsDefCode;

    private String rsDefName;

    private String rsTableName;

    private String rsTableColumnId;

    private String rsTableColumnName;

    /**
     * rsRecordId is stored independently of rsDefId; no method checks that the two belong
     * together.
     */
    private String rsRecordId;

    /**
     * opsCode and opsName are stored and returned unchanged, including null, like every other
     * field.
     */
    private String opsCode;

    private String opsName;

    /**
     * 获取 主键标识
     */
    public String getSettingsId(){
        return settingsId;
    }

    /**
     * 设置 主键标识
     */
    public void setSettingsId(String settingsId){
        this.settingsId = settingsId;
    }

    /**
     * 获取 用户(单位)标识
     */
    public String getIdentityId(){
        return identityId;
    }

    /**
     * 设置 用户(单位)标识
     */
    public void setIdentityId(String identityId){
        this.identityId = identityId;
    }

    /**
     * 获取 用户(单位)编码
     */
    public String getIdentityCode(){
        return identityCode;
    }

    /**
     * 设置 用户(单位)编码
     */
    public void setIdentityCode(String identityCode){
        this.identityCode = identityCode;
    }

    /**
     * 获取 用户(单位)名称
     */
    public String getIdentityName(){
        return identityName;
    }

    /**
     * 设置 用户(单位)名称
     */
    public void setIdentityName(String identityName){
        this.identityName = identityName;
    }

    /**
     * 获取 岗位标识
     */
    public String getPoId(){
        return poId;
    }

    /**
     * 设置 岗位标识
     */
    public void setPoId(String poId){
        this.poId = poId;
    }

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
     * 获取 资源对应的表
     */
    public String getRsTableName(){
        return rsTableName;
    }

    /**
     * 设置 资源对应的表
     */
    public void setRsTableName(String rsTableName){
        this.rsTableName = rsTableName;
    }

    /**
     * 获取 表字段
     */
    public String getRsTableColumnId(){
        return rsTableColumnId;
    }

    /**
     * 设置 表字段
     */
    public void setRsTableColumnId(String rsTableColumnId){
        this.rsTableColumnId = rsTableColumnId;
    }

    /**
     * 获取 列名 表某一列标识
     */
    public String getRsTableColumnName(){
        return rsTableColumnName;
    }

    /**
     * 设置 列名 表某一列标识
     */
    public void setRsTableColumnName(String rsTableColumnName){
        this.rsTableColumnName = rsTableColumnName;
    }

    /**
     * 获取 记录标识
     */
    public String getRsRecordId(){
        return rsRecordId;
    }

    /**
     * 设置 记录标识
     */
    public void setRsRecordId(String rsRecordId){
        this.rsRecordId = rsRecordId;
    }

    public String getOpsCode(){
        return opsCode;
    }

    public void setOpsCode(String opsCode){
        this.opsCode = opsCode;
    }

    public String getOpsName(){
        return opsName;
    }

    public void setOpsName(String opsName){
        this.opsName = opsName;
    }
}
