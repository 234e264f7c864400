/*
 * Tests the dictionary endpoints under /bsc/dic/code/, sending every request as a POST through
 * call. newType builds each type with a random code so tests never collide, and it returns the
 * stored type, including fields the server filled in. treeType adds a parent item with two
 * children to a tree type that already starts with items 1 and 2, which gives five items in all.
 * Later tests count on those five.
 */
package com.ixderio.agcloud;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.multipart;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import com.fasterxml.jackson.databind.JsonNode;
import com.ixderio.agcloud.bsc.sc.dic.code.exception.CanNotDeleteTypeException;

import java.io.ByteArrayInputStream;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.junit.Test;
import org.springframework.mock.web.MockMultipartFile;
import org.springframework.web.util.NestedServletException;

/** Dictionary types and items, their trees and lists, Excel export and import, and the pages. */
public class BscDicCodeJobTest extends JobTestSupport {

    private static final String URL = "/bsc/dic/code/";

    private JsonNode call(String path, String... params) throws Exception {
        return json(post(URL + path), params);
    }

    /** Saves a new type with a fresh code and the given fields; returns it as read back by its code. */
    private JsonNode newType(String... fields) throws Exception {
        // The code is "T" followed by the first 8 characters of a random UUID, for example
        // "T3f2a9c1b".
        String code = "T" + UUID.randomUUID().toString().substring(0, 8);
        // The first four slots hold typeCode and typeName, and the caller's name-value pairs are
        // copied in after them.
        String[] params = new String[fields.length + 4];
        params[0] = "typeCode"; params[1] = code; params[2] = "typeName"; params[3] = "type " + code;
        System.arraycopy(fields, 0, params, 4, fields.length);
        assertTrue(call("saveType.do", params).get("success").asBoolean());
        return call("getTypeByTypeCode.do", "typeCode", code);
    }

    private String itemId(String typeId, String itemCode) throws Exception {
        // Takes the first row the keyword finds, so the code passed in should pick out a single
        // item.
        return call("listItems.do", "typeId", typeId, "itemKeyword", itemCode).get("rows").get(0).get("itemId").asText();
    }

    /** A tree type with parent item PX (甲), its children CX (甲一) and one made by autoCreateItem (甲二). */
    private JsonNode treeType() throws Exception {
        JsonNode type = newType("typeIsTree", "1");
        String typeId = type.get("typeId").asText();
        call("saveItem.do", "typeId", typeId, "itemCode", "PX", "itemName", "甲", "itemSortNo", "5");
        String parentId = itemId(typeId, "PX");
        call("saveItem.do", "typeId", typeId, "itemCode", "CX", "itemName", "甲一", "itemParentId", parentId);
        // autoCreateItem.do takes a type code rather than an id, and no item code is sent.
        call("autoCreateItem.do", "typeCode", type.get("typeCode").asText(), "itemParentId", parentId, "itemName", "甲二");
        return type;
    }

    @Test
    public void typesAreSavedEditedReadAndListed() throws Exception {
        JsonNode type = newType("typeMemo", "m");
        String typeId = type.get("typeId").asText();
        String code = type.get("typeCode").asText();
        // The new type comes back active and in ORG_ID even though neither field was sent.
        assertEquals("1", type.get("typeIsActive").asText());
        assertEquals(ORG_ID, type.get("orgId").asText());

        // Sending the existing typeId with the same code updates the type instead of adding a new
        // one.
        call("saveType.do", "typeId", typeId, "typeCode", code, "typeName", "renamed");
        assertEquals("renamed", call("getType.do", "typeId", typeId).get("typeName").asText());

        JsonNode found = call("listTypes.do", "typeKeyword", code);
        assertEquals(1, found.get("total").asInt());
        assertEquals(typeId, found.get("rows").get(0).get("typeId").asText());
        JsonNode page = call("listTypes.do", "page", "1", "rows", "1");
        assertEquals(1, page.get("rows").size());
        // Other tests also add types, so only a lower bound on the total can be checked.
        assertTrue(page.get("total").asInt() >= 1);
    }

    @Test
    public void typesAreDisabledEnabledAndReadWithActiveItems() throws Exception {
        JsonNode type = newType();
        String typeId = type.get("typeId").asText();
        call("disableTypeByTypeId.do", "typeId", typeId);
        assertEquals("0", call("getType.do", "typeId", typeId).get("typeIsActive").asText());
        call("enableTypeByTypeId.do", "typeId", typeId);
        assertEquals("1", call("getType.do", "typeId", typeId).get("typeIsActive").asText());

        // a new type starts with items 1 and 2; a disabled item leaves the active tree
        call("disableItem.do", "itemId", itemId(typeId, "2"));
        assertEquals(Collections.singletonList("1"),
                values(call("tgetTypeActiveByTypeId.do", "typeId", typeId).get("children"), "itemCode"));
        JsonNode byCode = call("tgetTypeActiveByTypeCode.do", "typeCode", type.get("typeCode").asText());
        assertEquals(typeId, byCode.get("typeId").asText());
        assertEquals(1, byCode.get("children").size());
    }

