/*
 * Lists organisation operations, each with a short code. Because toString returns that code,
 * printing or concatenating MOVE_ORG gives MO rather than the constant name.
 */
package com.ixderio.agcloud.opus.common.sc.scc.runtime.kernal.support.om;

public enum OpusOmOps {

    CREATE_TOP_ORG("T"),// 新建顶级单位
    CREATE("C"),
    READ("R"),
    UPDATE("U"),
    DELETE("D"),
    ENABLE("EN"),//启用
    DISABLE("DIS"),//禁用
    MOVE_ORG("MO"),//移动节点
    MOVE_POS("MP"),
    MOVE_USER_TO_POS("MUP"),
    MOVE_USER_TO_ORG("MUO");

    private OpusOmOps(String code) {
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
