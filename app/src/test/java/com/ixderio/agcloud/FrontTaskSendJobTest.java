/*
 * Calls the /front/task/ send routes through a draft, review and countersign path and checks what
 * the engine holds after each step. The routes cover send configs, assignee ranges and their
 * trees, single and multi-instance sends, completion, passing a task on and returning it. The role
 * and position test first seeds tag and position rows with INSERT IGNORE so reruns skip them, then
 * starts the second process to check the suggested assignee. Expected orders rely on tasks()
 * sorting by assignee.
 */
package com.ixderio.agcloud;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.fasterxml.jackson.databind.JsonNode;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.flowable.task.api.Task;
import org.junit.Test;

/**
 * Sending a task: the next activities and their candidates (for the countersign, the range filtered to
 * the orgs beside the reviewer's; the users of a role or a position; a search by name), one assignee for a single task and several for a multi-instance one, passing a task on
 * and taking it back.
 */
public class FrontTaskSendJobTest extends FrontJobSupport {

    private static final String URL = "/front/task/";

    /**
     * Keeps the order of the tasks given, which tasks() sorts by assignee.
     */
    private static List<String> assignees(List<Task> tasks) {
        List<String> assignees = new ArrayList<>();
        tasks.forEach(t -> assignees.add(t.getAssignee()));
        return assignees;
    }

    @Test
    public void aDraftGoesToOneReviewerThenToSeveralSignersWhoCompleteIt() throws Exception {
        String proc = startProcess();
        String draft = task(proc, "draft").getId();

        // The draft's only next activity is review: a single task whose assignee must be chosen,
        // with fjt2 suggested.
        JsonNode review = call("fjt1", URL + "getTaskSendConfig.do", "taskId", draft).get("content").get(0);
        assertEquals("review", review.get("destActId").asText());
        assertFalse(review.get("multiTask").asBoolean());
        assertTrue(review.get("needSelectAssignee").asBoolean());
        assertEquals("fjt2", review.get("defaultSendAssigneesId").asText());
        // The review range holds org A and the users fjt3 and fjt4.
        assertEquals("$ORG.fjt-org-a,fjt3,fjt4", call("fjt1", URL + "getAssigneeRangeByCurrTaskId.do", "taskId", draft,
                "destActId", "review").get("content").get("assigneeRange").asText());
        assertEquals("", call("fjt1", URL + "getCurrTaskAssigneeOrRange.do", "taskId", draft).get("content").get("assigneeRange").asText());

        JsonNode tree = call("fjt1", URL + "getAssigneeRangeTree.do", "assigneeRangeKey", "$ORG.fjt-org-a,fjt3");
        assertTrue(values(tree, "id").containsAll(Arrays.asList("NODE_ORG_fjt-org-a", "USER_NODE")));
        // Expanding the org A node lists its user by login name, fjt2.
        assertEquals("[fjt2]", values(call("fjt1", URL + "getAssigneeRangeTree.do", "parentId", "NODE_ORG_fjt-org-a"), "id").toString());
        // The zTree lists its root nodes first, then org A and the users by their id- prefixed
        // ids.
        assertEquals(Arrays.asList("orgRoot", "userRoot", ORG_A, "id-fjt3", "id-fjt4"), values(call("fjt1", URL + "getAssigneeRangeZTree.do",
                "assigneeRangeKey", "$ORG.fjt-org-a,fjt3,fjt4", "procInstId", proc, "destActId", "review"), "id"));

        // A single-task activity refuses two assignees and reports the count, here 2.
        assertEquals("目标节点没有启用多工作项，因此只能发送给一个用户。但指定的实际用户数为:2",
                send("fjt1", draft, "review", false, "fjt2,fjt3").get("message").asText());
        assertTrue(send("fjt1", draft, "review", false, "fjt2").get("success").asBoolean());
        String reviewTask = task(proc, "review").getId();
        assertEquals("fjt2", task(proc, "review").getAssignee());

        JsonNode sign = call("fjt2", URL + "getTaskSendConfig.do", "taskId", reviewTask).get("content").get(0);
        assertTrue(sign.get("multiTask").asBoolean());
        assertEquals("fjt1", sign.get("defaultSendAssigneesId").asText());
        // the signers are filtered to the orgs beside the reviewer's (A and B): fjt4 of org X is left out
        assertEquals(Arrays.asList("orgRoot", "userRoot", ORG_A, "id-fjt3"), values(call("fjt2", URL + "getAssigneeRangeZTree.do",
                "assigneeRangeKey", "$ORG.fjt-org-a,fjt3,fjt4", "procInstId", proc, "destActId", "countersign"), "id"));
        assertEquals("[id-fjt2]", values(call("fjt2", URL + "getAssigneeRangeZTree.do", "id", ORG_A, "dataType", "ORG",
                "procInstId", proc, "destActId", "countersign"), "id").toString());
        // A multi-instance activity refuses an empty assignee list.
        assertEquals("所选下一环节为多人审批模式，请选择一个或多个办理人。", send("fjt2", reviewTask, "countersign", true, "").get("message").asText());
        JsonNode sent = send("fjt2", reviewTask, "countersign", true, "fjt1,fjt3");
        assertTrue(sent.get("success").asBoolean());
        // Two countersign tasks, in assignee order.
        List<Task> signs = tasks(proc, "countersign");
        assertEquals(Arrays.asList("fjt1", "fjt3"), assignees(signs));

        // Completing one of the two leaves one task; completing the other ends the process.
        assertTrue(call("fjt1", URL + "completeTask.do", "taskId", signs.get(0).getId()).get("success").asBoolean());
        assertEquals(1, tasks(proc, "countersign").size());
        call("fjt3", URL + "completeTask.do", "taskId", signs.get(1).getId());
        assertEquals(0, runtimeService.createProcessInstanceQuery().processInstanceId(proc).count());
    }

