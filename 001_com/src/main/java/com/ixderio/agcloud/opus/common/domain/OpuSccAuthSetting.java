/*
 * Holds one authorization setting as a serializable bean made only of private fields, each with a
 * getter and a setter. No method validates, converts or defaults a value, so any field that is
 * never set stays null. Identifiers for organization, user, post, instance, resource definition
 * and resource record sit next to string flags, four mgmt settings and audit fields for who
 * created or modified the row and when. rsDefCode, rsDefName, rsTableName and orgName carry
 * descriptive text beside the rsDefId and orgId keys. Nothing keeps them in step with those keys
 * beyond what the caller sets.
 */
package com.ixderio.agcloud.opus.common.domain;

import java.io.Serializable;
import java.util.Date;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * 实体类
 */

public class OpuSccAuthSetting implements Serializable {

    /**
     * Fixed serialization version; changing it stops previously serialized instances from being
     * read back.
     */
    private static final long serialVersionUID = 1L;

    private String authSettingId;

    private String orgId;

    /**
     * isUser, isActive and needAudit are strings rather than booleans, and nothing here restricts
     * their values, so code reading them must compare text and allow for null.
     */
    private String isUser;

    private String userId;

    private String posId;

    private String opsId;

    private String instId;

    private String isActive;

    private String needAudit;

    private String creater;
    
    /**
     * Spring applies this pattern when binding createTime from request text, so input must be a
     * date, one space, then a 24-hour time with seconds; text in another layout fails to bind
     * rather than being guessed.
     */
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    private Date createTime;

    private String modifier;
    
    /**
     * Uses the same binding pattern as createTime; the bean never sets either time itself, so both
     * stay null until a caller fills them.
     */
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    private Date modifyTime;

    private String poType;

    /**
     * The four mgmt fields are independent string settings; no method keeps them consistent with
     * each other or with poType.
     */
    private String mgmtChildOrg;

    private String mgmtPos;

    private String mgmtUser;

    private String mgmtGroup;

    private String rsDefId;

    /**
     * rsDefId and rsRecordId are set independently; nothing here requires both or checks that they
     * agree.
     */
    private String rsRecordId;
    
    //资源定义编号
  	private String rsDefCode;
  	
  	//资源定义名称
  	private String rsDefName;
  	
  	//资源定义表名
  	private String rsTableName;
  	
  	//机构名称
  	private String orgName;

    /**
     * 获取 授权设置主键
     */
    public String getAuthSettingId(){
        return authSettingId;
    }

    /**
     * 设置 授权设置主键
     */
    public void setAuthSettingId(String authSettingId){
        // Plain assignment: passing null clears the key, and no other field is updated to match.
        this.authSettingId = authSettingId;
    }

    /**
     * 获取 机构标识
     */
    public String getOrgId(){
        return orgId;
    }

    /**
     * 设置 机构标识
     */
    public void setOrgId(String orgId){
        this.orgId = orgId;
    }

    /**
     * 获取 是否对用户设置
     */
    public String getIsUser(){
        return isUser;
    }

    /**
     * 设置 是否对用户设置
     */
    public void setIsUser(String isUser){
        this.isUser = isUser;
    }

    /**
     * 获取 用户标识
     */
    public String getUserId(){
        return userId;
    }

    /**
     * 设置 用户标识
     */
    public void setUserId(String userId){
        this.userId = userId;
    }

    /**
     * 获取 岗位标识
     */
    public String getPosId(){
        return posId;
    }

    /**
     * 设置 岗位标识
     */
    public void setPosId(String posId){
        this.posId = posId;
    }

    /**
     * 获取 业务定义标识
     */
    public String getOpsId(){
        return opsId;
    }

    /**
     * 设置 业务定义标识
     */
    public void setOpsId(String opsId){
        this.opsId = opsId;
    }

    /**
     * 获取 实例标识
     */
    public String getInstId(){
        return instId;
    }

    /**
     * 设置 实例标识
     */
    public void setInstId(String instId){
        this.instId = instId;
    }

    /**
     * 获取 是否有效
     */
    public String getIsActive(){
        return isActive;
    }

    /**
     * 设置 是否有效
     */
    public void setIsActive(String isActive){
        this.isActive = isActive;
    }

    /**
     * 获取 是否需要审核
     */
    public String getNeedAudit(){
        return needAudit;
    }

    /**
     * 设置 是否需要审核
     */
    public void setNeedAudit(String needAudit){
        this.needAudit = needAudit;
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

    /**
     * 获取 类型
     */
    public String getPoType(){
        return poType;
    }

    /**
     * 设置 类型
     */
    public void setPoType(String poType){
        this.poType = poType;
    }

    /**
     * 获取 管理下级机构
     */
    public String getMgmtChildOrg(){
        return mgmtChildOrg;
    }

    /**
     * 设置 管理下级机构
     */
    public void setMgmtChildOrg(String mgmtChildOrg){
        this.mgmtChildOrg = mgmtChildOrg;
    }

    /**
     * 获取 管理岗位
     */
    public String getMgmtPos(){
        return mgmtPos;
    }

    /**
     * 设置 管理岗位
     */
    public void setMgmtPos(String mgmtPos){
        this.mgmtPos = mgmtPos;
    }

    /**
     * 获取 管理用户
     */
    public String getMgmtUser(){
        return mgmtUser;
    }

    /**
     * 设置 管理用户
     */
    public void setMgmtUser(String mgmtUser){
        this.mgmtUser = mgmtUser;
    }

    /**
     * 获取 管理用户组
     */
    public String getMgmtGroup(){
        return mgmtGroup;
    }

    /**
     * 设置 管理用户组
     */
    public void setMgmtGroup(String mgmtGroup){
        this.mgmtGroup = mgmtGroup;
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
	 * These accessors for the descriptive resource and organization fields behave like the rest:
	 * they store and return the reference as given, with no trimming or null handling.
	 */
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

	public String getOrgName() {
		return orgName;
	}

	public void setOrgName(String orgName) {
		this.orgName = orgName;
	}


    
}
