/*
 * Wraps the Flowable task, runtime, history and repository services with the organisation mappers
 * to query, assign, comment on, complete, return and hand over user tasks, and to work out who may
 * handle the next step. The path from completing a task to finding later candidates runs through
 * process-instance variables. completeTask stores the chosen handlers as
 * "$SYSVAR_ASSIGNEE.<activityId>" or "$SYSVAR_ASSIGNEES.<activityId>", and historyAssigneeHandler,
 * assigneeFilterHandler and getAssigneeRangeByCurrTaskId read them back. Candidates for a next
 * step come from the target userTask's attributes in FLOWABLE_NS and are resolved through the org,
 * position, role and user mappers. The task-local variables returnTime and sendOnTime, set by
 * returnPrevTask, setReturnTime and sendOnTask, decide the state that createHistoryComment
 * reports.
 */
package com.ixderio.agcloud.bpm.common.service.impl;

import com.ixderio.agcloud.bpm.common.constant.BpmTaskConstant;
import com.ixderio.agcloud.bpm.common.domain.ActTplAppFlowdef;
import com.ixderio.agcloud.bpm.common.domain.ActTplPrivProcform;
import com.ixderio.agcloud.bpm.common.domain.BpmDestTaskConfig;
import com.ixderio.agcloud.bpm.common.domain.BpmHistoryCommentForm;
import com.ixderio.agcloud.bpm.common.domain.BpmTaskSendConfig;
import com.ixderio.agcloud.bpm.common.domain.BpmTaskSendObject;
import com.ixderio.agcloud.bpm.common.exception.CanNotFoundTaskInstanceException;
import com.ixderio.agcloud.bpm.common.service.ActTplAppFlowdefService;
import com.ixderio.agcloud.bpm.common.service.ActTplPrivProcformService;
import com.ixderio.agcloud.bpm.common.service.BpmProcessService;
import com.ixderio.agcloud.bpm.common.service.BpmTaskService;
import com.ixderio.agcloud.framework.exception.InvalidParameterException;
import com.ixderio.agcloud.framework.security.SecurityContext;
import com.ixderio.agcloud.framework.ui.result.ResultForm;
import com.ixderio.agcloud.opus.common.domain.OpuOmOrg;
import com.ixderio.agcloud.opus.common.domain.OpuOmPos;
import com.ixderio.agcloud.opus.common.domain.OpuOmTag;
import com.ixderio.agcloud.opus.common.domain.OpuOmTagUser;
import com.ixderio.agcloud.opus.common.domain.OpuOmUser;
import com.ixderio.agcloud.opus.common.domain.OpuOmUserInfo;
import com.ixderio.agcloud.opus.common.domain.OpuOmUserOrg;
import com.ixderio.agcloud.opus.common.mapper.OpuOmOrgMapper;
import com.ixderio.agcloud.opus.common.mapper.OpuOmPosMapper;
import com.ixderio.agcloud.opus.common.mapper.OpuOmTagMapper;
import com.ixderio.agcloud.opus.common.mapper.OpuOmTagUserMapper;
import com.ixderio.agcloud.opus.common.mapper.OpuOmUserInfoMapper;
import com.ixderio.agcloud.opus.common.mapper.OpuOmUserMapper;
import com.ixderio.agcloud.opus.common.mapper.OpuOmUserOrgMapper;
import com.ixderio.agcloud.opus.common.mapper.OpuOmUserPosMapper;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.UUID;

import org.apache.commons.lang.StringUtils;
import org.flowable.bpmn.model.BpmnModel;
import org.flowable.bpmn.model.FlowElement;
import org.flowable.bpmn.model.SequenceFlow;
import org.flowable.bpmn.model.UserTask;
import org.flowable.engine.HistoryService;
import org.flowable.engine.RepositoryService;
import org.flowable.engine.RuntimeService;
import org.flowable.engine.TaskService;
import org.flowable.engine.history.HistoricActivityInstance;
import org.flowable.engine.repository.ProcessDefinition;
import org.flowable.engine.runtime.ProcessInstance;
import org.flowable.engine.task.Comment;
import org.flowable.task.api.Task;
import org.flowable.task.api.TaskQuery;
import org.flowable.task.api.history.HistoricTaskInstance;
import org.flowable.task.api.history.HistoricTaskInstanceQuery;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
@Transactional
public class BpmTaskServiceImpl implements BpmTaskService {

	/** The namespace of the userTask settings (flowable:assigneeRange="..." and the like). */
	private static final String FLOWABLE_NS = "http://flowable.org/bpmn";

	@Autowired
	private HistoryService historyService;

	@Autowired
	private TaskService taskService;

	@Autowired
	private OpuOmUserMapper opuOmUserMapper;
	
	@Autowired
	private RepositoryService repositoryService;

	@Autowired 
	private OpuOmUserOrgMapper opuOmUserOrgMapper;

	@Autowired
	private OpuOmUserPosMapper opuOmUserPosMapper;

	@Autowired
	private OpuOmTagUserMapper opuOmTagUserMapper;
	
	@Autowired
	private OpuOmOrgMapper opuOmOrgMapper;

	@Autowired
    private OpuOmTagMapper opuOmTagMapper;
    
	@Autowired
	private OpuOmPosMapper opuOmPosMapper;
	
	@Autowired
	private RuntimeService runtimeService;
	
	@Autowired
	private OpuOmUserInfoMapper opuOmUserInfoMapper;
	
	@Autowired
	private ActTplAppFlowdefService actTplAppFlowdefService;
	
	@Autowired
	private BpmProcessService bpmProcessService;
	
	@Autowired
	private ActTplPrivProcformService actTplPrivProcformService;

	/**
	 * Returns null for a null id and also when the id names no active task, because the runtime
	 * query sees only active tasks. Finished tasks are found through getHistoryTaskByTaskId.
	 */
	@Override
	public Task getTaskByTaskId(String taskId) throws Exception {
		Task task = null;
		if(taskId != null){
			task = taskService.createTaskQuery().taskId(taskId).singleResult();
		}
		return task;
	}

	@Override
	public void assignTask(String taskId, String userId) throws Exception {
		// userId is used as a login name. The task is reassigned only when a user with that login
		// name exists, and an unknown name throws before anything changes.
		if(taskId != null && userId != null){
			OpuOmUser omUserInfo = opuOmUserMapper.getUserByLoginName(userId);
			if(omUserInfo != null ){
				taskService.setAssignee(taskId, userId);
			}else{
				throw new RuntimeException("用户id: "+ userId + " 不存在！");
			}
		}else{
			throw new InvalidParameterException("参数不能为空！");
		}

	}

	@Override
	public void addTaskComment(String taskId, String processInstanceId, String message) throws Exception {
		if(taskId != null && processInstanceId != null && message != null){
			// Deleting the task's earlier comments first means each task holds at most one
			// comment, which fits createHistoryComment showing one message per task.
			taskService.deleteComments(taskId, null);
			taskService.addComment(taskId, processInstanceId, message);
		}else{
			throw new InvalidParameterException("参数不能为空！");
		}

	}

	@Override
	public void addProcessInstanceComment(String processInstanceId, String message) throws Exception {
		if(processInstanceId != null &&  message != null ){
			// The null task id makes this an instance-level comment. createHistoryComment matches
			// comments to tasks by task id, so this comment never appears in its rows.
			taskService.addComment(null, processInstanceId, message);
		}else{
			throw new InvalidParameterException("参数不能为空！");
		}

	}

	@Override
	public void updateComment(String commentId, String message) throws Exception {
		if(commentId != null){
			// Overwrites the text of an existing comment and restamps it with the current user and
			// the current time, so the comment then reads as written by whoever edited it last.
			Comment currComment = taskService.getComment(commentId);
			currComment.setFullMessage(message);
			currComment.setUserId(SecurityContext.getCurrentUserName());
			currComment.setTime(new Date());
			taskService.saveComment(currComment);
		}else{
			throw new InvalidParameterException("参数不能为空！");
		}
	}

