package com.ixderio.agcloud.opus.common.sc.scc.runtime.kernal.support.om;

/**
 * 组织对象类型，其字符串形式是 OpusOm.buildOpusRsId 所拼接的前缀
 */
public enum OpusOmType {

    ORG,//组织
    POS,//岗位
    USER//用户

}
