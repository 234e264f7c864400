/*
 * Drives the content service through its save, update, read and delete paths with every
 * child-table mapper mocked. It checks the changes made in place on the passed objects and which
 * mapper calls happen, in what order. The content type service is checked on create and update. A
 * mock servlet request and a Spring Security authentication named tester are installed before each
 * test. The services take the current user from these thread-bound holders, as the author, creator
 * and modifier assertions show.
 */
package com.ixderio.agcloud.opus.common.sc.cms.service.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.mockito.ArgumentMatchers.any;
import static org.mockito.ArgumentMatchers.anyString;
import static org.mockito.Mockito.inOrder;
import static org.mockito.Mockito.never;
import static org.mockito.Mockito.verify;
import static org.mockito.Mockito.when;

import com.ixderio.agcloud.framework.exception.InvalidParameterException;
import com.ixderio.agcloud.opus.common.domain.OpuCmsContent;
import com.ixderio.agcloud.opus.common.domain.OpuCmsContentAttachment;
import com.ixderio.agcloud.opus.common.domain.OpuCmsContentAttr;
import com.ixderio.agcloud.opus.common.domain.OpuCmsContentExt;
import com.ixderio.agcloud.opus.common.domain.OpuCmsContentTag;
import com.ixderio.agcloud.opus.common.domain.OpuCmsContentTxt;
import com.ixderio.agcloud.opus.common.domain.OpuCmsContentType;
import com.ixderio.agcloud.opus.common.mapper.OpuCmsContentAttachmentMapper;
import com.ixderio.agcloud.opus.common.mapper.OpuCmsContentAttrMapper;
import com.ixderio.agcloud.opus.common.mapper.OpuCmsContentExtMapper;
import com.ixderio.agcloud.opus.common.mapper.OpuCmsContentGroupViewMapper;
import com.ixderio.agcloud.opus.common.mapper.OpuCmsContentMapper;
import com.ixderio.agcloud.opus.common.mapper.OpuCmsContentPictureMapper;
import com.ixderio.agcloud.opus.common.mapper.OpuCmsContentTagMapper;
import com.ixderio.agcloud.opus.common.mapper.OpuCmsContentTxtMapper;
import com.ixderio.agcloud.opus.common.mapper.OpuCmsContentTypeMapper;

import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.mockito.ArgumentCaptor;
import org.mockito.InOrder;
import org.mockito.InjectMocks;
import org.mockito.Mock;
import org.mockito.junit.MockitoJUnitRunner;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.security.authentication.TestingAuthenticationToken;
import org.springframework.security.core.context.SecurityContextHolder;
import org.springframework.web.context.request.RequestContextHolder;
import org.springframework.web.context.request.ServletRequestAttributes;

/** Saving, updating, reading and deleting a content with its parts (defaults, tag priorities, cascades), and new content types. */
@RunWith(MockitoJUnitRunner.Silent.class)
public class OpuCmsContentRuleTest {

    @Mock private OpuCmsContentMapper contentMapper;
    @Mock private OpuCmsContentExtMapper extMapper;
    @Mock private OpuCmsContentAttrMapper attrMapper;
    @Mock private OpuCmsContentTxtMapper txtMapper;
    @Mock private OpuCmsContentGroupViewMapper groupViewMapper;
    @Mock private OpuCmsContentTagMapper tagMapper;
    @Mock private OpuCmsContentAttachmentMapper attachmentMapper;
    @Mock private OpuCmsContentPictureMapper pictureMapper;
    @InjectMocks private OpuCmsContentServiceImpl service;
    @Mock private OpuCmsContentTypeMapper typeMapper;
    @InjectMocks private OpuCmsContentTypeServiceImpl typeService;

    @Before
    public void signIn() {
        RequestContextHolder.setRequestAttributes(new ServletRequestAttributes(new MockHttpServletRequest()));
        SecurityContextHolder.getContext().setAuthentication(new TestingAuthenticationToken("tester", null));
    }

    /**
     * Both holders are bound to the thread, so clearing them keeps the signed-in user from
     * reaching other tests run on it.
     */
    @After
    public void signOut() {
        SecurityContextHolder.clearContext();
        RequestContextHolder.resetRequestAttributes();
    }

