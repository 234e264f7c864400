/*
 * Gathers the data a process-handling page needs into a Spring ModelMap by combining Flowable
 * engine state (tasks, historic process instances, process definitions) with the application's
 * template and storage records. initProcessTurning works on an active task assigned to the login
 * user, checkTask on a historic task, and both follow the same chain: task, process instance,
 * non-deleted instance link record, flow definition, app template. initDraftProcess starts from an
 * app id instead and looks up the app's master flow definition. All three fill the model with the
 * form list JSON from getFormJson; the first two also add the comma-joined task ids from
 * getRecordIds.
 */
package com.ixderio.agcloud.bpm.front.service.impl;

import com.alibaba.fastjson.JSONArray;
import com.ixderio.agcloud.bpm.common.domain.ActStoAppinst;
import com.ixderio.agcloud.bpm.common.domain.ActStoForm;
import com.ixderio.agcloud.bpm.common.domain.ActTplApp;
import com.ixderio.agcloud.bpm.common.domain.ActTplAppFlowdef;
import com.ixderio.agcloud.bpm.common.domain.ActTplAppForm;
import com.ixderio.agcloud.bpm.common.service.ActStoAppinstService;
import com.ixderio.agcloud.bpm.common.service.ActStoFormService;
import com.ixderio.agcloud.bpm.common.service.ActTplAppFlowdefService;
import com.ixderio.agcloud.bpm.common.service.ActTplAppFormService;
import com.ixderio.agcloud.bpm.common.service.ActTplAppService;
import com.ixderio.agcloud.bpm.front.service.BpmProcessFrontService;
import com.ixderio.agcloud.bsc.sc.att.service.IBscAttService;
import com.ixderio.agcloud.framework.security.SecurityContext;
import com.ixderio.agcloud.meta.sc.db.service.MetaDbColumnService;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.flowable.engine.HistoryService;
import org.flowable.engine.RepositoryService;
import org.flowable.engine.TaskService;
import org.flowable.engine.history.HistoricProcessInstance;
import org.flowable.engine.repository.ProcessDefinition;
import org.flowable.task.api.Task;
import org.flowable.task.api.history.HistoricTaskInstance;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.ui.ModelMap;

@Service
@Transactional
public class BpmProcessFrontServiceImpl implements BpmProcessFrontService {
    @Autowired
    private ActTplAppFlowdefService actTplAppFlowdefService;
    @Autowired
    private ActTplAppFormService actTplAppFormService;
    @Autowired
    private ActStoFormService actStoFormService;
    @Autowired
    private ActStoAppinstService actStoAppinstService;
    @Autowired
    private MetaDbColumnService metaDbColumnService;
    @Autowired
    private HistoryService historyService;
    @Autowired
    private IBscAttService bscAttService;
    @Autowired
    private TaskService taskService;
    @Autowired
    private RepositoryService repositoryService;
    @Autowired
    private ActTplAppService actTplAppService;

    /**
     * Returns the first flow definition of the app flagged as master, or null when the id is blank
     * or nothing matches; if several rows match, the service's list order decides which one wins.
     */
    @Override
    public ActTplAppFlowdef getActTplAppProcdefByAppId(String appId) throws Exception {
        try {
            // The double negation is a blank check, so a null, empty or whitespace id returns null
            // without querying.
            if (!StringUtils.isNotBlank(appId)) {
                return null;
            }
            ActTplAppFlowdef actTplAppFlowdef = new ActTplAppFlowdef();
            actTplAppFlowdef.setAppId(appId);
            actTplAppFlowdef.setIsMaster("1");
            List<ActTplAppFlowdef> actTplAppProcdefList = actTplAppFlowdefService.listActTplAppFlowdef(actTplAppFlowdef);
            if (actTplAppProcdefList.size() <= 0) {
                return null;
            }
            return actTplAppProcdefList.get(0);
        } catch (Exception e) {
            e.printStackTrace();
            // The exception is printed and then rethrown unchanged, so callers still see the
            // original type.
            throw e;
        }
    }

