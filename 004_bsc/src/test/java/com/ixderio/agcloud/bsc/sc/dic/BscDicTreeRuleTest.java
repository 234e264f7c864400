/*
 * Checks the static tree builders of the dictionary converter and the region service on plain
 * lists, with no mocks. Each builder takes items in any order and attaches children under parents
 * by id; the tests read the resulting children lists and what is left in the input list
 * afterwards.
 */
package com.ixderio.agcloud.bsc.sc.dic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.ixderio.agcloud.bsc.domain.BscDicCodeItem;
import com.ixderio.agcloud.bsc.domain.BscDicCodeType;
import com.ixderio.agcloud.bsc.domain.BscDicRegion;
import com.ixderio.agcloud.bsc.sc.dic.code.convert.BscDicCodeConverter;
import com.ixderio.agcloud.bsc.sc.dic.region.service.impl.BscDicRegionServiceImpl;
import com.ixderio.agcloud.framework.ui.base.ListCombo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

/** How dictionary items and regions are built into trees. */
public class BscDicTreeRuleTest {

    /**
     * Package-private so BscDicServiceRuleTest can reuse it; the code doubles as the id and every
     * item belongs to type t.
     */
    static BscDicCodeItem item(String id, String parentId) {
        BscDicCodeItem item = new BscDicCodeItem();
        item.setItemId(id);
        item.setItemCode(id);
        item.setItemParentId(parentId);
        item.setTypeId("t");
        return item;
    }

    private static BscDicRegion region(String id, String parentId) {
        BscDicRegion region = new BscDicRegion();
        region.setRegionId(id);
        region.setParentRegionId(parentId);
        return region;
    }

    @Test
    public void typeTreePlacesItemsUnderTheirParentsAndKeepsOrphans() {
        BscDicCodeType type = new BscDicCodeType();
        // c2 comes before its parent c1, so placing cannot depend on list order; x names a parent
        // that is absent.
        List<BscDicCodeItem> items = new ArrayList<>(Arrays.asList(
                item("c2", "c1"), item("a", null), item("c1", "a"), item("b", ""), item("x", "missing")));
        BscDicCodeConverter.buildTypeTree(type, items);

        assertEquals(2, type.getChildren().size()); // a null and a blank parent both make a top item
        BscDicCodeItem a = type.getChildren().get(0);
        assertEquals("c1", a.getChildren().get(0).getItemId());
        assertEquals("c2", a.getChildren().get(0).getChildren().get(0).getItemId());
        assertEquals(1, items.size()); // only the item whose parent is absent stays unplaced
    }

    @Test
    public void activeTreeAndComboTakeOnlyNullParentsAsTop() {
        BscDicCodeType type = new BscDicCodeType();
        type.setTypeId("t");
        // Unlike the type tree, the active tree takes only a null parent as top, so b with a blank
        // parent is not placed.
        BscDicCodeConverter.buildActiveTypeTree(type, new ArrayList<>(Arrays.asList(item("a", null), item("b", ""), item("a1", "a"))));
        assertEquals(1, type.getChildren().size());
        assertEquals("a1", type.getChildren().get(0).getChildren().get(0).getItemId());

        // a1 is expected second in the children list of a.
        List<ListCombo> combos = BscDicCodeConverter.buildTreeCombo(new ArrayList<>(Arrays.asList(item("a", null), item("a1", "a"))), true);
        assertEquals(2, combos.size()); // the blank row and "a"
        assertEquals("a1", combos.get(1).getChildren().get(1).getId());
        // With the flag false and no null-parent item the builder returns null rather than an
        // empty list.
        assertNull(BscDicCodeConverter.buildTreeCombo(new ArrayList<>(Arrays.asList(item("b", ""))), false));
    }

    @Test
    public void regionTreeStartsAtTheGivenParent() {
        BscDicRegion root = new BscDicRegion();
        // prov hangs from the given parent id 100000, which has no entry of its own; other hangs
        // from an id absent from the list.
        List<BscDicRegion> regions = new ArrayList<>(Arrays.asList(
                region("city", "prov"), region("prov", "100000"), region("other", "elsewhere"), region("town", "city")));
        BscDicRegionServiceImpl.buildParentTree(root, regions, "100000");

        assertEquals(1, root.getChildren().size());
        BscDicRegion prov = root.getChildren().get(0);
        assertEquals("city", prov.getChildren().get(0).getRegionId());
        assertEquals("town", prov.getChildren().get(0).getChildren().get(0).getRegionId());
        assertEquals(1, regions.size());
        assertEquals("other", regions.get(0).getRegionId()); // what is attached leaves the list
    }
}
