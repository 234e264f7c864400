/*
 * Holds one instance resource row as a serializable bean of private fields with plain accessors,
 * and no logic beyond storing and returning values. It carries the rsDefId and rsRecordId keys,
 * copies of a definition's code, name and table name, an isUsed flag, and creation and
 * modification audit fields.
 */
package com.ixderio.agcloud.opus.common.domain;

import java.io.Serializable;
import java.util.Date;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * 实体类
 */

public class OpuSccInstRs implements Serializable {

    /**
     * Fixed serialization version; keep it unchanged so previously serialized instances still read
     * back.
     */
    private static final long serialVersionUID = 1L;

    private String instRsId;

    private String rsDefId;

    private String rsRecordId;

	/**
	 * rsDefCode, rsDefName and rsTableName mirror fields of the same names in OpuSccInstRsDef, but
	 * this bean does not load or refresh them; they hold whatever the caller set.
	 */
	private String rsDefCode;

	private String rsDefName;

	private String rsTableName;

	/**
	 * isUsed is a free string flag; compare it as text and allow for null.
	 */
	private String isUsed;

    private String creater;
    
    /**
     * During binding, Spring parses createTime and modifyTime from text with this date-space-time
     * pattern; other layouts fail to bind.
     */
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    private Date createTime;

    private String modifier;
    
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    private Date modifyTime;

    /**
     * 获取 实例资源主键
     */
    public String getInstRsId(){
        return instRsId;
    }

    /**
     * 设置 实例资源主键
     */
    public void setInstRsId(String instRsId){
        this.instRsId = instRsId;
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
     * 获取 资源记录标识
     */
    public String getRsRecordId(){
        return rsRecordId;
    }

    /**
     * 设置 资源记录标识
     */
    public void setRsRecordId(String rsRecordId){
        this.rsRecordId = rsRecordId;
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

	public String getRsDefCode() {
		return rsDefCode;
	}

	public void setRsDefCode(String rsDefCode) {
		this.rsDefCode = rsDefCode;
	}

	public String getRsDefName() {
		return rsDefName;
	}

	public void setRsDefName(String rsDefName) {
		this.rsDefName = rsDefName;
	}

	public String getRsTableName() {
		return rsTableName;
	}

	public void setRsTableName(String rsTableName) {
		this.rsTableName = rsTableName;
	}

	public String getIsUsed() {
		return isUsed;
	}

	public void setIsUsed(String isUsed) {
		this.isUsed = isUsed;
	}
    
    
}