    /**
     * Builds a JSON array describing the forms bound to the app whose terminal hardware type
     * equals the current login terminal. It throws only when the app has no form bindings at all;
     * if bindings exist but none match the terminal, it returns an empty array "[]".
     */
    @Override
    public String getFormJson(String appId) throws Exception {
        if (StringUtils.isBlank(appId)) {
            return null;
        }
        String currentTmn = SecurityContext.getCurrentTmn();
        // Both branches of the ternary yield the same value, so currentCustomTmn always equals
        // currentTmn.
        String currentCustomTmn = "pc".equals(currentTmn) ? "pc" : currentTmn;
        ActTplAppForm actTplAppForm = new ActTplAppForm();
        actTplAppForm.setAppId(appId);
        List<ActTplAppForm> formList = actTplAppFormService.listActTplAppForm(actTplAppForm);
        if (formList.size() > 0) {
            List<Map> results = new ArrayList<>();
            for (ActTplAppForm appForm : formList) {
                String tmnHardwareType = actTplAppFormService.getTmnHardwareType(appForm.getFormTmnId());
                // A blank current terminal matches no binding, which yields an empty array rather
                // than the exception below.
                if (StringUtils.isNotBlank(currentCustomTmn) && currentCustomTmn.equals(tmnHardwareType)) {
                    Map<String, String> map = new HashMap<>();
                    // The form record is loaded once per matching binding, so two bindings to the
                    // same form produce two identical entries.
                    ActStoForm actStoForm = actStoFormService.getActStoFormById(appForm.getFormId());
                    map.put("formId", actStoForm.getFormId());
                    map.put("formCode", actStoForm.getFormCode());
                    map.put("formName", actStoForm.getFormName());
                    map.put("formLoadUrl", actStoForm.getFormLoadUrl());
                    // Any flag other than "1", including null, is written as "0".
                    map.put("isMasterForm", "1".equals(appForm.getIsMasterForm()) ? "1" : "0");
                    results.add(map);
                }
            }
            // Example: one pc binding and one mobile binding with current terminal "pc" gives a
            // one-element array holding the pc form's id, code, name, load url and master flag.
            return JSONArray.toJSONString(results);
        }
        throw new RuntimeException("该流程模板没有关联对应终端类型的表单！");
    }

    /**
     * Returns the first non-deleted link record for the process instance, or null on a blank id or
     * no match; any failure is rethrown wrapped in a RuntimeException, so the method declares no
     * checked exception.
     */
    @Override
    public ActStoAppinst getActStoAppinstByProcInstId(String procInstId) {
        try {
            if (!StringUtils.isNotBlank(procInstId)) {
                return null;
            }
            ActStoAppinst actStoAppinst = new ActStoAppinst();
            // Filtering on "0" keeps records marked as deleted out of the lookup.
            actStoAppinst.setAppinstIsDeleted("0");
            actStoAppinst.setProcInstId(procInstId);
            List<ActStoAppinst> appInstList = actStoAppinstService.listActStoAppinst(actStoAppinst);
            if (appInstList.size() <= 0) {
                return null;
            }
            return appInstList.get(0);
        } catch (Exception e) {
            e.printStackTrace();
            throw new RuntimeException(e);
        }
    }

    @Override
    public ActTplAppFlowdef getActTplAppProcdefById(String appProcdefId) throws Exception {
        return actTplAppFlowdefService.getActTplAppFlowdefById(appProcdefId);
    }

    /**
     * Joins the ids of every historic task of the process instance with commas, in the order the
     * history query returns them; a blank id or an instance with no tasks gives "".
     */
    @Override
    public String getRecordIds(String procInstId) throws Exception {
        if (StringUtils.isBlank(procInstId)) {
            return "";
        }
        String str = "";
        List<HistoricTaskInstance> list = historyService.createHistoricTaskInstanceQuery().processInstanceId(procInstId).list();
        for (HistoricTaskInstance historicTaskInstance : list) {
            String recordId = historicTaskInstance.getId();
            // The first id starts the string so no leading comma appears; tasks t1, t2, t3 give
            // "t1,t2,t3".
            str = "".equals(str) ? recordId : str + "," + recordId;
        }
        return str;
    }