    @Test
    public void roleAndPositionRangesListTheirUsersAndTheNameSearchFindsThem() throws Exception {
        // The role hangs under ROOT and holds fjt2, while the position sits in ORG_X and holds
        // fjt4.
        jdbc.update("INSERT IGNORE INTO OPU_OM_TAG (TAG_ID, TAG_NAME, ORG_ID, IS_DELETED) VALUES ('fjt-role', 'role', ?, '0')", ROOT);
        jdbc.update("INSERT IGNORE INTO OPU_OM_TAG_USER (TAG_ID, USER_ID) VALUES ('fjt-role', 'id-fjt2')");
        jdbc.update("INSERT IGNORE INTO OPU_OM_POS (POS_ID, POS_NAME, ORG_ID) VALUES ('fjt-pos', 'pos', ?)", ORG_X);
        jdbc.update("INSERT IGNORE INTO OPU_OM_USER_POS (USER_ID, POS_ID) VALUES ('id-fjt4', 'fjt-pos')");
        String range = "$ROLE.fjt-role,$POS.fjt-pos";

        assertEquals("[NODE_ROLE_fjt-role]", values(call("fjt1", URL + "getAssigneeRangeTree.do", "assigneeRangeKey", "$ROLE.fjt-role"), "id").toString());
        assertEquals("[fjt2]", values(call("fjt1", URL + "getAssigneeRangeTree.do", "parentId", "NODE_ROLE_fjt-role"), "id").toString());
        assertEquals("[fjt4]", values(call("fjt1", URL + "getAssigneeRangeTree.do", "parentId", "NODE_POS_fjt-pos"), "id").toString());
        // the role hangs under its org, the position under the position root
        assertEquals(Arrays.asList("orgRoot", "posRoot", "fjt-pos", ROOT, "fjt-role"),
                values(call("fjt1", URL + "getAssigneeRangeZTree.do", "assigneeRangeKey", range), "id"));
        assertEquals("[id-fjt2]", values(call("fjt1", URL + "getAssigneeRangeZTree.do", "id", "fjt-role", "dataType", "ROLE"), "id").toString());
        assertEquals("[id-fjt4]", values(call("fjt1", URL + "getAssigneeRangeZTree.do", "id", "fjt-pos", "dataType", "POS"), "id").toString());
        // the name search finds a user by part of the name, under the orgs between the range's org and the user's
        assertEquals(Arrays.asList("orgRoot", "id-fjt3", ORG_B, ROOT), values(call("fjt1", URL + "getAssigneeRangeZTree.do",
                "assigneeRangeKey", "$ORG." + ROOT, "keyword", "fjt3"), "id"));
        // Every user's name contains name, but only range members are listed: fjt4 through the
        // position and fjt2 through the role.
        assertEquals(Arrays.asList("orgRoot", "posRoot", "id-fjt4", "fjt-pos", "id-fjt2", "fjt-role", ROOT),
                values(call("fjt1", URL + "getAssigneeRangeZTree.do", "assigneeRangeKey", range, "keyword", "name"), "id"));

        // a role-only range suggests the first of the role's users by login name
        jdbc.update("INSERT IGNORE INTO OPU_OM_TAG_USER (TAG_ID, USER_ID) VALUES ('fjt-role-check', 'id-fjt4'), ('fjt-role-check', 'id-fjt3')");
        String proc = runtimeService.startProcessInstanceByKey("frontRoleJobTest", Collections.singletonMap("$INITIATOR", "fjt1")).getId();
        JsonNode check = call("fjt1", URL + "getTaskSendConfig.do", "taskId", task(proc, "roleDraft").getId()).get("content").get(0);
        assertEquals("fjt3", check.get("defaultSendAssigneesId").asText());
    }

    @Test
    public void aTaskIsPassedOnAndTakenBackWhereItsPreviousTaskIsAUserTask() throws Exception {
        String proc = startProcess();
        String draft = task(proc, "draft").getId();
        // The draft follows no user task, so it cannot be returned.
        assertEquals("上一节点为非人工节点，无法回退", call("fjt1", URL + "returnPrevTask.do", "taskId", draft).get("message").asText());
        send("fjt1", draft, "review", false, "fjt2");
        String review = task(proc, "review").getId();

        // Passing the task on hands review to fjt3; an unknown user makes the route report
        // failure.
        assertTrue(call("fjt2", URL + "sendOnTask.do", "taskId", review, "sendToUserId", "fjt3").get("success").asBoolean());
        assertEquals("fjt3", task(proc, "review").getAssignee());
        assertFalse(call("fjt2", URL + "sendOnTask.do", "taskId", review, "sendToUserId", "nobody").get("success").asBoolean());

        // Returning from review gives the draft back to its previous handler, fjt1.
        JsonNode back = call("fjt3", URL + "returnPrevTask.do", "taskId", review);
        assertTrue(back.get("success").asBoolean());
        assertEquals("已成功回退到【拟稿】环节,受理人：name fjt1", back.get("message").asText());
        assertEquals("fjt1", task(proc, "draft").getAssignee());

        // Sends the draft to countersign again, where returning a multi-instance task is refused.
        send("fjt1", task(proc, "draft").getId(), "review", false, "fjt2");
        send("fjt2", task(proc, "review").getId(), "countersign", true, "fjt1,fjt3");
        assertEquals("当前环节为多工作项环节，无法进行回退操作",
                call("fjt1", URL + "returnPrevTask.do", "taskId", task(proc, "countersign").getId()).get("message").asText());
    }
}
