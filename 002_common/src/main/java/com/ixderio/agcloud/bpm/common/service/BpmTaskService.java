package com.ixderio.agcloud.bpm.common.service;

import com.ixderio.agcloud.bpm.common.domain.BpmDestTaskConfig;
import com.ixderio.agcloud.bpm.common.domain.BpmHistoryCommentForm;
import com.ixderio.agcloud.bpm.common.domain.BpmTaskSendObject;
import com.ixderio.agcloud.framework.ui.result.ResultForm;
import com.ixderio.agcloud.opus.common.domain.OpuOmUser;

import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.flowable.task.api.Task;
import org.flowable.task.api.history.HistoricTaskInstance;

/**
 * Service over Flowable tasks: lookup, transfer, claim, complete, comments, task variables,
 * delegation fields and choosing the next assignees. Most methods declare throws Exception. The
 * setters from setSignState to setReturnTime declare none, so their failures reach callers only as
 * unchecked exceptions. A Flowable runtime Task exists only until it completes; for a finished
 * task, read the HistoricTaskInstance through getHistoryTaskByTaskId. setTaskVariables takes a raw
 * Map, and getAssigneeRangeTreeByRangeKey and getUserAndSubNodeById return Map<String, List> with
 * raw lists. Element types are therefore unchecked at compile time, and a wrong cast fails only at
 * run time. setDelegateWorkMode takes an Integer for serial or parallel mode, but this interface
 * does not fix which number means which mode, so use the values the implementation expects.
 * sendOnTask takes its state as a String, while setSignState takes an Integer.
 */
public interface BpmTaskService {

    /**
     * Undocumented lookup returning a Task by id, beside getRuTaskByTaskId, which has the same
     * signature. Nothing here says both read the same source, so check the implementation before
     * swapping one for the other. Neither is documented to return null for an unknown or completed
     * id, so callers should check the result before use.
     */
    public Task getTaskByTaskId(String taskId) throws Exception;

    /**
     * 转办任务
     *
     * @param taskId
     * @param userId
     * @throws Exception
     */
    public void assignTask(String taskId, String userId) throws Exception;

    /**
     * 添加任务评论
     *
     * @param taskId
     * @param processInstanceId
     * @param comment
     * @throws Exception
     */
    public void addTaskComment(String taskId, String processInstanceId, String comment) throws Exception;

    /**
     * 添加流程实例评论
     *
     * @param processInstanceId
     * @param comment
     * @throws Exception
     */
    public void addProcessInstanceComment(String processInstanceId, String comment) throws Exception;

    /**
     * 更新评论
     *
     * @param commentId
     * @param content
     * @throws Exception
     */
    public void updateComment(String commentId, String content) throws Exception;

    /**
     * 自处理完成任务(task.complete)
     *
     * @param taskSendObject 任务发送业务对象
     * @return
     * @throws Exception
     */
    public String completeTask(BpmTaskSendObject taskSendObject) throws Exception;

    /**
     * 拾取任务
     *
     * @param taskId
     * @throws Exception
     */
    public void claimTask(String taskId) throws Exception;

    /**
     * 代办任务(委派)
     *
     * @param taskId 委派任务id
     * @throws Exception
     */
    public void resolveTask(String taskId) throws Exception;

    /**
     * 根据流程实例id获取历史流程评论意见信息
     *
     * @param processInstanceId
     * @throws Exception
     */
    public List<BpmHistoryCommentForm> getHistoryCommentsByProcessInstanceId(String processInstanceId)throws Exception;

    /**
     * 根据流程实例id、任务节点key获取该任务节点的所有办理意见
     * @param processInstanceId
     * @param taskNodeKey
     * @return
     * @throws Exception
     */
    public List<BpmHistoryCommentForm> getHistoryCommentsByTaskNode(String processInstanceId, String taskNodeKey)throws Exception;

    /**
     * 根据流程实例id、任务Id获取该任务节点的所有办理意见
     * @param processInstanceId
     * @param taskId
     * @return
     * @throws Exception
     */
    public List<BpmHistoryCommentForm> getHistoryCommentsByTaskId(String processInstanceId, String taskId)throws Exception;

    /**
     * 根据流程实例ID获取其所有的任务节点（包括未完成的和已完成的任务）
     *
     * @param processInstanceId
     * @return
     * @throws Exception
     */
    List<Task> getAllTasksByProcessInstanceId(String processInstanceId)throws Exception;

    /**
     * 设置所有人
     *
     * @param taskId
     * @param ownerUserId
     * @throws Exception
     */
    public void setTaskOwner(String taskId, String ownerUserId)throws Exception;

    /**
     * 签收任务（会签）
     *
     * @param taskId
     */
    public void signTask(String taskId)throws Exception;

    /**
     * 设置任务变量(设置多个变量)
     * @param taskId
     * @param variables
     * @throws Exception
     */
    public void setTaskVariables(String taskId, Map variables)throws Exception;

    /**
     * 设置任务变量(设置单个变量)
     * @param taskId
     * @param variableName
     * @param value
     * @throws Exception
     */
    public void setTaskVariable(String taskId, String variableName, Object value) throws Exception;

