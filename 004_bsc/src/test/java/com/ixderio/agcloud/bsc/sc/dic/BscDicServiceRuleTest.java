/*
 * Drives the dictionary code service and the region service against mocked mappers, checking which
 * deletes reach the mapper, what the service returns, and how tree sequence and level are filled
 * in. Each test stubs only the lookups it needs; the silent runner lets unused stubbings pass, and
 * any unstubbed mapper call answers null, an empty list or zero. Items come from the item helper
 * of BscDicTreeRuleTest, which leaves the lock flag unset, so the locked helper here is the one
 * way an item gets the lock value "1".
 */
package com.ixderio.agcloud.bsc.sc.dic;

import static com.ixderio.agcloud.bsc.sc.dic.BscDicTreeRuleTest.item;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.mockito.ArgumentMatchers.anyString;
import static org.mockito.Mockito.never;
import static org.mockito.Mockito.verify;
import static org.mockito.Mockito.when;

import com.ixderio.agcloud.bsc.domain.BscDicCodeItem;
import com.ixderio.agcloud.bsc.domain.BscDicCodeType;
import com.ixderio.agcloud.bsc.domain.BscDicRegion;
import com.ixderio.agcloud.bsc.mapper.BscDicCodeMapper;
import com.ixderio.agcloud.bsc.mapper.BscDicRegionMapper;
import com.ixderio.agcloud.bsc.sc.dic.code.exception.CanNotDeleteItemException;
import com.ixderio.agcloud.bsc.sc.dic.code.exception.CanNotDeleteTypeException;
import com.ixderio.agcloud.bsc.sc.dic.code.service.impl.BscDicCodeServiceImpl;
import com.ixderio.agcloud.bsc.sc.dic.region.service.impl.BscDicRegionServiceImpl;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.mockito.InjectMocks;
import org.mockito.Mock;
import org.mockito.junit.MockitoJUnitRunner;

/** The cascade, lock and tree-sequence rules of the dictionary service, and the region sub-tree lookup. */
@RunWith(MockitoJUnitRunner.Silent.class)
public class BscDicServiceRuleTest {

    /**
     * Mockito injects each mock into the service whose field has the matching type, so the code
     * service sees only this mapper and the region service only the region mapper.
     */
    @Mock
    private BscDicCodeMapper mapper;
    @InjectMocks
    private BscDicCodeServiceImpl service;

    @Mock
    private BscDicRegionMapper regionMapper;
    @InjectMocks
    private BscDicRegionServiceImpl regionService;

    /**
     * Builds a type row with only its id and lock flag; the tree flag stays unset until a test
     * sets it.
     */
    private static BscDicCodeType type(String id, String lock) {
        BscDicCodeType type = new BscDicCodeType();
        type.setTypeId(id);
        type.setTypeIsLock(lock);
        return type;
    }

    private static BscDicCodeItem locked(String id) {
        BscDicCodeItem item = item(id, null);
        item.setItemIsLock("1");
        return item;
    }

    @Test
    public void cascadeDeleteOfATypeIsRefusedWhenItOrAnItemIsLocked() {
        // The locked type must be refused before any delete; for type t the lock sits on item b,
        // and the exception carries that item, read back through getItem.
        when(mapper.getTypeByTypeId("locked")).thenReturn(type("locked", "1"));
        when(mapper.getTypeByTypeId("t")).thenReturn(type("t", "0"));
        when(mapper.getAllItemsByTypeId("t")).thenReturn(Arrays.asList(item("a", null), locked("b")));
        try {
            service.deleteTypeCascadeByTypeId("locked");
            fail();
        } catch (CanNotDeleteTypeException expected) {
            // Neither refusal may reach deleteTypeByTypeId, so a refused cascade leaves the type
            // in place.
            verify(mapper, never()).deleteTypeByTypeId(anyString());
        }
        try {
            service.deleteTypeCascadeByTypeId("t");
            fail();
        } catch (CanNotDeleteItemException expected) {
            assertEquals("b", expected.getItem().getItemId());
            verify(mapper, never()).deleteTypeByTypeId(anyString());
        }
    }

    @Test
    public void deletingSeveralTypesSkipsLockedOnesAndThoseWithLockedItems() {
        // Of the four types only d is expected to go, together with its item y: a is locked, b
        // holds the locked item x, and c, whose lock flag is null, is expected to stay as well.
        when(mapper.getTypes(new String[] {"a", "b", "c", "d"})).thenReturn(
                Arrays.asList(type("a", "1"), type("b", "0"), type("c", null), type("d", "0")));
        when(mapper.getAllItemsByTypeId("b")).thenReturn(Collections.singletonList(locked("x")));
        when(mapper.getAllItemsByTypeId("d")).thenReturn(Collections.singletonList(item("y", null)));
        service.deleteTypes(new String[] {"a", "b", "c", "d"});

        verify(mapper).deleteItemByItemId("y");
        verify(mapper).deleteTypeByTypeId("d");
        verify(mapper, never()).deleteTypeByTypeId("a");
        verify(mapper, never()).deleteTypeByTypeId("b");
        verify(mapper, never()).deleteTypeByTypeId("c");
    }

