/*
 * Turns editor models into engine deployments and wraps the engine's runtime and repository calls
 * for starting, inspecting and deleting process instances. To publish a model, it writes the
 * model's BPMN XML and thumbnail into a temp folder under the working directory and zips the two
 * files. It then deploys the zip under the model's name and key, deletes the three files and
 * passes the key to the task service. The start methods set the initiator under "$INITIATOR"
 * before the engine sees the variables. When a required argument is missing, the guards throw a
 * RuntimeException, return null or do nothing. Class-level @Transactional runs each public method
 * inside a Spring transaction.
 */
package com.ixderio.agcloud.bpm.common.service.impl;

import com.ixderio.agcloud.bpm.common.mapper.ActStoAppinstMapper;
import com.ixderio.agcloud.bpm.common.service.BpmProcessService;
import com.ixderio.agcloud.bpm.common.service.BpmTaskService;
import com.ixderio.agcloud.bpm.common.utils.FlowableUserConverterUtil;
import com.ixderio.agcloud.bsc.sc.att.utils.FileUtils;
import com.ixderio.agcloud.bsc.sc.att.utils.ZipCompressor;
import com.ixderio.agcloud.framework.security.SecurityContext;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipInputStream;

import org.flowable.app.domain.editor.Model;
import org.flowable.app.service.api.ModelService;
import org.flowable.bpmn.model.BpmnModel;
import org.flowable.bpmn.model.UserTask;
import org.flowable.engine.IdentityService;
import org.flowable.engine.RepositoryService;
import org.flowable.engine.RuntimeService;
import org.flowable.engine.repository.ProcessDefinition;
import org.flowable.engine.runtime.ProcessInstance;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
@Transactional
public class BpmProcessServiceImpl implements BpmProcessService {

    //模型服务
    @Autowired
    protected ModelService modelService;
    @Autowired
    private IdentityService identityService;

    @Autowired
    private RepositoryService repositoryService;
    @Autowired
    private RuntimeService runtimeService;
    @Autowired
    private BpmTaskService bpmTaskService;

    @Autowired
    private ActStoAppinstMapper actStoAppinstMapper;

    /**
     * 发布流程
     * @param modelId 模型Id
     */
    @Override
    public void publishProcessDefinition(String modelId) throws Exception {
        FlowableUserConverterUtil.convertUserEntityImpl(identityService);

        // 1.读取模型
        Model appModel = modelService.getModel(modelId);

        // 2.获得模型对应的bpmn文件
        BpmnModel bpmnModel = modelService.getBpmnModel(appModel);

        // 3.通过modelservice生成对应的bpmn文件（bpmn20）
        byte[] bpmnModelBytes = modelService.getBpmnXML(bpmnModel);

        //4.把bpmn文件（bpmn20）,Thumbnail（图片），导出的zip
        String userDir = System.getProperty("user.dir");
        // All files go under "<user.dir>/temp/processDef/", and their names come from the model
        // name alone, so two models with the same name map to the same three paths.
        String processDir = userDir + "/temp/processDef/";
        File dir = new File(processDir);
        if (!dir.exists()) {//判断文件夹是否创建，没有创建则创建新文件夹
            dir.mkdirs();
        }
        // All three names are checked before anything is written, so a rejected model name throws
        // IllegalArgumentException and leaves no file behind.
        checkInsideDir(dir, appModel.getName() + ".bpmn20.xml");
        checkInsideDir(dir, appModel.getName() + ".png");
        checkInsideDir(dir, appModel.getName() + ".zip");

        // The XML and PNG must exist on disk before compress runs, because the zip is built from
        // these two paths.
        FileUtils.getFile(bpmnModelBytes, processDir, appModel.getName() + ".bpmn20.xml");
        FileUtils.getFile(appModel.getThumbnail(), processDir, appModel.getName() + ".png");
        ZipCompressor zc = new ZipCompressor(processDir + appModel.getName() + ".zip");
        zc.compress(new String[]{processDir + appModel.getName() + ".bpmn20.xml", processDir + appModel.getName() + ".png"});

        //5.生成输入流
        try (InputStream bpmnModelInputStream = new FileInputStream(processDir + appModel.getName() + ".zip")) {

            //6.获得zip的输入流
            ZipInputStream zipInputStream = new ZipInputStream(bpmnModelInputStream);

            //7.添加到资源里面
            repositoryService.createDeployment().addZipInputStream(zipInputStream).name(appModel.getName()).key(appModel.getKey()).deploy();
        }

        //删除文件
        org.apache.commons.io.FileUtils.deleteQuietly(new File(processDir + appModel.getName() + ".bpmn20.xml"));
        org.apache.commons.io.FileUtils.deleteQuietly(new File(processDir + appModel.getName() + ".png"));
        org.apache.commons.io.FileUtils.deleteQuietly(new File(processDir + appModel.getName() + ".zip"));

        // 自定义用户组授权信息继承
        bpmTaskService.inheritElementAuthority(appModel.getKey());
    }