	@Override
	public String completeTask(BpmTaskSendObject sendObject) throws Exception {
	    // Routes the task to the destinations given in sendObject and records the chosen handlers
	    // per destination as process variables. It returns the id of a task the current user now
	    // holds, or null when there is none.
	    if (sendObject!=null && sendObject.getTaskId() != null){
	    	// destActIds stays null unless the task exists and at least one send config is given.
	    	// Null later selects a plain completion that lets the engine follow the model's
	    	// outgoing flows.
	    	String[] destActIds = null;
	        Task task = taskService.createTaskQuery().taskId(sendObject.getTaskId()).singleResult();
            List<BpmTaskSendConfig> sendConfigs = sendObject.getSendConfigs();
	        if (task != null && sendConfigs != null && sendConfigs.size() > 0){
	        	destActIds = new String[sendConfigs.size()];
                for (int i = 0; i < sendConfigs.size() ; i++) {
                    BpmTaskSendConfig sendConfig = sendConfigs.get(i);
                    destActIds[i] = sendConfig.getDestActId();
                    if (sendConfig.isUserTask()){
                    	String[] assignees;
                        String assigneeStr = sendConfig.getAssignees();
                        // Example: "a,b" gives ["a","b"], while "a" or null gives a one-element
                        // array, so the single-handler check below sees length 1 for those two.
                        if (assigneeStr != null && assigneeStr.contains(",")){
							assignees = assigneeStr.split(",");
                        }else{
                        	assignees = new String[]{assigneeStr};
                        }
						if (sendConfig.isEnableMultiTask()){
                            //流程变量 usertask多工作项变量
                            if (StringUtils.isNotBlank(assigneeStr)){
                                Map<String,Object> vars = new HashMap<>();
                                // Example: destination "act2" with "a,b" stores ["a","b"] under
                                // "$SYSVAR_ASSIGNEES.act2". A later step configured to reuse
                                // act2's handlers reads that list back.
                                vars.put("$SYSVAR_ASSIGNEES." + sendConfig.getDestActId(), Arrays.asList(assignees));
                                runtimeService.setVariables(task.getProcessInstanceId(), vars);
                            }else{
                                throw new RuntimeException("所选下一环节为多人审批模式，请选择一个或多个办理人。");
                            }
						}else{
                            //流程变量 usertask单工作项变量
                            if (assignees!=null && assignees.length == 1){
                                if (assignees[0]!=null && !"".equals(assignees[0].trim())){
									// Called with the process instance id, this stores the value
									// on the instance's root execution, the same scope from which
									// runtimeService.getVariable(processInstanceId, ...) later
									// reads it.
									runtimeService.setVariableLocal(task.getProcessInstanceId(),"$SYSVAR_ASSIGNEE."+sendConfig.getDestActId(),assignees[0]);
                                }
							}else{
                            	int count = 0;
                            	if (assignees != null){
                            		count = assignees.length;
								}
                                throw new RuntimeException("目标节点没有启用多工作项，因此只能发送给一个用户。但指定的实际用户数为:"+ (count));
							}
						}
                    }

                }
            }
            if (task !=null){
				// With no destinations the task is completed normally. Otherwise the change-state
				// builder ends the current activity and starts one activity per destination id,
				// whatever the model's flows and conditions say.
				if (destActIds == null) {
					taskService.complete(sendObject.getTaskId());
				} else {
					// the task ends and the process moves on to the chosen activities
					runtimeService.createChangeActivityStateBuilder().processInstanceId(task.getProcessInstanceId())
							.moveSingleActivityIdToActivityIds(task.getTaskDefinitionKey(), Arrays.asList(destActIds)).changeState();
				}
				// The lookups below run after the move, so they see the tasks the engine has just
				// created.
				String assignee = SecurityContext.getCurrentUser().getLoginName();
				// The current node is checked first. This catches a multi-instance node where the
				// current user still holds another instance, or the same node created again.
				List<Task> list = taskService.createTaskQuery().processInstanceId(task.getProcessInstanceId()).taskDefinitionKey(task.getTaskDefinitionKey()).taskAssignee(assignee).list();
				if (list!=null && list.size() > 0){
					return list.get(0).getId();
				}else{
					// Destinations are then tried in config order, and the first one with a task
					// for the current user wins. Null is returned when every new task went to
					// someone else.
					for (int i = 0; destActIds != null && i < destActIds.length; i++) {
						List<Task> list1 = taskService.createTaskQuery().processInstanceId(task.getProcessInstanceId()).taskDefinitionKey(destActIds[i]).taskAssignee(assignee).list();
						if (list1!=null && list1.size() > 0){
							return list1.get(0).getId();
						}
					}
				}
            }
		 }
		return null;
	}


	@Override
	public void claimTask(String taskId) throws Exception {
		if(taskId != null){
			// Flowable's claim rejects a task already claimed by another user. A missing user name
			// is reported as a login problem before the engine is called.
			String currStringName = SecurityContext.getCurrentUserName();
			if(currStringName != null ){
				taskService.claim(taskId, currStringName);
			}else{
				throw new InvalidParameterException("当前用户名为空，请重新登陆");
			}

		}else{
			throw new InvalidParameterException("参数不能为空");
		}

	}

	@Override
	public void resolveTask(String taskId) throws Exception {
		if(taskId != null){
			// Flowable's resolveTask ends a delegation and hands the task back to its owner.
			taskService.resolveTask(taskId);
		}else{
			throw new InvalidParameterException("参数不能为空");
		}

	}
	//VIEW 获取流程实例下运行的和历史的任务节点和意见
	@Override
	public List<BpmHistoryCommentForm> getHistoryCommentsByProcessInstanceId(String processInstanceId) throws Exception{
		// The three history listings differ only in which historic tasks they load. The activity
		// list always covers every userTask of the instance, and createHistoryComment turns only
		// activities whose task is in the filtered list into rows.
		List<BpmHistoryCommentForm> list = new ArrayList<>();
		if(processInstanceId != null && !"".equals(processInstanceId)){
			List<Comment> commentList = taskService.getProcessInstanceComments(processInstanceId);
			// Task-local variables must be included because createHistoryComment reads returnTime
			// and sendOnTime from them to pick the task state.
			List<HistoricTaskInstance> historyTaskList = historyService.createHistoricTaskInstanceQuery().processInstanceId(processInstanceId).includeTaskLocalVariables().list();
			List<HistoricActivityInstance> historyActivityList = historyService.createHistoricActivityInstanceQuery().processInstanceId(processInstanceId).activityType("userTask").list();
			createHistoryComment(list, commentList, historyTaskList, historyActivityList);
		}
		return list;
	}

	//VIEW 按节点获取流程实例下运行的和历史的任务节点和意见
	@Override
	public List<BpmHistoryCommentForm> getHistoryCommentsByTaskNode(String processInstanceId,String taskDefKey) throws Exception{
		List<BpmHistoryCommentForm> list = new ArrayList<>();
		if(StringUtils.isNotBlank(processInstanceId) && StringUtils.isNotBlank(taskDefKey)){
			List<Comment> commentList = taskService.getProcessInstanceComments(processInstanceId);
			List<HistoricTaskInstance> historyTaskList = historyService.createHistoricTaskInstanceQuery().processInstanceId(processInstanceId).taskDefinitionKey(taskDefKey).includeTaskLocalVariables().list();
			List<HistoricActivityInstance> historyActivityList = historyService.createHistoricActivityInstanceQuery().processInstanceId(processInstanceId).activityType("userTask").list();
			createHistoryComment(list, commentList, historyTaskList, historyActivityList);
		}
		return list;
	}

	//VIEW 按taskId获取流程实例下运行的和历史的任务节点和意见
	@Override
	public List<BpmHistoryCommentForm> getHistoryCommentsByTaskId(String processInstanceId,String taskId) throws Exception{
		List<BpmHistoryCommentForm> list = new ArrayList<>();
		if(StringUtils.isNotBlank(processInstanceId) && StringUtils.isNotBlank(taskId)){
			List<Comment> commentList = taskService.getProcessInstanceComments(processInstanceId);
			List<HistoricTaskInstance> historyTaskList = historyService.createHistoricTaskInstanceQuery().processInstanceId(processInstanceId).taskId(taskId).includeTaskLocalVariables().list();
			List<HistoricActivityInstance> historyActivityList = historyService.createHistoricActivityInstanceQuery().processInstanceId(processInstanceId).activityType("userTask").list();
			createHistoryComment(list, commentList, historyTaskList, historyActivityList);
		}
		return list;
	}

