/*
 * Constant strings for task definition node types and for assignee expressions. Every assignee
 * constant starts with the "$" expression prefix, and the longer prefixes below tell the
 * expression kinds apart.
 */
package com.ixderio.agcloud.bpm.common.constant;

/**
 * bpm-flex-taskdef的常量静态类
 */
public class ActFlexTaskdefConstant {

    /**
     * Node type values, compared as plain strings.
     */
    public final static String TASKDEF_TYPE_START = "start";
    public final static String TASKDEF_TYPE_TASK = "task";
    public final static String TASKDEF_TYPE_END = "end";

    /**
     * 分配的表达式前缀
     */
    public final static String TASKDEF_ASSIGNEE_EL_EXPRESS_PREFIX = "$";
    /**
     * $INITIATOR发起人
     */
    public final static String TASKDEF_ASSIGNEE_EL_INITIATOR = "$INITIATOR";
    /**
     * $ 前缀为跨环节变量赋值
     */
    public final static String TASKDEF_ASSIGNEE_EL_SYSVAR_PREFIX = "$SYSVAR_ASSIGNEE.";
    /**
     * Same text as BpmTaskConstant.ASSIGNEE_ORG_PREFIX, and the "$POS." value below matches
     * ASSIGNEE_POS_PREFIX. A startsWith check on "$" alone also matches these prefixes.
     */
    public final static String TASKDEF_ASSIGNEE_EL_ORG = "$ORG.";
    public final static String TASKDEF_ASSIGNEE_EL_POS = "$POS.";

}
