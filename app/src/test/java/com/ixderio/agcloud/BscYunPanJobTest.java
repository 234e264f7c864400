/*
 * Tests attachment folders, category rules and the cloud disk over HTTP with JSON answers. Before
 * each test the upload path setting points at the shared store, and after the class the zips are
 * removed by the attachment test's cleanup. The disk test walks one folder tree through create,
 * upload with MD5 reuse, download, zip download, rename, search and remove. The last test files
 * uploads for a record under module, category and record folders built from a dictionary and a
 * category rule.
 */
package com.ixderio.agcloud;

import static com.ixderio.agcloud.BscAttJobTest.STORE;
import static com.ixderio.agcloud.BscAttJobTest.file;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.multipart;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;

import com.fasterxml.jackson.databind.JsonNode;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.Test;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;
import org.springframework.util.DigestUtils;

/** Attachment folders and category rules, and the cloud disk (/opus/yunpan/, /bsc/att/admin/ and the root path). */
public class BscYunPanJobTest extends JobTestSupport {

    /**
     * Runs once after all tests, handing cleanup to the attachment test's helper.
     */
    @AfterClass
    public static void removeTheZips() {
        BscAttJobTest.removeTheZips();
    }

    /**
     * Runs before each test so that uploads land in STORE.
     */
    @Before
    public void pointTheStorageFolderAtTarget() {
        jdbc.update("UPDATE BSC_INIT_CONFIG SET CONFIG_VALUE = ? WHERE CONFIG_KEY = 'uploadPath'", STORE.getPath());
    }

    /**
     * Reads only the success flag of the JSON answer.
     */
    private boolean success(MockHttpServletRequestBuilder request, String... params) throws Exception {
        return json(request, params).get("success").asBoolean();
    }

    /**
     * Prefix plus 8 random characters, to keep codes and names unique per run.
     */
    private static String unique(String prefix) {
        return prefix + UUID.randomUUID().toString().substring(0, 8);
    }

    /**
     * Decoded as UTF-8 so the non-ASCII titles compare as written.
     */
    private String page(String url) throws Exception {
        return new String(perform(get(url)).getContentAsByteArray(), StandardCharsets.UTF_8);
    }

    @Test
    public void attachmentFoldersAreSavedReadListedAndDeleted() throws Exception {
        String code = unique("D");
        String id = json(post("/bsc/att/dir/saveBscAttDir.do"), "dirCode", code, "dirName", "folder", "orgId", ORG_ID)
                .get("content").get("dirId").asText();
        assertTrue(success(post("/bsc/att/dir/updateBscAttDir.do"), "dirId", id, "dirName", "renamed"));
        // Saving with an id updates the folder; the reads below show the rename is kept and the
        // memo is added.
        assertTrue(success(post("/bsc/att/dir/saveBscAttDir.do"), "dirId", id, "dirMemo", "memo"));
        JsonNode dir = json(get("/bsc/att/dir/getBscAttDir.do"), "id", id);
        assertEquals("renamed", dir.get("dirName").asText());
        assertEquals("memo", dir.get("dirMemo").asText());
        // The folder list answers with a "list" array.
        assertEquals(id, json(get("/bsc/att/dir/listBscAttDir.do"), "dirCode", code).get("list").get(0).get("dirId").asText());
        assertTrue(success(post("/bsc/att/dir/deleteBscAttDirById.do"), "id", id));
        // A deleted folder reads back as a JSON null.
        assertNull(json(get("/bsc/att/dir/getBscAttDir.do"), "id", id));
        assertTrue(page("/bsc/att/dir/indexBscAttDir.do").contains("<title>附件目录</title>"));
    }

    @Test
    public void categoryRulesAreSavedReadListedAndDeleted() throws Exception {
        String code = unique("R");
        String id = json(post("/bsc/cate/rule/saveBscCateRule.do"), "ruleCode", code, "ruleName", "rule", "bizClassName", "M",
                "bizCateField", "kind").get("content").get("ruleId").asText();
        assertTrue(success(post("/bsc/cate/rule/updateBscCateRule.do"), "ruleId", id, "ruleName", "renamed"));
        // Saving with an id adds the memo and keeps the earlier rename and the category field.
        assertTrue(success(post("/bsc/cate/rule/saveBscCateRule.do"), "ruleId", id, "ruleMemo", "memo"));
        JsonNode rule = json(get("/bsc/cate/rule/getBscCateRule.do"), "id", id);
        assertEquals("renamed", rule.get("ruleName").asText());
        assertEquals("kind", rule.get("bizCateField").asText());
        assertEquals(1, json(get("/bsc/cate/rule/listBscCateRule.do"), "ruleCode", code).get("total").asInt());
        assertTrue(success(post("/bsc/cate/rule/deleteBscCateRuleById.do"), "id", id));
        assertEquals(0, json(get("/bsc/cate/rule/listBscCateRule.do"), "ruleCode", code).get("total").asInt());
        assertTrue(page("/bsc/cate/rule/indexBscCateRule.do").contains("<title>文件分类规则</title>"));
    }

