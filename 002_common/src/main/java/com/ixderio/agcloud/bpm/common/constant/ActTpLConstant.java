package com.ixderio.agcloud.bpm.common.constant;

/**
 * 模板相关的常量类
 */
public class ActTpLConstant {

    /**
     * 关联元数据
     */
    public static final String META_DB_COLUMN = "1";
    /**
     * 不关联元数据
     */
    public static final String NO_META_DB_COLUMN = "0";
}
