/*
 * Holds one host machine as a resource record: the constructor fixes its resource type to MAC in
 * the OpusRs superclass, and getId derives the resource id from macId. All other members are plain
 * accessors over strings and one boxed count, with no validation, defaults or cross-field rules.
 * Flags such as isDeleted and isOpus are free text rather than booleans. The host points to its
 * network through netId, and services point back to it through their own macId.
 */
package com.ixderio.agcloud.opus.common.domain;

import com.ixderio.agcloud.opus.common.sc.scc.runtime.kernal.support.rs.OpusRs;
import com.ixderio.agcloud.opus.common.sc.scc.runtime.kernal.support.rs.OpusRsType;

/**
 * 主机资源实体
 */
public class OpuRsMac extends OpusRs {
    /**版本号**/
    private static final long serialVersionUID = 1L;
    /**主机标识**/
    private String macId;
    /**网络标识**/
    private String netId;
    /**主机编码**/
    private String macCode;
    /**主机名称**/
    private String macName;
    /**是否删除**/
    private String isDeleted;
    /**主机类型**/
    private String macType;
    /**硬件厂商**/
    private String macVendor;
    /**硬件模型**/
    private String macModel;
    /**虚拟化类型**/
    private String vmType;
    /**虚拟化版本**/
    private String vmVersion;
    /**操作系统类型**/
    private String osType;
    /**操作系统版本**/
    private String osVersion;
    /**内网IP**/
    private String macInnerIp;
    /**外网IP**/
    private String macOuterIp;
    /**主机描述**/
    private String macMemo;

    /**所属服务数**/
    private Integer linkedServNum;
    /**是否门户**/
    private String isOpus;

    /**
     * The only constructor, and it takes no id, so getId does not reflect this host until setMacId
     * has been called.
     */
    public OpuRsMac() {
        super(OpusRsType.MAC);
    }

    /**
     * The id is not stored; it is rebuilt from macId on every call, so calling setMacId later
     * changes what getId returns. netId plays no part, so the same host reached through two
     * networks has the same id.
     */
    @Override
    public String getId() {
        return super.buildOpusRsId(this.macId);
    }

    public String getMacId() {
        return this.macId;
    }

    public void setMacId(String macId) {
        this.macId = macId;
    }

    public String getNetId() {
        return this.netId;
    }

    public void setNetId(String netId) {
        this.netId = netId;
    }

    public String getMacCode() {
        return this.macCode;
    }

    public void setMacCode(String macCode) {
        this.macCode = macCode;
    }

    public String getMacName() {
        return this.macName;
    }

    public void setMacName(String macName) {
        this.macName = macName;
    }

    /**
     * The deletion flag is a String with no meaning assigned here, so callers must compare its
     * text themselves. It is null until it is set.
     */
    public String getIsDeleted() {
        return this.isDeleted;
    }

    public void setIsDeleted(String isDeleted) {
        this.isDeleted = isDeleted;
    }

    public String getMacType() {
        return this.macType;
    }

    public void setMacType(String macType) {
        this.macType = macType;
    }

    public String getMacVendor() {
        return this.macVendor;
    }

    public void setMacVendor(String macVendor) {
        this.macVendor = macVendor;
    }

    public String getMacModel() {
        return this.macModel;
    }

    public void setMacModel(String macModel) {
        this.macModel = macModel;
    }

    public String getVmType() {
        return this.vmType;
    }

    public void setVmType(String vmType) {
        this.vmType = vmType;
    }

    public String getVmVersion() {
        return this.vmVersion;
    }

    public void setVmVersion(String vmVersion) {
        this.vmVersion = vmVersion;
    }

    public String getOsType() {
        return this.osType;
    }

    public void setOsType(String osType) {
        this.osType = osType;
    }

    public String getOsVersion() {
        return this.osVersion;
    }

    public void setOsVersion(String osVersion) {
        this.osVersion = osVersion;
    }

    /**
     * Inner and outer addresses are kept as unchecked strings, and either one may be null
     * independently of the other.
     */
    public String getMacInnerIp() {
        return this.macInnerIp;
    }

    public void setMacInnerIp(String macInnerIp) {
        this.macInnerIp = macInnerIp;
    }

    public String getMacOuterIp() {
        return this.macOuterIp;
    }

    public void setMacOuterIp(String macOuterIp) {
        this.macOuterIp = macOuterIp;
    }

    public String getMacMemo() {
        return this.macMemo;
    }

    public void setMacMemo(String macMemo) {
        this.macMemo = macMemo;
    }

    /**
     * The count is boxed, so null means it was never filled in. This class does not work it out
     * from any list of services, so it is only as current as the last caller that set it.
     */
    public Integer getLinkedServNum() {
        return this.linkedServNum;
    }

    public void setLinkedServNum(Integer linkedServNum) {
        this.linkedServNum = linkedServNum;
    }

    /**
     * A field with the same name exists on OpuRsNet and OpuRsServ. Nothing in this class keeps
     * them in step.
     */
    public String getIsOpus() {
        return this.isOpus;
    }

    public void setIsOpus(String isOpus) {
        this.isOpus = isOpus;
    }
}
