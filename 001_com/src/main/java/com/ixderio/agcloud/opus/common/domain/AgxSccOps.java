/*
 * Holds one operation record with the same shape as AgxSccObj: id, code, name, memo and lock flag
 * as strings over ModifyLog state, read and written through plain accessors.
 */
package com.ixderio.agcloud.opus.common.domain;

import com.ixderio.agcloud.framework.domain.ModifyLog;

/**
 * 安全控制操作
 */
public class AgxSccOps extends ModifyLog {

    private static final long serialVersionUID = 1L;

    private String opsId;

    private String opsCode;

    private String opsName;

    private String opsMemo;

    /**
     * Text flag with no validation; setting it does not block later setter calls on this object.
     */
    private String isLock;

    public String getOpsId() {
        return opsId;
    }

    public void setOpsId(String opsId) {
        this.opsId = opsId;
    }

    public String getOpsCode() {
        return opsCode;
    }

    public void setOpsCode(String opsCode) {
        this.opsCode = opsCode;
    }

    public String getOpsName() {
        return opsName;
    }

    public void setOpsName(String opsName) {
        this.opsName = opsName;
    }

    public String getOpsMemo() {
        return opsMemo;
    }

    public void setOpsMemo(String opsMemo) {
        this.opsMemo = opsMemo;
    }

    public String getIsLock() {
        return isLock;
    }

    public void setIsLock(String isLock) {
        this.isLock = isLock;
    }
}
