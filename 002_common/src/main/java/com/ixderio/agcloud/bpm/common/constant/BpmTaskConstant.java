package com.ixderio.agcloud.bpm.common.constant;

/**
 * 工作流引擎动态分配办理人常量的方法
 */
public class BpmTaskConstant {
    /**
     * ASSIGNEE_ORG_PREFIX 前缀为$ORG.
     */
    public static String ASSIGNEE_ORG_PREFIX="$ORG.";
    /**
     * ASSIGNEE_POS_PREFIX 前缀为$POS.
     */
    public static String ASSIGNEE_POS_PREFIX="$POS.";
    /**
     * ASSIGNEE_ROLE_PREFIX 前缀为$ROLE.
     */
    public static String ASSIGNEE_ROLE_PREFIX="$ROLE.";

    /**
     * 同级别
     */
    public static String  ASSIGNEE_FILTER_TYPE_SAME="0";

    /**
     * 同级或向下
     */
    public static String  ASSIGNEE_FILTER_TYPE_DESCENDANT="2";

    /**
     * 同级或向上
     */
    public static String  ASSIGNEE_FILTER_TYPE_ANCESTOR="1";

    /**
     * 表达式
     */
    public static String ASSIGNEE_TYPE_EXPRESSION ="0";

    /**
     * 类名
     */
    public static String ASSIGNEE_TYPE_CLASS_NAME ="1";
}