    @Test
    public void lockedTypesAreNotDeleted() throws Exception {
        String locked = newType("typeIsLock", "1").get("typeId").asText();
        String free = newType().get("typeId").asText();
        try {
            // Asking to delete a locked type raises CanNotDeleteTypeException, which MockMvc hands
            // back wrapped in NestedServletException.
            call("deleteTypeByTypeIdCascade.do", "typeId", locked);
            fail("a locked type was deleted");
        } catch (NestedServletException e) {
            assertTrue(e.getCause() instanceof CanNotDeleteTypeException);
            assertTrue(e.getCause().getMessage().startsWith("can not delete type:"));
        }
        // The batch delete removes the free type together with its item tree and leaves the locked
        // one in place.
        call("deleteTypesByTypeIds.do", "typeIds", locked, "typeIds", free);
        assertNull(call("getType.do", "typeId", free));
        assertNull(call("getItemTreeByTypeId.do", "typeId", free));
        assertEquals(locked, call("getType.do", "typeId", locked).get("typeId").asText());

        String other = newType().get("typeId").asText();
        call("deleteTypeByTypeIdCascade.do", "typeId", other);
        assertNull(call("getType.do", "typeId", other));
    }

    @Test
    public void savedItemsFormTheTrees() throws Exception {
        JsonNode type = treeType();
        String typeId = type.get("typeId").asText();
        String code = type.get("typeCode").asText();
        String parentId = itemId(typeId, "PX");
        JsonNode parent = call("getItem.do", "itemId", parentId);
        assertEquals("甲", parent.get("itemName").asText());
        // itemSeq encloses the item's own id in dots, for example ".abc." for id abc.
        assertEquals("." + parentId + ".", parent.get("itemSeq").asText());

        List<String> children = Arrays.asList("甲一", "甲二");
        JsonNode byId = find(call("getItemTreeByTypeId.do", "typeId", typeId), "itemCode", "PX");
        assertTrue(values(byId.get("children"), "itemName").containsAll(children));
        // A child of a top-level item has itemLevel 2.
        assertEquals(2, find(byId.get("children"), "itemCode", "CX").get("itemLevel").asInt());
        JsonNode byCode = find(call("getItemTreeByTypeCode.do", "typeCode", code), "itemCode", "PX");
        assertTrue(values(byCode.get("children"), "itemName").containsAll(children));
        // Each tree endpoint names its fields differently: itemName and itemCode, text, or label
        // and value.
        JsonNode easyUi = find(call("showEasyUiTreeByTypeCode.do", "typeCode", code), "text", "甲");
        assertTrue(values(easyUi.get("children"), "text").containsAll(children));
        JsonNode combo = find(call("tgetItems.do", "typeId", typeId), "value", "PX");
        assertTrue(values(combo.get("children"), "label").containsAll(children));
    }

    @Test
    public void itemsAreListedEnabledDisabledAndDeletedWithTheirChildren() throws Exception {
        JsonNode type = treeType();
        String typeId = type.get("typeId").asText();
        String code = type.get("typeCode").asText();
        String parentId = itemId(typeId, "PX");

        // The five items are the default 1 and 2 plus PX, CX and the auto-created 甲二.
        assertEquals(5, call("listItems.do", "typeId", typeId, "page", "1", "rows", "10").get("total").asInt());
        call("disableItem.do", "itemId", itemId(typeId, "CX"));
        assertEquals(5, call("lgetItems.do", "typeCode", code).size()); // a blank row and four active items
        // With flag false there is no blank row, so only the four active items are returned.
        assertEquals(4, call("lgetItemsByTypeCode.do", "typeCode", code, "flag", "false").size());
        assertEquals(4, call("listBscDicCodeItemByDicTypeCode.do", "dicCodeTypeCode", code).size());
        call("enableItem.do", "itemId", itemId(typeId, "CX"));
        assertEquals(5, call("listBscDicCodeItemByDicTypeCode.do", "dicCodeTypeCode", code).size());

        // The cascade delete of PX also removes its children, which leaves only 1 and 2 in the
        // tree.
        assertEquals("已删除所有选中的字典子项。", call("deleteItemCascade.do", "itemId", parentId).get("message").asText());
        assertEquals(Arrays.asList("1", "2"), values(call("getItemTreeByTypeId.do", "typeId", typeId), "itemCode"));
    }

    @Test
    public void excelExportIsImportedBack() throws Exception {
        JsonNode type = treeType();
        String typeId = type.get("typeId").asText();
        // mvc.perform is called directly so the raw Excel bytes can be taken from the response.
        byte[] xls = mvc.perform(auth(get(URL + "exportExcel.do").param("ids", typeId)))
                .andExpect(status().isOk()).andReturn().getResponse().getContentAsByteArray();
        HSSFWorkbook workbook = new HSSFWorkbook(new ByteArrayInputStream(xls));
        assertEquals(3, workbook.getNumberOfSheets());
        assertEquals(type.get("typeCode").asText(), workbook.getSheetAt(1).getRow(1).getCell(1).getStringCellValue());
        // getLastRowNum is zero-based, so this means six rows on the third sheet.
        assertEquals(5, workbook.getSheetAt(2).getLastRowNum());

        // The type is deleted first, so the import below has to create it again from the file.
        call("deleteTypeByTypeIdCascade.do", "typeId", typeId);
        // The file part is sent with a null content type, and the import answers with the body
        // "0".
        assertEquals("0", body(multipart(URL + "importExcel.do").file(new MockMultipartFile("attachment", "d.xls", null, xls))));
        JsonNode tree = call("getItemTreeByTypeCode.do", "typeCode", type.get("typeCode").asText());
        assertTrue(values(find(tree, "itemCode", "PX").get("children"), "itemCode").contains("CX"));

        assertTrue(body(get(URL + "uploadExcel.do")).contains("<title>导入数据字典</title>"));
        assertTrue(body(get(URL + "showHelp.do")).contains("<title>数据字典帮助</title>"));
    }

    @Test
    public void indexPageRenders() throws Exception {
        assertTrue(body(get(URL + "index.do")).contains("<title>数据字典</title>"));
    }
}
