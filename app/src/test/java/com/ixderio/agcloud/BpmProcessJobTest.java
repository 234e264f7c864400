/*
 * Drives a BPMN model from the modeler through to running processes. saveModel turns the XML
 * constant into a laid-out model stored as editor JSON, and the test then publishes it and picks
 * the newest deployed version. It starts instances three ways, sends a task to a chosen activity,
 * reads and changes process variables, and deletes each instance. A second test only requests the
 * modeler page through MockMvc with the auth helper.
 */
package com.ixderio.agcloud;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.ixderio.agcloud.bpm.common.domain.BpmTaskSendConfig;
import com.ixderio.agcloud.bpm.common.domain.BpmTaskSendObject;
import com.ixderio.agcloud.bpm.common.service.BpmProcessService;
import com.ixderio.agcloud.bpm.common.service.BpmTaskService;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Map;

import javax.xml.stream.XMLInputFactory;

import org.flowable.app.domain.editor.AbstractModel;
import org.flowable.app.domain.editor.Model;
import org.flowable.app.service.api.ModelService;
import org.flowable.bpmn.BpmnAutoLayout;
import org.flowable.bpmn.converter.BpmnXMLConverter;
import org.flowable.bpmn.model.BpmnModel;
import org.flowable.editor.language.json.converter.BpmnJsonConverter;
import org.flowable.engine.RuntimeService;
import org.flowable.engine.TaskService;
import org.flowable.engine.repository.ProcessDefinition;
import org.flowable.engine.runtime.ProcessInstance;
import org.flowable.idm.engine.impl.persistence.entity.UserEntityImpl;
import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.test.web.servlet.request.MockMvcRequestBuilders;
import org.springframework.test.web.servlet.result.MockMvcResultMatchers;

/** Model to process: a model saved through the modeler logic is published, read back, started and ended. */
public class BpmProcessJobTest extends BpmJobSupport {

    /**
     * A two-step process: apply is assigned to whoever the $INITIATOR variable names, then check
     * is assigned to tester. The process id bpmJobTest is the key used to start instances.
     */
    static final String BPMN = "<definitions xmlns=\"http://www.omg.org/spec/BPMN/20100524/MODEL\""
            + " xmlns:flowable=\"http://flowable.org/bpmn\" targetNamespace=\"agcloud\">"
            + "<process id=\"bpmJobTest\" name=\"bpmJobTest\"><startEvent id=\"start\"/>"
            + "<sequenceFlow id=\"f1\" sourceRef=\"start\" targetRef=\"apply\"/>"
            + "<userTask id=\"apply\" name=\"Apply\" flowable:assignee=\"${$INITIATOR}\"/>"
            + "<sequenceFlow id=\"f2\" sourceRef=\"apply\" targetRef=\"check\"/><userTask id=\"check\" flowable:assignee=\"tester\"/>"
            + "<sequenceFlow id=\"f3\" sourceRef=\"check\" targetRef=\"end\"/><endEvent id=\"end\"/></process></definitions>";

    @Autowired
    private ModelService modelService;

    @Autowired
    private BpmProcessService bpmProcessService;

    @Autowired
    private RuntimeService runtimeService;

    @Autowired
    private TaskService taskService;

    @Autowired
    private BpmTaskService bpmTaskService;

    /** Saves the test's BPMN as a modeler model, the way the modeler keeps it (editor JSON). */
    static Model saveModel(ModelService modelService) throws Exception {
        // Parses the XML, which carries no diagram data, so BpmnAutoLayout adds positions before
        // the JSON conversion.
        BpmnModel bpmnModel = new BpmnXMLConverter().convertToBpmnModel(XMLInputFactory.newInstance()
                .createXMLStreamReader(new ByteArrayInputStream(BPMN.getBytes(StandardCharsets.UTF_8))));
        new BpmnAutoLayout(bpmnModel).execute();
        Model model = new Model();
        model.setName("bpmJobTest");
        model.setKey("bpmJobTest");
        model.setModelType(AbstractModel.MODEL_TYPE_BPMN);
        // The modeler keeps only the editor JSON, so the model is stored in that form.
        model.setModelEditorJson(new BpmnJsonConverter().convertToJson(bpmnModel).toString());
        // createModel takes a user, and only its id, the login name, is set.
        UserEntityImpl user = new UserEntityImpl();
        user.setId(LOGIN_NAME);
        return modelService.createModel(model, user);
    }

