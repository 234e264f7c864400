/*
 * Tests the attachment endpoints by running each scenario once under each path in PREFIXES, with
 * fresh UUID record ids so the two passes and repeated runs never share attachments. Before each
 * test the uploadPath configuration row is pointed at STORE, so uploaded files land on disk under
 * target and can be read there directly. The helpers work as a chain. upload posts a multipart
 * file and asserts success. attachments reads the record's list back as a sorted name-to-detail-id
 * map. stored looks up that detail's ATT_PATH and ATT_DISK_NAME so a test can open or delete the
 * real file. After the whole class runs, the src/main/webapp folder is removed.
 */
package com.ixderio.agcloud;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.multipart;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.redirectedUrl;

import com.fasterxml.jackson.databind.JsonNode;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;
import java.util.UUID;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import javax.imageio.ImageIO;
import javax.servlet.ServletContext;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.mock.web.MockHttpServletResponse;
import org.springframework.mock.web.MockMultipartFile;
import org.springframework.util.FileSystemUtils;
import org.springframework.util.StreamUtils;

/**
 * The attachment jobs under /bsc/att/ and /me/bsc/att/: upload, lists, download, zip, delete, cropped
 * pictures, office documents and the pages. Files go to the uploadPath setting, pointed at target/.
 */
public class BscAttJobTest extends JobTestSupport {

    /**
     * Both prefixes accept the same requests in every test, though loadData.do, search.do and
     * commonIndex.do are only called under /me/, and an unknown id in deleteAndRedirect.do gives
     * each prefix a different status.
     */
    static final String[] PREFIXES = {"/bsc/att/", "/me/bsc/att/"};
    /**
     * This path is absolute, so the parent folder of a stored file can be compared as a plain
     * string with STORE + "/DEMO/" + record.
     */
    static final File STORE = new File("target/att-store").getAbsoluteFile();

    @Autowired
    private ServletContext servletContext;

    @Before
    public void pointTheStorageFolderAtTarget() {
        // Runs before every test, which also undoes the '/rel-store' value that
        // filesStoredUnderTheApplicationFolderAreZippedAndDeleted writes into the same row.
        jdbc.update("UPDATE BSC_INIT_CONFIG SET CONFIG_VALUE = ? WHERE CONFIG_KEY = 'uploadPath'", STORE.getPath());
    }

    /** The zips are made under the test servlet context's folder, src/main/webapp: none stays there. */
    @AfterClass
    public static void removeTheZips() {
        // Runs once after all tests. It also takes away the files that relative storage wrote
        // under the servlet context folder.
        FileSystemUtils.deleteRecursively(new File("src/main/webapp"));
    }

    /**
     * The param is the multipart field name the endpoint reads, such as "Filedata", "document" or
     * "avatar_file". The content is sent as UTF-8 text/plain.
     */
    static MockMultipartFile file(String param, String name, String content) {
        return new MockMultipartFile(param, name, "text/plain", content.getBytes(StandardCharsets.UTF_8));
    }

    /** Uploads through uploadAttachmentInfoAndFile.do; the record gets a fresh id. */
    private String upload(String prefix, String record, String name, String content) throws Exception {
        // Every upload goes to table DEMO with primary key ID. Calling with fresh() starts a
        // record, and passing the same id again adds to it.
        assertTrue(json(multipart(prefix + "uploadAttachmentInfoAndFile.do").file(file("Filedata", name, content)),
                "tableName", "DEMO", "pkName", "ID", "recordId", record).get("success").asBoolean());
        // Returns the id it was given, so the first upload's return value can be reused for
        // further uploads to the same record.
        return record;
    }

    /** The record's attachments, file name to detail id. */
    private TreeMap<String, String> attachments(String prefix, String record) throws Exception {
        // A TreeMap keeps the names sorted, so keySet().toString() gives a fixed string such as
        // "[a.txt, b.txt]". Two attachments with the same name would keep only the later detail
        // id.
        TreeMap<String, String> result = new TreeMap<>();
        json(get(prefix + "listAttLinkAndDetailByTablePKRecordId.do"), "tableName", "DEMO", "pkName", "ID", "recordId", record)
                .forEach(f -> result.put(f.get("attName").asText(), f.get("detailId").asText()));
        return result;
    }

    private String stored(String detailId) {
        // Joins the folder and disk name with '/'. With relative storage the result is a path
        // under the servlet context root rather than an absolute path. A detail id with no row
        // makes queryForObject throw.
        return jdbc.queryForObject("SELECT CONCAT(ATT_PATH, '/', ATT_DISK_NAME) FROM BSC_ATT_DETAIL WHERE DETAIL_ID = ?",
                String.class, detailId);
    }

