package com.ixderio.agcloud.bpm.common.constant;

/**
 * 指派办理人的提示常量值
 */
public class TaskSendMsgConstant {

    /**
     * 指派办理人_ 单人执行 标题
     */
    public static final String USER_TASK_SIGLE_ASSIGNEE="所选下一环节为单人审批模式，请选择一个办理人。";


    /**
     * 指派办理人_ 多人执行 标题
     */
    public static final String USER_TASK_MULTI_TASK="所选下一环节为多人审批模式，请选择一个或多个办理人。";

    /**
     * 指派办理人_ 多人执行 等待 标题
     */
    public static final String USER_TASK_MULTI_TASK_WAITING="所选下一环节为多人审批模式，请选择一个或多个办理人。";
    /**
     * 指派办理人_ 非人工 标题
     */
    public static final String OTHER_NODE_AUTO="所选下一环节为自动环节，无需选择办理人。";

    //标题
    public static final String USERT_TASK_TIPS="请设置发送选项。";

    /**
     * The message ends at "为", so the caller appends the actual user count to finish the sentence.
     */
    public static final String USER_TASK_SIGLE_ASSIGNEE_ERROR="目标节点没有启用多工作项，因此只能发送给一个用户。但指定的实际用户数为";

}