    /**
     * 获取任务变量（获取多个变量）
     * @param taskId
     * @param variableNames
     * @return
     * @throws Exception
     */
    public Map<String, Object> getTaskVariables(String taskId, Collection<String> variableNames)throws Exception;

    /**
     * 获取任务变量（获取单个变量）
     * @param taskId
     * @param variableName
     * @return
     * @throws Exception
     */
    public Object getTaskVariable(String taskId, String variableName)throws Exception;

    /**
     * 根据变量名移除任务变量（移除单个变量）
     * @param taskId
     * @param variableName
     * @throws Exception
     */
    public void removeTaskVariable(String taskId, String variableName)throws Exception;

    /**
     * 根据变量名移除任务变量（移除多个变量）
     * @param taskId
     * @param variableNames
     * @throws Exception
     */
    public void removeTaskVariables(String taskId, Collection<String> variableNames)throws Exception;

    /**
     * 设置签收状态
     * @param taskId
     * @param state
     */
    public void setSignState(String taskId, Integer state);

    /**
     * 设置首次打开时间
     * @param taskId
     * @param time
     */
    public void setFirstOpenTime(String taskId, Date time);

    /**
     * 设置委派工作模式
     * @param taskId
     * @param workMode 串行，并行
     */
    public void setDelegateWorkMode(String taskId, Integer workMode);

    /**
     * 设置委派工作时限
     * @param taskId
     * @param limitTime
     */
    public void setDelegateLimitTime(String taskId, Integer limitTime);

    /**
     * 设置委派开始时间
     * @param taskId
     * @param time
     */
    public void setDelegateStartTime(String taskId, Date time);

    /**
     * 设置委派结束时间
     * @param taskId
     * @param time
     */
    public void setDelegateEndTime(String taskId, Date time);

    /**
     * 设置委派分配时间
     * @param taskId
     * @param time
     */
    public void setDelegateAssignTime(String taskId, Date time);

    /**
     * 设置任务办理人的姓名
     *
     * @param taskId
     * @param name 办理人姓名
     */
    public void setOwnerName(String taskId, String name);

    /**
     * 设置任务指定人的姓名
     *
     * @param taskId
     * @param name 指定人姓名
     */
    public void setAssigneeName(String taskId, String name);

    /**
     * 设置退回时间
     *
     * @param taskId
     * @param returnTime
     */
    public void setReturnTime(String taskId, Date returnTime);

    /**
     * 根据当前节点Id获取目标节点配置，一般用于提交节点时获取其下一步的节点
     *
     * @param taskId 当前节点任务Id
     * @return 节点配置信息
     * @throws Exception
     */
    public List<BpmDestTaskConfig> getBpmDestTaskConfigByCurrTaskId(String taskId)throws Exception;

    /**
     * 根据当前任务节点Id获取其下一步节点的人员选择范围
     *
     * @param taskId
     * @param key
     * @return
     * @throws Exception
     */
    public Map<String, String> getAssigneeRangeByCurrTaskId(String taskId, String key)throws Exception;

    /**
     * 根据选择范围key获取其人员组织树形结构信息
     *
     * @param rangeKey
     * @return
     * @throws Exception
     */
    public Map<String, List> getAssigneeRangeTreeByRangeKey(String rangeKey)throws Exception;

    /**
     * 根据指定人员过滤器进行过滤,选出需要的人员
     *
     * @param taskId 当前任务节点Id
     * @param key
     * @return List<OpuOmUser> 人员列表
     * @throws Exception
     */
    public List<OpuOmUser> assigneeFilterHandler(String taskId, String key)throws Exception;

    /**
     * 获取指定人员过滤器节点下面的人员和子节点
     *
     * @param taskId 当前任务节点Id
     * @param key 目标人员选择器的key值
     * @return
     */
    public Map<String, List> getUserAndSubNodeById(String taskId, String key)throws Exception;

    /**
     * 根据Id获取Task对象
     *
     * @param taskId
     * @return Task对象
     * @throws Exception
     */
    public Task getRuTaskByTaskId(String taskId)throws Exception;

    /**
     * 根据任务Id获取任务节点对象
     * @param taskId
     * @return
     * @throws Exception
     */
    public HistoricTaskInstance getHistoryTaskByTaskId(String taskId)throws Exception;

    /**
     * 根据任务节点id退回上一级节点
     * @param taskId
     * @return
     * @throws Exception
     */
    public ResultForm returnPrevTask(String taskId)throws Exception;

    /**
     * 当前组件重新承接上一阶段组件的权限
     *
     * @param taskId 当前任务节点Id
     * @throws Exception
     */
    public void inheritElementAuthority(String taskId)throws Exception;

    /**
     * 挂起状态的任务，恢复为未处理状态
     *
     * @param taskId 任务Id
     * @param state
     * @throws Exception
     */
    public void sendOnTask(String taskId, String state) throws Exception;

    /**
     * 获取当前任务节点的办理人或者选择范围
     *
     * @param taskId
     * @return
     * @throws Exception
     */
    public Map<String, String> getCurrTaskAssigneeOrRange(String taskId)throws Exception;
}
