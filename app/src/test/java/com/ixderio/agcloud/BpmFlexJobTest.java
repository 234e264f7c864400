/*
 * Walks the flex case model through its services in one test. A case definition is created under
 * the signed-in test user, and versions are saved out of order. Two task definitions in the
 * highest version are joined by a transition, and a case instance is created, updated and deleted.
 * The services fill in ids on the objects passed to them, and later steps depend on those ids, so
 * the steps must run in this order.
 */
package com.ixderio.agcloud;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.ixderio.agcloud.bpm.common.domain.ActFlexCasedef;
import com.ixderio.agcloud.bpm.common.domain.ActFlexCasedefVersion;
import com.ixderio.agcloud.bpm.common.domain.ActFlexHiCaseinst;
import com.ixderio.agcloud.bpm.common.domain.ActFlexTaskdef;
import com.ixderio.agcloud.bpm.common.domain.ActFlexTrandef;
import com.ixderio.agcloud.bpm.common.service.ActFlexCasedefService;
import com.ixderio.agcloud.bpm.common.service.ActFlexCasedefVersionService;
import com.ixderio.agcloud.bpm.common.service.ActFlexHiCaseinstService;
import com.ixderio.agcloud.bpm.common.service.ActFlexTaskdefService;
import com.ixderio.agcloud.bpm.common.service.ActFlexTrandefService;

import java.util.UUID;

import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;

/** Flex case definitions, their versions, task and transition definitions, and case instances. */
public class BpmFlexJobTest extends BpmJobSupport {

    @Autowired private ActFlexCasedefService casedefService;
    @Autowired private ActFlexCasedefVersionService versionService;
    @Autowired private ActFlexTaskdefService taskdefService;
    @Autowired private ActFlexTrandefService trandefService;
    @Autowired private ActFlexHiCaseinstService caseinstService;

    @Test
    public void caseDefinitionsAreStoredAndWalked() throws Exception {
        // A random key keeps the lookup by key in getLastCasedefVersion from seeing versions left
        // by other runs.
        String key = "case-" + UUID.randomUUID();
        ActFlexCasedef casedef = new ActFlexCasedef();
        casedef.setCasedefKey(key);
        casedef.setCasedefName("Complaint");
        casedefService.createActFlexCasedef(casedef);
        // The creator is filled from the user signed in by BpmJobSupport; the object never sets
        // it.
        assertEquals(USER_ID, casedefService.getActFlexCasedefById(casedef.getCasedefId()).getCreater());

        // the last version is the highest one, whatever the order of saving
        String lastVersionId = null;
        // Saving 1, 3, 2 makes the last saved version differ from the highest, so the lookup must
        // pick 3 by number.
        for (int number : new int[]{1, 3, 2}) {
            ActFlexCasedefVersion version = new ActFlexCasedefVersion();
            version.setCasedefVersionId(UUID.randomUUID().toString());
            version.setCasedefId(casedef.getCasedefId());
            version.setCasedefVersion(number);
            versionService.saveActFlexCasedefVersion(version);
            // Keeps the id of version 3 only; the other numbers leave the variable unchanged.
            lastVersionId = number == 3 ? version.getCasedefVersionId() : lastVersionId;
        }
        assertEquals(lastVersionId, versionService.getLastCasedefVersion(key).getCasedefVersionId());

        ActFlexTaskdef start = taskdef(lastVersionId, "start");
        ActFlexTaskdef task = taskdef(lastVersionId, "task");
        ActFlexTrandef link = new ActFlexTrandef();
        link.setSourceTaskdefId(start.getTaskdefId());
        link.setTargetTaskdefId(task.getTaskdefId());
        trandefService.createActFlexTrandef(link);
        // The definition created with key and type start is the one returned as the version's
        // start.
        assertEquals(start.getTaskdefId(), taskdefService.getStartTaskdefByCasedefVersionId(lastVersionId).getTaskdefId());
        // Following the single transition from start yields task as the first next definition.
        assertEquals(task.getTaskdefId(), taskdefService.getNextTaskdefByTaskdefId(start.getTaskdefId()).get(0).getTaskdefId());
        // Both task definitions of the version come back in the cascade list.
        assertEquals(2, taskdefService.getActFlexTaskdefCascadeTrandefByCasedefVersionId(lastVersionId).size());

        ActFlexHiCaseinst caseinst = new ActFlexHiCaseinst();
        caseinst.setCasedefVersionId(lastVersionId);
        caseinst.setCaseinstState("1");
        caseinstService.createActFlexHiCaseinst(caseinst);
        caseinst.setCaseinstState("2");
        caseinstService.updateActFlexHiCaseinst(caseinst);
        assertEquals("2", caseinstService.getActFlexHiCaseinstById(caseinst.getCaseinstId()).getCaseinstState());
        caseinstService.deleteActFlexHiCaseinstById(caseinst.getCaseinstId());
        assertNull(caseinstService.getActFlexHiCaseinstById(caseinst.getCaseinstId()));
        trandefService.deleteActFlexTrandefById(link.getTrandefId());
        // With the transition deleted, start has no next definitions left.
        assertEquals(0, taskdefService.getNextTaskdefByTaskdefId(start.getTaskdefId()).size());
        casedefService.deleteActFlexCasedefById(casedef.getCasedefId());
        assertNull(casedefService.getActFlexCasedefById(casedef.getCasedefId()));
    }

    /**
     * Creates a task definition in the given version, using the type as its key as well. The
     * service fills in the id that the callers read afterwards.
     */
    private ActFlexTaskdef taskdef(String versionId, String type) throws Exception {
        ActFlexTaskdef taskdef = new ActFlexTaskdef();
        taskdef.setCasedefVersionId(versionId);
        taskdef.setTaskdefKey(type);
        taskdef.setTaskdefType(type);
        taskdefService.createActFlexTaskdef(taskdef);
        return taskdef;
    }
}
