/*
 * Holds one terminal as a resource record: the constructor fixes its type to TMN in OpusRs, and
 * getId derives the id from tmnId. Besides its own fields, it carries netId and netTmnId, the same
 * names as the key fields of OpuRsNetTmn, so one object describes a terminal as seen through a
 * single network. Counts and flags are caller-filled, with no validation.
 */
package com.ixderio.agcloud.opus.common.domain;

import com.ixderio.agcloud.opus.common.sc.scc.runtime.kernal.support.rs.OpusRs;
import com.ixderio.agcloud.opus.common.sc.scc.runtime.kernal.support.rs.OpusRsType;

/**
 * 终端资源实体
 */
public class OpuRsTmn extends OpusRs {
    /**版本号**/
    private static final long serialVersionUID = 1L;
    /**终端标识**/
    private String tmnId;
    /**终端编码**/
    private String tmnCode;
    /**终端名称**/
    private String tmnName;
    /**终端类型**/
    private String tmnType;
    /**单位标识**/
    private String orgId;
    /**终端登录地址**/
    private String tmnLoginUrl;
    /**终端排序号**/
    private Long tmnSortNo;
    /**终端描述**/
    private String tmnMemo;
    /**是否删除**/
    private String tmnDeleted;
    /**终端硬件类型**/
    private String tmnHardwareType;
    /**终端软件类型**/
    private String tmnSoftwareType;
    /**终端页面类型**/
    private String tmnPageType;
    /**是否激活**/
    private String isActive;

    /**终端所关联的菜单数**/
    private Integer linkedMenuNum;
    /**网络终端标识**/
    private String netTmnId;
    /**网络标识**/
    private String netId;

    /**
     * The constructor takes no id, so tmnId must be set before getId identifies this terminal.
     */
    public OpuRsTmn() {
        super(OpusRsType.TMN);
    }

    /**
     * Only tmnId feeds the id. A terminal loaded once through each of two networks gives two
     * objects with equal getId values but different netId and netTmnId.
     */
    @Override
    public String getId() {
        return super.buildOpusRsId(this.tmnId);
    }

    public String getTmnId() {
        return this.tmnId;
    }

    public void setTmnId(String tmnId) {
        this.tmnId = tmnId;
    }

    public String getTmnCode() {
        return this.tmnCode;
    }

    public void setTmnCode(String tmnCode) {
        this.tmnCode = tmnCode;
    }

    public String getTmnName() {
        return this.tmnName;
    }

    public void setTmnName(String tmnName) {
        this.tmnName = tmnName;
    }

    public String getTmnType() {
        return this.tmnType;
    }

    public void setTmnType(String tmnType) {
        this.tmnType = tmnType;
    }

    /**
     * The organisation is held as a bare id, separate from the network's own orgId on OpuRsNet.
     * Nothing checks that the two agree.
     */
    public String getOrgId() {
        return this.orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public String getTmnLoginUrl() {
        return this.tmnLoginUrl;
    }

    public void setTmnLoginUrl(String tmnLoginUrl) {
        this.tmnLoginUrl = tmnLoginUrl;
    }

    /**
     * Boxed Long, null when unset. Sorting terminals by this value with unboxing throws
     * NullPointerException on any terminal that has none.
     */
    public Long getTmnSortNo() {
        return this.tmnSortNo;
    }

    public void setTmnSortNo(Long tmnSortNo) {
        this.tmnSortNo = tmnSortNo;
    }

    public String getTmnMemo() {
        return this.tmnMemo;
    }

    public void setTmnMemo(String tmnMemo) {
        this.tmnMemo = tmnMemo;
    }

    /**
     * Deletion is marked by tmnDeleted, not isDeleted, so code written against OpuRsMac or
     * OpuRsNet property names will not find it here.
     */
    public String getTmnDeleted() {
        return this.tmnDeleted;
    }

    public void setTmnDeleted(String tmnDeleted) {
        this.tmnDeleted = tmnDeleted;
    }

    public String getTmnHardwareType() {
        return this.tmnHardwareType;
    }

    public void setTmnHardwareType(String tmnHardwareType) {
        this.tmnHardwareType = tmnHardwareType;
    }

    public String getTmnSoftwareType() {
        return this.tmnSoftwareType;
    }

    public void setTmnSoftwareType(String tmnSoftwareType) {
        this.tmnSoftwareType = tmnSoftwareType;
    }

    public String getTmnPageType() {
        return this.tmnPageType;
    }

    public void setTmnPageType(String tmnPageType) {
        this.tmnPageType = tmnPageType;
    }

    public String getIsActive() {
        return this.isActive;
    }

    public void setIsActive(String isActive) {
        this.isActive = isActive;
    }

    /**
     * linkedMenuNum is boxed and set by callers, and it is not recounted when menus are added or
     * removed.
     */
    public Integer getLinkedMenuNum() {
        return this.linkedMenuNum;
    }

    public void setLinkedMenuNum(Integer linkedMenuNum) {
        this.linkedMenuNum = linkedMenuNum;
    }

    /**
     * Only one netId is carried. A terminal linked to several networks needs one object for each
     * pairing.
     */
    public String getNetId() {
        return this.netId;
    }

    public void setNetId(String netId) {
        this.netId = netId;
    }

    /**
     * The value is stored as given and is not checked against netId or tmnId. An object can
     * therefore hold a netTmnId whose relation names a different pair.
     */
    public String getNetTmnId() {
        return this.netTmnId;
    }

    public void setNetTmnId(String netTmnId) {
        this.netTmnId = netTmnId;
    }
}