    /**
     * Prepares the page for handling an active task: checks that the task exists and belongs to
     * the login user, records its first open time, then resolves the instance, link record, flow
     * definition and app and writes their values into modelMap. The String result is always null;
     * all output goes through modelMap.
     */
    @Override
    public String initProcessTurning(ModelMap modelMap, String taskId, String viewId) throws Exception {
        // A runtime task query finds only tasks that are still open, so a completed task id fails
        // here.
        Task task = taskService.createTaskQuery().taskId(taskId).singleResult();
        if (task == null) {
            throw new RuntimeException("task不存在！");
        }
        String loginName = SecurityContext.getOpusLoginUser().getUser().getLoginName();
        // An unassigned task has a null assignee and is rejected as well.
        if (!loginName.equals(task.getAssignee())) {
            throw new RuntimeException("当前登录用户无权办理此任务！");
        }
        // The instance is read from history, and its id and definition id are used below without a
        // null check.
        HistoricProcessInstance processInstance = historyService.createHistoricProcessInstanceQuery().processInstanceId(task.getProcessInstanceId()).singleResult();
        // The time is stored only on the first open; later opens leave the original value.
        if (taskService.getVariableLocal(taskId, "firstOpenTime") == null) {
            taskService.setVariableLocal(taskId, "firstOpenTime", new Date());
        }
        modelMap.put("taskId", taskId);
        modelMap.put("viewId", viewId);
        modelMap.put("taskName", task.getName());
        modelMap.put("processInstanceId", processInstance.getId());
        modelMap.put("currTaskDefId", task.getTaskDefinitionKey());
        ProcessDefinition processDefinition = repositoryService.getProcessDefinition(processInstance.getProcessDefinitionId());
        if (processDefinition != null) {
            // The version is added only when the definition is found; the other keys do not depend
            // on it.
            modelMap.put("currProcDefVersion", processDefinition.getVersion());
        }
        ActStoAppinst actStoAppinst = getActStoAppinstByProcInstId(processInstance.getId());
        if (actStoAppinst == null) {
            throw new RuntimeException("没获取到流程实例与业务主表关联信息，请查证");
        }
        String masterEntityKey = actStoAppinst.getMasterRecordId();
        modelMap.put("masterEntityKey", masterEntityKey);
        // The link record's flow definition id, not the process definition, chooses the template
        // whose app and forms are loaded.
        ActTplAppFlowdef actTplAppFlowdef = getActTplAppProcdefById(actStoAppinst.getAppFlowdefId());
        if (actTplAppFlowdef == null) {
            throw new RuntimeException("流程不存在！");
        }
        ActTplApp actTplApp = actTplAppService.getActTplAppById(actTplAppFlowdef.getAppId());
        if (actTplApp != null) {
            modelMap.put("appComment", actTplApp.getAppComment());
        }
        modelMap.put("appFlowdefId", actTplAppFlowdef.getAppFlowdefId());
        // getFormJson throws when the app has no form bindings, which aborts the whole
        // preparation.
        modelMap.put("formJson", getFormJson(actTplAppFlowdef.getAppId()));
        modelMap.put("recordIds", getRecordIds(processInstance.getId()));
        return null;
    }

