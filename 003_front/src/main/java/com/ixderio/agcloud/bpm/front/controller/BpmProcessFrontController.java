/*
 * Serves the front-end pages and data for business processes. Three page endpoints open a draft, a
 * hand-over or a task view by delegating to BpmProcessFrontService, which fills the shared
 * ModelMap. All three render the same main view, and any failure is carried in "initError" instead
 * of thrown. Data endpoints return history comments and app icons. The test endpoints read or
 * write process variables and move activities or executions through Flowable's RuntimeService.
 * Each of them except testGetVal first checks that the current user has been assigned a task in
 * that process instance.
 */
package com.ixderio.agcloud.bpm.front.controller;

import com.ixderio.agcloud.bpm.common.domain.ActTplCategory;
import com.ixderio.agcloud.bpm.common.domain.BpmHistoryCommentForm;
import com.ixderio.agcloud.bpm.common.service.ActTplAppService;
import com.ixderio.agcloud.bpm.common.service.ActTplCategoryService;
import com.ixderio.agcloud.bpm.common.service.BpmProcessService;
import com.ixderio.agcloud.bpm.common.service.BpmTaskService;
import com.ixderio.agcloud.bpm.front.service.BpmProcessFrontService;
import com.ixderio.agcloud.framework.security.SecurityContext;
import com.ixderio.agcloud.framework.ui.result.ResultForm;

import java.util.Arrays;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.flowable.engine.HistoryService;
import org.flowable.engine.RuntimeService;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.ui.ModelMap;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.servlet.ModelAndView;

/**
 * 功能：
 * 1.根据业务流程模板应用Id打开流程草稿
 *
 */
@RequestMapping(value = "/front/process")
@RestController
public class BpmProcessFrontController {

    @Autowired
    private BpmTaskService bpmTaskService;

    @Autowired
    private ActTplCategoryService actTplCategoryService;

    @Autowired
    private ActTplAppService actTplAppService;

    @Autowired
    private BpmProcessService bpmProcessService;

    @Autowired
    private RuntimeService runtimeService;

    @Autowired
    private HistoryService historyService;

    @Autowired
    private BpmProcessFrontService bpmProcessFrontService;

    @RequestMapping("/processDraftIndex.do")
    public ModelAndView processDraftIndex(ModelMap model) {
        // An empty ActTplCategory is passed as the filter, so the category list that comes back is
        // unfiltered by any field set here.
        model.put("categList", actTplCategoryService.listActTplCategoryIncludeProcTplApp(new ActTplCategory()));
        return new ModelAndView("/agcloud/bpm/front/process/process_draft_index");
    }

    /**
     * 在草稿流程中打开
     *
     * @param modelMap
     * @return
     * @throws Exception
     */
    @RequestMapping("/initDraftProcess.do")
    public ModelAndView initDraftProcess(ModelMap modelMap, String appId) throws Exception {
        // A blank appId skips the service call and puts a message in the model, so the page still
        // renders with an error.
        if (StringUtils.isNotBlank(appId)) {
            try {
                bpmProcessFrontService.initDraftProcess(modelMap, appId);
            } catch (Exception e) {
                // Only the exception message reaches the page; the stack trace is not recorded
                // here.
                modelMap.put("initError", e.getMessage());
            }
        } else {
            modelMap.put("initError", "业务流程模板id[appId]不能为空！");
        }
        return new ModelAndView("/agcloud/bpm/front/process/process_flow_main_index");
    }

    /**
     * 流程转办
     * <p>
     * busRecordId 业务数据Id
     *
     * @param modelMap
     * @return
     * @throws Exception
     */
    @RequestMapping("/initProcessTurning.do")
    public ModelAndView initProcessTurning(ModelMap modelMap, String taskId, String viewId, String busRecordId) throws Exception {
        if (StringUtils.isNotBlank(taskId)) {
            try {
                bpmProcessFrontService.initProcessTurning(modelMap, taskId, viewId);
                // busRecordId is added only after the service succeeds, so on failure the model
                // holds initError without it.
                modelMap.put("busRecordId", busRecordId);
            } catch (Exception e) {
                modelMap.put("initError", e.getMessage());
            }
        } else {
            modelMap.put("initError", "任务节点id[taskId]不能为空！");
        }
        return new ModelAndView("/agcloud/bpm/front/process/process_flow_main_index");
    }

