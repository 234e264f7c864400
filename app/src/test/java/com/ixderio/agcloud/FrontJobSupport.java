/*
 * Shared base for the front process and task tests. Before each test it deploys the two process
 * definitions once per JVM, then creates the org tree and users only where they are missing, so
 * repeated tests and runs reuse the same rows. Its helpers call routes as a named user with a
 * freshly signed bearer token, start the process, look up tasks and send them on, and seed
 * template app rows through JDBC. app() returns the flow definition id that appinst() then links
 * to a process started by startProcess().
 */
package com.ixderio.agcloud;

import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import com.fasterxml.jackson.databind.JsonNode;
import com.ixderio.agcloud.opus.common.domain.OpuOmOrg;
import com.ixderio.agcloud.opus.common.domain.OpuOmUser;
import com.ixderio.agcloud.opus.common.domain.OpuOmUserInfo;
import com.ixderio.agcloud.opus.common.domain.OpuOmUserOrg;
import com.ixderio.agcloud.opus.common.mapper.OpuOmOrgMapper;
import com.ixderio.agcloud.opus.common.mapper.OpuOmUserInfoMapper;
import com.ixderio.agcloud.opus.common.mapper.OpuOmUserMapper;
import com.ixderio.agcloud.opus.common.mapper.OpuOmUserOrgMapper;

import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.flowable.engine.RepositoryService;
import org.flowable.engine.RuntimeService;
import org.flowable.engine.TaskService;
import org.flowable.task.api.Task;
import org.junit.Before;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;

/**
 * Base of the front's process and task job tests: an org tree and its users saved through 001_com
 * (org B holds the drafter fjt1 and fjt3, org A beside it fjt2, org X elsewhere fjt4), the test's
 * process (front_job_test.bpmn20.xml, deployed once a run with front_role_job_test.bpmn20.xml) started
 * by fjt1, and the routes called with a token of the user who handles the task.
 */
public abstract class FrontJobSupport extends JobTestSupport {

    /**
     * ROOT and ORG_X are top-level orgs, while ORG_A and ORG_B sit under ROOT.
     */
    static final String ROOT = "fjt-org-root";
    static final String ORG_A = "fjt-org-a";
    static final String ORG_B = "fjt-org-b";
    static final String ORG_X = "fjt-org-x";

    @Autowired
    private OpuOmOrgMapper orgMapper;
    @Autowired
    private OpuOmUserMapper userMapper;
    @Autowired
    private OpuOmUserOrgMapper userOrgMapper;
    @Autowired
    private OpuOmUserInfoMapper userInfoMapper;
    @Autowired
    protected RuntimeService runtimeService;
    @Autowired
    protected TaskService taskService;

    @Autowired
    private RepositoryService repositoryService;

    /**
     * Static, so it is shared by every subclass in the JVM; without it each test would deploy both
     * resources again as new versions of their keys.
     */
    private static boolean deployed;

    @Before
    public void orgsAndUsers() {
        if (!deployed) {
            repositoryService.createDeployment().addClasspathResource("front_job_test.bpmn20.xml")
                    .addClasspathResource("front_role_job_test.bpmn20.xml").deploy();
            deployed = true;
        }
        org(ROOT, null);
        org(ORG_A, ROOT);
        org(ORG_B, ROOT);
        org(ORG_X, null);
        user("fjt1", ORG_B);
        user("fjt2", ORG_A);
        user("fjt3", ORG_B);
        user("fjt4", ORG_X);
    }

    /**
     * Inserts only when getOrg finds nothing. The sequence lists the path: ORG_A under ROOT gets
     * .fjt-org-root.fjt-org-a. at level 2, and ROOT gets .fjt-org-root. at level 1. Any parent
     * yields level 2, so only two levels come out right.
     */
    private void org(String id, String parentId) {
        if (orgMapper.getOrg(id) == null) {
            OpuOmOrg org = new OpuOmOrg();
            org.setOrgId(id);
            org.setOrgName("org " + id);
            org.setParentOrgId(parentId);
            org.setOrgSeq(parentId == null ? "." + id + "." : "." + parentId + "." + id + ".");
            org.setOrgLevel(parentId == null ? 1 : 2);
            org.setIsActive("1");
            org.setOrgDeleted("0");
            orgMapper.insertOrg(org);
        }
    }

