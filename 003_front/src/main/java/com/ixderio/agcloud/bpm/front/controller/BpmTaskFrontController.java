/*
 * Exposes task operations to the front end: sending and completing tasks, assigning, claiming,
 * resolving, signing, commenting, returning and handing on. It also looks up send configs,
 * assignee ranges, assignee trees and authorized form elements. Most endpoints delegate straight
 * to BpmTaskService. Tree building and permission lookup go through BpmTaskFrontService.
 * completeTask calls Flowable's TaskService directly. Some endpoints catch exceptions and report
 * them in a failed ResultForm. Others declare Exception and let it propagate. Lookup results are
 * wrapped in ContentResultForm so the data travels in the result body.
 */
package com.ixderio.agcloud.bpm.front.controller;

import com.alibaba.fastjson.JSONObject;
import com.ixderio.agcloud.bpm.common.domain.BpmDestTaskConfig;
import com.ixderio.agcloud.bpm.common.domain.BpmHistoryCommentForm;
import com.ixderio.agcloud.bpm.common.domain.BpmTaskSendObject;
import com.ixderio.agcloud.bpm.common.service.BpmTaskService;
import com.ixderio.agcloud.bpm.front.domain.BpmAssigneeOrgEntity;
import com.ixderio.agcloud.bpm.front.domain.ZTreeParams;
import com.ixderio.agcloud.bpm.front.service.BpmTaskFrontService;
import com.ixderio.agcloud.framework.ui.result.ContentResultForm;
import com.ixderio.agcloud.framework.ui.result.ResultForm;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.flowable.engine.TaskService;
import org.flowable.engine.impl.persistence.entity.CommentEntityImpl;
import org.flowable.engine.task.Comment;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 功能：
 * 1.流程任务管理，如领取、签收、解决任务等
 */
@RestController
@RequestMapping(value = "/front/task")
public class BpmTaskFrontController {

    @Autowired
    private BpmTaskService bpmTaskService;

    @Autowired
    private TaskService taskService;

    @Autowired
    private BpmTaskFrontService bpmTaskFrontService;


    /**
     * 前端传递 发送对象接口 方法
     *
     * @return
     */
    @RequestMapping("/wfSend.do")
    public ResultForm wfSend(String sendObjectStr) {
        try {
            // Only null is rejected here; an empty string reaches the JSON parser, and any parse
            // error is caught below.
            if (sendObjectStr == null) return new ResultForm(false, "参数不能为空");
            BpmTaskSendObject sendObject = JSONObject.parseObject(sendObjectStr, BpmTaskSendObject.class);
            //返回下一个任务节点Id
            String nextTaskId = bpmTaskService.completeTask(sendObject);
            return new ResultForm(true, nextTaskId);
        } catch (Exception e) {
            e.printStackTrace();
            // Every exception, from parsing or completion, is reported as a failed result with its
            // message instead of being thrown.
            return new ResultForm(false, e.getMessage());
        }
    }

    @RequestMapping("/completeTask.do")
    public ResultForm completeTask(String taskId) {
        try {
            // Completion here bypasses BpmTaskService and calls the engine directly, so no send
            // object or routing data is involved.
            if (taskId == null) {
                return new ResultForm(false, "参数不能为空");
            } else {
                this.taskService.complete(taskId);
            }
        } catch (Exception e) {
            e.printStackTrace();
            return new ResultForm(false, e.getMessage());
        }
        return new ResultForm(true);
    }


    @RequestMapping("/assignTask.do")
    public ResultForm assignTask(String taskId, String userId) throws Exception {
        // No parameter check is done; any failure in the service propagates as an exception.
        bpmTaskService.assignTask(taskId, userId);
        return new ResultForm(true);
    }

    @RequestMapping("/claimTask.do")
    public ResultForm claimTask(String taskId) throws Exception {
        bpmTaskService.claimTask(taskId);
        return new ResultForm(true);
    }

