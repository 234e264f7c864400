package com.ixderio.agcloud.bpm.common.constant;

/**
 * 案例实例状态常量
 */
public class ActFlexHiCaseinstConstant {

    /**
     * 案例默认为运行状态
     */
    public static final String CASEINST_STATE_RUNNING = "1";
    /**
     * 案例实例完成
     */
    public static final String CASEINST_STATE_Finish = "2";
}