    private static String text(MockHttpServletResponse response) throws Exception {
        // Decodes explicitly as UTF-8 so the Chinese messages in responses compare correctly.
        return new String(response.getContentAsByteArray(), StandardCharsets.UTF_8);
    }

    private static String fresh() {
        return UUID.randomUUID().toString();
    }

    @Test
    public void uploadsStoreTheFileAndItsRecordLinkedToTheRecord() throws Exception {
        // Adds four attachments to one record in four ways: a plain upload, the ReturnForm
        // variant, upload.do with the metadata spelled out, and saveAttInfo.do with no file at
        // all.
        for (String p : PREFIXES) {
            String record = upload(p, fresh(), "a.txt", "first");
            JsonNode returned = json(multipart(p + "uploadAttachmentInfoAndFileWithReturnForm.do").file(file("Filedata", "b.txt", "second")),
                    "tableName", "DEMO", "pkName", "ID", "recordId", record);
            // upload.do answers with the plain text "successed" rather than JSON.
            assertEquals("upload.do", "successed", text(perform(multipart(p + "upload.do").file(file("document", "c.txt", "third")),
                    "tableName", "DEMO", "pkName", "ID", "recordId", record, "attName", "c.txt", "attCode", "c" + record,
                    "attFormat", "txt", "attDiskName", "c" + record + ".txt", "attPath", STORE + "/upload", "isDbStore", "0")));
            // Only metadata is posted here, with isDbStore 1, yet d.txt still shows up in the
            // record's list.
            assertTrue(json(post(p + "saveAttInfo.do"), "tableName", "DEMO", "pkName", "ID", "recordId", record,
                    "attName", "d.txt", "isDbStore", "1").get("success").asBoolean());

            TreeMap<String, String> files = attachments(p, record);
            assertEquals("[a.txt, b.txt, c.txt, d.txt]", files.keySet().toString());
            // The ReturnForm variant returns the new attachment's detail id in its message field.
            assertEquals(files.get("b.txt"), returned.get("message").asText());
            assertEquals("first", new String(java.nio.file.Files.readAllBytes(new File(stored(files.get("a.txt"))).toPath())));
            // Files uploaded without an explicit path are stored in a folder of the table name
            // followed by the record id.
            assertEquals(STORE + "/DEMO/" + record, new File(stored(files.get("b.txt"))).getParent());
            assertEquals(ORG_ID, jdbc.queryForObject("SELECT ORG_ID FROM BSC_ATT_DETAIL WHERE DETAIL_ID = ?", String.class, files.get("b.txt")));
            assertTrue(text(perform(get(p + "startUploadAttachment.do"))).contains("<title>上传附件</title>"));
        }
    }

    @Test
    public void listsShowWhatWasUploadedForARecord() throws Exception {
        for (String p : PREFIXES) {
            String record = upload(p, fresh(), "report.txt", "r");
            upload(p, record, "notes.txt", "n");
            String other = upload(p, fresh(), "other.txt", "o");

            // The record has two attachments, so page 1 with 1 row reports a total of 2 but
            // carries only one row.
            JsonNode page = json(get(p + "listAttLinkAndDetail.do"), "tableName", "DEMO", "recordId", record, "page", "1", "rows", "1");
            assertEquals(2, page.get("total").asInt());
            assertEquals(1, page.get("rows").size());
            // recordIds is sent twice, so the total covers both records: 2 attachments plus 1
            // gives 3.
            assertEquals(3, json(get(p + "listAttLinkAndDetailList.do"), "tableName", "DEMO", "recordIds", record, "recordIds", other).get("total").asInt());
            // The keyword "note" matches notes.txt but not report.txt.
            JsonNode found = json(get(p + "listAttLinkAndDetailNoPage.do"), "tableName", "DEMO", "recordId", record, "keyword", "note");
            assertEquals("notes.txt", found.get(0).get("attName").asText());
            assertEquals(1, found.size());
            assertEquals(2, json(get(p + "listForAjax.do"), "tableName", "DEMO", "recordId", record).size());
            assertEquals("[notes.txt, report.txt]", attachments(p, record).keySet().toString());

            if (p.startsWith("/me/")) {
                assertEquals(3, json(get(p + "loadData.do"), "tableName", "DEMO", "recordIds", record, "recordIds", other).get("files").size());
                assertEquals(1, json(get(p + "search.do"), "keyword", "report", "tableName", "DEMO", "pkName", "ID", "recordIds", record)
                        .get("total").asInt());
            }
        }
    }