    /**
     * Skips everything when the login name exists, so an existing user's org link is not checked
     * again. Ids follow the login name: fjt1 becomes id-fjt1 with link uo-fjt1. The mobile number
     * appends the text after the first three characters, so fjt1 gets 13800001.
     */
    private void user(String loginName, String orgId) {
        if (userMapper.getUserByLoginName(loginName) == null) {
            OpuOmUser user = new OpuOmUser();
            user.setUserId("id-" + loginName);
            user.setLoginName(loginName);
            user.setUserName("name " + loginName);
            user.setUserDeleted("0");
            user.setIsActive("1");
            userMapper.saveUser(user);
            OpuOmUserOrg userOrg = new OpuOmUserOrg();
            userOrg.setUserOrgId("uo-" + loginName);
            userOrg.setUserId(user.getUserId());
            userOrg.setOrgId(orgId);
            userOrgMapper.saveUserOrg(userOrg);
            OpuOmUserInfo info = new OpuOmUserInfo();
            info.setUserId(user.getUserId());
            info.setUserMobile("1380000" + loginName.substring(3));
            userInfoMapper.insertUserInfo(info);
        }
    }

    /** A token for one of the test's users, in org B on a pc terminal, as stubs/sso prints one. */
    protected String token(String loginName) {
        // Valid for one hour (3600_000 ms). The org is always ORG_B, even for fjt2 of org A or
        // fjt4 of org X.
        return token(signingKey, new Date(System.currentTimeMillis() + 3600_000L), "id-" + loginName, loginName,
                "name " + loginName, ORG_B, "pc");
    }

    /** Calls a route as the given user and returns the body. */
    protected String body(String loginName, String url, String... params) throws Exception {
        MockHttpServletRequestBuilder request = post(url).header("Authorization", "Bearer " + token(loginName));
        // Params are read as name, value pairs; an odd count throws an
        // ArrayIndexOutOfBoundsException on the last name.
        for (int i = 0; i < params.length; i += 2) {
            request.param(params[i], params[i + 1]);
        }
        // Any status other than 200 fails here, so routes that report errors must do so in a 200
        // body for callers to read the message.
        return mvc.perform(request).andExpect(status().isOk()).andReturn().getResponse().getContentAsString();
    }

    protected JsonNode call(String loginName, String url, String... params) throws Exception {
        String body = body(loginName, url, params);
        // An empty body gives null rather than a parse error; callers use this to check routes
        // that answer with nothing.
        return body.isEmpty() ? null : json.readTree(body);
    }

    /** Starts the test's process for the drafter fjt1. */
    protected String startProcess() {
        // Returns the new process instance's id.
        return runtimeService.startProcessInstanceByKey("frontJobTest", Collections.singletonMap("$INITIATOR", "fjt1")).getId();
    }

    protected List<Task> tasks(String procInstId, String actId) {
        // Sorting by assignee makes multi-instance tasks come back in a fixed order, for example
        // fjt1 before fjt3.
        return taskService.createTaskQuery().processInstanceId(procInstId).taskDefinitionKey(actId).orderByTaskAssignee().asc().list();
    }

    protected Task task(String procInstId, String actId) {
        // The first task by assignee; it throws IndexOutOfBoundsException when the activity has no
        // task.
        return tasks(procInstId, actId).get(0);
    }

    /** Sends the task through wfSend.do to one activity with the given assignees. */
    protected JsonNode send(String loginName, String taskId, String destActId, boolean multi, String assignees) throws Exception {
        // A single send config aimed at one activity. enableMultiTask chooses single or
        // multi-instance, and assignees is a comma-separated list of login names.
        Map<String, Object> config = new HashMap<>();
        config.put("destActId", destActId);
        config.put("userTask", true);
        config.put("enableMultiTask", multi);
        config.put("assignees", assignees);
        Map<String, Object> sendObject = new HashMap<>();
        sendObject.put("taskId", taskId);
        sendObject.put("sendConfigs", Collections.singletonList(config));
        // The whole send object goes as one JSON string in the sendObjectStr param.
        return call(loginName, "/front/task/wfSend.do", "sendObjectStr", json.writeValueAsString(sendObject));
    }