    @RequestMapping("/resolveTask.do")
    public ResultForm resolveTask(String taskId) throws Exception {
        bpmTaskService.resolveTask(taskId);
        return new ResultForm(true);
    }

    @RequestMapping("/addTaskComment.do")
    public ResultForm addTaskComment(String taskId, String processInstanceId, String message) throws Exception {
        bpmTaskService.addTaskComment(taskId, processInstanceId, message);
        return new ResultForm(true);
    }

    @RequestMapping("/updateTaskComment.do")
    public ResultForm updateTaskComment(String taskId, String processInstanceId, String commentId, String message) throws Exception {
        Comment comment = new CommentEntityImpl();
        comment.setTaskId(taskId);
        comment.setProcessInstanceId(processInstanceId);
        bpmTaskService.updateComment(commentId, message);
        return new ResultForm(true);
    }

    @RequestMapping("/listHistoryComment.do")
    public List<BpmHistoryCommentForm> listHistoryComment(String processInstanceId) throws Exception {
        // Unlike the process controller's version of this endpoint, a blank id is passed through
        // to the service.
        return bpmTaskService.getHistoryCommentsByProcessInstanceId(processInstanceId);
    }

    @RequestMapping("/setTaskOnwer.do")
    public ResultForm setTaskOnwer(String taskId, String userId) throws Exception {
        bpmTaskService.setTaskOwner(taskId, userId);
        return new ResultForm(true);
    }

    @RequestMapping("/signTask.do")
    public ResultForm signTask(String taskId) throws Exception {
        if (StringUtils.isBlank(taskId)) {
            return new ResultForm(false, "参数taskId不能为空！");
        } else {
            bpmTaskService.signTask(taskId);
            return new ResultForm(true);
        }
    }

    @RequestMapping("/setTaskFirstOpenTime.do")
    public ResultForm setTaskFirstOpenTime(String taskId) throws Exception {
        if (StringUtils.isBlank(taskId)) {
            return new ResultForm(false, "参数taskId不能为空！");
        } else {
            // null is passed as the time argument, leaving the choice of timestamp to the service.
            bpmTaskService.setFirstOpenTime(taskId, null);
            return new ResultForm(true);
        }
    }

    @RequestMapping(value = "/getTaskSendConfig.do")
    public ResultForm getTaskSendConfig(String taskId) throws Exception {
        if (StringUtils.isBlank(taskId)) {
            // ContentResultForm is used even for the error case, keeping the response shape the
            // same as on success.
            return new ContentResultForm(false, "taskId不能为空");
        } else {
            List<BpmDestTaskConfig> list = bpmTaskService.getBpmDestTaskConfigByCurrTaskId(taskId);
            return new ContentResultForm(true, list);
        }
    }

    /**
     * 根据当前任务Id和目标任务Id获得下一节点候选人范围（关键字）
     *
     * @param taskId
     * @param destActId
     * @return
     * @throws Exception
     */
    @RequestMapping("/getAssigneeRangeByCurrTaskId.do")
    public ResultForm getAssigneeRangeByCurrTaskId(String taskId, String destActId) throws Exception {
        if (StringUtils.isBlank(taskId)) {
            return new ContentResultForm(false, "taskId不能为空");
        } else {
            Map<String, String> assigneeRange = bpmTaskService.getAssigneeRangeByCurrTaskId(taskId, destActId);
            return new ContentResultForm(true, assigneeRange);
        }
    }