    private static OpuCmsContent content() {
        OpuCmsContent content = new OpuCmsContent();
        content.setContentId("c1");
        return content;
    }

    /**
     * Casts the raw List class so the captor can be typed List<T>; erasure makes the unchecked
     * cast have no runtime effect.
     */
    @SuppressWarnings("unchecked")
    private static <T> ArgumentCaptor<List<T>> listCaptor() {
        return ArgumentCaptor.forClass((Class<List<T>>) (Class<?>) List.class);
    }

    @Test
    public void savingFillsUnsetDefaultsAndGivesNewTagsTheNextPriority() {
        OpuCmsContent content = content();
        content.setStatus(1);
        OpuCmsContentExt ext = new OpuCmsContentExt();
        ext.setTitleImg("/t.png");
        ext.setReleaseAuthor("someone");
        OpuCmsContentTag old = new OpuCmsContentTag();
        old.setTagName("old");
        // Every tag name is unknown except old, and the highest existing priority is 4.
        when(tagMapper.getOpuCmsContentTagByTagName(anyString())).thenReturn(null);
        when(tagMapper.getOpuCmsContentTagByTagName("old")).thenReturn(old);
        when(tagMapper.getMaxTagPriority()).thenReturn(4);

        // Tags come as one comma-separated string with spaces and an empty entry. Attachments come
        // as three parallel arrays read by the same index: path, name and file name.
        service.saveCmsContent(content, ext, new OpuCmsContentTxt(), null, null, "old, new1,,new2",
                new String[] {"", "/b.pdf"}, new String[] {"n0", "n1"}, new String[] {"f0", "f1"}, null, null);

        // A status set by the caller is kept, unset counters and flags become 0 or false, and a
        // sort date is stamped.
        assertEquals(Integer.valueOf(1), content.getStatus());
        assertEquals(Integer.valueOf(0), content.getViewsDay());
        assertEquals(Integer.valueOf(0), content.getTopLevel());
        assertNotNull(content.getSortDate());
        // Set because the ext carries a title image.
        assertTrue(content.getHasTitleImg());
        assertFalse(content.getIsRecommend());
        assertFalse(ext.getIsBold());
        assertFalse(ext.getNeedRegenerate());
        // The given author someone is replaced by the signed-in user.
        assertEquals("tester", ext.getReleaseAuthor());
        assertNotNull(ext.getReleaseDate());

        // An existing tag is re-pointed at this content and updated instead of inserted.
        assertEquals("c1", old.getContentId());
        verify(tagMapper).updateOpuCmsContentTag(old);
        ArgumentCaptor<List<OpuCmsContentTag>> tags = listCaptor();
        verify(tagMapper).batchInsertOpuCmsContentTag(tags.capture());
        // New names are trimmed and the empty entry dropped; each new tag gets priority 4 + 1 = 5
        // and content id c1.
        assertEquals("[new1, new2]", tags.getValue().stream().map(OpuCmsContentTag::getTagName).collect(Collectors.toList()).toString());
        assertTrue(tags.getValue().stream().allMatch(t -> t.getPriority() == 5 && "c1".equals(t.getContentId())));

        ArgumentCaptor<List<OpuCmsContentAttachment>> attachments = listCaptor();
        verify(attachmentMapper).batchInsertOpuCmsContentAttachment(attachments.capture());
        // Index 0 has an empty path and is skipped, so only the second triple, n1 and f1, is
        // stored.
        OpuCmsContentAttachment attachment = attachments.getValue().get(0);
        assertEquals(1, attachments.getValue().size());
        assertEquals("n1", attachment.getAttachmentName());
        assertEquals("f1", attachment.getFilename());
        // Null attribute and view-group arguments cause no inserts.
        verify(attrMapper, never()).batchInsertCmsContentAttr(any());
        verify(groupViewMapper, never()).batchInsertViewGroup(any());
    }

