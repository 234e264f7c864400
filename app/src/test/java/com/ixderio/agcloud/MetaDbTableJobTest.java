/*
 * Two tests: one keeps table metadata rows through save, update, get, lists, name validation and
 * delete; the other reads the test database's live schema through a connection, syncs one real
 * table with its columns into metadata, and queries that table's rows. Both start from a fresh
 * connection, so lists filtered by its id see only that test's tables.
 */
package com.ixderio.agcloud;

import static org.hamcrest.Matchers.containsString;
import static org.hamcrest.Matchers.hasItem;
import static org.hamcrest.Matchers.not;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.jayway.jsonpath.JsonPath;

import org.junit.Test;
import org.springframework.http.MediaType;

public class MetaDbTableJobTest extends MetaJobSupport {

    @Test
    public void tablesAreKept() throws Exception {
        String connId = saveConn("tables");
        String id = JsonPath.read(call(post("/meta/db/table/saveMetaDbTable.do").param("connId", connId)
                .param("tableName", "T_A").param("isView", "t")), "$.content.tableId");
        mvc.perform(auth(post("/meta/db/table/updateMetaDbTable.do").param("tableId", id).param("tableComment", "a")));
        // modifier is filled from the bearer token's login name when the row is updated.
        mvc.perform(auth(get("/meta/db/table/getMetaDbTable.do").param("id", id)))
                .andExpect(jsonPath("$.tableComment").value("a")).andExpect(jsonPath("$.modifier").value(LOGIN_NAME));
        mvc.perform(auth(get("/meta/db/table/listMetaDbTable.do").param("connId", connId)))
                .andExpect(jsonPath("$.total").value(1));
        // The keyword matches part of the table name, so "_A" finds T_A.
        mvc.perform(auth(get("/meta/db/table/listMetaDbTableNoPage.do").param("connId", connId).param("keyword", "_A")))
                .andExpect(jsonPath("$[0].tableId").value(id));
        // Validation answers false when the name is already taken on this connection and true when
        // it is free.
        mvc.perform(auth(get("/meta/db/table/validateMetaTableName.do").param("connId", connId).param("tableName", "T_A")))
                .andExpect(jsonPath("$.success").value(false));
        mvc.perform(auth(get("/meta/db/table/validateMetaTableName.do").param("connId", connId).param("tableName", "T_B")))
                .andExpect(jsonPath("$.success").value(true));
        mvc.perform(auth(get("/meta/db/table/deleteMetaDbTableById.do").param("id", id)));
        mvc.perform(auth(get("/meta/db/table/listMetaDbTable.do").param("connId", connId)))
                .andExpect(jsonPath("$.total").value(0));
        mvc.perform(auth(get("/meta/db/table/index.do"))).andExpect(content().string(containsString("<title>")));
    }

    @Test
    public void liveTablesAreSyncedWithTheirColumnsAndQueried() throws Exception {
        String connId = saveConn("sync");
        // The live schema is the test database's own, which holds the program's META_DB_TYPE
        // table.
        mvc.perform(auth(get("/meta/db/table/fetchMetaTableInDatabase.do").param("id", connId)))
                .andExpect(jsonPath("$.content[*].tableName", hasItem("META_DB_TYPE")));
        // syncTableList lists live tables not yet saved for the connection, so once META_DB_TYPE
        // is saved it drops out of the list.
        mvc.perform(auth(get("/meta/db/table/syncTableList.do").param("connId", connId)))
                .andExpect(jsonPath("$[*].tableName", hasItem("META_DB_TYPE")));
        // The body is a JSON array of table rows, one per table to save.
        mvc.perform(auth(post("/meta/db/table/syncAndSaveTables.do").contentType(MediaType.APPLICATION_JSON)
                .content("[{\"connId\":\"" + connId + "\",\"tableName\":\"META_DB_TYPE\",\"isView\":\"t\"}]")))
                .andExpect(jsonPath("$.success").value(true));
        mvc.perform(auth(get("/meta/db/table/syncTableList.do").param("connId", connId)))
                .andExpect(jsonPath("$[*].tableName", not(hasItem("META_DB_TYPE"))));

        // The connection is new and has only the synced table, so [0] is META_DB_TYPE.
        String tableId = JsonPath.read(call(get("/meta/db/table/listMetaDbTableNoPage.do").param("connId", connId)),
                "$[0].tableId");
        // Columns are imported from the live table: TYPE_ID first, primary, not null, varchar of
        // size 50, eleven in all; a change to META_DB_TYPE's schema changes these expectations.
        mvc.perform(auth(get("/meta/db/column/listMetaDbColumnNoPage.do").param("tableId", tableId)))
                .andExpect(jsonPath("$[0].columnName").value("TYPE_ID"))
                .andExpect(jsonPath("$[0].isPrimary").value("1")).andExpect(jsonPath("$[0].notNull").value("1"))
                .andExpect(jsonPath("$[0].dbType").value("varchar")).andExpect(jsonPath("$[0].dbSize").value(50))
                .andExpect(jsonPath("$.length()").value(11));
        // Runs a select on the live table through the connection; the seeded mysql type row must
        // be among the results.
        mvc.perform(auth(get("/meta/db/table/queryByMetaTableName.do").param("connId", connId).param("tableId", tableId)))
                .andExpect(jsonPath("$.list[*].TYPE_ID", hasItem("mysql")));
    }
}
