package com.ixderio.agcloud.bpm.common.service;

import java.util.Collection;
import java.util.List;
import java.util.Map;

import org.flowable.bpmn.model.UserTask;
import org.flowable.engine.repository.ProcessDefinition;
import org.flowable.engine.runtime.ProcessInstance;

/**
 * Service over the Flowable process engine: publishing a model, starting process instances, and
 * reading or changing instance-level variables. Every method declares throws Exception, so callers
 * must catch or rethrow it. The three startProcessInstanceByKey overloads are chosen by the static
 * type of the second argument. A value typed as Map<String, Object> goes to the variables
 * overload, but the same map typed as Object goes to the businessObjectId overload. A Map<String,
 * String> is not a Map<String, Object> and also lands on the businessObjectId overload. Cast
 * explicitly when the argument type is not fixed.
 */
public interface BpmProcessService {

    /**
     * 发布流程定义
     *
     * @param modelId
     * @throws Exception
     */
    public void publishProcessDefinition(String modelId) throws Exception;

    /**
     * 根据流程Key和业务对象Id启动流程
     *
     * @param processKey
     * @param businessObjectId
     * @return
     * @throws Exception
     */
    public ProcessInstance startProcessInstanceByKey(String processKey, Object businessObjectId) throws Exception;

    /**
     * 根据流程Key、业务Key和业务对象Id启动流程
     *
     * @param processKey
     * @param businessKey
     * @param businessObjectId
     * @return
     * @throws Exception
     */
    public ProcessInstance startProcessInstanceByKey(String processKey, String businessKey, Object businessObjectId) throws Exception;

    /**
     * 根据流程Key和流程变量启动流程
     * @param processKey
     * @param variables
     * @return
     * @throws Exception
     */
    public ProcessInstance startProcessInstanceByKey(String processKey, Map<String, Object> variables) throws Exception;

    /**
     * 设置流程实例级变量（设置多个）
     *
     * @param processInstanceId
     * @param variables
     * @throws Exception
     */
    public void setProcessInstanceVariables(String processInstanceId, Map<String, Object> variables) throws Exception;

    /**
     * 设置流程实例级变量（设置单个）
     *
     * @param processInstanceId
     * @param variableName
     * @param value
     * @throws Exception
     */
    public void setProcessInstanceVariable(String processInstanceId, String variableName, Object value) throws Exception;

    /**
     * 获取流程实例级变量（获取多个）
     *
     * @param processInstanceId
     * @param variableNames
     * @return
     * @throws Exception
     */
    public Map<String, Object> getProcessInstanceVariables(String processInstanceId, Collection<String> variableNames) throws Exception;

    /**
     * 获取流程实例级变量（获取单个）
     *
     * @param processInstanceId
     * @param variableName
     * @return
     * @throws Exception
     */
    public Object getProcessInstanceVariable(String processInstanceId, String variableName) throws Exception;

    /**
     * 移除流程实例级变量(根据key移除一个变量)
     *
     * @param processInstanceId
     * @param variableName
     * @throws Exception
     */
    public void removeProcessInstanceVariable(String processInstanceId, String variableName) throws Exception;

    /**
     * 移除流程实例级变量(移除多个变量)
     *
     * @param processInstanceId
     * @param variableNames
     * @throws Exception
     */
    public void removeProcessInstanceVariables(String processInstanceId, Collection<String> variableNames) throws Exception;

    /**
     * 获取流程定义列表
     *
     * @param processKey
     * @return
     */
    public List<ProcessDefinition> listProcessDefinition(String processKey) throws Exception;

    /**
     * 获取流程所有节点的定义信息
     *
     * @param procDefId 流程定义Id
     * @return Collection<UserTask>
     * @throws Exception
     */
    public Collection<UserTask> listProcessAllUserTask(String procDefId) throws Exception;

    /**
     * 根据流程定义id获取流程对象
     *
     * @param procDefId 流程id
     * @return ProcessDefinition
     * @throws Exception
     */
    public ProcessDefinition getProcessDefinitionByProcDefId(String procDefId) throws Exception;

    /**
     * 删除流程实例
     *
     * @param processInstanceId
     * @param deleteReason
     * @throws Exception
     */
    public void deleteProcessInstance(String processInstanceId, String deleteReason) throws Exception;
}
