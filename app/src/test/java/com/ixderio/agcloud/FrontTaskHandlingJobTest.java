/*
 * Calls the /front/task/ handling routes on a draft task and checks the engine's state after each
 * one. The first test runs in order: assign, resolve, claim, set owner, resolve, sign, first open,
 * and then form rights, which need app() for a privilege row. The second test adds a comment,
 * updates it by the id read back from the task service, and lists it through the task and process
 * history routes.
 */
package com.ixderio.agcloud;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.fasterxml.jackson.databind.JsonNode;

import org.flowable.task.api.Task;
import org.junit.Test;

/** Handling a task (assign, claim, resolve, owner, sign, first opening, form rights) and its comments. */
public class FrontTaskHandlingJobTest extends FrontJobSupport {

    private static final String URL = "/front/task/";

    private Task get(String taskId) {
        // Reads the task straight from the engine; it gives null when no task has that id.
        return taskService.createTaskQuery().taskId(taskId).singleResult();
    }

    @Test
    public void aTaskIsAssignedClaimedResolvedSignedAndOpened() throws Exception {
        String draft = task(startProcess(), "draft").getId();
        // Assigning gives the task to fjt3. Resolving clears the assignee, and claiming gives it
        // to fjt2. After fjt1 is set as owner, resolving returns it to fjt1.
        call("fjt1", URL + "assignTask.do", "taskId", draft, "userId", "fjt3");
        assertEquals("fjt3", get(draft).getAssignee());
        call("fjt3", URL + "resolveTask.do", "taskId", draft);
        assertNull(get(draft).getAssignee());
        call("fjt2", URL + "claimTask.do", "taskId", draft);
        assertEquals("fjt2", get(draft).getAssignee());
        call("fjt2", URL + "setTaskOnwer.do", "taskId", draft, "userId", "fjt1");
        call("fjt2", URL + "resolveTask.do", "taskId", draft);
        assertEquals("fjt1", get(draft).getAssignee());

        // A missing taskId is reported in the body, not as an error status.
        assertEquals("参数taskId不能为空！", call("fjt1", URL + "signTask.do").get("message").asText());
        call("fjt1", URL + "signTask.do", "taskId", draft);
        assertNotNull(taskService.getVariableLocal(draft, "signTime"));
        call("fjt1", URL + "setTaskFirstOpenTime.do", "taskId", draft);
        assertNotNull(taskService.getVariableLocal(draft, "firstOpenTime"));

        String[] app = app();
        // Rights are keyed by form id. app[0] is app- plus the suffix, so dropping its first 4
        // characters rebuilds form- plus the suffix. The USER_NAME element comes back as userName
        // and read-only.
        JsonNode rights = call("fjt1", URL + "getAuthorizeElement.do", "version", "1", "viewId", "view-1", "actId", "draft",
                "privMode", "act", "appFlowdefId", app[1]);
        JsonNode element = rights.get("form-" + app[0].substring(4)).get(0);
        assertEquals("userName", element.get("elementName").asText());
        assertEquals("1", element.get("isReadonly").asText());
        assertEquals(0, rights.get("publicEleList").size());
        // For version 0 the route answers with an empty body, which call() turns into null.
        assertNull(call("fjt1", URL + "getAuthorizeElement.do", "version", "0", "privMode", "act", "appFlowdefId", app[1]));
    }

    @Test
    public void aCommentIsAddedUpdatedAndListed() throws Exception {
        String proc = startProcess();
        String draft = task(proc, "draft").getId();
        call("fjt1", URL + "addTaskComment.do", "taskId", draft, "processInstanceId", proc, "message", "first");
        // The comment id comes from the engine, since the add route's reply is not read.
        String commentId = taskService.getTaskComments(draft).get(0).getId();
        assertEquals("first", call("fjt1", URL + "listHistoryComment.do", "processInstanceId", proc).get(0).get("commentMessage").asText());

        call("fjt1", URL + "updateTaskComment.do", "taskId", draft, "processInstanceId", proc, "commentId", commentId, "message", "second");
        JsonNode comments = call("fjt1", URL + "listHistoryComment.do", "processInstanceId", proc);
        assertEquals(1, comments.size());
        assertEquals("second", comments.get(0).get("commentMessage").asText());
        // The process history route lists the same updated comment.
        assertTrue(call("fjt1", "/front/process/listHistoryComment.do", "processInstanceId", proc).get(0).get("commentMessage").asText().equals("second"));
    }
}