    /**
     * Both paths are resolved canonically, so ".." segments and symbolic links are followed before
     * the check. A model named "../x" resolves to ".../temp/x.zip", which is outside base and
     * throws. Path.startsWith compares whole name elements, so a sibling folder such as
     * "processDef2" does not count as inside. A name that resolves to the folder itself is also
     * rejected.
     */
    private static void checkInsideDir(File dir, String fileName) throws IOException {
        File base = dir.getCanonicalFile();
        File target = new File(base, fileName).getCanonicalFile();
        if (target.equals(base) || !target.toPath().startsWith(base.toPath())) {
            throw new IllegalArgumentException("模型名称不合法: " + fileName);
        }
    }

    @Override
    public ProcessInstance startProcessInstanceByKey(String processDefinitionKey, Object form) throws Exception {
        // The key must be non-blank and form non-null, or a RuntimeException is thrown. The
        // instance starts with exactly two variables: "$INITIATOR", set to the logged-in user
        // name, and "form".
        if (processDefinitionKey != null && !"".equals(processDefinitionKey.trim()) && form != null) {
            Map<String, Object> initiatorParam = new HashMap<>();
            initiatorParam.put("$INITIATOR", SecurityContext.getCurrentUserName());
            initiatorParam.put("form", form);
            return runtimeService.startProcessInstanceByKey(processDefinitionKey, initiatorParam);
        } else {
            throw new RuntimeException("参数processDefinitionKey（流程定义key）及业务表单form不能为空");
        }
    }

    @Override
    public ProcessInstance startProcessInstanceByKey(String processDefinitionKey, String userLoginName, Object form) throws Exception {
        // This works like the previous overload, but the initiator comes from userLoginName
        // instead of the security context, so an instance can be started on behalf of another
        // user.
        if (processDefinitionKey != null && !"".equals(processDefinitionKey.trim()) && userLoginName != null && form != null) {
            Map<String, Object> initiatorParam = new HashMap<>();
            initiatorParam.put("$INITIATOR", userLoginName);
            initiatorParam.put("form", form);
            return runtimeService.startProcessInstanceByKey(processDefinitionKey, initiatorParam);
        } else {
            throw new RuntimeException("参数processDefinitionKey（流程定义key）、userLoginName（当前用户登录名）及业务表单form不能为空");
        }
    }

    @Override
    public ProcessInstance startProcessInstanceByKey(String processDefinitionKey, Map<String, Object> variables) throws Exception {
        if (processDefinitionKey != null && !"".equals(processDefinitionKey.trim())) {
            // The caller's map is changed in place: "$INITIATOR" is added, or overwritten, with
            // the current user name, so the map must be mutable. A null map skips this step and is
            // passed to the engine as is.
            if (variables != null) {
                // 默认添加申请人为当前登陆用户
                variables.put("$INITIATOR", SecurityContext.getCurrentUserName());
            }
            return runtimeService.startProcessInstanceByKey(processDefinitionKey, variables);
        } else {
            throw new RuntimeException("参数processDefinitionKey（流程定义key）不能为空");
        }
    }



    /**
     * 连续设置多个流程变量（流程局部变量）
     * @param processInstanceId 流程实例Id
     * @param variables 变量集合
     */
    @Override
    public void setProcessInstanceVariables(String processInstanceId, Map<String, Object> variables) throws Exception {
        // An empty map throws just like a null one. The instance id is used as the execution id,
        // so the variables become local to the process instance's root execution.
        if (processInstanceId != null && variables != null && variables.size() > 0) {
            runtimeService.setVariablesLocal(processInstanceId, variables);
        } else {
            throw new RuntimeException("processInstanceId及变量集合variables不能为空");
        }
    }