	/**
	 * Joins historic userTask activities to historic tasks by task id. Each matching pair adds one
	 * form, with node name and times from the activity and assignee details, state and comment
	 * from the task. Forms follow the order of historyActivityList. The nested loops are only
	 * entered when the activity list is non-empty.
	 */
	private void createHistoryComment(List<BpmHistoryCommentForm> list, List<Comment> commentList, List<HistoricTaskInstance> historyTaskList, List<HistoricActivityInstance> historyActivityList) {
		if (historyActivityList != null && historyActivityList.size() > 0){
			//遍历历史活动实例
			for (HistoricActivityInstance activityInstance : historyActivityList) {
				//将活动实例和 具体的任务历史实例关联
				for (HistoricTaskInstance taskInstance : historyTaskList){
					if (activityInstance.getTaskId().equals(taskInstance.getId())){
						BpmHistoryCommentForm historyCommentForm = new BpmHistoryCommentForm();
						historyCommentForm.setTaskId(activityInstance.getTaskId());
						//VIEW 活动名称是目标节点名DEST_ACT_NAME
						historyCommentForm.setNodeName(activityInstance.getActivityName());
						//活动实例开始和结束时间
						historyCommentForm.setSigeInDate(activityInstance.getStartTime());
						historyCommentForm.setEndDate(activityInstance.getEndTime());
						// Assignee details are filled only when the login name resolves to a user
						// with at least one org link. The first org in the mapper's result
						// supplies orgId and orgName.
						if(StringUtils.isNotBlank(taskInstance.getAssignee())){
							OpuOmUser opuOmUser = opuOmUserMapper.getUserByLoginName(taskInstance.getAssignee());
							if(opuOmUser!=null){
								List<OpuOmUserOrg> userOrgList = opuOmUserOrgMapper.getUserOrgsByUserId(opuOmUser.getUserId());
								if(userOrgList.size()>0){
									OpuOmUserInfo opuOmUserInfo = opuOmUserInfoMapper.getOpuOmUserInfoByUserId(opuOmUser.getUserId());
									//再次获取用户的名字
									historyCommentForm.setTaskAssignee(opuOmUser.getUserName());
									//其实获取的是对应的机构id
									historyCommentForm.setOrgId(userOrgList.get(0).getOrgId());
									if(opuOmUserInfo!=null){
										historyCommentForm.setUserMobile(opuOmUserInfo.getUserMobile());
									}
                                    //获取组织名称
									OpuOmOrg opuOmOrg = opuOmOrgMapper.getOrg(userOrgList.get(0).getOrgId());
									if(opuOmOrg!=null){
									   historyCommentForm.setOrgName(opuOmOrg.getOrgName());
									}
								}
							}
						}
						//任务结束时间为空时 则设置为未完成,即待处理 ，任务结束时间不为空时，判断回退时间和在途时间是否为空
						//不为空时则按时间的设置为对应的已回退，已在途
						if(taskInstance.getEndTime() !=null){
						    //任务完成
							historyCommentForm.setTaskState(2);
							if(taskInstance.getTaskLocalVariables().get("returnTime")!=null){
								//任务是被回退了的
								historyCommentForm.setTaskState(3);
							}
							// sendOnTime is checked after returnTime, so a task carrying both
							// variables ends with state 4.
							if(taskInstance.getTaskLocalVariables().get("sendOnTime")!=null){
								//任务是已在途
								historyCommentForm.setTaskState(4);
							}
						}else{
							historyCommentForm.setTaskState(1);
						}
						//设置审批意见
						if (commentList != null && commentList.size() > 0){
							// Every comment on the task is scanned, so when several exist the last
							// one in commentList is kept.
							for (Comment comment : commentList) {
								if (activityInstance.getTaskId().equals(comment.getTaskId())){
									historyCommentForm.setCommentMessage(comment.getFullMessage());
								}
							}
						}
						list.add(historyCommentForm);
					}
				}
			}
		}
	}


	@Override
	public List<Task> getAllTasksByProcessInstanceId(String processInstanceId) throws Exception {
		// Returns null for a null or blank id. Otherwise it returns the engine's list of active
		// tasks, which is empty when none run.
		if(processInstanceId != null && !"".equals(processInstanceId.trim())){
			List<Task> taskList = taskService.createTaskQuery().processInstanceId(processInstanceId).list();
			return taskList;  
		}
		return null;
	}

	@Override
	public void setTaskOwner(String taskId, String userId) throws Exception {
		// Blank ids or user names are ignored without any error, unlike assignTask, which throws.
		if (taskId != null && !"".equals(taskId.trim()) && userId != null && !"".equals(userId.trim())) {
			taskService.setOwner(taskId, userId);
		}
	}

	@Override
	public void signTask(String taskId) throws Exception {
		if (taskId != null && !"".equals(taskId)) {
			// Records the signing moment as the task-local variable "signTime", set to the current
			// time.
			taskService.setVariableLocal(taskId, "signTime", new Date());
		}
	}

	@Override
	public void setTaskVariables(String taskId, Map variables) throws Exception {
		// Local variables live on the task itself, so they end with the task and do not spread to
		// the process instance.
		if(taskId != null && variables != null){
			taskService.setVariablesLocal(taskId, variables);
		}else{
			throw new RuntimeException("taskId及variables参数不能为空");
		}
	}

	@Override
	public void setTaskVariable(String taskId, String variableName, Object variable) throws Exception {
		// A null value is rejected together with null names, so this method cannot be used to
		// clear a variable; removeTaskVariable does that.
		if (taskId != null && variableName != null && variable != null ) {
			taskService.setVariableLocal(taskId, variableName, variable);
		}else{
			throw new RuntimeException("taskId及variables参数不能为空");
		}
	}

	@Override
	public Map<String, Object> getTaskVariables(String taskId, Collection<String> variableNames) throws Exception {
		if(taskId != null){
			// A null or empty name collection returns all local variables of the task instead of
			// none.
			if(variableNames == null || variableNames.size() == 0 ){
				return taskService.getVariablesLocal(taskId);
			}else{
				return taskService.getVariablesLocal(taskId, variableNames);
			}
		}
		return null;
	}

	@Override
	public Object getTaskVariable(String taskId, String variableName) throws Exception {
		if(taskId != null && variableName != null ){
			return taskService.getVariableLocal(taskId, variableName);
		}
		return null;
	}

	@Override
	public void removeTaskVariable(String taskId, String variableName) throws Exception {
		if(taskId != null && variableName != null){
			taskService.removeVariableLocal(taskId, variableName);
		}

	}

	@Override
	public void removeTaskVariables(String taskId, Collection<String> variableNames) throws Exception {
		if(taskId != null && variableNames != null ){
			taskService.removeVariablesLocal(taskId, variableNames);
		}

	}

	@Override
	public void setSignState(String taskId, Integer signState) {
		// This setter and the similar ones below store one task-local variable each and skip
		// without error when the task id is blank or the value is null.
		if (taskId != null && !"".equals(taskId.trim()) && signState != null) {
			taskService.setVariableLocal(taskId, "signState", signState);
		}
	}

	@Override
	public void setFirstOpenTime(String taskId, Date firstOpenTime) {
		if (taskId != null && !"".equals(taskId.trim())) {
            // A null argument stamps the current time, so callers can mark the first opening
            // without supplying a date.
            if (firstOpenTime != null){
                taskService.setVariableLocal(taskId, "firstOpenTime", firstOpenTime);
            }else{
                taskService.setVariableLocal(taskId, "firstOpenTime", new Date());
            }
		}
	}

	@Override
	public void setDelegateWorkMode(String taskId, Integer delegateWorkMode) {
		if (taskId != null && !"".equals(taskId.trim()) && delegateWorkMode != null) {
			taskService.setVariableLocal(taskId, "delegateWorkMode", delegateWorkMode);
		}
	}

	@Override
	public void setDelegateLimitTime(String taskId, Integer delegateLimitTime) {
		if (taskId != null && !"".equals(taskId.trim()) && delegateLimitTime != null) {
			taskService.setVariableLocal(taskId, "delegateLimitTime", delegateLimitTime);
		}
	}

	@Override
	public void setDelegateStartTime(String taskId, Date delegateStartTime) {
		if (taskId != null && !"".equals(taskId.trim()) && delegateStartTime != null) {
			taskService.setVariableLocal(taskId, "delegateStartTime", delegateStartTime);
		}
	}

	@Override
	public void setDelegateEndTime(String taskId, Date delegateEndTime) {
		if (taskId != null && !"".equals(taskId.trim()) && delegateEndTime != null) {
			taskService.setVariableLocal(taskId, "delegateEndTime", delegateEndTime);
		}
	}

	@Override
	public void setDelegateAssignTime(String taskId, Date delegateAssignTime) {
		if (taskId != null && !"".equals(taskId.trim()) && delegateAssignTime != null) {
			taskService.setVariableLocal(taskId, "delegateAssignTime", delegateAssignTime);
		}
	}

	@Override
	public void setOwnerName(String taskId, String ownerName) {
		if (taskId != null && !"".equals(taskId.trim()) && ownerName != null && !"".equals(ownerName.trim())) {
			taskService.setVariableLocal(taskId, "ownerName", ownerName);
		}
	}

	@Override
	public void setAssigneeName(String taskId, String assigneeName) {
		if (taskId != null && !"".equals(taskId.trim()) && assigneeName != null && !"".equals(assigneeName.trim())) {
			taskService.setVariableLocal(taskId, "assigneeName", assigneeName);
		}
	}

