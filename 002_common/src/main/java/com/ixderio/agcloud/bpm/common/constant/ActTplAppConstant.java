package com.ixderio.agcloud.bpm.common.constant;

/**
 * 应用程序类型的常量类,用于应用程序的类型的提取
 */
public class ActTplAppConstant {

    /**
     * 应用程序类型 - 流程
     */
    public static final String FLOW_MODEL_PROC = "proc";

    /**
     * 应用程序类型 - 案例
     */
    public static final String FLOW_MODEL_CASE = "case";

    /**
     * 应用程序类型 - CMMN
     */
    public static final String FLOW_MODEL_CMMN = "cmmn";
}