    /** The entries of the zip of two attachments, name=content, sorted. */
    private String zipped(String prefix, String one, String two) throws Exception {
        // The response bytes from multiDownloadAttachment.do are read back as a zip archive.
        ZipInputStream zip = new ZipInputStream(new ByteArrayInputStream(
                perform(get(prefix + "multiDownloadAttachment.do"), "detailIds", one, "detailIds", two).getContentAsByteArray()));
        List<String> entries = new ArrayList<>();
        for (ZipEntry e = zip.getNextEntry(); e != null; e = zip.getNextEntry()) {
            // copyToString reads the ZipInputStream only up to the end of the current entry, so
            // each entry's own content is paired with its name.
            entries.add(e.getName() + "=" + StreamUtils.copyToString(zip, StandardCharsets.UTF_8));
        }
        // Sorting in natural order makes the result independent of the order in which the server
        // writes the entries.
        entries.sort(null);
        return entries.toString();
    }

    @Test
    public void downloadsGiveTheStoredBytesAndAZipOfSeveral() throws Exception {
        for (String p : PREFIXES) {
            String record = upload(p, fresh(), "one.txt", "content one");
            upload(p, record, "two.txt", "content two");
            TreeMap<String, String> files = attachments(p, record);
            String one = files.get("one.txt");
            String two = files.get("two.txt");

            assertEquals("content one", text(perform(get(p + "downloadAttachment.do"), "detailId", one)));
            assertEquals("[one.txt=content one, two.txt=content two]", zipped(p, one, two));

            assertTrue(json(get(p + "checkDownloadFilesIsExist.do"), "detailIds", one, "detailIds", two).get("success").asBoolean());
            // Only the file on disk is removed and its database row stays, so the existence check
            // now fails and names two.txt.
            assertTrue(new File(stored(two)).delete());
            JsonNode missing = json(get(p + "checkDownloadFilesIsExist.do"), "detailIds", one, "detailIds", two);
            assertFalse(missing.get("success").asBoolean());
            assertTrue(missing.get("message").asText().contains("two.txt"));
            // When a file is missing, the zip endpoint returns this text message instead of an
            // archive.
            assertEquals("所需下载的文件不存在！", text(perform(get(p + "multiDownloadAttachment.do"), "detailIds", one, "detailIds", two)));
        }
    }

    @Test
    public void filesStoredUnderTheApplicationFolderAreZippedAndDeleted() throws Exception {
        // With isRelative set to 1, the stored path is relative to the servlet context root.
        jdbc.update("UPDATE BSC_INIT_CONFIG SET CONFIG_VALUE = '/rel-store' WHERE CONFIG_KEY = 'uploadPath'");
        // The finally block sets isRelative back to 0, and @Before resets uploadPath, so later
        // tests use absolute storage again.
        jdbc.update("UPDATE BSC_INIT_CONFIG SET CONFIG_VALUE = '1' WHERE CONFIG_KEY = 'isRelative'");
        try {
            for (String p : PREFIXES) {
                String record = upload(p, fresh(), "one.txt", "relative one");
                upload(p, record, "two.txt", "relative two");
                TreeMap<String, String> files = attachments(p, record);
                assertEquals("[one.txt=relative one, two.txt=relative two]", zipped(p, files.get("one.txt"), files.get("two.txt")));
                // The context's real root path is prepended to the relative stored path to find
                // the actual file.
                File one = new File(servletContext.getRealPath("/") + stored(files.get("one.txt")));
                assertTrue(one.exists());
                assertTrue(json(post(p + "deleteAttachmentByDetailId.do"), "detailId", files.get("one.txt")).get("success").asBoolean());
                assertFalse(one.exists());
            }
        } finally {
            jdbc.update("UPDATE BSC_INIT_CONFIG SET CONFIG_VALUE = '0' WHERE CONFIG_KEY = 'isRelative'");
        }
    }

    @Test
    public void deletesRemoveTheRecordAndTheFile() throws Exception {
        for (String p : PREFIXES) {
            String record = upload(p, fresh(), "gone.txt", "x");
            upload(p, record, "also.txt", "y");
            TreeMap<String, String> files = attachments(p, record);
            File gone = new File(stored(files.get("gone.txt")));
            File also = new File(stored(files.get("also.txt")));

            assertTrue(json(post(p + "deleteAttachmentByDetailId.do"), "detailId", files.get("gone.txt")).get("success").asBoolean());
            // mvc.perform is called directly here so the redirect target can be checked.
            mvc.perform(auth(get(p + "deleteAndRedirect.do")).param("id", files.get("also.txt")).param("redirectUrl", "/bsc/att/index.do"))
                    .andExpect(redirectedUrl("/bsc/att/index.do"));
            assertTrue(attachments(p, record).isEmpty());
            assertFalse(gone.exists() || also.exists());
            // An unknown id with an outside redirect URL gives a 302 under /me/ and a 400 under
            // /bsc/att/.
            assertEquals(p.startsWith("/me/") ? 302 : 400,
                    perform(get(p + "deleteAndRedirect.do"), "id", "none", "redirectUrl", "http://elsewhere.example/").getStatus());
        }
    }

