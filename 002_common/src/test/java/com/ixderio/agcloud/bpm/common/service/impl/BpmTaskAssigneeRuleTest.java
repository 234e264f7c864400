/*
 * Tests that BpmTaskServiceImpl builds the send targets of a task from a BPMN model with Mockito
 * mocks for the Flowable services and the user mapper. Before each test, every task query is
 * stubbed to return a task at step "apply", the model is parsed from an inline BPMN string, and
 * users u1 and u2 are made known. The test then checks the order, flags and proposed assignees of
 * the three targets.
 */
package com.ixderio.agcloud.bpm.common.service.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.mockito.Mockito.RETURNS_SELF;
import static org.mockito.Mockito.doReturn;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.when;

import com.ixderio.agcloud.bpm.common.domain.BpmDestTaskConfig;
import com.ixderio.agcloud.bpm.common.handler.AssigneeRangeHandler;
import com.ixderio.agcloud.opus.common.domain.OpuOmUser;
import com.ixderio.agcloud.opus.common.mapper.OpuOmUserMapper;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;

import javax.xml.stream.XMLInputFactory;

import org.flowable.bpmn.converter.BpmnXMLConverter;
import org.flowable.bpmn.model.UserTask;
import org.flowable.engine.RepositoryService;
import org.flowable.engine.RuntimeService;
import org.flowable.engine.TaskService;
import org.flowable.task.api.Task;
import org.flowable.task.api.TaskQuery;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.mockito.InjectMocks;
import org.mockito.Mock;
import org.mockito.junit.MockitoJUnitRunner;

/** The destinations of a task read the userTask settings of the BPMN, and an assignee-range handler names the users. */
@RunWith(MockitoJUnitRunner.Silent.class)
public class BpmTaskAssigneeRuleTest {

    /** The handler a userTask names in flowable:assigneeHandleClassName. */
    public static class TwoUsers implements AssigneeRangeHandler {
        @Override
        public List<String> assign(UserTask task) {
            // Returns three logins, u1, u2 and the task's own id ("approve" here). The mapper
            // knows only u1 and u2, so the third finds no user.
            return Arrays.asList("u1", "u2", task.getId());
        }
    }

    /**
     * The "apply" step has three outgoing flows, f1 to f3, leading to approve, check and auto.
     * approve names the handler class through flowable attributes with assigneeType 1 and
     * multitask on. check names a fixed assignee u2, and auto is a serviceTask.
     */
    private static final String BPMN = "<definitions xmlns=\"http://www.omg.org/spec/BPMN/20100524/MODEL\""
            + " xmlns:flowable=\"http://flowable.org/bpmn\" targetNamespace=\"agcloud\"><process id=\"p\">"
            + "<userTask id=\"apply\"/><sequenceFlow id=\"f1\" sourceRef=\"apply\" targetRef=\"approve\"/>"
            + "<sequenceFlow id=\"f2\" sourceRef=\"apply\" targetRef=\"check\"/><sequenceFlow id=\"f3\" sourceRef=\"apply\" targetRef=\"auto\"/>"
            + "<userTask id=\"approve\" flowable:assigneeType=\"1\" flowable:enableMultitask=\"true\""
            + " flowable:assigneeHandleClassName=\"" + TwoUsers.class.getName() + "\"/>"
            + "<userTask id=\"check\" flowable:assignee=\"u2\"/><serviceTask id=\"auto\" flowable:class=\"x\"/></process></definitions>";

    @Mock private TaskService taskService;
    @Mock private RepositoryService repositoryService;
    @Mock private RuntimeService runtimeService;
    @Mock private OpuOmUserMapper opuOmUserMapper;
    /**
     * Mockito injects the four mocks above into the service under test.
     */
    @InjectMocks private BpmTaskServiceImpl service;

    @Before
    public void model() throws Exception {
        // RETURNS_SELF makes every chained filter of the query return the same mock. Whatever
        // filters the service adds, singleResult still returns the stubbed task.
        TaskQuery query = mock(TaskQuery.class, RETURNS_SELF);
        Task task = mock(Task.class);
        // This id must equal the one passed to getBpmnModel below, or the model stub does not
        // match and returns null.
        when(task.getProcessDefinitionId()).thenReturn("p:1");
        when(task.getTaskDefinitionKey()).thenReturn("apply");
        doReturn(task).when(query).singleResult();
        when(taskService.createTaskQuery()).thenReturn(query);
        // Parses the BPMN text through a StAX reader into the Flowable model the service reads for
        // task definitions and flows.
        when(repositoryService.getBpmnModel("p:1")).thenReturn(new BpmnXMLConverter().convertToBpmnModel(XMLInputFactory
                .newInstance().createXMLStreamReader(new ByteArrayInputStream(BPMN.getBytes(StandardCharsets.UTF_8)))));
        for (String login : new String[]{"u1", "u2"}) {
            OpuOmUser user = new OpuOmUser();
            user.setLoginName(login);
            user.setUserName("name-" + login);
            // Only u1 and u2 are stubbed. Any other login, such as the "approve" id TwoUsers adds,
            // gets Mockito's default null.
            when(opuOmUserMapper.getUserByLoginName(login)).thenReturn(user);
        }
    }

    @Test
    public void destinationsFollowTheUserTaskSettings() throws Exception {
        // The query mock ignores the id, so "t1" is just a value passed through.
        List<BpmDestTaskConfig> configs = service.getBpmDestTaskConfigByCurrTaskId("t1");
        // One config per outgoing flow of apply, in flow order approve, check, auto; the index
        // lookups below rely on that order.
        assertEquals(3, configs.size());
        BpmDestTaskConfig approve = configs.get(0);
        assertEquals("approve", approve.getDestActId());
        assertTrue(approve.isMultiTask());
        assertTrue(approve.isNeedSelectAssignee());
        // the handler's users that exist; the first is proposed
        assertEquals("u1", approve.getDefaultSendAssigneesId());
        // check has a fixed assignee and no multitask attribute, so multiTask stays false. Its
        // proposed name is u2's userName, "name-u2".
        BpmDestTaskConfig check = configs.get(1);
        assertFalse(check.isMultiTask());
        assertEquals("name-u2", check.getDefaultSendAssignees());
        // auto is a serviceTask, so it is listed but is neither a user task nor one that needs an
        // assignee chosen.
        assertFalse(configs.get(2).isUserTask());
        assertFalse(configs.get(2).isNeedSelectAssignee());
    }
}
