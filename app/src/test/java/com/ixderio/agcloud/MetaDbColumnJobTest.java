/*
 * Walks columns through the column endpoints: two are saved under a random table id, one is
 * updated, read back, listed with paging, deleted, and the rest is listed without paging before
 * the two index pages load. The random table id keeps totals and list lengths free of rows left by
 * other tests.
 */
package com.ixderio.agcloud;

import static org.hamcrest.Matchers.containsString;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.jayway.jsonpath.JsonPath;

import java.util.UUID;

import org.junit.Test;

public class MetaDbColumnJobTest extends MetaJobSupport {

    @Test
    public void columnsAreKept() throws Exception {
        String tableId = UUID.randomUUID().toString();
        // Saved with ordinalPosition 2 while C_B gets 1; the paged list is expected in ordinal
        // order, so with rows=1 its single row is C_B while total still counts both.
        String id = JsonPath.read(call(post("/meta/db/column/saveMetaDbColumn.do").param("tableId", tableId)
                .param("columnName", "C_A").param("ordinalPosition", "2").param("dbSize", "20")), "$.content.columnId");
        call(post("/meta/db/column/saveMetaDbColumn.do").param("tableId", tableId).param("columnName", "C_B")
                .param("ordinalPosition", "1"));
        // The update sends only isPrimary, and the get below expects dbSize 20 from the save to
        // survive it.
        mvc.perform(auth(post("/meta/db/column/updateMetaDbColumn.do").param("columnId", id).param("isPrimary", "1")));
        mvc.perform(auth(get("/meta/db/column/getMetaDbColumn.do").param("id", id)))
                .andExpect(jsonPath("$.isPrimary").value("1")).andExpect(jsonPath("$.dbSize").value(20));
        mvc.perform(auth(get("/meta/db/column/listMetaDbColumn.do").param("tableId", tableId).param("rows", "1")))
                .andExpect(jsonPath("$.total").value(2)).andExpect(jsonPath("$.list[0].columnName").value("C_B"));
        mvc.perform(auth(get("/meta/db/column/deleteMetaDbColumnById.do").param("id", id)));
        // After the delete only C_B remains under this table id.
        mvc.perform(auth(get("/meta/db/column/listMetaDbColumnNoPage.do").param("tableId", tableId)))
                .andExpect(jsonPath("$.length()").value(1));
        mvc.perform(auth(get("/meta/db/column/index.do"))).andExpect(content().string(containsString("<title>")));
        mvc.perform(auth(get("/meta/db/column/meta_comon_index.do"))).andExpect(content().string(containsString("<title>")));
    }
}
