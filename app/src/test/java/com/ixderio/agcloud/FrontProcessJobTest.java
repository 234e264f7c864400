/*
 * Calls the /front/process/ routes as different users and checks the draft index and draft page,
 * the running task page and its access checks, the history comments, the app icon and the routes
 * that set variables and move a process. The first test needs app() before the draft index, so the
 * new app is listed. It also needs startProcess() followed by appinst(), so the task page can find
 * record-1. The second test uses only the process and checks that a user who does not hold the
 * task changes nothing.
 */
package com.ixderio.agcloud;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;

import com.fasterxml.jackson.databind.JsonNode;

import org.junit.Test;

/** The process pages (draft, running task, viewing), its history, the app icon and the test routes. */
public class FrontProcessJobTest extends FrontJobSupport {

    private static final String URL = "/front/process/";

    @Test
    public void draftAndTaskPagesOpenForTheirUserAndTheAppIconIsServed() throws Exception {
        String[] app = app();
        String index = body("fjt1", URL + "processDraftIndex.do");
        // The index must link to the draft page of the app just seeded.
        assertTrue(index, index.contains("initDraftProcess.do?appId=" + app[0]));
        String draftPage = body("fjt1", URL + "initDraftProcess.do", "appId", app[0]);
        assertTrue(draftPage.contains("<dd id=\"flowdefKey\">frontJobTest</dd>"));
        assertTrue(draftPage.contains("\"formLoadUrl\":\"/form.html\""));
        // Without appId the page still answers 200 and carries the error text.
        assertTrue(body("fjt1", URL + "initDraftProcess.do").contains("业务流程模板id[appId]不能为空！"));

        String proc = startProcess();
        appinst(proc, app[1]);
        String draft = task(proc, "draft").getId();
        // fjt1 holds the draft, so the page opens, and opening it records firstOpenTime as a
        // task-local variable.
        String page = body("fjt1", URL + "initProcessTurning.do", "taskId", draft, "viewId", "view-1", "busRecordId", "r-1");
        assertTrue(page.contains("<dd id=\"taskName\">拟稿</dd>") && page.contains("<dd id=\"masterEntityKey\">record-1</dd>"));
        assertNotNull(taskService.getVariableLocal(draft, "firstOpenTime"));
        // fjt2 does not hold the task, so the page is refused.
        assertTrue(body("fjt2", URL + "initProcessTurning.do", "taskId", draft).contains("当前登录用户无权办理此任务！"));
        String check = body("fjt1", URL + "checkTask.do", "taskId", draft);
        assertTrue(check, check.contains("<dd id=\"isCheck\">1</dd>"));

        // Only the open draft task exists, so the history has one entry. Its org name comes from
        // org B, the org of fjt1.
        JsonNode history = call("fjt1", URL + "listHistoryComment.do", "processInstanceId", proc);
        assertEquals(1, history.size());
        assertEquals("拟稿", history.get(0).get("nodeName").asText());
        assertEquals("name fjt1", history.get(0).get("taskAssignee").asText());
        assertEquals("org " + ORG_B, history.get(0).get("orgName").asText());
        assertEquals(1, history.get(0).get("taskState").asInt());

        // Posted directly so the body can be read as raw bytes rather than a string.
        byte[] icon = mvc.perform(post(URL + "getAppIconImg.do").param("appId", app[0])
                .header("Authorization", "Bearer " + token("fjt1"))).andReturn().getResponse().getContentAsByteArray();
        assertArrayEquals(new byte[] {1, 2, 3}, icon);

        // Once the task has no assignee, even the drafter is refused both handling and viewing.
        taskService.setAssignee(draft, null);
        assertTrue(body("fjt1", URL + "initProcessTurning.do", "taskId", draft).contains("当前登录用户无权办理此任务！"));
        assertTrue(body("fjt1", URL + "checkTask.do", "taskId", draft).contains("当前登录用户无权查看此任务！"));
    }

    @Test
    public void testRoutesSetAndReadAVariableAndMoveTheProcess() throws Exception {
        String proc = startProcess();
        assertEquals("当前登录用户无权办理此流程！", call("fjt2", URL + "testSetVal.do", "proInstId", proc, "value", "x").get("message").asText());
        // A user who does not hold the task cannot move it; the draft stays with fjt1.
        call("fjt2", URL + "testCancelTask.do", "processInstanceId", proc, "currActId", "draft", "newActId", "review");
        assertEquals("fjt1", task(proc, "draft").getAssignee());
        assertTrue(call("fjt1", URL + "testSetVal.do", "proInstId", proc, "value", "urgent").get("success").asBoolean());
        assertEquals("urgent", body("fjt1", URL + "testGetVal.do", "proInstId", proc, "name", "urgentType"));

        // As the holder, fjt1 moves the process from draft to review, leaving no draft task.
        call("fjt1", URL + "testCancelTask.do", "processInstanceId", proc, "currActId", "draft", "newActId", "review");
        assertTrue(tasks(proc, "draft").isEmpty());
        String execution = task(proc, "review").getExecutionId();
        // Moving the review execution back to draft gives fjt1 the draft task again.
        call("fjt1", URL + "testMoveExcution.do", "processInstanceId", proc, "currExecutionId", execution, "newActId", "draft");
        assertTrue(tasks(proc, "review").isEmpty());
        assertEquals("fjt1", task(proc, "draft").getAssignee());
    }
}