	@Override
	public void setReturnTime(String taskId, Date returnTime) {
		if (taskId != null && !"".equals(taskId.trim())) {
			// As with firstOpenTime, null means now. Any non-null returnTime makes
			// createHistoryComment report a finished task as returned.
			if (returnTime != null){
				taskService.setVariableLocal(taskId, "returnTime", returnTime);
			}else{
				taskService.setVariableLocal(taskId, "returnTime", new Date());
			}
		}
	}

	@Override
	public List<BpmDestTaskConfig> getBpmDestTaskConfigByCurrTaskId(String taskId) throws Exception {
	    List<BpmDestTaskConfig> list = new ArrayList<>();
	    if (taskId != null){
	        Task currTask = taskService.createTaskQuery().taskId(taskId).singleResult();
	        if (currTask == null){
                throw new RuntimeException("当前节点任务不存在或者已完成，请检查taskId是否正确");
            }
	        //流程定义Id
			BpmnModel bpmnModel = repositoryService.getBpmnModel(currTask.getProcessDefinitionId());
            // Only the first process of the model is read, and the current element is cast to
            // UserTask, so the current task must sit on a userTask of that process.
            org.flowable.bpmn.model.Process process = bpmnModel.getProcesses().get(0);
            UserTask currTaskElement = (UserTask) process.getFlowElement(currTask.getTaskDefinitionKey());
            List<SequenceFlow> outGoingFlowList = currTaskElement.getOutgoingFlows();
            if (outGoingFlowList != null && outGoingFlowList.size() > 0){
                for (SequenceFlow sequenceFlow : outGoingFlowList){
                    FlowElement flowElement = sequenceFlow.getTargetFlowElement();
                    BpmDestTaskConfig destTaskConfig = new BpmDestTaskConfig();
                    destTaskConfig.setDestActId(flowElement.getId());
                    destTaskConfig.setDestActName(flowElement.getName());
                    destTaskConfig.setDirectSend(false);
                    // "nrOfActiveInstances" is the engine's multi-instance counter. A value above
                    // 1 means other instances of this node are still open, and every config is
                    // then flagged directSend. The value is the same for every flow.
                    Integer residueTaskInstCout = (Integer)runtimeService.getVariable(currTask.getExecutionId(), "nrOfActiveInstances");
                    if (residueTaskInstCout != null && residueTaskInstCout > 1 ){
                        destTaskConfig.setDirectSend(true);
                    }
                    if (flowElement instanceof UserTask){
                    	destTaskConfig.setUserTask(true);
                        UserTask userTask = (UserTask)flowElement;
                        String assignee = userTask.getAssignee();
                        // These userTask attributes in FLOWABLE_NS decide how candidates are
                        // found: a range string, a node whose past handlers are reused, and
                        // whether the org filter applies.
                        String assigneeRange = userTask.getAttributeValue(FLOWABLE_NS, "assigneeRange");
                        String historyAssigneeTaskId = userTask.getAttributeValue(FLOWABLE_NS, "historyAssigneeTaskId");
                        boolean enableFilterAssignee = Boolean.parseBoolean(userTask.getAttributeValue(FLOWABLE_NS, "enableAssigneeFilter"));
                        List<OpuOmUser> userList = new ArrayList<>();
                        //多工作项
                        if (Boolean.parseBoolean(userTask.getAttributeValue(FLOWABLE_NS, "enableMultitask"))){
                        	//多人审核
                            destTaskConfig.setMultiTask(true);
                            destTaskConfig.setMessage("所选下一环节为多人审批模式，请选择一个或多个办理人。");
                        }else{
							//单人审核
                        	destTaskConfig.setMultiTask(false);
							destTaskConfig.setMessage("所选下一环节为单人审批模式，请选择一个办理人。");
						}
                        //判断办理人配置类型(非表达式&类名)
						if (!BpmTaskConstant.ASSIGNEE_TYPE_EXPRESSION.equals(userTask.getAttributeValue(FLOWABLE_NS, "assigneeType")) && userTask.getAttributeValue(FLOWABLE_NS, "assigneeType") != null) {
							if (BpmTaskConstant.ASSIGNEE_TYPE_CLASS_NAME.equals(userTask.getAttributeValue(FLOWABLE_NS, "assigneeType"))) {
								//通过类名分析
								Class catClass = Class.forName(userTask.getAttributeValue(FLOWABLE_NS, "assigneeHandleClassName"));
								Object obj = catClass.newInstance();
								Method[] methods = catClass.getMethods();
								for (Method method : methods) {
									if ("assign".equals(method.getName())) {
										List<String> assigneeList = (List) method.invoke(obj, userTask);
										if (assigneeList != null && assigneeList.size() > 0) {
											for (String assigneeStr : assigneeList) {
												OpuOmUser user = opuOmUserMapper.getUserByLoginName(assigneeStr);
												if (user != null) {
													userList.add(user);
												}
											}
										}
									}
								}
							}
						}else{
							String assigneeStr = null;
							// A fixed assignee on the model needs no choice, so assigneeStr takes
							// it. Otherwise the range string is resolved and the user must pick
							// from it.
							if (StringUtils.isNotEmpty(assignee)){
                                //已指定办理人，例如 $INITIATOR
								destTaskConfig.setNeedSelectAssignee(false);
								assigneeStr = assignee;
							}else{
								//分析出真实的用户范围userList
                                destTaskConfig.setNeedSelectAssignee(true);
								assigneeStr = assigneeRange;
							}

                            // "$INITIATOR" is read as the process variable of the same name, which
                            // holds the starter's login name.
                            if (StringUtils.isNotEmpty(assignee) && "$INITIATOR".equals(assignee)){
                                //$INITIATOR 取流程发起人
                                String firstAssignee = (String)runtimeService.getVariable(currTask.getProcessInstanceId(), "$INITIATOR");
                                OpuOmUser user = opuOmUserMapper.getUserByLoginName(firstAssignee);
                                if (user != null){
                                    userList.add(user);
                                }
                            }else if (assigneeStr != null){
								userList = resolveTaskAssignees(assigneeStr);
                            }

						}
                        //处理办理人为历史节点执行人，历史节点有则自动填充，没有则为空 自定义方式
                        if (StringUtils.isNotEmpty(historyAssigneeTaskId) && process != null){
                            UserTask historyUserTask = (UserTask)process.getFlowElement(historyAssigneeTaskId);
                            userList = historyAssigneeHandler(historyUserTask, userTask,currTask.getProcessInstanceId());
                        }
                        // The org filter narrows candidates to those also in the filter result.
                        // When the intersection is empty, or the filter returns null, the
                        // candidates stay unchanged.
                        if (enableFilterAssignee) {
                            //启用办理人过滤时，取过滤结果与候选人的交集
                            List<OpuOmUser> filterUserList = assigneeFilterHandler(currTask.getProcessInstanceId(), userTask.getId());
                            List<OpuOmUser> resultUserList = marginUserList(userList, filterUserList);
                            if ( resultUserList!=null && resultUserList.size() > 0){
                            	userList.clear();
                                userList.addAll(resultUserList);
                    		}
                        }
                        // && binds tighter than ||, so this reads (fixed assignee and multi mode)
                        // or (history source and multi mode). In either case all candidates are
                        // preselected and no choice is needed.
                        if (StringUtils.isNotEmpty(assignee) && Boolean.parseBoolean(userTask.getAttributeValue(FLOWABLE_NS, "enableMultitask")) || StringUtils.isNotEmpty(historyAssigneeTaskId) && Boolean.parseBoolean(userTask.getAttributeValue(FLOWABLE_NS, "enableMultitask"))){
                            destTaskConfig.setNeedSelectAssignee(false);
							StringBuffer sendAssignees = new StringBuffer();
							StringBuffer sendAssigneeIds = new StringBuffer();
                            String senAssigneesStr = "";
                            String senAssigneeIdsStr = "";
                        	//拼接默认发送的用户名和登录名
                            if (userList!=null && userList.size() > 0){
                                for (OpuOmUser user : userList) {
                                    sendAssignees.append(user.getUserName()+",");
                                    sendAssigneeIds.append(user.getLoginName()+",");
                                }
                                // Cutting at the last comma drops the trailing separator. Example:
                                // users with login names "a" and "b" give ids "a,b" and their user
                                // names joined the same way.
                                senAssigneesStr = sendAssignees.substring(0, sendAssignees.lastIndexOf(","));
                                senAssigneeIdsStr = sendAssigneeIds.substring(0, sendAssigneeIds.lastIndexOf(","));
                            }
                            destTaskConfig.setDefaultSendAssignees(senAssigneesStr);
                            destTaskConfig.setDefaultSendAssigneesId(senAssigneeIdsStr);
						}else{
                            //需要选择办理人，默认选中第一个用户
                            destTaskConfig.setNeedSelectAssignee(true);
                            if(userList!=null && userList.size() > 0){
								destTaskConfig.setDefaultSendAssignees(userList.get(0).getUserName());
								destTaskConfig.setDefaultSendAssigneesId(userList.get(0).getLoginName());
							}
						}
                    }else{
						// Non-user targets such as gateways or end events get no handler fields,
						// and isUserTask stays unset for them.
						destTaskConfig.setMessage("所选下一环节为自动环节，无需选择办理人。");
                    	destTaskConfig.setNeedSelectAssignee(false);
                    }
                    list.add(destTaskConfig);
                }
            }
        }
		return list;
	}

