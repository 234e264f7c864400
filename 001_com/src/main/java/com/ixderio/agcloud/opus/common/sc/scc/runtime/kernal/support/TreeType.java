/*
 * Enumerates three tree kinds, each carrying a code string identical to its constant name.
 */
package com.ixderio.agcloud.opus.common.sc.scc.runtime.kernal.support;

public enum TreeType {

    RS("RS"),//政务资源树
    OM("OM"),//组织机构树
    AC("AC");//权限树

    private TreeType(String code){
        this.code=code;
    }

    private String code;

    public String getCode() {
        return code;
    }
}