    @Test
    public void cloudDiskFoldersFilesMd5ReuseRenameDownloadAndRemove() throws Exception {
        String top = unique("top");
        // Folders made without a parent go under the top level, and a blank name is refused.
        assertTrue(success(post("/createDir.do"), "dirName", top));
        assertFalse(success(post("/createDir.do"), "dirName", " "));
        // loadData with no folder lists the top level, so the new folder is found there by name.
        String topId = find(json(get("/loadData.do")).get("dirs"), "dirName", top).get("dirId").asText();
        assertTrue(success(post("/createDir.do"), "dirName", "sub", "parentId", topId));
        // The new sub-folder is the only child of the new top folder, so it comes first.
        String subId = json(get("/bsc/att/admin/getDirTree.do"), "id", topId).get(0).get("id").asText();
        // The name sequence joins the names from the top with ".".
        assertEquals(top + ".sub", json(get("/getDir.do"), "dirId", subId).get("dirNameSeq").asText());

        String content = "cloud " + UUID.randomUUID();
        String md5 = DigestUtils.md5DigestAsHex(content.getBytes(StandardCharsets.UTF_8));
        // false means no stored file has this MD5 yet.
        assertFalse(json(get("/uploadCheck.do"), "md5Key", md5).asBoolean());
        // hasFile=false goes with the first copy of the content, after which the MD5 is known.
        assertTrue(success(multipart("/bsc/att/admin/upload.do").file(file("Filedata", "a.txt", content)),
                "dirId", topId, "attName", "a.txt", "messageDigest", md5, "hasFile", "false"));
        assertTrue(json(get("/uploadCheck.do"), "md5Key", md5).asBoolean());
        // Same content, so the second upload reuses the stored file and the reference count
        // reaches 2.
        assertTrue(success(multipart("/bsc/att/admin/upload.do").file(file("Filedata", "b.txt", content)),
                "dirId", topId, "attName", "b.txt", "messageDigest", md5, "hasFile", "true"));
        assertEquals(Long.valueOf(2), jdbc.queryForObject("SELECT REF_COUNT FROM BSC_ATT_MD5KEY WHERE MD5KEY = ?", Long.class, md5));

        // The top folder now lists the sub-folder and both files.
        JsonNode data = json(get("/loadData.do"), "dirId", topId);
        assertEquals("sub", data.get("dirs").get(0).get("dirName").asText());
        String a = find(data.get("files"), "attName", "a.txt").get("detailId").asText();
        String b = find(data.get("files"), "attName", "b.txt").get("detailId").asText();
        assertEquals(content, perform(get("/download.do"), "fileId", b).getContentAsString());
        // The zip is read entry by entry and the names are sorted, so their order in the zip
        // doesn't matter.
        ZipInputStream zip = new ZipInputStream(new ByteArrayInputStream(
                perform(get("/multiDownload.do"), "fileIds", a, "fileIds", b).getContentAsByteArray()));
        List<String> entries = new ArrayList<>();
        for (ZipEntry e = zip.getNextEntry(); e != null; e = zip.getNextEntry()) {
            entries.add(e.getName());
        }
        entries.sort(null);
        assertEquals("[a.txt, b.txt]", entries.toString());

        assertTrue(success(post("/rename.do"), "type", "file", "id", a, "name", "renamed.txt"));
        // Renaming the top folder also rewrites the sub-folder's name sequence.
        assertTrue(success(post("/rename.do"), "type", "dir", "id", topId, "name", top + "x"));
        assertEquals(top + "x.sub", json(get("/getDir.do"), "dirId", subId).get("dirNameSeq").asText());
        // Two search routes: the admin one finds the renamed file, and the cloud one finds the
        // folder by type dir.
        assertEquals(a, json(get("/bsc/att/admin/search.do"), "name", "renamed.txt").get("list").get(0).get("id").asText());
        assertEquals(topId, json(get("/opus/yunpan/search.do"), "name", top + "x", "type", "dir").get("list").get(0).get("id").asText());

        assertTrue(success(post("/remove.do"), "fileIds", b));
        // Removing the top folder takes its sub-folder with it, and file a, still inside, is no
        // longer listed.
        assertTrue(success(post("/remove.do"), "dirIds", topId));
        assertNull(json(get("/getDir.do"), "dirId", subId));
        assertEquals(0, json(get("/loadData.do"), "dirId", topId).get("files").size());
    }