	private List<OpuOmUser> marginUserList(List<OpuOmUser> sourceUserList, List<OpuOmUser> filterUserList) {
    	// Keeps the users of sourceUserList whose login name appears in filterUserList, in source
    	// order. A login name listed twice in the filter is added twice, and either input being
    	// null or empty gives an empty list.
    	List<OpuOmUser> userList = new ArrayList<>();
		if (sourceUserList != null && sourceUserList.size() > 0 && filterUserList != null && filterUserList.size() > 0){
			for (OpuOmUser user : sourceUserList) {
				for (OpuOmUser filerUser : filterUserList) {
					if (user.getLoginName().equals(filerUser.getLoginName())){
						userList.add(user);
					}
				}
			}
		}
		return userList;
	}

	//VIEW 设置历史任务的用户
	//USERTASK 历史任务 目的地任务 流程实例id
	private List<OpuOmUser> historyAssigneeHandler(UserTask historyUserTask, UserTask destUserTask, String processInstanceId) {
		// Returns null when either node is missing. Otherwise it turns the handlers recorded for
		// historyUserTask into user records, shaped by the destination's mode.
		if (historyUserTask!=null && destUserTask!=null){
			List<OpuOmUser> userList = new ArrayList<>();
            String historyTaskVarName = null;
            // The two branches cover true and false of the same flag, so one of the two variable
            // names is always chosen. It matches the name completeTask wrote for that node's mode.
            if (Boolean.parseBoolean(historyUserTask.getAttributeValue(FLOWABLE_NS, "enableMultitask"))){
                historyTaskVarName = "$SYSVAR_ASSIGNEES." + historyUserTask.getId();
            }else if (!Boolean.parseBoolean(historyUserTask.getAttributeValue(FLOWABLE_NS, "enableMultitask"))){
                historyTaskVarName = "$SYSVAR_ASSIGNEE." + historyUserTask.getId();
            }
            if (historyTaskVarName != null){
                Object varObj = runtimeService.getVariable(processInstanceId, historyTaskVarName);
                //自定义指定的人员处理
                if (varObj instanceof String){
                    String userLoginName = (String)varObj;
                    OpuOmUser user = opuOmUserMapper.getUserByLoginName(userLoginName);
                    if (user != null){
                        userList.add(user);
                    }
                }
                //多个处理人员处理
                if (varObj instanceof List){
                    List<String> varList = (List<String>)varObj;
                    boolean destTaskEnableMultiTask = Boolean.parseBoolean(destUserTask.getAttributeValue(FLOWABLE_NS, "enableMultitask"));
                    // A multi-mode destination takes every recorded handler. A single-mode
                    // destination takes only the first one.
                    if (destTaskEnableMultiTask && varList!=null && varList.size() > 0){
                        for (String loginName : varList) {
                            OpuOmUser user = opuOmUserMapper.getUserByLoginName(loginName);
                            if (user!=null){
                                userList.add(user);
                            }
                        }
                    }else{
                        String userLoginName = varList.get(0);
                        OpuOmUser user = opuOmUserMapper.getUserByLoginName(userLoginName);
                        if (user!=null){
                            userList.add(user);
                        }
                    }
                }
            }
            return userList;
		}
		return null;
	}


    //解析办理人配置，按登录名去重后返回用户列表
    private List<OpuOmUser> resolveTaskAssignees(String assignees) throws Exception {
		// Splits the range on commas, resolves each token through convertAssigneesFromDB, then
		// removes users with the same login name. The result comes back sorted by login name, not
		// in range order.
		List<OpuOmUser> assigneeUserList = new ArrayList<>();
		if(assignees.indexOf(",") > -1){
			String[] currAssignees = assignees.split(",");
			if (currAssignees.length > 0){
				for (int i = 0; i < currAssignees.length; i++) {
					String currAssignee = currAssignees[i];
					convertAssigneesFromDB(currAssignee,assigneeUserList);
				}
			}
		}else{
			convertAssigneesFromDB(assignees,assigneeUserList);
		}
		// On a repeated login name TreeSet.addAll keeps the first user added, so a user found both
		// through an org and by login name keeps the org mapper's record.
		Set<OpuOmUser> userSet = new TreeSet<>(new Comparator<OpuOmUser>() {
			@Override
			public int compare(OpuOmUser o1, OpuOmUser o2) {
				return o1.getLoginName().compareTo(o2.getLoginName());
			}
		});
		userSet.addAll(assigneeUserList);
		assigneeUserList.clear();
		assigneeUserList.addAll(userSet);
		return assigneeUserList;
	}
	//按机构、岗位、角色前缀或登录名查询用户
	private void convertAssigneesFromDB(String currAssignee, List<OpuOmUser> userList) throws Exception {
		// Tokens are tested with contains in the order org, position, role, and only then treated
		// as a login name. getAssigneeRangeTreeByRangeKey uses startsWith instead.
		if(currAssignee.contains(BpmTaskConstant.ASSIGNEE_ORG_PREFIX)){
			// The id is everything after the first "." of the token. Org users include users of
			// all child orgs.
			String assignee = currAssignee.substring(currAssignee.indexOf(".")+1,currAssignee.length());
			List<OpuOmUser> userOrgs = opuOmUserOrgMapper.getAllUserAndChildOrgUsersByOrgId(assignee);
			if (userOrgs != null && userOrgs.size() > 0){
				for (OpuOmUser user : userOrgs) {
					userList.add(user);
				}
			}
		}else if(currAssignee.contains(BpmTaskConstant.ASSIGNEE_POS_PREFIX)){
			String assignee = currAssignee.substring(currAssignee.indexOf(".")+1,currAssignee.length());
			List<OpuOmUser> userPoss = opuOmUserPosMapper.getActiveUsersByPosId(assignee);
			if (userPoss != null && userPoss.size() > 0){
				for (OpuOmUser user : userPoss) {
					userList.add(user);
				}
			}
		}else if(currAssignee.contains(BpmTaskConstant.ASSIGNEE_ROLE_PREFIX)){
			String assignee = currAssignee.substring(currAssignee.indexOf(".")+1,currAssignee.length());
			// Role users are built from the tag-user rows with only user name and login name
			// filled. Unlike the other branches, they carry no userId.
			OpuOmTagUser omTagUser = new OpuOmTagUser();
			omTagUser.setTagId(assignee);
			List<OpuOmTagUser> tagUserList = opuOmTagUserMapper.listOpuOmTagUserCascade(omTagUser);
			if (tagUserList!=null && tagUserList.size() > 0){
				for (OpuOmTagUser user : tagUserList) {
					OpuOmUser omUser = new OpuOmUser();
					omUser.setUserName(user.getUserName());
					omUser.setLoginName(user.getLoginName());
					userList.add(omUser);
				}
			}
		}else{
			// A token matching no prefix is a login name. An unknown one adds nothing.
			OpuOmUser opuOmUser = opuOmUserMapper.getUserByLoginName(currAssignee);
			if (opuOmUser != null){
				userList.add(opuOmUser);
			}
		}
	}