    /**
     * Mirrors initProcessTurning but reads the task from history, so finished tasks can be opened;
     * it writes no task variable and adds isCheck "1", a key initProcessTurning never sets. The
     * assignee must still be the login user.
     */
    @Override
    public String checkTask(ModelMap modelMap, String taskId, String viewId) throws Exception {
        HistoricTaskInstance historicTaskInstance = historyService.createHistoricTaskInstanceQuery().taskId(taskId).singleResult();
        if (historicTaskInstance == null) {
            throw new RuntimeException("task不存在！");
        }
        String loginName = SecurityContext.getOpusLoginUser().getUser().getLoginName();
        if (!loginName.equals(historicTaskInstance.getAssignee())) {
            throw new RuntimeException("当前登录用户无权查看此任务！");
        }
        HistoricProcessInstance processInstance = historyService.createHistoricProcessInstanceQuery()
                .processInstanceId(historicTaskInstance.getProcessInstanceId()).singleResult();
        modelMap.put("taskId", taskId);
        modelMap.put("taskName", historicTaskInstance.getName());
        modelMap.put("processInstanceId", processInstance.getId());
        modelMap.put("isCheck", "1");
        modelMap.put("viewId", viewId);
        modelMap.put("currTaskDefId", historicTaskInstance.getTaskDefinitionKey());
        ProcessDefinition processDefinition = repositoryService.getProcessDefinition(processInstance.getProcessDefinitionId());
        if (processDefinition != null) {
            modelMap.put("currProcDefVersion", processDefinition.getVersion());
        }
        ActStoAppinst actStoAppinst = getActStoAppinstByProcInstId(processInstance.getId());
        if (actStoAppinst == null) {
            throw new RuntimeException("没获取到流程实例与业务主表关联信息，请查证");
        }
        String masterEntityKey = actStoAppinst.getMasterRecordId();
        modelMap.put("masterEntityKey", masterEntityKey);
        ActTplAppFlowdef actTplAppFlowdef = getActTplAppProcdefById(actStoAppinst.getAppFlowdefId());
        if (actTplAppFlowdef == null) {
            throw new RuntimeException("流程不存在！");
        }
        ActTplApp actTplApp = actTplAppService.getActTplAppById(actTplAppFlowdef.getAppId());
        if (actTplApp != null) {
            modelMap.put("appComment", actTplApp.getAppComment());
        }
        modelMap.put("appFlowdefId", actTplAppFlowdef.getAppFlowdefId());
        modelMap.put("formJson", getFormJson(actTplAppFlowdef.getAppId()));
        modelMap.put("recordIds", getRecordIds(processInstance.getId()));
        return null;
    }

    /**
     * Prepares a draft before any process instance exists, starting from the app's master flow
     * definition. It fills modelMap and returns null, or throws when the app id is blank or has no
     * master flow definition.
     */
    @Override
    public String initDraftProcess(ModelMap modelMap, String appId) throws Exception {
        ActTplAppFlowdef actTplAppFlowdef = getActTplAppProcdefByAppId(appId);
        if (actTplAppFlowdef != null) {
            ActTplApp actTplApp = actTplAppService.getActTplAppById(actTplAppFlowdef.getAppId());
            // "proc" selects the process definition key and "case" the case definition key; any
            // other flow model, or a missing app, leaves flowdefKey out of the model.
            if (actTplApp != null && "proc".equals(actTplApp.getFlowModel())) {
                modelMap.put("flowdefKey", actTplAppFlowdef.getProcdefKey());
            } else if (actTplApp != null && "case".equals(actTplApp.getFlowModel())) {
                modelMap.put("flowdefKey", actTplAppFlowdef.getCasedefKey());
            }
            modelMap.put("appFlowdefId", actTplAppFlowdef.getAppFlowdefId());
            modelMap.put("formJson", getFormJson(actTplAppFlowdef.getAppId()));
            modelMap.put("flowModel", actTplApp != null ? actTplApp.getFlowModel() : null);
            // No instance exists yet, so there are no task ids to list.
            modelMap.put("recordIds", "");
            if (actTplApp != null) {
                modelMap.put("appComment", actTplApp.getAppComment());
            }
            return null;
        }
        throw new RuntimeException("该流程模板没有关联流程定义！");
    }
}
