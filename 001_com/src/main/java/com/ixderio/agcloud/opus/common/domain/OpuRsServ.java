/*
 * Holds one service running on a host as a resource record: the constructor fixes its type to
 * SERV, and getId derives the id from servId. The host is referenced by macId. macCode, macName
 * and isOpus are kept here as separate copies that are not read from any OpuRsMac object. All
 * members are unchecked accessors.
 */
package com.ixderio.agcloud.opus.common.domain;

import com.ixderio.agcloud.opus.common.sc.scc.runtime.kernal.support.rs.OpusRs;
import com.ixderio.agcloud.opus.common.sc.scc.runtime.kernal.support.rs.OpusRsType;

/**
 * 服务资源实体
 */
public class OpuRsServ extends OpusRs {
    /**版本号**/
    private static final long serialVersionUID = 1L;
    /**服务标识**/
    private String servId;
    /**主机标识**/
    private String macId;
    /**服务软件类型**/
    private String servSoftware;
    /**服务软件版本**/
    private String servVersion;
    /**服务软件端口**/
    private String servPort;
    /**服务描述**/
    private String servMemo;
    /**是否删除**/
    private String isDeleted;

    /**所属应用数**/
    private Integer linkedAppNum;
    /**由主机获取**/
    private String macCode;
    /**由主机获取**/
    private String macName;
    /**由主机获取**/
    private String isOpus;

    /**
     * The constructor takes no id, so servId must be set before getId identifies this service.
     */
    public OpuRsServ() {
        super(OpusRsType.SERV);
    }

    /**
     * The id is rebuilt from servId on each call. macId is not part of it.
     */
    @Override
    public String getId() {
        return super.buildOpusRsId(this.servId);
    }

    public String getServId() {
        return this.servId;
    }

    public void setServId(String servId) {
        this.servId = servId;
    }

    /**
     * Changing macId does not refresh macCode, macName or isOpus, so after a move the host fields
     * still describe the old host until they are set again.
     */
    public String getMacId() {
        return this.macId;
    }

    public void setMacId(String macId) {
        this.macId = macId;
    }

    public String getServSoftware() {
        return this.servSoftware;
    }

    public void setServSoftware(String servSoftware) {
        this.servSoftware = servSoftware;
    }

    public String getServVersion() {
        return this.servVersion;
    }

    public void setServVersion(String servVersion) {
        this.servVersion = servVersion;
    }

    /**
     * The port is text, so a value that is not a number, or that is out of range, is stored
     * unchanged.
     */
    public String getServPort() {
        return this.servPort;
    }

    public void setServPort(String servPort) {
        this.servPort = servPort;
    }

    public String getServMemo() {
        return this.servMemo;
    }

    public void setServMemo(String servMemo) {
        this.servMemo = servMemo;
    }

    public String getIsDeleted() {
        return this.isDeleted;
    }

    public void setIsDeleted(String isDeleted) {
        this.isDeleted = isDeleted;
    }

    /**
     * linkedAppNum is boxed and caller-filled. It is null when it was never set.
     */
    public Integer getLinkedAppNum() {
        return this.linkedAppNum;
    }

    public void setLinkedAppNum(Integer linkedAppNum) {
        this.linkedAppNum = linkedAppNum;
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

    public String getIsOpus() {
        return this.isOpus;
    }

    public void setIsOpus(String isOpus) {
        this.isOpus = isOpus;
    }
}
