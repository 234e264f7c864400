/*
 * Tests BpmTaskFrontServiceImpl.getAssigneeOrgTreeData with mocked org, user, tag and task
 * lookups. The range key lists orgs as $ORG.id, roles as $ROLE.id and users by login name. The
 * result is a flat node list that starts with orgRoot and userRoot, followed by org and user
 * nodes. The tests check which range entries survive, how an expanded org (an id plus dataType
 * ORG) lists its users, and how the assigneeFilterHandler list and a keyword narrow those users.
 */
package com.ixderio.agcloud.bpm.front.service.impl;

import static org.junit.Assert.assertEquals;
import static org.mockito.Mockito.when;

import com.ixderio.agcloud.bpm.common.service.BpmTaskService;
import com.ixderio.agcloud.bpm.front.domain.BpmAssigneeOrgEntity;
import com.ixderio.agcloud.bpm.front.domain.ZTreeParams;
import com.ixderio.agcloud.opus.common.domain.OpuOmOrg;
import com.ixderio.agcloud.opus.common.domain.OpuOmUser;
import com.ixderio.agcloud.opus.common.mapper.OpuOmOrgMapper;
import com.ixderio.agcloud.opus.common.mapper.OpuOmTagMapper;
import com.ixderio.agcloud.opus.common.mapper.OpuOmUserMapper;
import com.ixderio.agcloud.opus.common.mapper.OpuOmUserOrgMapper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.mockito.InjectMocks;
import org.mockito.Mock;
import org.mockito.junit.MockitoJUnitRunner;

/** Which candidates the assignee zTree offers: the range's nodes, the filter list and the keyword. */
@RunWith(MockitoJUnitRunner.Silent.class)
public class BpmTaskFrontAssigneeTreeRuleTest {

    @Mock
    private BpmTaskService bpmTaskService;
    @Mock
    private OpuOmOrgMapper opuOmOrgMapper;
    @Mock
    private OpuOmUserMapper opuOmUserMapper;
    @Mock
    private OpuOmUserOrgMapper opuOmUserOrgMapper;
    @Mock
    private OpuOmTagMapper opuOmTagMapper;
    /**
     * Mockito builds the service and injects the five mocks into it.
     */
    @InjectMocks
    private BpmTaskFrontServiceImpl service;

    private final OpuOmUser ann = user("u-ann", "ann", "Ann");
    private final OpuOmUser bob = user("u-bob", "bob", "Bob");

    private static OpuOmUser user(String id, String loginName, String name) {
        OpuOmUser user = new OpuOmUser();
        user.setUserId(id);
        user.setLoginName(loginName);
        user.setUserName(name);
        return user;
    }

    /**
     * Each org's name equals its id. The seq string places an org in the hierarchy, so .top.sub.
     * lies under .top.
     */
    private static OpuOmOrg org(String id, String seq) {
        OpuOmOrg org = new OpuOmOrg();
        org.setOrgId(id);
        org.setOrgName(id);
        org.setOrgSeq(seq);
        return org;
    }

    /**
     * p1 and review are the arguments that the filter test stubs assigneeFilterHandler with.
     */
    private static ZTreeParams params(String range, String id, String dataType, String keyword) {
        ZTreeParams params = new ZTreeParams();
        params.setAssigneeRangeKey(range);
        params.setId(id);
        params.setDataType(dataType);
        params.setKeyword(keyword);
        params.setProcInstId("p1");
        params.setDestActId("review");
        return params;
    }

    private static List<String> ids(List<BpmAssigneeOrgEntity> nodes) {
        List<String> ids = new ArrayList<>();
        nodes.forEach(n -> ids.add(n.getId()));
        return ids;
    }

    @Before
    public void orgsAndUsers() throws Exception {
        // Org top holds ann and bob, and sub is nested under top by its seq. The tag lookup
        // returns an empty list for any argument.
        when(opuOmOrgMapper.getActiveOrg("top")).thenReturn(org("top", ".top."));
        when(opuOmOrgMapper.getActiveOrg("sub")).thenReturn(org("sub", ".top.sub."));
        when(opuOmUserMapper.getUserByLoginName("ann")).thenReturn(ann);
        when(opuOmUserMapper.getUserByLoginName("bob")).thenReturn(bob);
        when(opuOmUserOrgMapper.getOpuOmUsersByOrgId("top")).thenReturn(Arrays.asList(ann, bob));
        when(opuOmTagMapper.listOpuOmTag(org.mockito.ArgumentMatchers.any())).thenReturn(Collections.emptyList());
    }

    @Test
    public void withoutAFilterListEveryRangeUserIsOfferedAndNestedOrgsCollapse() throws Exception {
        // sub, whose seq lies under top's, gets no node of its own. The directly named users hang
        // under userRoot.
        List<BpmAssigneeOrgEntity> nodes = service.getAssigneeOrgTreeData(params("$ORG.top,$ORG.sub,ann,bob", null, null, null));
        assertEquals(Arrays.asList("orgRoot", "userRoot", "top", "u-ann", "u-bob"), ids(nodes));
        assertEquals("userRoot", nodes.get(3).getpId());
        // A user node carries the user's login name as its textValue.
        assertEquals("ann", nodes.get(3).getTextValue());
        // Range entries that resolve to nothing produce no node, and once no org is left, orgRoot
        // is missing too.
        assertEquals(Arrays.asList("userRoot", "u-ann"), ids(service.getAssigneeOrgTreeData(params("$ORG.gone,$ROLE.gone,gone,ann", null, null, null))));
    }

    @Test
    public void aFilterListKeepsOnlyItsUsersInTheRangeAndInAnExpandedOrg() throws Exception {
        // The filter list contains only bob.
        when(bpmTaskService.assigneeFilterHandler("p1", "review")).thenReturn(Collections.singletonList(bob));
        // ann is named in the range but is dropped because she is not in the filter list.
        assertEquals(Arrays.asList("orgRoot", "userRoot", "top", "u-bob"),
                ids(service.getAssigneeOrgTreeData(params("$ORG.top,ann,bob", null, null, null))));
        // Expanding org top lists only its users who are in the filter list: bob, not ann.
        assertEquals(Collections.singletonList("u-bob"), ids(service.getAssigneeOrgTreeData(params("$ORG.top", "top", "ORG", null))));
    }

    @Test
    public void theKeywordNarrowsTheUsersOfAnExpandedOrg() throws Exception {
        // assigneeFilterHandler is not stubbed here, so it returns Mockito's empty list, which
        // leaves users unfiltered as in the first test. The keyword An then keeps Ann and drops
        // Bob.
        assertEquals(Collections.singletonList("u-ann"), ids(service.getAssigneeOrgTreeData(params(null, "top", "ORG", "An"))));
    }
}