    /**
     * 根据候选人范围关键字获取树列表数据
     * 前端在分多层级列表展示过程中引入parentId
     *
     * @param assigneeRangeKey
     * @return
     * @throws Exception
     */
    @RequestMapping("/getAssigneeRangeTree.do")
    public List getAssigneeRangeTree(String assigneeRangeKey, String parentId) throws Exception {

        List<Map> result = new ArrayList<>();
        // A range key takes precedence; parentId is only consulted when assigneeRangeKey is blank.
        if (StringUtils.isNotBlank(assigneeRangeKey)) {
            result = bpmTaskFrontService.createResultTree(bpmTaskService.getAssigneeRangeTreeByRangeKey(assigneeRangeKey), true);
        } else if (StringUtils.isNotBlank(parentId)) {
            // parentId must split on "_" into exactly three parts. For "x_y_z", keys[1]="y" and
            // keys[2]="z" are passed on. Any other count leaves the result empty.
            String[] keys = parentId.split("_");
            if (keys.length == 3) {
                result = bpmTaskFrontService.createResultTree(bpmTaskService.getUserAndSubNodeById(keys[1], keys[2]), false);
            }
        }
        // With neither parameter usable, the empty list created above is returned.
        return result;
    }


    @RequestMapping(value = "/getAssigneeRangeZTree.do")
    public List getAssigneeRangeZTree(ZTreeParams params) throws Exception {
        List<BpmAssigneeOrgEntity> list = bpmTaskFrontService.getAssigneeOrgTreeData(params);
        return list;
    }


    /**
     * 获取权限元素
     *
     * @param viewId
     * @param actId
     * @param appFlowdefId
     * @return
     * @throws Exception
     */
    @RequestMapping(value = "/getAuthorizeElement.do")
    public Map getAuthorizeElement(int version, String viewId, String actId, String privMode, String appFlowdefId) throws Exception {
        Map elementMap = new HashMap<>();
        // The lookup runs only for a positive version and non-empty privMode and appFlowdefId.
        // viewId and actId are passed on without checks.
        if (version > 0 && !StringUtils.isEmpty(privMode) && !StringUtils.isEmpty(appFlowdefId)) {
            elementMap = bpmTaskFrontService.getAuthorizeElement(version, privMode, viewId, actId, appFlowdefId);
            return elementMap;
        }
        // Failing the checks yields null, not the empty map, so the response body is empty.
        return null;
    }

    /**
     * 撤回至前一个任务
     *
     * @param taskId
     * @return
     * @throws Exception
     */
    @RequestMapping(value = "/returnPrevTask.do")
    public ResultForm returnPrevTask(String taskId) throws Exception {
        // A blank taskId gives a failed result; otherwise the service's own ResultForm is returned
        // unchanged.
        return StringUtils.isBlank(taskId) ? new ResultForm(false, "当前节点id不能为空") : this.bpmTaskService.returnPrevTask(taskId);
    }


    /**
     * 任务打开，设置任务的办理人
     *
     * @param taskId
     * @return
     * @throws Exception
     */
    @RequestMapping(value = "/sendOnTask.do")
    public ResultForm sendOnTask(String taskId, String sendToUserId) {
        // Only null is rejected; blank strings reach the service. Service exceptions are caught
        // and returned as a failed result with the message.
        if (taskId == null || sendToUserId == null) {
            return new ResultForm(false, "参数taskId、sendToUserId不能为空");
        } else {
            try {
                bpmTaskService.sendOnTask(taskId, sendToUserId);
            } catch (Exception e) {
                e.printStackTrace();
                return new ResultForm(false, e.getMessage());
            }
        }
        return new ResultForm(true);
    }

    /**
     * 获取当前任务办理人或者范围
     *
     * @param taskId
     * @return
     * @throws Exception
     */
    @RequestMapping(value = "/getCurrTaskAssigneeOrRange.do")
    public ResultForm getCurrTaskAssigneeOrRange(String taskId) throws Exception {
        if (StringUtils.isBlank(taskId)) {
            return new ContentResultForm(false, "taskId不能为空");
        } else {
            // A blank taskId is rejected before the service is called; otherwise the map from the
            // service is returned as the result content.
            Map<String, String> assigneeRange = bpmTaskService.getCurrTaskAssigneeOrRange(taskId);
            return new ContentResultForm(true, assigneeRange);
        }
    }

}