	//VIEW 使用机构过滤人员策略，查询得到人员列表
	@Override
	//USERTASK 流程实例id 目标节点id
	public List<OpuOmUser> assigneeFilterHandler(String procInstId, String destActId) throws Exception {
		// Returns the users of the orgs derived from the handlers of the nodes listed in the
		// destination's assigneeFilterRange. It returns null when the filter is off, incomplete,
		// or yields no orgs. The process instance must still be running, because its definition is
		// read through the runtime query.
		if (procInstId != null && destActId != null){
			ProcessInstance instance = runtimeService.createProcessInstanceQuery().processInstanceId(procInstId).singleResult();
			//流程定义Id
			BpmnModel bpmnModel = repositoryService.getBpmnModel(instance.getProcessDefinitionId());
			org.flowable.bpmn.model.Process process = (org.flowable.bpmn.model.Process) bpmnModel.getProcesses().get(0);
			UserTask userTask = (UserTask) process.getFlowElement(destActId);
            boolean enableAssigneeFilter = Boolean.parseBoolean(userTask.getAttributeValue(FLOWABLE_NS, "enableAssigneeFilter"));
            String assigneeFilterType = userTask.getAttributeValue(FLOWABLE_NS, "assigneeFilterType");
            String assigneeFilterLevel = userTask.getAttributeValue(FLOWABLE_NS, "assigneeFilterLevel");
            String assigneeFilterRange = userTask.getAttributeValue(FLOWABLE_NS, "assigneeFilterRange");
            // The filter needs the flag, a type and a range. The level may be empty, and then only
            // the sibling-org rule in resolveAssigneeFilterOrgs applies.
            if (enableAssigneeFilter && StringUtils.isNotEmpty(assigneeFilterType) && StringUtils.isNotEmpty(assigneeFilterRange)){
            	String[] filterTaskDefIdRanges = {};
            	if (assigneeFilterRange.indexOf(",") > -1){
                    filterTaskDefIdRanges = assigneeFilterRange.split(",");
				}else {
                    filterTaskDefIdRanges = new String[]{assigneeFilterRange};
				}
				if (filterTaskDefIdRanges.length > 0) {
					//存放过滤分析后的机构id
					List<String> allOrgList = new ArrayList<>();
					for (String taskDefId : filterTaskDefIdRanges) {
						UserTask historyUserTask = (UserTask) process.getFlowElement(taskDefId);
						if (historyUserTask != null) {
							// Each range node's handlers are read from the variable that
							// completeTask wrote for that node's mode. A node that was never sent
							// to leaves the variable unset.
							if (Boolean.parseBoolean(historyUserTask.getAttributeValue(FLOWABLE_NS, "enableMultitask"))) {
								//多人审核
								String varName = "$SYSVAR_ASSIGNEES." + historyUserTask.getId();
								List<String> assigneeList = (List<String>) runtimeService.getVariable(procInstId, varName);
								if (assigneeList != null && assigneeList.size() > 0) {
									for (String assignee : assigneeList) {
										resolveAssigneeFilterOrgs(assignee, assigneeFilterLevel, assigneeFilterType, allOrgList);
									}
								}
							} else {
								String varName = "$SYSVAR_ASSIGNEE." + historyUserTask.getId();
								String assignee = (String) runtimeService.getVariable(procInstId, varName);
								resolveAssigneeFilterOrgs(assignee, assigneeFilterLevel, assigneeFilterType, allOrgList);
							}
						}
					}
					if (allOrgList.size() > 0) {
						List<OpuOmUser> users = opuOmUserOrgMapper.getUserOrgsByOrgIds(allOrgList);
						// Users reached through several orgs are kept once per login name, sorted
						// by login name, and the mapper's list is refilled with that result.
						Set<OpuOmUser> userSet = new TreeSet<>(new Comparator<OpuOmUser>() {
							@Override
							public int compare(OpuOmUser o1, OpuOmUser o2) {
								return o1.getLoginName().compareTo(o2.getLoginName());
							}
						});
						userSet.addAll(users);
						users.clear();
						users.addAll(userSet);
						return users;
					}
				}
			}
		}
		return null;
	}

	private void resolveAssigneeFilterOrgs(String assignee, String assigneeFilterLevel, String assigneeFilterType, List<String> allOrgList) {
		// Adds org ids to allOrgList for each active org the given user belongs to: ancestors, one
		// descendant level, or by default every active org under the same parent, depending on the
		// filter type. An unknown login name adds nothing.
		OpuOmUser user = opuOmUserMapper.getUserByLoginName(assignee);
		if(user!=null){
			List<OpuOmUserOrg> userOrgList = opuOmUserOrgMapper.getUserOrgsByUserId(user.getUserId());
			if (userOrgList!=null && userOrgList.size() > 0){
				for (OpuOmUserOrg userOrg : userOrgList) {
					OpuOmOrg opuOmOrg = opuOmOrgMapper.getActiveOrg(userOrg.getOrgId());
					if (opuOmOrg!=null){
						String orgSeq = opuOmOrg.getOrgSeq();
						// replaceFirst takes a regex and "." matches any character, so the first
						// character is removed. Example: ".A.B.C." loses its leading dot, becomes
						// "A.B.C." and then "A.B.C" below, giving ids [A, B, C].
						if (orgSeq.indexOf(".") > -1){
							orgSeq = orgSeq.replaceFirst(".","");
						}
						if (orgSeq.indexOf(".") > -1){
							orgSeq = orgSeq.substring(0,orgSeq.lastIndexOf("."));
						}
						String[] orgIds = orgSeq.split("\\.");
						//祖先机构
						if(StringUtils.isNotEmpty(assigneeFilterLevel) && orgIds.length > 0 && BpmTaskConstant.ASSIGNEE_FILTER_TYPE_ANCESTOR.equals(assigneeFilterType)){
							//按等级截取orgSeq中的祖先机构
							int level = Integer.parseInt(assigneeFilterLevel);
							// The loop starts level steps above the last id and walks to the root.
							// Example: [A, B, C] with level 1 adds B then A, level 0 adds C, B, A,
							// and a level of 3 or more adds nothing.
							for(int i = orgIds.length - level -1 ;0 <= i; i--){
								if (i >= 0 && i < orgIds.length){
									allOrgList.add(orgIds[i]);
								}
							}
							continue;
						}
						//后代机构
						if (StringUtils.isNotEmpty(assigneeFilterLevel) && BpmTaskConstant.ASSIGNEE_FILTER_TYPE_DESCENDANT.equals(assigneeFilterType)){
							int level = Integer.parseInt(assigneeFilterLevel);
							String orgId = userOrg.getOrgId();
							List<OpuOmOrg> allChildOrgs = opuOmOrgMapper.getAllChildOrgsByOrgId(orgId);
							String lastChildOrgSeq = "";
							int maxChildOrgCount = 0;
							if (allChildOrgs!=null && allChildOrgs.size() > 0){
								// Finds the child org whose sequence has the most segments, that
								// is, the deepest descendant, and keeps its sequence.
								for (OpuOmOrg org : allChildOrgs) {
									String childOrgSeq = org.getOrgSeq();
									if (childOrgSeq!=null && childOrgSeq.length() > 0){
										String[] childOrgIds = childOrgSeq.split("\\.");
										if (maxChildOrgCount < childOrgIds.length){
											lastChildOrgSeq = childOrgSeq;
											maxChildOrgCount = childOrgIds.length;
										}
									}
								}
							}
							if (lastChildOrgSeq.length() > 0){
								// Example: own sequence ".A.B." and deepest child ".A.B.C.D."
								// leave "C.D.", then "C.D", then [C, D]. Level 1 adds C and level
								// 2 adds D, while other levels add nothing.
								String replaceOrgSeq = lastChildOrgSeq.replace(opuOmOrg.getOrgSeq(),"");
								if (replaceOrgSeq.indexOf(".") > -1){
									replaceOrgSeq = replaceOrgSeq.substring(0,replaceOrgSeq.lastIndexOf("."));
								}
								String[] replaceOrgs = replaceOrgSeq.split("\\.");
								if (replaceOrgs!=null && replaceOrgs.length > 0){
									if (level-1 >= 0 && level-1 < replaceOrgs.length){
										String resultOrgId = replaceOrgs[level-1];
										allOrgList.add(resultOrgId);
									}
								}
							}
							continue;
						}
						// Without a matching filter type and level, all active orgs sharing the
						// user's parent are added, including the user's own org.
						List<OpuOmOrg> orgList = opuOmOrgMapper.getChildActiveOrgsByParentOrgId(opuOmOrg.getParentOrgId());
						if (orgList != null && orgList.size() > 0){
							for (OpuOmOrg org : orgList) {
								allOrgList.add(org.getOrgId());
							}
						}
					}
				}
			}
		}
	}