    @Test
    public void anItemIsDeletedWithItsChildrenOnlyWhenNoneIsLocked() {
        // Items free and parent are marked unlocked outright; the child under free has no lock
        // flag and still lets free be deleted, while the locked child2 blocks parent.
        BscDicCodeItem free = item("free", null);
        free.setItemIsLock("0");
        BscDicCodeItem parent = item("parent", null);
        parent.setItemIsLock("0");
        when(mapper.getItemByItemId("free")).thenReturn(free);
        when(mapper.getAllItemsByItemId("free")).thenReturn(Arrays.asList(free, item("child", "free")));
        when(mapper.getItemByItemId("parent")).thenReturn(parent);
        when(mapper.getAllItemsByItemId("parent")).thenReturn(Arrays.asList(parent, locked("child2")));
        when(mapper.getItemByItemId("locked")).thenReturn(locked("locked"));

        assertTrue(service.deleteItemCascadeByItemId("free"));
        assertFalse(service.deleteItemCascadeByItemId("parent"));
        // The expected count for the three ids is 2, and neither parent nor locked may reach the
        // mapper's cascade delete.
        assertEquals(2, service.deleteItemsCascadeByItemIds("free", "parent", "locked"));
        verify(mapper, never()).deleteItemCascadeByItemId("parent");
        verify(mapper, never()).deleteItemCascadeByItemId("locked");
    }

    @Test
    public void treeItemsTakeTheirSequenceAndLevelFromTheParent() {
        // The same type object is returned on every lookup, so switching its tree flag further
        // down changes what later calls see.
        BscDicCodeType tree = type("t", "0");
        tree.setTypeIsTree("1");
        when(mapper.getTypeByTypeId("t")).thenReturn(tree);
        BscDicCodeItem parent = item("p", null);
        parent.setItemSeq(".p.");
        parent.setItemLevel(1);
        when(mapper.getItemByItemId("p")).thenReturn(parent);

        // A top item's sequence is its own id between dots at level 1; a child appends its id and
        // a dot to the parent's sequence one level deeper, so parent .p. at level 1 gives .p.c. at
        // level 2.
        BscDicCodeItem top = item("top", null);
        service.setTreeInfoAfterSaveItem(top);
        assertEquals(".top.", top.getItemSeq());
        assertEquals(1, top.getItemLevel());
        BscDicCodeItem child = item("c", "p");
        service.setTreeInfoAfterSaveItem(child);
        assertEquals(".p.c.", child.getItemSeq());
        assertEquals(2, child.getItemLevel());

        // With the tree flag "0" the sequence is left null.
        tree.setTypeIsTree("0");
        BscDicCodeItem flat = item("f", "p");
        service.setTreeInfoAfterSaveItem(flat);
        assertNull(flat.getItemSeq());
    }

    @Test
    public void regionsByIdAreThoseWhoseSequenceHoldsTheIdOfAStoredRegion() throws Exception {
        BscDicRegion prov = new BscDicRegion();
        prov.setRegionId("44");
        prov.setRegionSeq("/44");
        BscDicRegion city = new BscDicRegion();
        city.setRegionId("4401");
        city.setRegionSeq("/44/4401");
        BscDicRegion other = new BscDicRegion();
        other.setRegionId("45");
        other.setRegionSeq("/45");
        // The id 1441 contains 44 as text but not as a path segment, and must not be returned.
        BscDicRegion lookalike = new BscDicRegion();
        lookalike.setRegionId("1441");
        lookalike.setRegionSeq("/1441");
        // The stub answers only a null argument, so the test expects the blank second argument of
        // getRegionsById to reach the mapper as null; any other value would get Mockito's empty
        // list.
        when(regionMapper.listAllRegions(null)).thenReturn(Arrays.asList(prov, city, other, lookalike));
        when(regionMapper.getBscDicRegionById("44")).thenReturn(prov);

        assertEquals(Arrays.asList(prov, city), regionService.getRegionsById("44", " "));
        // No region is stored under "absent", so nothing matches and the result is empty.
        assertTrue(regionService.getRegionsById("absent", null).isEmpty());
    }
}
