/*
 * Exercises the attachment controllers and services against mocks and a real temporary folder. A
 * stubbed init service points the upload path at that folder. Tests then check captured arguments
 * as well as the files actually written. All tests share the one folder, so they keep to separate
 * record folders such as DEMO/r1, DEMO/r2 and DEMO/r3, and the file counts they assert don't mix.
 */
package com.ixderio.agcloud.bsc.sc.att.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.mockito.ArgumentMatchers.any;
import static org.mockito.ArgumentMatchers.anyString;
import static org.mockito.Mockito.never;
import static org.mockito.Mockito.verify;
import static org.mockito.Mockito.when;

import com.ixderio.agcloud.bsc.domain.BscAttDetail;
import com.ixderio.agcloud.bsc.domain.BscAttDir;
import com.ixderio.agcloud.bsc.domain.BscAttForm;
import com.ixderio.agcloud.bsc.domain.BscAttMd5key;
import com.ixderio.agcloud.bsc.mapper.BscAttDirMapper;
import com.ixderio.agcloud.bsc.mapper.BscAttMd5keyMapper;
import com.ixderio.agcloud.bsc.sc.att.convert.BscAttConvertor;
import com.ixderio.agcloud.bsc.sc.att.service.BscAttDetailService;
import com.ixderio.agcloud.bsc.sc.att.service.IBscAttService;
import com.ixderio.agcloud.bsc.sc.att.service.impl.BscAttDirServiceImpl;
import com.ixderio.agcloud.bsc.sc.att.service.impl.OpuYunPanServiceImpl;
import com.ixderio.agcloud.bsc.sc.att.utils.YunPanFileUtil;
import com.ixderio.agcloud.bsc.sc.att.utils.ZtreeNodeNoChild;
import com.ixderio.agcloud.bsc.sc.init.service.BscInitService;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.zip.ZipFile;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.mockito.ArgumentCaptor;
import org.mockito.InjectMocks;
import org.mockito.Mock;
import org.mockito.junit.MockitoJUnitRunner;
import org.springframework.mock.web.MockMultipartFile;

/** Folder tree building, zip naming, MD5 reuse and the checks that keep stored files inside the storage folder. */
@RunWith(MockitoJUnitRunner.Silent.class)
public class BscAttRuleTest {

    /**
     * Set once for the class, in canonical form, so path strings built from it match the paths the
     * code under test produces.
     */
    private static File base;

    /**
     * The Silent runner lets a test stub keys it never reads, as settings() does, without Mockito
     * failing it for unused stubs.
     */
    @Mock
    private BscInitService bscInitService;
    @Mock
    private IBscAttService bscAtService;
    @Mock
    private BscAttDirMapper bscAttDirMapper;
    @Mock
    private BscAttMd5keyMapper bscAttMd5keyMapper;
    @Mock
    private BscAttDetailService bscAttDetailService;

    /**
     * Mockito injects the mocks above into each of these four subjects wherever it finds a
     * matching field, so one set of stubs drives controllers and services alike.
     */
    @InjectMocks
    private BscBaseAttController bscController;
    @InjectMocks
    private MeBscBaseAttController meController;
    @InjectMocks
    private BscAttDirServiceImpl dirService;
    @InjectMocks
    private OpuYunPanServiceImpl yunPanService;

    @BeforeClass
    public static void storageFolders() throws Exception {
        base = Files.createTempDirectory("att-rule").toFile().getCanonicalFile();
        // YunPanFileUtil is called statically with no stubs, and the zip and getFile tests expect
        // it to work inside base, which this property names.
        System.setProperty("storage-url", base.getPath());
    }

    /**
     * Stubs the four settings the upload code reads: the upload folder is base and the three flags
     * are all 0. Each test that uploads calls it first, because the mocks are fresh for every
     * test.
     */
    private void settings() {
        when(bscInitService.getConfigValueByConfigKey("uploadPath")).thenReturn(base.getPath());
        when(bscInitService.getConfigValueByConfigKey("isDbStore")).thenReturn("0");
        when(bscInitService.getConfigValueByConfigKey("isEncrypt")).thenReturn("0");
        when(bscInitService.getConfigValueByConfigKey("isRelative")).thenReturn("0");
    }