    /**
     * A template app of org B in a category of its own, on the test's process, with one metadata form
     * for pc terminals whose USER_NAME column fjt's draft may only read; returns the app's id and its
     * flow definition's id.
     */
    protected String[] app() {
        // An 8-character random suffix keeps each call's rows apart. Every id is prefix plus
        // suffix, so app-abcd1234 yields form-abcd1234 once its first 4 characters are dropped.
        String id = UUID.randomUUID().toString().substring(0, 8);
        // The pc terminal row is shared by all apps and is inserted only when absent.
        jdbc.update("INSERT INTO AGX_RS_TMN (TMN_ID, TMN_HARDWARE_TYPE) SELECT 'fjt-tmn-pc', 'pc' FROM DUAL"
                + " WHERE NOT EXISTS (SELECT 1 FROM AGX_RS_TMN WHERE TMN_ID = 'fjt-tmn-pc')");
        jdbc.update("INSERT INTO ACT_TPL_CATEGORY (CATEGORY_ID, CATEGORY_ORG_ID, CATEGORY_NAME) VALUES (?, ?, ?)",
                "cat-" + id, ORG_B, "category " + id);
        // The icon bytes 1, 2, 3 are what the app icon route is expected to return.
        jdbc.update("INSERT INTO ACT_TPL_APP (APP_ID, APP_ORG_ID, CATEGORY_ID, APP_CODE, APP_COMMENT, APP_ICON, FLOW_MODEL,"
                + " APP_IS_ACTIVE, APP_IS_DELETED, CREATE_TIME) VALUES (?, ?, ?, ?, ?, ?, 'proc', '1', '0', NOW())",
                "app-" + id, ORG_B, "cat-" + id, "code-" + id, "app " + id, new byte[] {1, 2, 3});
        jdbc.update("INSERT INTO ACT_TPL_APP_RANGE (APP_RANGE_ID, APP_ID, ORG_ID) VALUES (?, ?, ?)", "range-" + id, "app-" + id, ORG_B);
        // The master flow definition of the app, bound to the process key frontJobTest.
        jdbc.update("INSERT INTO ACT_TPL_APP_FLOWDEF (APP_FLOWDEF_ID, APP_ID, PROCDEF_KEY, IS_MASTER) VALUES (?, ?, 'frontJobTest', '1')",
                "flowdef-" + id, "app-" + id);
        jdbc.update("INSERT INTO ACT_STO_FORM (FORM_ID, FORM_PROPERTY, FORM_CODE, FORM_NAME, FORM_TMN_ID, FORM_LOAD_URL, IS_DELETED)"
                + " VALUES (?, 'meta-biz', ?, 'form', 'fjt-tmn-pc', '/form.html', '0')", "form-" + id, "formcode-" + id);
        jdbc.update("INSERT INTO ACT_TPL_APP_FORM (APP_FORM_ID, APP_ID, FORM_ID, IS_MASTER_FORM) VALUES (?, ?, ?, '1')",
                "appform-" + id, "app-" + id, "form-" + id);
        jdbc.update("INSERT INTO ACT_STO_ELEMENT (ELEMENT_ID, ELEMENT_CODE, ELEMENT_NAME, DB_COLUMN_TYPE, IS_INNER_ELEMENT)"
                + " VALUES (?, ?, 'USER_NAME', 'varchar', '0')", "element-" + id, "code-" + id);
        // A read-only, not hidden right on the USER_NAME element for activity draft, view view-1,
        // process version 1 and mode act.
        jdbc.update("INSERT INTO ACT_TPL_PRIV_PROCFORM (PRIV_PROCFORM_ID, APP_FLOWDEF_ID, PROC_DEF_VERSION, ACT_ID, VIEW_ID,"
                + " APP_FORM_ID, ELEMENT_ID, PRIV_MODE, IS_HIDDEN, IS_READONLY) VALUES (?, ?, 1, 'draft', 'view-1', ?, ?, 'act', '0', '1')",
                "priv-" + id, "flowdef-" + id, "appform-" + id, "element-" + id);
        // Returns the app id first and the flow definition id second; appinst takes the second.
        return new String[] {"app-" + id, "flowdef-" + id};
    }

    /** Links a started process to the app's flow definition, as a saved business form does. */
    protected void appinst(String procInstId, String appFlowdefId) {
        // The master record id record-1 is what the task page shows as the master entity key.
        jdbc.update("INSERT INTO ACT_STO_APPINST (APPINST_ID, APP_FLOWDEF_ID, PROC_INST_ID, MASTER_RECORD_ID, APPINST_IS_DELETED)"
                + " VALUES (?, ?, ?, 'record-1', '0')", UUID.randomUUID().toString(), appFlowdefId, procInstId);
    }
}
