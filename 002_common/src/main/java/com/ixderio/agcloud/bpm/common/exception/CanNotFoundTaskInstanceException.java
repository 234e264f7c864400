/*
 * Exception for a task instance that cannot be found, with a Chinese message built from whichever
 * ids the caller has.
 */
package com.ixderio.agcloud.bpm.common.exception;

/**
 * 无法找到任务实例对象异常
 */
public class CanNotFoundTaskInstanceException extends AgcloudBpmException{

	private static final long serialVersionUID = -6422072923513952166L;

	public CanNotFoundTaskInstanceException() {
        super("传入的任务历史对象为空！");
    }

    public CanNotFoundTaskInstanceException(String taskId) {
        super("无法获取主键为“" + taskId + "”的任务对象！");
    }

    /**
     * Both ids are concatenated into the message as given, so a null argument prints as the text
     * null.
     */
    public CanNotFoundTaskInstanceException(String processInstanceId, String userKey) {
        super("无法获取登录名为“" + userKey + "”的用户启动的流程实例主键为“" + processInstanceId + "”的流程实例的任务对象！");
    }

}