    /**
     * 设置流程变量（流程局部变量）
     * @param processInstanceId 流程实例Id
     * @param variableName 变量名
     * @param value 变量值
     */
    @Override
    public void setProcessInstanceVariable(String processInstanceId, String variableName, Object value) throws Exception {
        // A null value is rejected rather than stored, so this method cannot set a variable to
        // null.
        if (processInstanceId != null && variableName != null && value != null) {
            runtimeService.setVariableLocal(processInstanceId, variableName, value);
        } else {
            throw new RuntimeException("processInstanceId及变量集合variables不能为空");
        }
    }

    /**
     * 连续获取多个流程变量（流程局部变量）
     * @param processInstanceId 流程实例Id
     * @param variableNames 变量名集合
     */
    @Override
    public Map<String, Object> getProcessInstanceVariables(String processInstanceId, Collection<String> variableNames) throws Exception {
        if (processInstanceId != null) {
            // A null or empty name collection returns every local variable of the instance, and a
            // null instance id returns null instead of throwing.
            if (variableNames == null || variableNames.size() == 0) {
                return runtimeService.getVariablesLocal(processInstanceId);
            }
            return runtimeService.getVariablesLocal(processInstanceId, variableNames);
        }
        return null;
    }

    /**
     * 获取流程变量（流程局部变量）
     * @param processInstanceId 流程实例Id
     * @param variableName 变量名
     */
    @Override
    public Object getProcessInstanceVariable(String processInstanceId, String variableName) throws Exception {
        if (processInstanceId != null && variableName != null) {
            // Either null argument returns null, which looks the same as a variable that has no
            // value.
            return runtimeService.getVariableLocal(processInstanceId, variableName);
        }
        return null;
    }

    /**
     * 删除流程变量。
     * @param processInstanceId 流程实例Id
     * @param variableName 变量名
     */
    @Override
    public void removeProcessInstanceVariable(String processInstanceId, String variableName) throws Exception {
        // Null arguments make this a silent no-op, unlike the setters, which throw.
        if (processInstanceId != null && variableName != null) {
            runtimeService.removeVariable(processInstanceId, variableName);
        }
    }

    @Override
    public void removeProcessInstanceVariables(String processInstanceId, Collection<String> variableNames) throws Exception {
        // A null or empty collection does nothing.
        if (processInstanceId != null && variableNames != null && variableNames.size() > 0) {
            runtimeService.removeVariables(processInstanceId, variableNames);
        }
    }

    @Override
    public List<ProcessDefinition> listProcessDefinition(String procDefKey) throws Exception {
        // A blank key returns null, not an empty list; otherwise every deployed version of the
        // definition with that key is listed.
        if (procDefKey != null && !"".equals(procDefKey.trim())) {
            return repositoryService.createProcessDefinitionQuery().processDefinitionKey(procDefKey).list();
        }

        return null;
    }

    /**
     * 获取某个流程定义下的所有用户任务（含有多实例任务）
     * @param procDefId 流程定义id
     */
    @Override
    public Collection<UserTask> listProcessAllUserTask(String procDefId) throws Exception {
        if (procDefId != null) {
            BpmnModel bpmnModel = repositoryService.getBpmnModel(procDefId);
            // Only the first process in the model is searched, so a model with several processes
            // returns the user tasks of the first one alone.
            org.flowable.bpmn.model.Process process = bpmnModel.getProcesses().get(0);
            Collection<UserTask> flowElements = process.findFlowElementsOfType(UserTask.class);
            return flowElements;
        }

        return null;
    }

    @Override
    public ProcessDefinition getProcessDefinitionByProcDefId(String processDefinitionId) throws Exception {
        if (processDefinitionId != null) {
            // A null id returns null without querying the engine.
            return repositoryService.getProcessDefinition(processDefinitionId);
        }
        return null;
    }

    @Override
    public void deleteProcessInstance(String processInstanceId, String deleteReason) throws Exception {
        // The mapper rows for the instance are removed only after the engine call returns; if that
        // call throws, the mapper delete is not reached.
        runtimeService.deleteProcessInstance(processInstanceId, deleteReason);
        actStoAppinstMapper.deleteActStoAppinstByProcInstId(processInstanceId);
    }

    public void getProcessDefModel(String procDefId) throws Exception {
        BpmnModel bpmnModel = repositoryService.getBpmnModel(procDefId);
        org.flowable.bpmn.model.Process process = bpmnModel.getProcesses().get(0);
        Collection<UserTask> flowElements = process.findFlowElementsOfType(UserTask.class);
        for(UserTask userTask : flowElements) {
            System.out.println(userTask.getId());
        }
    }
}