    /**
     * 流程任务的查看
     *
     * @param taskId
     * @param modelMap
     * @return
     * @throws Exception
     */
    @RequestMapping("/checkTask.do")
    public ModelAndView checkTask(String taskId, ModelMap modelMap, String viewId, String busRecordId) throws Exception {
        if (StringUtils.isNotBlank(taskId)) {
            try {
                // Same pattern as the hand-over endpoint: the service fills the model and then
                // busRecordId is added; errors become initError.
                bpmProcessFrontService.checkTask(modelMap, taskId, viewId);
                modelMap.put("busRecordId", busRecordId);
            } catch (Exception e) {
                modelMap.put("initError", e.getMessage());
            }
        } else {
            modelMap.put("initError", "任务节点id[taskId]不能为空！");
        }
        return new ModelAndView("/agcloud/bpm/front/process/process_flow_main_index");
    }

    /**
     * 根据流程实例Id显示历史意见
     *
     * @param processInstanceId
     * @return
     * @throws Exception
     */
    @RequestMapping("/listHistoryComment.do")
    public List<BpmHistoryCommentForm> listHistoryComment(String processInstanceId) throws Exception {
        // A blank processInstanceId returns null rather than an empty list, so the response body
        // is empty.
        return StringUtils.isBlank(processInstanceId) ? null : bpmTaskService.getHistoryCommentsByProcessInstanceId(processInstanceId);
    }

    /**
     * 获取应用图片
     *
     * @return
     * @throws Exception
     */
    @RequestMapping(value = "getAppIconImg.do")
    public byte[] getAppIconImg(String appId) throws Exception {
        // A blank appId returns null; otherwise the app is loaded and its icon bytes are returned
        // as the body.
        return StringUtils.isBlank(appId) ? null : actTplAppService.getActTplAppById(appId).getAppIcon();
    }

    /*-----------------测试接口---------------*/

    /**
     * 当前登录用户是否办理过（或正在办理）该流程实例的任务
     */
    private boolean isProcessHandler(String processInstanceId) {
        // The login name, not the user id, is used because task assignee values are matched
        // against it in the query below.
        String loginName = SecurityContext.getOpusLoginUser().getUser().getLoginName();
        // The query uses historic task instances, so tasks that are finished and tasks still open
        // both count; one match is enough.
        return historyService.createHistoricTaskInstanceQuery().processInstanceId(processInstanceId).taskAssignee(loginName).count() > 0;
    }

    @RequestMapping("/testSetVal.do")
    public ResultForm testSetVal(String proInstId, String value) throws Exception {
        // Writes the given value into the fixed process variable "urgentType"; the caller cannot
        // choose the variable name here.
        if (!isProcessHandler(proInstId)) {
            return new ResultForm(false, "当前登录用户无权办理此流程！");
        }
        bpmProcessService.setProcessInstanceVariable(proInstId, "urgentType", value);
        return new ResultForm(true);
    }

    @RequestMapping("/testGetVal.do")
    public Object testGetVal(String proInstId, String name) throws Exception {
        // Unlike the other test endpoints, this read has no handler check and returns the named
        // variable as-is.
        return bpmProcessService.getProcessInstanceVariable(proInstId, name);
    }

    /**
     * 测试方法：撤回（取消），移动节点
     *
     * @return
     * @throws Exception
     */
    @RequestMapping("/testCancelTask.do")
    public ResultForm testCancelTask(String processInstanceId, String[] currActId, String newActId) throws Exception {
        if (!isProcessHandler(processInstanceId)) {
            return new ResultForm(false, "当前登录用户无权办理此流程！");
        }

        // With one current activity it is moved directly. With several, for example ["a","b"],
        // they are merged into the single target newActId.
        if (currActId.length == 1) {
            runtimeService.createChangeActivityStateBuilder().processInstanceId(processInstanceId)
                    .moveActivityIdTo(currActId[0], newActId).changeState();
        } else {
            runtimeService.createChangeActivityStateBuilder().processInstanceId(processInstanceId)
                    .moveActivityIdsToSingleActivityId(Arrays.asList(currActId), newActId).changeState();
        }
        return new ResultForm(true);
    }

    /**
     * 测试方法：将执行实例移动到目标节点
     *
     * @return
     * @throws Exception
     */
    @RequestMapping("/testMoveExcution.do")
    public ResultForm testMoveExcution(String processInstanceId, String[] currExecutionId, String newActId) throws Exception {
        if (!isProcessHandler(processInstanceId)) {
            return new ResultForm(false, "当前登录用户无权办理此流程！");
        }

        // The same one-versus-many split as above, but it moves executions by id instead of
        // activities by activity id.
        if (currExecutionId.length == 1) {
            runtimeService.createChangeActivityStateBuilder().processInstanceId(processInstanceId).moveExecutionToActivityId(currExecutionId[0], newActId).changeState();
        } else {
            runtimeService.createChangeActivityStateBuilder().processInstanceId(processInstanceId).moveExecutionsToSingleActivityId(Arrays.asList(currExecutionId), newActId).changeState();
        }
        return new ResultForm(true);
    }
}