    @Test
    public void modelIsPublishedStartedAndEnded() throws Exception {
        // Earlier runs may have published versions of bpmJobTest too, so the newest one is picked
        // by version number.
        bpmProcessService.publishProcessDefinition(saveModel(modelService).getId());

        ProcessDefinition definition = Collections.max(bpmProcessService.listProcessDefinition("bpmJobTest"),
                Comparator.comparingInt(ProcessDefinition::getVersion));
        assertEquals("bpmJobTest", bpmProcessService.getProcessDefinitionByProcDefId(definition.getId()).getKey());
        // The constant defines two user tasks, apply and check.
        assertEquals(2, bpmProcessService.listProcessAllUserTask(definition.getId()).size());

        // Started with only a form id, so the initiator variable holds the signed-in login name
        // and the form id is stored under form.
        ProcessInstance byForm = bpmProcessService.startProcessInstanceByKey("bpmJobTest", "form-1");
        assertEquals(LOGIN_NAME, bpmProcessService.getProcessInstanceVariable(byForm.getId(), "$INITIATOR"));
        assertEquals("form-1", bpmProcessService.getProcessInstanceVariable(byForm.getId(), "form"));
        // sending to a chosen activity ends the task and moves the process there
        BpmTaskSendConfig toCheck = new BpmTaskSendConfig();
        // Sends the apply task straight to check, assigned to the login name. completeTask returns
        // the id of the new check task.
        toCheck.setDestActId("check");
        toCheck.setUserTask(true);
        toCheck.setAssignees(LOGIN_NAME);
        BpmTaskSendObject send = new BpmTaskSendObject();
        // singleResult expects exactly one open task here, apply.
        send.setTaskId(taskService.createTaskQuery().processInstanceId(byForm.getId()).singleResult().getId());
        send.setSendConfigs(Collections.singletonList(toCheck));
        String checkTaskId = bpmTaskService.completeTask(send);
        assertEquals("check", taskService.createTaskQuery().taskId(checkTaskId).singleResult().getTaskDefinitionKey());
        // This overload takes the initiator explicitly, so $INITIATOR is someone rather than the
        // signed-in user.
        ProcessInstance byLogin = bpmProcessService.startProcessInstanceByKey("bpmJobTest", "someone", "form-2");
        assertEquals("someone", bpmProcessService.getProcessInstanceVariable(byLogin.getId(), "$INITIATOR"));
        Map<String, Object> vars = new HashMap<>();
        vars.put("amount", 5);
        // Started with a variable map only, the instance runs on the newest definition found
        // above.
        ProcessInstance byVars = bpmProcessService.startProcessInstanceByKey("bpmJobTest", vars);
        assertEquals(definition.getId(), byVars.getProcessDefinitionId());
        assertEquals(5, bpmProcessService.getProcessInstanceVariable(byVars.getId(), "amount"));

        // Setting, reading by a set of names and removing round-trip one variable; after removal
        // it reads as null.
        bpmProcessService.setProcessInstanceVariable(byVars.getId(), "state", "open");
        assertEquals("open", bpmProcessService.getProcessInstanceVariables(byVars.getId(),
                Collections.singleton("state")).get("state"));
        bpmProcessService.removeProcessInstanceVariable(byVars.getId(), "state");
        assertNull(bpmProcessService.getProcessInstanceVariable(byVars.getId(), "state"));

        // Deleting with a reason takes each instance out of the runtime query, leaving a count of
        // 0.
        for (ProcessInstance instance : new ProcessInstance[]{byForm, byLogin, byVars}) {
            bpmProcessService.deleteProcessInstance(instance.getId(), "test");
            assertEquals(0, runtimeService.createProcessInstanceQuery().processInstanceId(instance.getId()).count());
        }
    }

    @Test
    public void modelerIndexRenders() throws Exception {
        // The modeler index is expected to answer with status 200 and contain its page title text.
        mvc.perform(auth(MockMvcRequestBuilders.get("/common/process/modeler/modelerIndex.do")))
                .andExpect(MockMvcResultMatchers.status().isOk())
                .andExpect(MockMvcResultMatchers.content().string(org.hamcrest.Matchers.containsString("流程在线设计")));
    }
}
