/*
 * Enumerates resource kinds by code. The resource context matches privilege rows against these
 * codes, and toString returns the code, which always equals the constant name.
 */
package com.ixderio.agcloud.opus.common.sc.scc.runtime.kernal.support.rs;

public enum OpusRsType {

    NET("NET"),//网络
    MAC("MAC"),//设备
    SERV("SERV"),//服务
    TMN("TMN"),//终端
    APP("APP"),//app
    APP_SOFT("APP_SOFT"),//app软件
    MODU("MODU"),//模块
    FUNC("FUNC"),//功能
    ROLE("ROLE"),//角色
    MENU("MENU");//菜单

    private OpusRsType(String code) {
        this.code = code;
    }

    private String code;

    public String getCode() {
        return code;
    }

    @Override
    public String toString() {
        return this.code;
    }

}
