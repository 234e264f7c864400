/*
 * Seeds the org table with six rows and checks the tree the service builds for the signed-in org.
 * The table is emptied first, so only these rows exist, and the expected order and fields are
 * checked node by node.
 */
package com.ixderio.agcloud.opus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.ixderio.agcloud.opus.common.sc.om.service.OmOrgTreeService;
import com.ixderio.agcloud.opus.common.sc.scc.runtime.kernal.support.om.OpusOmZtreeNode;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;

/** The org tree of the signed-in user's org: its saved orgs, parents before children, other roots left out. */
public class OrgTreeJobTest extends ServiceJobSupport {

    @Autowired
    private OmOrgTreeService omOrgTreeService;

    /**
     * The name is built from the id, so "unit-a" is saved as "name of unit-a", which the
     * assertions check; IS_LEAF is the text "1" or "0".
     */
    private void org(String id, String parentId, int level, int sortNo, String isLeaf) {
        jdbc.update("INSERT INTO OPU_OM_ORG (ORG_ID, ORG_NAME, PARENT_ORG_ID, ORG_LEVEL, ORG_SORT_NO, IS_LEAF) VALUES (?, ?, ?, ?, ?, ?)",
                id, "name of " + id, parentId, level, sortNo, isLeaf);
    }

    @Test
    public void listsTheCurrentOrgsTree() {
        jdbc.update("DELETE FROM OPU_OM_ORG");
        // The child goes in before its parent, so the parent-first order that is expected cannot
        // come from the order of insertion.
        org("dept-b", "unit-a", 3, 1, "1");
        org("unit-a", ORG_ID, 2, 1, "0");
        org(ORG_ID, null, 1, 1, "0");
        // The second root, its child, and an org whose parent is absent are all expected to be
        // left out of the tree.
        org("other-root", null, 1, 2, "0");
        org("other-unit", "other-root", 2, 1, "1");
        org("orphan", "missing-parent", 2, 3, "1");

        List<OpusOmZtreeNode> tree = omOrgTreeService.getListOpusOmZtreeNode();

        // The literal names the signed-in org "test-org-id", so this passes only when ORG_ID has
        // that value.
        assertEquals("[test-org-id, unit-a, dept-b]", tree.stream().map(OpusOmZtreeNode::getId).collect(Collectors.toList()).toString());
        OpusOmZtreeNode unit = tree.get(1);
        assertEquals(ORG_ID, unit.getpId());
        assertEquals("name of unit-a", unit.getName());
        // unit-a was saved with IS_LEAF "0" and is expected to be a parent; dept-b was saved with
        // "1" and is not.
        assertTrue(unit.getIsParent());
        assertFalse(tree.get(2).getIsParent());
        assertFalse(unit.isOpen());
    }
}
