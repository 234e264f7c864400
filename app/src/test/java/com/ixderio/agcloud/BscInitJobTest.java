/*
 * Tests the system-settings endpoints through the inherited call, which posts pairs and returns
 * the body as text, with JsonPath reads for typed values. One custom setting, keyed by a random
 * key, goes through save, search, key check, edit, disable, enable, export, edit form and delete.
 * The built-in test changes two general settings and then sets them back.
 */
package com.ixderio.agcloud;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;

import java.io.ByteArrayInputStream;
import java.util.List;
import java.util.UUID;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.junit.Test;

/** System settings: custom ones saved, checked, edited, switched, exported and deleted; built-in ones updated. */
public class BscInitJobTest extends BscJobSupport {

    private static final String URL = "/bsc/init/";

    @Test
    public void customSettingsAreKept() throws Exception {
        // "k" plus 8 random characters, so a search by this key matches only this row.
        String key = "k" + UUID.randomUUID().toString().substring(0, 8);
        assertTrue(read(call(URL + "saveConfig.do", "configKey", key, "configTitle", "标题", "configValue", "v1"), "$.success"));
        String found = call(URL + "customConfigPfind.do", "searchBy", key);
        assertEquals(1, (int) read(found, "$.total"));
        String id = read(found, "$.rows[0].configId");
        assertEquals("1", read(found, "$.rows[0].isActive"));

        // The answer is "false" while the key is taken, and "true" when the caller's own id is
        // passed, so a setting can keep its own key on edit.
        assertEquals("false", call(URL + "uniqueKeyCheck.do", "configKey", key));
        assertEquals("true", call(URL + "uniqueKeyCheck.do", "configKey", key, "id", id));
        // Passing configId makes saveConfig update the existing row instead of adding one.
        call(URL + "saveConfig.do", "configId", id, "configValue", "v2");
        assertEquals("v2", read(call(URL + "getConfigByConfigId.do", "configId", id), "$.configValue"));
        call(URL + "disableConfigByConfigId.do", "configId", id);
        assertEquals("0", read(call(URL + "getConfigByConfigId.do", "configId", id), "$.isActive"));
        call(URL + "enableConfigByConfigId.do", "configId", id);
        assertEquals("1", read(call(URL + "getConfigByConfigId.do", "configId", id), "$.isActive"));
        // rows=1 caps the page, so one row only shows that the custom category is not empty.
        assertEquals(1, (int) read(call(URL + "listConfigsByCategoryId.do", "categoryId", "custom", "rows", "1"), "$.rows.length()"));

        // The export is read as bytes, so it goes through mvc with the auth wrapper rather than
        // the text helper.
        byte[] xls = mvc.perform(auth(get(URL + "exportExcel.do").param("ids", id).param("searchBy", key)))
                .andReturn().getResponse().getContentAsByteArray();
        // Row 0 is read as the header, so the first data row is row 1, with the key in cell 2.
        assertEquals(key, new HSSFWorkbook(new ByteArrayInputStream(xls)).getSheetAt(0).getRow(1).getCell(2).getStringCellValue());
        assertTrue(call(URL + "inputCustom.do", "id", id).contains("value=\"" + key + "\""));

        call(URL + "deleteConfigByConfigId.do", "configId", id);
        // A deleted setting reads back as an empty body, and its key is free again.
        assertEquals("", call(URL + "getConfigByConfigId.do", "configId", id));
        assertEquals("true", call(URL + "uniqueKeyCheck.do", "configKey", key));
    }

    @Test
    public void builtInSettingsAreListedAndUpdated() throws Exception {
        List<String> keys = read(call(URL + "listConfigsByCategoryId.do", "categoryId", "general"), "$.rows[*].configKey");
        assertTrue(keys.contains("sysSkin"));
        call(URL + "updateNoCustomConfigs.do", "sysSkin", "blue", "pageSize", "20", "lockSysSkin", "x");
        // A built-in setting's id is its category and key joined by "-".
        assertEquals("blue", read(call(URL + "getConfigByConfigId.do", "configId", "general-sysSkin"), "$.configValue"));
        // Puts sysSkin to default and pageSize to 10 so that later tests do not see "blue".
        call(URL + "updateNoCustomConfigs.do", "sysSkin", "default", "pageSize", "10");
    }

    @Test
    public void pagesRender() throws Exception {
        assertTrue(call(URL + "index.do").contains("<title>系统参数配置</title>"));
        assertTrue(call(URL + "customList.do").contains("<title>自定义配置项</title>"));
        assertTrue(call(URL + "inputCustom.do").contains("<title>编辑配置项</title>"));
    }
}
