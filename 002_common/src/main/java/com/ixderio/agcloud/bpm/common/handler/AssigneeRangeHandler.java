package com.ixderio.agcloud.bpm.common.handler;

import java.util.List;

import org.flowable.bpmn.model.UserTask;

/**
 * 用户任务办理人范围处理接口
 */
public interface AssigneeRangeHandler {

	/**
	 * 根据用户任务节点，返回办理人范围。
	 * @param task
	 * @return
	 * @throws Exception
	 */
	List<String> assign(UserTask task) throws Exception;
}
