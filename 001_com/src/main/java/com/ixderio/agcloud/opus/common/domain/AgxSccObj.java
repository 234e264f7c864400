/*
 * Holds one object record as strings over ModifyLog state: id, code, name, memo and lock flag. The
 * accessors pass values through with no checks, so callers must keep codes unique and flag values
 * sensible.
 */
package com.ixderio.agcloud.opus.common.domain;

import com.ixderio.agcloud.framework.domain.ModifyLog;

/**
 * 安全控制对象
 */
public class AgxSccObj extends ModifyLog {

    private static final long serialVersionUID = 1L;

    private String objId;

    private String objCode;

    private String objName;

    private String objMemo;

    /**
     * The lock flag is text, not a boolean; the setter takes any value, and setting it does not
     * block other setters.
     */
    private String isLock;

    public String getObjId() {
        return objId;
    }

    public void setObjId(String objId) {
        this.objId = objId;
    }

    public String getObjCode() {
        return objCode;
    }

    public void setObjCode(String objCode) {
        this.objCode = objCode;
    }

    public String getObjName() {
        return objName;
    }

    public void setObjName(String objName) {
        this.objName = objName;
    }

    public String getObjMemo() {
        return objMemo;
    }

    public void setObjMemo(String objMemo) {
        this.objMemo = objMemo;
    }

    public String getIsLock() {
        return isLock;
    }

    public void setIsLock(String isLock) {
        this.isLock = isLock;
    }
}