    @Test
    public void cropAndOfficeDocumentJobs() throws Exception {
        // A 40 by 30 image is encoded as PNG once and reused for every crop upload.
        BufferedImage image = new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        for (String p : PREFIXES) {
            String user = fresh();
            // The crop is uploaded twice for the same user, yet the list below holds one
            // attachment, so a second crop replaces the first.
            for (int round = 0; round < 2; round++) {
                JsonNode cropped = json(multipart(p + "uploadAndCropImg.do")
                                .file(new MockMultipartFile("avatar_file", "face.png", "image/png", png.toByteArray())),
                        "avatar_data", "{\"x\":5,\"y\":4,\"width\":20,\"height\":10}", "tableName", "opu_om_user", "pkName", "USER_ID", "recordId", user);
                assertTrue(cropped.get("content").asText().contains("recordId=" + user));
            }
            BufferedImage back = ImageIO.read(new ByteArrayInputStream(perform(get(p + "downloadCropImg.do"),
                    "tableName", "opu_om_user", "pkName", "USER_ID", "recordId", user).getContentAsByteArray()));
            // The 20 by 10 size comes from the width and height in avatar_data, not from the 40 by
            // 30 source image.
            assertEquals(20, back.getWidth());
            assertEquals(10, back.getHeight());
            assertEquals(1, json(get(p + "listAttLinkAndDetailByTablePKRecordId.do"), "tableName", "opu_om_user", "pkName", "USER_ID", "recordId", user).size());
            // A text file sent as avatar_file is refused with this message.
            assertEquals("不支持的文件类型，仅支持图片！", json(multipart(p + "uploadAndCropImg.do").file(file("avatar_file", "a.txt", "x")),
                    "recordId", user).get("message").asText());

            String record = upload(p, fresh(), "plan.doc", "word document");
            String doc = attachments(p, record).get("plan.doc");
            assertTrue(text(perform(get(p + "editOfficeDoc.do"), "detailId", doc, "tableName", "DEMO", "recordId", record)).contains("plan.doc"));
            // Saving as HTML or PDF adds a new attachment to the same record, which gives the
            // three names checked below.
            assertEquals("已成功另存为HTML文件！", text(perform(multipart(p + "saveAsHtml.do")
                    .file(file("document", "plan.html", "<p>html copy</p>")), "detailId", doc)));
            assertEquals("已成功另存为PDF文件！", text(perform(multipart(p + "saveAsPdf.do")
                    .file(file("document", "plan.pdf", "pdf copy")), "detailId", doc)));
            // upload.do with only a detailId replaces that attachment's content while keeping its
            // detail id, so doc later downloads "edited".
            assertEquals("successed", text(perform(multipart(p + "upload.do").file(file("document", "plan.doc", "edited")), "detailId", doc)));

            TreeMap<String, String> files = attachments(p, record);
            assertEquals("[plan.doc, plan.html, plan.pdf]", files.keySet().toString());
            assertEquals("<p>html copy</p>", text(perform(get(p + "downloadAttachment.do"), "detailId", files.get("plan.html"))));
            assertEquals("pdf copy", text(perform(get(p + "downloadAttachment.do"), "detailId", files.get("plan.pdf"))));
            assertEquals("edited", text(perform(get(p + "downloadAttachment.do"), "detailId", doc)));
            assertTrue(stored(files.get("plan.html")).endsWith(".html"));
        }
    }

    @Test
    public void pagesRender() throws Exception {
        // Each pair holds a path and the title its page is expected to show.
        String[][] pages = {{"index.do", "附件管理"}, {"uploadAttachmentDemo.do", "附件上传示例"}, {"uploaderfile.do", "大附件上传"},
                {"queryfilestatus.do", "大附件上传状态"}, {"finishedupload.do", "大附件上传完成"}};
        for (String p : PREFIXES) {
            for (String[] page : pages) {
                // page[0] is the assertion message, so a failure names the page that did not
                // render.
                assertTrue(page[0], text(perform(get(p + page[0]))).contains("<title>" + page[1] + "</title>"));
            }
        }
        assertTrue(text(perform(get("/me/bsc/att/commonIndex.do"), "dirId", "d1")).contains("目录：d1"));
        String[][] demos = {{"demoIndex.do", "附件上传示例列表"}, {"bscAloneAttDemo.do", "附件上传普通式示例"},
                {"buildInListAttDemo.do", "附件上传嵌入式列表示例"}, {"buildInBoxAttDemo.do", "附件上传嵌入式盒子示例"}};
        for (String[] page : demos) {
            // These demo pages live under /BscAttDemo/ and are checked once, outside the PREFIXES
            // loop.
            assertTrue(page[0], text(perform(get("/BscAttDemo/" + page[0]))).contains("<title>" + page[1] + "</title>"));
        }
    }
}
