/*
 * Checks four CMS services by stubbing what each one's mapper returns and verifying which mapper
 * calls the service makes. Mockito builds each service with the mock of its own mapper injected.
 * The lenient runner lets stubs go unused without failing a test. Each test touches one service
 * and its mapper. JUnit builds a new instance with fresh mocks for every test, so no state passes
 * between tests.
 */
package com.ixderio.agcloud.opus.common.sc.cms.service.impl;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.mockito.ArgumentMatchers.any;
import static org.mockito.ArgumentMatchers.anyString;
import static org.mockito.Mockito.never;
import static org.mockito.Mockito.times;
import static org.mockito.Mockito.verify;
import static org.mockito.Mockito.when;

import com.ixderio.agcloud.opus.common.domain.OpuCmsContentTag;
import com.ixderio.agcloud.opus.common.domain.OpuCmsFile;
import com.ixderio.agcloud.opus.common.domain.OpuCmsGroup;
import com.ixderio.agcloud.opus.common.domain.OpuCmsModelItem;
import com.ixderio.agcloud.opus.common.mapper.OpuCmsContentTagMapper;
import com.ixderio.agcloud.opus.common.mapper.OpuCmsFileMapper;
import com.ixderio.agcloud.opus.common.mapper.OpuCmsGroupMapper;
import com.ixderio.agcloud.opus.common.mapper.OpuCmsModelItemMapper;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.mockito.ArgumentCaptor;
import org.mockito.InjectMocks;
import org.mockito.Mock;
import org.mockito.junit.MockitoJUnitRunner;

/** Tags and groups of a content, new model items and the marking of uploaded files. */
@RunWith(MockitoJUnitRunner.Silent.class)
public class OpuCmsServiceRuleTest {

    @Mock private OpuCmsContentTagMapper tagMapper;
    @InjectMocks private OpuCmsContentTagServiceImpl tagService;
    @Mock private OpuCmsGroupMapper groupMapper;
    @InjectMocks private OpuCmsGroupServiceImpl groupService;
    @Mock private OpuCmsModelItemMapper modelItemMapper;
    @InjectMocks private OpuCmsModelItemServiceImpl modelItemService;
    @Mock private OpuCmsFileMapper fileMapper;
    @InjectMocks private OpuCmsFileServiceImpl fileService;

    /**
     * Only the name is set, because the joined tag string is built from names alone.
     */
    private static OpuCmsContentTag tag(String name) {
        OpuCmsContentTag tag = new OpuCmsContentTag();
        tag.setTagName(name);
        return tag;
    }

    private static OpuCmsGroup group(String id) {
        OpuCmsGroup group = new OpuCmsGroup();
        group.setGroupId(id);
        return group;
    }

    @Test
    public void theTagsOfAContentAreJoinedByCommasInTheirOrder() {
        // The mapper answers b before a and the expected result keeps that order, so the joined
        // string follows mapper order rather than being sorted.
        when(tagMapper.listTagsByContentId("c1")).thenReturn(Arrays.asList(tag("b"), tag("a")));
        assertEquals("b,a", tagService.getContentRelTagStr("c1"));
        // c2 is not stubbed, so the mock returns an empty list, which the service turns into null
        // rather than an empty string.
        assertNull(tagService.getContentRelTagStr("c2"));
        // A blank id gives null without the mapper being asked, as the verify below checks.
        assertNull(tagService.getContentRelTagStr(" "));
        verify(tagMapper, never()).listTagsByContentId(" ");
    }

    @Test
    public void groupIdsOfAContentAreNullWhenThereAreNone() {
        when(groupMapper.listOpuCmsGroupByContentId("c1")).thenReturn(Arrays.asList(group("g2"), group("g1")));
        assertArrayEquals(new String[] {"g2", "g1"}, groupService.listOpuCmsGroupIdsByContentId("c1"));
        // As with tags, an unstubbed id yields an empty list, and the service reports null instead
        // of an empty array.
        assertNull(groupService.listOpuCmsGroupIdsByContentId("c2"));
        // Deleting with an empty id makes no mapper call.
        groupService.deleteOpuCmsGroupById("");
        verify(groupMapper, never()).deleteOpuCmsGroup(anyString());
    }

    @Test
    public void aNewModelItemGetsAFreshIdAndItsSwitchDefaults() {
        OpuCmsModelItem item = new OpuCmsModelItem();
        item.setModelitemId("chosen");
        item.setIsRequired(1);
        // The id set on the item beforehand is replaced before insert. isDisplay, left null,
        // becomes 1 and isSingle becomes 0, while the isRequired value 1 given here survives.
        modelItemService.saveOpuCmsModelItem(item);
        verify(modelItemMapper).insertOpuCmsModelItem(item);
        assertNotEquals("chosen", item.getModelitemId());
        assertEquals(Integer.valueOf(1), item.getIsDisplay());
        assertEquals(Integer.valueOf(0), item.getIsSingle());
        assertEquals(Integer.valueOf(1), item.getIsRequired());
    }

    @Test
    public void markingFilesTakesEveryListedPathAndSkipsBlankSinglePaths() {
        // The array entries /a and /b and the single paths /m and /c each lead to an update, while
        // the blank " " and the nulls are skipped, giving four calls in argument order.
        fileService.updateFileByPaths(new String[] {"/a", "/b"}, null, "/m", " ", null, "/c", true, "c1");
        ArgumentCaptor<OpuCmsFile> files = ArgumentCaptor.forClass(OpuCmsFile.class);
        verify(fileMapper, times(4)).updateOpuCmsFile(files.capture());
        assertEquals(Arrays.asList("/a", "/b", "/m", "/c"), Arrays.asList(files.getAllValues().stream().map(OpuCmsFile::getFilePath).toArray()));
        // getValue is the last captured file; it carries the content id c1 and no file name.
        assertEquals("c1", files.getValue().getContentId());
        assertNull(files.getValue().getFileName());
        // An empty content id causes no delete.
        fileService.deleteOpuCmsFileByContentId("");
        verify(fileMapper, never()).deleteOpuCmsFileByContentId(any());
    }
}
