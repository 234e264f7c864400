/*
 * Holds one organization unit record as a plain bean: its id and parent link, names and codes,
 * contact details, string flags, per-kind child counts, tree path and audit fields. The
 * constructor passes the organization kind to the tree node base. Every setter stores its argument
 * unchanged, with no trimming or null check. Each getter returns its stored field, except the
 * composite id, which the inherited builder forms from orgId. The plain orgId and the composite id
 * are therefore two views of one field.
 */
package com.ixderio.agcloud.opus.common.domain;

import com.ixderio.agcloud.opus.common.sc.scc.runtime.kernal.support.om.OpusOmType;
import com.ixderio.agcloud.opus.common.sc.scc.runtime.kernal.support.om.OpusOmZtreeNode;

import java.util.Date;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * 单位
 */

public class OpuOmOrg extends OpusOmZtreeNode
{
    private static final long serialVersionUID = 1L;

    /**
     * This is the only constructor, so every instance starts with all of its own fields null and
     * is filled through setters.
     */
    public OpuOmOrg() {
        super(OpusOmType.ORG);
    }

    /**
     * Backs getOrgId directly and getOpuOmId through the inherited id builder. Both setOrgId and
     * setOpuOmId overwrite it, so changing one changes the other.
     */
    private String orgId;   //组织id

    private String orgCode; //组织编码

    private String orgName; //组织名称

    private String orgShortName1;   //组织简称1

    private String orgShortName2;   //组织简称2

    private String parentOrgId; //父组织id


    /**
     * The leaf marker is a string, not a boolean. Nothing here derives it from the child counts
     * below, so it reflects only what was last set.
     */
    private String isLeaf;

    /**
     * The five child counts are boxed Integers and stay null, not zero, until set. Unboxing an
     * unset count into an int throws NullPointerException.
     */
    private Integer subUnitCount;

    private Integer subDeptCount;

    private Integer subGroupCount;

    private Integer subPosCount;

    private Integer subUserCount;

    private String orgType; //组织类型

    private String orgNature;   //组织性质

    private String orgRank; //组织级别

    private String unitGbType;  //单位国标类别


    private String unitGbSysCode;  //系统代码


    /**
     * Spring applies this pattern when binding request text to the field, so input is a four-digit
     * year, month and day joined by hyphens. The pattern holds no time-of-day fields.
     */
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    private Date orgFoundTime;  //组织成立时间

    private String orgLinkMan;

    private String orgLinkTel;  //组织联系电话

    private String orgZipCode;  //组织邮政编码

    private String orgEmail;    //组织邮箱

    private String orgTel;  //组织电话

    private String orgAddress;  //组织地址

    private String orgWebsite;  //组织网站

    private String orgWeibo;    //组织微博

    private String orgApprovalNumber;   //组织审批文号


    /**
     * The deleted, top-level, public and active states are all strings rather than booleans. The
     * bean accepts any value, so what each value means is settled by the code that writes and
     * reads them.
     */
    private String orgDeleted;  //是否删除

    private String isTopOrg;    //是否顶层组织(root)

    private String creater; //创建人

    /**
     * The audit times carry no format annotation, so the yyyy-MM-dd pattern used for orgFoundTime
     * is not applied to them.
     */
    private Date createTime;    //创建时间

    private String modifier;    //修改人

    private Date modifyTime;    //修改时间


    /**
     * Boxed like the counts, so an unset order number is null, and any sort on it has to allow for
     * null.
     */
    private Integer orgSortNo;  //组织顺序号

    private String isPublic;    //是否公开

    private String orgProperty; //组织属性

    private String isActive;    //是否激活

    private String orgFunc; //单位职能

    private String orgFundsForm;    //经费来源

    private String unitGbCode;  //单位国标代码

    private String orgSeq;  //组织序列号（保存所有父单位id的树路径，图定树中使用。最后节点为其自身）

    /**
     * An Integer level kept apart from the string orgRank above, which has the same label. The two
     * are set independently and nothing keeps them in step.
     */
    private Integer orgLevel;   //组织级别

    /**
     * Does not return orgId as stored. It hands orgId to the inherited buildOpusRsId and returns
     * that result, so the value may differ from getOrgId. It is rebuilt on each call, so a later
     * setOrgId changes it.
     */
    public String getOpuOmId()
    {
        return super.buildOpusRsId(this.orgId);
    }

    /**
     * Stores the given id straight into orgId, the same field setOrgId writes. No builder step is
     * undone here, so passing getOpuOmId's result back in stores whatever the builder returned as
     * the plain orgId.
     */
    public void setOpuOmId(String id)
    {
        this.orgId = id;
    }

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public String getOrgCode() {
        return orgCode;
    }

    public void setOrgCode(String orgCode) {
        this.orgCode = orgCode;
    }