    @Test
    public void yunpanUploadFilesARecordUnderItsModuleAndCategoryFolders() throws Exception {
        // Builds a dictionary type with item A named kindA, a module folder "Projects" and a
        // category rule that ties the module's field kind to that type.
        String type = unique("K");
        assertTrue(success(post("/bsc/dic/code/saveType.do"), "typeCode", type, "typeName", "kinds", "typeIsActive", "1"));
        String typeId = json(get("/bsc/dic/code/getTypeByTypeCode.do"), "typeCode", type).get("typeId").asText();
        assertTrue(success(post("/bsc/dic/code/saveItem.do"), "typeId", typeId, "itemCode", "A", "itemName", "kindA", "itemIsActive", "1"));
        String module = unique("M");
        json(post("/bsc/att/dir/saveBscAttDir.do"), "dirCode", module, "dirName", "Projects", "dirSeq", module, "dirNameSeq", "Projects", "orgId", ORG_ID);
        json(post("/bsc/cate/rule/saveBscCateRule.do"), "ruleCode", module, "bizClassName", module, "bizCateField", "kind",
                "isDiccodeCate", "1", "dictypeCode", type);

        assertTrue(success(multipart("/opus/yunpan/upload.do").file(file("file", "plan.txt", "plan")), "modelCode", module,
                "recordId", "rec1", "recordName", "Record 1", "recordJson", "{\"kind\":\"A\"}", "attName", "plan.txt",
                "messageDigest", DigestUtils.md5DigestAsHex(UUID.randomUUID().toString().getBytes())));
        // {"kind":"A"} files the upload under Projects, then kindA, then the record's name, below
        // the module's sequence.
        assertEquals("Projects.kindA.Record 1", jdbc.queryForObject("SELECT r.DIR_NAME_SEQ FROM BSC_ATT_DETAIL d JOIN BSC_ATT_DIR r"
                + " ON r.DIR_ID = d.DIR_ID WHERE r.DIR_SEQ LIKE CONCAT(?, '.%') AND d.ATT_NAME = 'plan.txt'", String.class, module));
        // A kind with no dictionary item is refused.
        assertFalse(success(multipart("/opus/yunpan/upload.do").file(file("file", "x.txt", "x")), "modelCode", module,
                "recordJson", "{\"kind\":\"none\"}", "attName", "x.txt"));

        String content = "b " + UUID.randomUUID();
        // The record name goes in the field "redcordName", and the folder found below is named
        // from it.
        assertTrue(success(multipart("/opus/yunpan/uploadAttachmentInfoAndFile.do").file(file("Filedata", "b.txt", content)),
                "modelCode", module, "recordId", "r2", "redcordName", "R2", "recordJson", "{\"kind\":\"A\"}"));
        // The record folder is found by its name sequence under the module.
        String r2 = jdbc.queryForObject("SELECT DIR_ID FROM BSC_ATT_DIR WHERE DIR_NAME_SEQ = 'Projects.kindA.R2' AND DIR_SEQ LIKE CONCAT(?, '.%')",
                String.class, module);
        String b = find(json(get("/loadData.do"), "dirId", r2).get("files"), "attName", "b.txt").get("detailId").asText();
        assertEquals(content, perform(get("/download.do"), "fileId", b).getContentAsString());
        // Z is not an item of the type, so this upload is refused as well.
        assertFalse(success(multipart("/opus/yunpan/uploadAttachmentInfoAndFile.do").file(file("Filedata", "z.txt", "z")),
                "modelCode", module, "recordId", "r3", "redcordName", "R3", "recordJson", "{\"kind\":\"Z\"}"));

        assertTrue(page("/opus/yunpan/index.do").contains("<title>全部文件</title>"));
        assertTrue(page("/bsc/att/admin/index.do").contains("<title>附件云盘管理</title>"));
        // The page shows the folder id taken from the query string.
        assertTrue(page("/bsc/att/admin/allFile.do?dirId=d7").contains("目录：d7"));
    }
}