    /**
     * Builds a folder row; seq chains ids with dots and nameSeq chains names the same way, as in
     * r.c and root.child.
     */
    private static BscAttDir dir(String id, String parentId, String name, String seq, String nameSeq) {
        BscAttDir dir = new BscAttDir();
        dir.setDirId(id);
        dir.setParentId(parentId);
        dir.setDirName(name);
        dir.setDirSeq(seq);
        dir.setDirNameSeq(nameSeq);
        return dir;
    }

    private static MockMultipartFile upload(String name, String content) {
        // The part name Filedata and the text/plain type are fixed; content becomes bytes in the
        // platform charset.
        return new MockMultipartFile("Filedata", name, "text/plain", content.getBytes());
    }

    @Test
    public void treeNodesFindTheirParentsWhereverTheyStandAndSubtreesLeaveOutTheirTop() throws Exception {
        BscAttDir child = dir("c", "r", "child", "r.c", "root.child");
        BscAttDir root = dir("r", null, "root", "r", "root");
        // The child is listed before its root, so the parent lookup must not depend on order.
        List<ZtreeNodeNoChild> nodes = BscAttConvertor.converDirsToZtree(Arrays.asList(child, root));
        assertEquals("r", nodes.get(0).getpId());
        assertEquals("root", nodes.get(0).getpName());
        assertEquals(root, nodes.get(0).getParentObj());
        assertNull(nodes.get(1).getpName());
        assertNull(nodes.get(1).getParentObj());

        // The seq-prefix query returns folder r itself too; the service must return only what lies
        // below it.
        when(bscAttDirMapper.batchListBscAttDetailByLikeSeq(new String[]{"r"})).thenReturn(new ArrayList<>(Arrays.asList(root, child)));
        assertEquals(Collections.singletonList(child), dirService.listDirsTreeByParentId("r", "org"));
    }

    @Test
    public void renamingAFolderRewritesTheNameSequencesBelowIt() throws Exception {
        when(bscAttDirMapper.getBscAttDirById("r")).thenReturn(dir("r", null, "docs", "r", "docs"));
        BscAttDir below = dir("c", "r", "reports", "r.c", "docs.reports");
        when(bscAttDirMapper.listBscAttDetailByLikeSeq("r.")).thenReturn(Collections.singletonList(below));
        dirService.renameDir("r", "archive");
        assertEquals("archive.reports", below.getDirNameSeq());
        ArgumentCaptor<BscAttDir> updated = ArgumentCaptor.forClass(BscAttDir.class);
        // verify without a count demands exactly one update, for the renamed folder; the child's
        // new name sequence is checked on the object itself.
        verify(bscAttDirMapper).updateBscAttDir(updated.capture());
        assertEquals("archive", updated.getValue().getDirNameSeq());
    }

    @Test
    public void aZipOfSeveralFilesIsNamedAfterTheFirstAndHoldsTheirShownNames() throws Exception {
        // Stored files are named by digest plus the extension of the shown name, so k1.pdf holds
        // the file shown as a.pdf.
        Files.write(new File(base, "k1.pdf").toPath(), "one".getBytes());
        Files.write(new File(base, "k2.txt").toPath(), "two".getBytes());
        BscAttDetail first = new BscAttDetail();
        first.setAttName("a.pdf");
        first.setMessageDigest("k1");
        BscAttDetail second = new BscAttDetail();
        second.setAttName("b.txt");
        second.setMessageDigest("k2");
        String name = YunPanFileUtil.getZipPackage(Arrays.asList(first, second));
        // The archive name is built from the first file's shown name and the count, here a.pdf and
        // 2.
        assertEquals("【批量下载】a.pdf等2个文件.zip", name);
        try (ZipFile zip = new ZipFile(new File(base, name))) {
            assertEquals(3, zip.getEntry("a.pdf").getSize());
            assertEquals(3, zip.getEntry("b.txt").getSize());
        }
        // A zip name from a date is its milliseconds since the epoch, 1234 here, plus .zip.
        assertEquals("1234.zip", yunPanService.generateZipFileName(new Date(1234)));
    }