	@Override
	public Map<String, String> getAssigneeRangeByCurrTaskId(String currTaskId, String destActId) throws Exception {
		// Returns a map whose "assigneeRange" entry is the destination's range string. A history
		// source node's recorded handlers replace it, and a class handler's output in turn
		// replaces those. It returns null when either id is null.
		if (currTaskId != null && destActId != null){
			Task currTask = taskService.createTaskQuery().taskId(currTaskId).singleResult();
			if (currTask != null) {
				BpmnModel bpmnModel = repositoryService.getBpmnModel(currTask.getProcessDefinitionId());
				org.flowable.bpmn.model.Process process = bpmnModel.getProcesses().get(0);
				UserTask userTask = (UserTask) process.getFlowElement(destActId);
				if (userTask!=null){
					// Indexes every userTask of the process by id so the history source node named
					// on the destination can be looked up.
					Map<String, UserTask> allUserTaskMap = new HashMap<>();
					Collection<FlowElement> allElements = process.getFlowElements();
					if (allElements != null && allElements.size() > 0){
						for (FlowElement element : allElements) {
							if (element instanceof UserTask){
								UserTask task = (UserTask)element;
								allUserTaskMap.put(task.getId(),task);
							}
						}
					}
					Map asssigneeRangeMap = new HashMap();
					asssigneeRangeMap.put("assigneeRange", userTask.getAttributeValue(FLOWABLE_NS, "assigneeRange"));
					//办理人取历史节点执行人
					if (userTask.getAttributeValue(FLOWABLE_NS, "historyAssigneeTaskId")!=null){
						String historyAssigneeTaskId = userTask.getAttributeValue(FLOWABLE_NS, "historyAssigneeTaskId");
						String historyTaskVarName = null;
						UserTask task = allUserTaskMap.get(historyAssigneeTaskId);
						if (task != null && Boolean.parseBoolean(task.getAttributeValue(FLOWABLE_NS, "enableMultitask"))){
							historyTaskVarName = "$SYSVAR_ASSIGNEES." + historyAssigneeTaskId;
						}else if (task!=null && !Boolean.parseBoolean(task.getAttributeValue(FLOWABLE_NS, "enableMultitask"))){
							historyTaskVarName = "$SYSVAR_ASSIGNEE." + historyAssigneeTaskId;
						}
						if (historyTaskVarName != null){
							Object varObj = runtimeService.getVariable(currTask.getProcessInstanceId(), historyTaskVarName);
							if (varObj instanceof String){
								asssigneeRangeMap.put("assigneeRange", varObj);
							}
							if (varObj instanceof List){
								List<String> varList = (List<String>)varObj;
								if (varList!=null && varList.size() > 0){
									StringBuffer assigneeStr = new StringBuffer();
									for (String assignee : varList) {
										// A recorded list is joined with a trailing comma kept.
										// Example: ["a","b"] becomes "a,b,". resolveTaskAssignees
										// splits on commas and skips no empty tail, because
										// String.split drops trailing empty strings.
										assigneeStr.append(assignee+",");
									}
									asssigneeRangeMap.put("assigneeRange", assigneeStr.toString());
								}
							}
						}
					}
					// A class-name handler runs last, so its login names, joined without a
					// trailing comma, win over both the range attribute and the history values.
					if (BpmTaskConstant.ASSIGNEE_TYPE_CLASS_NAME.equals(userTask.getAttributeValue(FLOWABLE_NS, "assigneeType"))) {
						Class catClass = Class.forName(userTask.getAttributeValue(FLOWABLE_NS, "assigneeHandleClassName"));
						Object obj = catClass.newInstance();
						Method[] methods = catClass.getMethods();
						for (Method method : methods) {
							if ("assign".equals(method.getName())) {
								List<String> list = (List) method.invoke(obj, userTask);
								if (list != null && list.size() > 0) {
									StringBuffer assigneeBuf = new StringBuffer();
									for (String assignee : list) {
										assigneeBuf.append(assignee + ",");
									}
									if (assigneeBuf.length() > 0){
										asssigneeRangeMap.put("assigneeRange",assigneeBuf.substring(0,assigneeBuf.lastIndexOf(",")));
									}
								}
							}
						}
					}
					return asssigneeRangeMap;
				}else{
					throw new RuntimeException("下一节点信息获取失败，请检查destActId是否正确");
				}
			}else{
				throw new RuntimeException("当前节点任务不存在或者已完成，请检查taskId是否正确");
			}
		}
		return null;
	}

	@Override
	public Map<String, List> getAssigneeRangeTreeByRangeKey(String rangeKey) throws Exception {
		// Each comma-separated key becomes one lookup. Prefixed keys carry the id after their
		// first ".", and keys with no known prefix are looked up as whole login names.
		String[] rangeKeys = rangeKey.split(",");
		Map<String, List> result = new HashMap();
		List<OpuOmUser> users = new ArrayList<>();
		List<OpuOmOrg> orgs = new ArrayList<>();
		List<OpuOmPos> poss = new ArrayList<>();
		List<OpuOmTag> tags = new ArrayList<>();

		for (String key : rangeKeys) {
			String[] keys = key.split("\\.");
			String keyId = null;
			if (keys.length > 1) {
				keyId = keys[1];
			}
			// The lookup result is added as returned, with no check for a missing record.
			if (key.startsWith(BpmTaskConstant.ASSIGNEE_ORG_PREFIX)) {
				OpuOmOrg org = opuOmOrgMapper.getActiveOrg(keyId);
				orgs.add(org);
			} else if (key.startsWith(BpmTaskConstant.ASSIGNEE_ROLE_PREFIX)) {
				OpuOmTag tag = opuOmTagMapper.getOpuOmTagById(keyId);
				tags.add(tag);
			} else if (key.startsWith(BpmTaskConstant.ASSIGNEE_POS_PREFIX)) {
				OpuOmPos pos = opuOmPosMapper.getPos(keyId);
				poss.add(pos);
			} else {
				OpuOmUser user = opuOmUserMapper.getUserByLoginName(key);
				users.add(user);
			}
		}
		// Categories with no keys are left out of the map rather than mapped to empty lists.
		if (users.size() > 0) {
			result.put("$USER", users);
		}
		if (orgs.size() > 0) {
			result.put("$ORG", orgs);
		}
		if (tags.size() > 0) {
			result.put("$ROLE", tags);
		}
		if (poss.size() > 0) {
			result.put("$POS", poss);
		}
		return result;
	}

	//VIEW 获取细分分类下的人员-角色-机构树
	@Override
	public Map<String, List> getUserAndSubNodeById(String type, String id) throws Exception {
		// Type is matched ignoring case. An unknown type returns an empty map. ORG yields both
		// users and child orgs, while ROLE and POS yield only users.
		Map<String,List> result = new HashMap<String,List>();
		if("ORG".equalsIgnoreCase(type)){
			List<OpuOmUser> opuOmUsers = opuOmUserOrgMapper.getOpuOmUsersByOrgId(id);
			List<OpuOmOrg> childOrgs = opuOmOrgMapper.getAllChildOrgsByOrgId(id);
			result.put("$USER",opuOmUsers);
			result.put("$ORG",childOrgs);
		}else if("ROLE".equalsIgnoreCase(type)){
			OpuOmTagUser tagUser = new OpuOmTagUser();
			tagUser.setTagId(id);
			// the role's users as the users that createResultTree reads under $USER
			List<OpuOmUser> activeUserByRoleId = new ArrayList<>();
			// Each tag-user row is turned back into a full user record by login name, so the
			// role's users carry the same fields as the ORG and POS lists.
			for (OpuOmTagUser user : opuOmTagUserMapper.listOpuOmTagUserCascade(tagUser)) {
				activeUserByRoleId.add(opuOmUserMapper.getUserByLoginName(user.getLoginName()));
			}
			result.put("$USER",activeUserByRoleId);
		}else if("POS".equalsIgnoreCase(type)){
			opuOmPosMapper.getPos(id);
			List<OpuOmUser> activeUsersByPosId = opuOmUserPosMapper.getActiveUsersByPosId(id);
			result.put("$USER",activeUsersByPosId);
		}

		return result;

	}

	@Override
	public Task getRuTaskByTaskId(String taskId) throws Exception {
		if (taskId!=null ){
			// Same lookup as getTaskByTaskId, which sees active tasks only.
			return taskService.createTaskQuery().taskId(taskId).singleResult();
		}
		return null;
	}

	@Override
	public HistoricTaskInstance getHistoryTaskByTaskId(String taskId) throws Exception {
		if (taskId!=null){
			// The history query also finds finished tasks, which the runtime query no longer
			// returns.
			return historyService.createHistoricTaskInstanceQuery().taskId(taskId).singleResult();
		}
		return null;
	}