    public String getOrgName() {
        return orgName;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public String getOrgShortName1() {
        return orgShortName1;
    }

    public void setOrgShortName1(String orgShortName1) {
        this.orgShortName1 = orgShortName1;
    }

    public String getOrgShortName2() {
        return orgShortName2;
    }

    public void setOrgShortName2(String orgShortName2) {
        this.orgShortName2 = orgShortName2;
    }

    public String getParentOrgId() {
        return parentOrgId;
    }

    public void setParentOrgId(String parentOrgId) {
        this.parentOrgId = parentOrgId;
    }

    public Integer getOrgLevel() {
        return orgLevel;
    }

    public void setOrgLevel(Integer orgLevel) {
        this.orgLevel = orgLevel;
    }

    public String getOrgSeq() {
        return orgSeq;
    }

    /**
     * Stored as given. Nothing here checks that its last entry equals orgId or that it agrees with
     * parentOrgId and orgLevel.
     */
    public void setOrgSeq(String orgSeq) {
        this.orgSeq = orgSeq;
    }

    public Integer getOrgSortNo() {
        return orgSortNo;
    }

    public void setOrgSortNo(Integer orgSortNo) {
        this.orgSortNo = orgSortNo;
    }

    public String getIsPublic() {
        return isPublic;
    }

    public void setIsPublic(String isPublic) {
        this.isPublic = isPublic;
    }

    public String getOrgProperty() {
        return orgProperty;
    }

    public void setOrgProperty(String orgProperty) {
        this.orgProperty = orgProperty;
    }

    public String getIsActive() {
        return isActive;
    }

    public void setIsActive(String isActive) {
        this.isActive = isActive;
    }

    public String getIsLeaf() {
        return isLeaf;
    }

    public void setIsLeaf(String isLeaf) {
        this.isLeaf = isLeaf;
    }

    public Integer getSubUnitCount() {
        return subUnitCount;
    }

    public void setSubUnitCount(Integer subUnitCount) {
        this.subUnitCount = subUnitCount;
    }

    public Integer getSubDeptCount() {
        return subDeptCount;
    }

    public void setSubDeptCount(Integer subDeptCount) {
        this.subDeptCount = subDeptCount;
    }

    public Integer getSubGroupCount() {
        return subGroupCount;
    }

    public void setSubGroupCount(Integer subGroupCount) {
        this.subGroupCount = subGroupCount;
    }

    public Integer getSubPosCount() {
        return subPosCount;
    }

    public void setSubPosCount(Integer subPosCount) {
        this.subPosCount = subPosCount;
    }

    public Integer getSubUserCount() {
        return subUserCount;
    }

    public void setSubUserCount(Integer subUserCount) {
        this.subUserCount = subUserCount;
    }

    public String getOrgType() {
        return orgType;
    }

    public void setOrgType(String orgType) {
        this.orgType = orgType;
    }

    public String getOrgNature() {
        return orgNature;
    }

    public void setOrgNature(String orgNature) {
        this.orgNature = orgNature;
    }

    public String getOrgRank() {
        return orgRank;
    }

    public void setOrgRank(String orgRank) {
        this.orgRank = orgRank;
    }

    public String getUnitGbType() {
        return unitGbType;
    }

    public void setUnitGbType(String unitGbType) {
        this.unitGbType = unitGbType;
    }

    public String getUnitGbCode() {
        return unitGbCode;
    }

    public void setUnitGbCode(String unitGbCode) {
        this.unitGbCode = unitGbCode;
    }

    public String getUnitGbSysCode() {
        return unitGbSysCode;
    }

    public void setUnitGbSysCode(String unitGbSysCode) {
        this.unitGbSysCode = unitGbSysCode;
    }

    public String getOrgFundsForm() {
        return orgFundsForm;
    }

    public void setOrgFundsForm(String orgFundsForm) {
        this.orgFundsForm = orgFundsForm;
    }

    /**
     * Returns the stored Date itself, not a copy, so changing the returned object changes this
     * bean. The same holds for createTime and modifyTime.
     */
    public Date getOrgFoundTime() {
        return orgFoundTime;
    }

    public void setOrgFoundTime(Date orgFoundTime) {
        this.orgFoundTime = orgFoundTime;
    }

    public String getOrgLinkMan() {
        return orgLinkMan;
    }

    public void setOrgLinkMan(String orgLinkMan) {
        this.orgLinkMan = orgLinkMan;
    }

    public String getOrgLinkTel() {
        return orgLinkTel;
    }

    public void setOrgLinkTel(String orgLinkTel) {
        this.orgLinkTel = orgLinkTel;
    }

    public String getOrgZipCode() {
        return orgZipCode;
    }

    public void setOrgZipCode(String orgZipCode) {
        this.orgZipCode = orgZipCode;
    }

    public String getOrgEmail() {
        return orgEmail;
    }

    public void setOrgEmail(String orgEmail) {
        this.orgEmail = orgEmail;
    }

    public String getOrgTel() {
        return orgTel;
    }

    public void setOrgTel(String orgTel) {
        this.orgTel = orgTel;
    }

    public String getOrgAddress() {
        return orgAddress;
    }

    public void setOrgAddress(String orgAddress) {
        this.orgAddress = orgAddress;
    }

    public String getOrgWebsite() {
        return orgWebsite;
    }

    public void setOrgWebsite(String orgWebsite) {
        this.orgWebsite = orgWebsite;
    }

    public String getOrgWeibo() {
        return orgWeibo;
    }

    public void setOrgWeibo(String orgWeibo) {
        this.orgWeibo = orgWeibo;
    }

    public String getOrgApprovalNumber() {
        return orgApprovalNumber;
    }

    public void setOrgApprovalNumber(String orgApprovalNumber) {
        this.orgApprovalNumber = orgApprovalNumber;
    }

    public String getOrgFunc() {
        return orgFunc;
    }

    public void setOrgFunc(String orgFunc) {
        this.orgFunc = orgFunc;
    }

    public String getOrgDeleted() {
        return orgDeleted;
    }

    public void setOrgDeleted(String orgDeleted) {
        this.orgDeleted = orgDeleted;
    }

    public String getIsTopOrg() {
        return isTopOrg;
    }

    public void setIsTopOrg(String isTopOrg) {
        this.isTopOrg = isTopOrg;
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