    @Test
    public void aFileAlreadyStoredByItsMd5IsCountedAgainNotWrittenAgain() throws Exception {
        settings();
        BscAttMd5key known = new BscAttMd5key();
        known.setMd5key("m1");
        known.setAttPath("stored/path");
        known.setRefCount(1L);
        when(bscAttMd5keyMapper.getBscAttMd5keyById("m1")).thenReturn(known);
        OpuYunPanForm form = new OpuYunPanForm();
        form.setAttName("again.txt");
        form.setMessageDigest("m1");
        // hasFile true with a digest already on record selects reuse of the stored file.
        form.setHasFile(true);
        assertTrue(yunPanService.uploadToDir(form, upload("again.txt", "x")));
        // The count goes from 1 to 2 on the same object later passed to update, and no new digest
        // row is inserted.
        assertEquals(Long.valueOf(2), known.getRefCount());
        verify(bscAttMd5keyMapper).updateBscAttMd5key(known);
        verify(bscAttMd5keyMapper, never()).insertBscAttMd5key(any());
        ArgumentCaptor<BscAttDetail> saved = ArgumentCaptor.forClass(BscAttDetail.class);
        verify(bscAttDetailService).saveBscAttDetail(saved.capture());
        assertEquals("stored/path", saved.getValue().getAttPath());
        // The detail points at the stored path, with a disk name of the digest plus the extension
        // of again.txt.
        assertEquals("m1.txt", saved.getValue().getAttDiskName());
    }

    @Test
    public void anUploadByTableRecordAndKeyIsFiledUnderThatRecord() throws Exception {
        settings();
        // The arguments are table name, record id and key column, in that order; the file lands in
        // base/DEMO/r3.
        assertTrue(bscController.uploadAttachmentInfoAndFile("DEMO", "r3", "ID", null, "org", null, null, upload("c.txt", "c")));
        ArgumentCaptor<BscAttForm> saved = ArgumentCaptor.forClass(BscAttForm.class);
        verify(bscAtService).saveAtt(saved.capture(), anyString());
        assertEquals("r3", saved.getValue().getRecordId());
        assertEquals("ID", saved.getValue().getPkName());
        assertEquals(1, new File(base, "DEMO/r3").list().length);
    }

    @Test
    public void storedFilesStayInsideTheStorageFolder() throws Exception {
        settings();
        // With valid names the path is the upload folder plus the table name plus the record id.
        BscAttForm form = bscController.buildNewAtForm("DEMO", "r1", "ID", null, null, null, upload("a.txt", "a"));
        assertEquals(base + "/DEMO/r1", form.getAttPath());
        assertEquals("r1", form.getRecordId());
        try {
            // A table name with parent steps would climb out of base, so the controller must
            // refuse it before building a path.
            bscController.buildNewAtForm("../../elsewhere", "r1", "ID", null, null, null, upload("a.txt", "a"));
            fail("a table name leaving the upload folder");
        } catch (IllegalArgumentException expected) {
        }
        try {
            // This controller takes one more leading argument; here the record id carries the
            // separator and must be refused too.
            meController.buildNewAtForm(null, "DEMO", "../r1", "ID", null, null, null, upload("a.txt", "a"));
            fail("a record id with a separator");
        } catch (IllegalArgumentException expected) {
        }
        // The cloud-drive service reports the same refusal as false instead of throwing.
        assertFalse(yunPanService.uploadAttachmentInfoAndFile(null, "..", "..", "ID", null, "org", null, null, upload("a.txt", "a")));
        assertTrue(yunPanService.uploadAttachmentInfoAndFile(null, "DEMO", "r2", "ID", null, "org", null, null, upload("b.txt", "b")));
        // Exactly one save is expected, so the refused call above must not have reached the
        // attachment service.
        verify(bscAtService).saveAtt(any(BscAttForm.class), anyString());
        assertEquals(1, new File(base, "DEMO/r2").list().length);

        // A real file one level above base makes the next check meaningful: it would be found if
        // the lookup followed ../outside.
        File outside = new File(base.getParentFile(), "outside.pdf");
        Files.write(outside.toPath(), "x".getBytes());
        outside.deleteOnExit();
        assertNull(YunPanFileUtil.getFile("../outside", "a.pdf"));
    }
}