    /**
     * With no tags yet the max priority is null, and the first tag must get 0.
     */
    @Test
    public void theFirstTagsArePriorityZero() {
        when(tagMapper.getMaxTagPriority()).thenReturn(null);
        service.saveCmsContent(content(), new OpuCmsContentExt(), new OpuCmsContentTxt(), null, null, "a",
                null, null, null, null, null);
        ArgumentCaptor<List<OpuCmsContentTag>> tags = listCaptor();
        verify(tagMapper).batchInsertOpuCmsContentTag(tags.capture());
        assertEquals(Integer.valueOf(0), tags.getValue().get(0).getPriority());
    }

    @Test
    public void anUpdateReplacesAChildSetOnlyWhenNewRowsCome() {
        OpuCmsContent content = content();
        OpuCmsContentAttr attr = new OpuCmsContentAttr();
        // Attributes and a group id are supplied, the tags are blank and the only attachment path
        // is a single space.
        service.updateCmsContent(content, new OpuCmsContentExt(), new OpuCmsContentTxt(), Collections.singletonList(attr),
                new String[] {"g1"}, "", new String[] {" "}, new String[] {"n"}, new String[] {"f"}, null, null);

        // Attribute rows are deleted before the new ones are inserted. View groups are cleared
        // once group ids arrive. The blank tag and attachment input leaves the stored tags,
        // attachments and pictures untouched.
        InOrder order = inOrder(attrMapper, groupViewMapper);
        order.verify(attrMapper).batchDeleteContentAttrsByContentId("c1");
        order.verify(attrMapper).batchInsertCmsContentAttr(Collections.singletonList(attr));
        order.verify(groupViewMapper).batchDeleteViewGroupsByContentId("c1");
        verify(tagMapper, never()).batchDeleteTagByContentId(anyString());
        verify(attachmentMapper, never()).batchDeleteAttachmentByContentId(anyString());
        verify(pictureMapper, never()).batchDeletePictureByContentId(anyString());
        // The ext has no title image, so the flag becomes false.
        assertFalse(content.getHasTitleImg());
    }

    @Test
    public void deletingAContentRemovesItsAttributesTextAndExtensionBeforeIt() {
        service.deleteCmsContentById("c1");
        // The attribute, text and extension rows go first, and the content row is removed only
        // after the rows that refer to it by content id.
        InOrder order = inOrder(attrMapper, txtMapper, extMapper, contentMapper);
        order.verify(attrMapper).batchDeleteContentAttrsByContentId("c1");
        order.verify(txtMapper).deleteCmsContentTxtById("c1");
        order.verify(extMapper).deleteCmsContentExtById("c1");
        order.verify(contentMapper).deleteCmsContentById("c1");
    }

    @Test
    public void getRejectsABlankIdAndFormatsTheDatesOfAFoundContent() {
        try {
            service.getCmsContentById(" ");
            throw new AssertionError("a blank id is refused");
        } catch (InvalidParameterException expected) {
            // refused before any query
        }
        OpuCmsContent content = content();
        // Only the lengths of the formatted strings are checked, so the time zone that shifts the
        // epoch's text does not matter.
        content.setSortDate(new Date(0));
        OpuCmsContentExt ext = new OpuCmsContentExt();
        ext.setToplevelDate(new Date(0));
        content.setOpuCmsContentExt(ext);
        when(contentMapper.getCmsContentById("c1")).thenReturn(content);

        service.getCmsContentById("c1");
        assertEquals(19, content.getSortDateStr().length());
        assertEquals(10, ext.getTopLevelDateStr().length());
        // A date left null gives a null string.
        assertNull(ext.getReleaseDateStr());
        // An id the mapper does not know (unstubbed, so null) returns null.
        assertNull(service.getCmsContentById("missing"));
    }

    @Test
    public void aNewContentTypeGetsAFreshIdAndTheCurrentUserAsCreator() {
        OpuCmsContentType type = new OpuCmsContentType();
        type.setTypeId("chosen");
        // A type id chosen by the caller is replaced by a new one. The creator and create time
        // come from the signed-in user and the clock.
        typeService.createCmsContentType(type);
        verify(typeMapper).insertCmsContentType(type);
        assertFalse("chosen".equals(type.getTypeId()));
        assertEquals("tester", type.getCreater());
        assertNotNull(type.getCreateTime());
        // An update sets the modifier from the signed-in user in the same way.
        typeService.updateCmsContentType(type);
        assertEquals("tester", type.getModifier());
    }
}