    /**
     * 任务回退
     * @param currTaskId
     * @return
     */
	@Override
	public ResultForm returnPrevTask(String currTaskId) throws Exception {
		if (currTaskId == null){
		    //任务不存在
			throw new CanNotFoundTaskInstanceException();
		}
		// The task must still be active for its node, instance and definition to be read.
		Task task = taskService.createTaskQuery().taskId(currTaskId).singleResult();
		if (task == null){
		    //任务不存在
			throw new CanNotFoundTaskInstanceException(currTaskId);
		}
		//当前节点id
		String actId = task.getTaskDefinitionKey();
		String processInstanceId = task.getProcessInstanceId();
		String procDefId = task.getProcessDefinitionId();
		BpmnModel bpmnModel = repositoryService.getBpmnModel(procDefId);
		org.flowable.bpmn.model.Process process = bpmnModel.getProcesses().get(0);
		//会签节点不允许取回
		List<SequenceFlow> sequenceFlowList = process.findFlowElementsOfType(SequenceFlow.class);
		if (sequenceFlowList != null && sequenceFlowList.size() > 0){
			for (SequenceFlow sequenceFlow : sequenceFlowList) {
				String currTargetNodeId = sequenceFlow.getTargetFlowElement().getId();
				if (currTargetNodeId.equals(actId)){
					//多工作项不允许进行回退
					if (!Boolean.parseBoolean(((UserTask)sequenceFlow.getTargetFlowElement()).getAttributeValue(FLOWABLE_NS, "enableMultitask"))){
						//上一个节点
						FlowElement sourceFlowElement = sequenceFlow.getSourceFlowElement();
						if (sourceFlowElement instanceof UserTask){
							// returnTime is set on the current task before it ends, so
							// createHistoryComment later reports this task with state 3.
							taskService.setVariableLocal(currTaskId, "returnTime", new Date());
							// Earlier instances of the source node are read before the move, so
							// the list holds only its past tasks, not the one the move creates.
							List<HistoricTaskInstance> taskInstances = historyService.createHistoricTaskInstanceQuery().processInstanceId(processInstanceId).taskDefinitionKey(sourceFlowElement.getId()).list();
							// The current activity is ended and the source activity started again,
							// whatever the model's flows say.
							runtimeService.createChangeActivityStateBuilder().processInstanceId(processInstanceId)
									.moveActivityIdTo(actId,sourceFlowElement.getId()).changeState();
							if (taskInstances != null && taskInstances.size() > 0){
								// The first listed past task's assignee is reported. If that login
								// name has no user, the message shows "null".
								OpuOmUser assignee = opuOmUserMapper.getUserByLoginName(taskInstances.get(0).getAssignee());
								return new ResultForm(true,"已成功回退到【" + sourceFlowElement.getName() + "】环节,受理人：" + (assignee == null ? null : assignee.getUserName()));
							}
							return new ResultForm(true,"已成功回退到【" + sourceFlowElement.getName() + "】环节");
						}
						return new ResultForm(false,"上一节点为非人工节点，无法回退");
					}
					return new ResultForm(false,"当前环节为多工作项环节，无法进行回退操作");
				}
			}
		}
		// Also reached when no flow targets the current node.
		return new ResultForm(false,"获取流向信息失败，当前流向信息为空");
	}

	@Override
	public void inheritElementAuthority(String procdefKey) throws Exception {
		// For each master template of the key whose newest definition version has no form
		// privileges yet, copies the "act"-mode privileges from the newest older version that has
		// any. A blank key does nothing.
		if (org.apache.commons.lang3.StringUtils.isBlank(procdefKey)) return;
		//获取流程的主要模板
		ActTplAppFlowdef actTplAppFlowdef = new ActTplAppFlowdef();
		actTplAppFlowdef.setProcdefKey(procdefKey);
		actTplAppFlowdef.setIsMaster("1");
		List<ActTplAppFlowdef> actTplAppFlowdefList = actTplAppFlowdefService.listActTplAppFlowdef(actTplAppFlowdef);
		//获取该流程的所有流程定义
		List<ProcessDefinition> processDefinitionList = bpmProcessService.listProcessDefinition(procdefKey);
		//不存在流程定义直接退出
		if (processDefinitionList.size() > 0) {
			// Versions are sorted newest first, so index 0 is the newest version and the copies
			// target it.
			Collections.sort(processDefinitionList, Comparator.comparing(ProcessDefinition::getVersion).reversed());
			//处理流程实例的主模板
			for (ActTplAppFlowdef actTplAppFlowdef1 : actTplAppFlowdefList) {
				//判断流程版本下是否已经配置了此主模板的权限
				ProcessDefinition processDefinition = processDefinitionList.get(0);
				// The probe object is made anew for each template. privMode and actId are set on
				// it only once a source version is found, so the existence checks match on version
				// and template only.
				ActTplPrivProcform actTplPrivProcform = new ActTplPrivProcform();
				actTplPrivProcform.setProcDefVersion(processDefinition.getVersion());
				actTplPrivProcform.setAppFlowdefId(actTplAppFlowdef1.getAppFlowdefId());
				List<ActTplPrivProcform> actTplPrivProcformList = actTplPrivProcformService.listActTplPrivProcform(actTplPrivProcform);
				if (actTplPrivProcformList.size() > 0) {
					//已经存在该主模板权限无需继承，处理下一个主模板
					continue;
				}
				//从较新的历史版本开始查找已配置的权限
				for (int i = 1; i < processDefinitionList.size(); i++) {
					actTplPrivProcform.setProcDefVersion(processDefinitionList.get(i).getVersion());
					actTplPrivProcformList = actTplPrivProcformService.listActTplPrivProcform(actTplPrivProcform);
					if (actTplPrivProcformList.size() < 1) {
						continue;
					}
					// Privileges are copied for the user tasks of the older version, keyed by
					// their activity ids, so nodes added only in the newest version get none.
					Collection<UserTask> userTasks = bpmProcessService.listProcessAllUserTask(processDefinitionList.get(i).getId());
					for (UserTask userTask : userTasks) {
						actTplPrivProcform.setPrivMode("act");
						actTplPrivProcform.setActId(userTask.getId());
						actTplPrivProcformList = actTplPrivProcformService.listActTplPrivProcform(actTplPrivProcform);
						for (ActTplPrivProcform actTplPrivProcform1 : actTplPrivProcformList) {
							// A fresh id and the newest version turn each fetched row into a new
							// row, and the old version's rows stay in place.
							actTplPrivProcform1.setPrivProcformId(UUID.randomUUID().toString());
							actTplPrivProcform1.setProcDefVersion(processDefinition.getVersion());
							actTplPrivProcformService.insertActTplPrivProcform(actTplPrivProcform1);
						}
					}
					// Only the first older version with privileges is copied for each template.
					break;
				}
			}
		}
	}

	@Override
	public void sendOnTask(String taskId, String sendToUserId) throws Exception {
		// Hands an active task to another user, checked by login name. The task-local sendOnTime
		// makes createHistoryComment report the finished task with state 4.
		Task task = taskService.createTaskQuery().taskId(taskId).singleResult();
		if(task != null){
			//转交目标人 userName
			OpuOmUser user = opuOmUserMapper.getUserByLoginName(sendToUserId);
			if(user != null){
				taskService.setVariableLocal(taskId, "sendOnTime", new Date());
				taskService.setAssignee(taskId, sendToUserId);
				// The display name is stored next to the assignee, matching setAssigneeName.
				taskService.setVariableLocal(taskId, "assigneeName", user.getUserName());
			}else{
				throw new RuntimeException("需要转交的用户不存在，请检查，当前用户ID为："+sendToUserId);
			}
		}else{
			throw new RuntimeException("当前任务不存在或已完成");
		}
	}

	@Override
	public Map<String, String> getCurrTaskAssigneeOrRange(String taskId) throws Exception {
		// Returns the current node's handler range with the current assignee's text removed, or
		// null when the task or its userTask is missing.
		Task task = taskService.createTaskQuery().taskId(taskId).singleResult();
		if(task!=null){
			String taskDefinitionKey = task.getTaskDefinitionKey();
			// A task without an assignee gives "", and replacing "" leaves the range unchanged.
			String currTaskAssignee = StringUtils.defaultString(task.getAssignee());

			BpmnModel bpmnModel = repositoryService.getBpmnModel(task.getProcessDefinitionId());
			org.flowable.bpmn.model.Process process = bpmnModel.getProcesses().get(0);
			UserTask userTask = (UserTask)process.getFlowElement(taskDefinitionKey);
			if(userTask!=null){
				Map asssigneeRangeMap = new HashMap();
				if(userTask.getAttributeValue(FLOWABLE_NS, "assigneeRange")!=null){
					// This is a plain text replace, so the commas stay. Example: range "a,b,c"
					// with assignee "b" gives "a,,c", and a login name that is part of another
					// name is cut out of it too.
					asssigneeRangeMap.put("assigneeRange", userTask.getAttributeValue(FLOWABLE_NS, "assigneeRange").replace(currTaskAssignee,""));
				}
				// A fixed assignee on the model overrides the range. "$INITIATOR" is resolved
				// through the task's variable lookup, which falls back to the process variables.
				if(userTask.getAssignee()!=null){
					if("$INITIATOR".equals(userTask.getAssignee())){
						String assignee = (String)taskService.getVariable(taskId,"$INITIATOR");
						asssigneeRangeMap.put("assigneeRange",assignee);
					}else{
						asssigneeRangeMap.put("assigneeRange", userTask.getAssignee().replace(currTaskAssignee,""));
					}

				}
				return asssigneeRangeMap;
			}
		}

		return null;
	}

}
