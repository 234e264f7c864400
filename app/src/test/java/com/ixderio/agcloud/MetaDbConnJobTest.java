/*
 * Exercises the connection endpoints on a connection that points back at the test database: save,
 * update, get, paged and unpaged lists, connection tests with right and wrong passwords, the
 * lazily loaded tree of connections, tables and columns, and the SQL editor. Tree nodes carry type
 * "1" for a connection, "2" for a table and "3" for a column, and each expansion request passes
 * the parent's id and type.
 */
package com.ixderio.agcloud;

import static org.hamcrest.Matchers.containsString;
import static org.hamcrest.Matchers.hasItem;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.jayway.jsonpath.JsonPath;

import org.junit.Test;

public class MetaDbConnJobTest extends MetaJobSupport {

    @Test
    public void connectionsAreKeptTestedAndShownAsTree() throws Exception {
        String id = saveConn("c1");
        mvc.perform(auth(post("/meta/db/conn/updateMetaDbConn.do").param("connId", id).param("connName", "c2")));
        // A saved connection's connCode is expected to equal its generated id.
        mvc.perform(auth(get("/meta/db/conn/getMetaDbConn.do").param("id", id)))
                .andExpect(jsonPath("$.connName").value("c2")).andExpect(jsonPath("$.connCode").value(id));
        mvc.perform(auth(get("/meta/db/conn/listMetaDbConn.do").param("connId", id)))
                .andExpect(jsonPath("$.total").value(1));
        mvc.perform(auth(get("/meta/db/conn/listMetaDbConnWithNoPage.do")))
                .andExpect(jsonPath("$[*].connId", hasItem(id)));

        // root with an empty password is the test database's login, as in saveConn; the same call
        // with "wrong" must report failure rather than throw.
        mvc.perform(auth(post("/meta/db/conn/testConnectionWithMeta.do").param("typeId", "mysql")
                .param("jdbcUrl", dbUrl).param("jdbcUserName", "root").param("jdbcPwd", "")))
                .andExpect(jsonPath("$.success").value(true));
        mvc.perform(auth(post("/meta/db/conn/testConnectionWithMeta.do").param("typeId", "mysql")
                .param("jdbcUrl", dbUrl).param("jdbcUserName", "root").param("jdbcPwd", "wrong")))
                .andExpect(jsonPath("$.success").value(false));

        // The table and column are saved as metadata only, which gives the tree its child nodes.
        String tableId = JsonPath.read(call(post("/meta/db/table/saveMetaDbTable.do").param("connId", id)
                .param("tableName", "T1")), "$.content.tableId");
        call(post("/meta/db/column/saveMetaDbColumn.do").param("tableId", tableId).param("columnName", "C1"));
        // Called with no id, the tree lists connections as type "1" nodes.
        mvc.perform(auth(get("/meta/db/conn/getMetaAsyncZTree.do")))
                .andExpect(jsonPath("$[?(@.id=='" + id + "')].type").value("1"));
        // Expanding a type "1" node lists its tables with pId set to the connection; expanding a
        // type "2" table lists its columns as type "3".
        mvc.perform(auth(get("/meta/db/conn/getMetaAsyncZTree.do").param("id", id).param("type", "1")))
                .andExpect(jsonPath("$[0].name").value("T1")).andExpect(jsonPath("$[0].pId").value(id));
        mvc.perform(auth(get("/meta/db/conn/getAllMetaAsyncZTree.do").param("id", tableId).param("type", "2")))
                .andExpect(jsonPath("$[0].name").value("C1")).andExpect(jsonPath("$[0].type").value("3"));

        // the SQL editor reads the edited database at once, not the cached connection
        String dbSql = "select SCHEMA_NAME as DB from information_schema.SCHEMATA where SCHEMA_NAME = database();";
        mvc.perform(auth(post("/meta/db/conn/runMetaEditorSql.do").param("connId", id).param("inputSql", dbSql)))
                .andExpect(jsonPath("$.list[0].DB").value(dbName()));
        // The URL swap assumes dbUrl holds "/<db>?", so "/agcloud_test?…" becomes "/mysql?…"; a
        // URL without a query string would be left unchanged.
        mvc.perform(auth(post("/meta/db/conn/updateMetaDbConn.do").param("connId", id).param("dbName", "mysql")
                .param("jdbcUrl", dbUrl.replace("/" + dbName() + "?", "/mysql?"))));
        mvc.perform(auth(post("/meta/db/conn/runMetaEditorSql.do").param("connId", id).param("inputSql", dbSql)))
                .andExpect(jsonPath("$.list[0].DB").value("mysql"));

        // After the delete, filtering by the old id counts zero connections.
        mvc.perform(auth(get("/meta/db/conn/deleteMetaDbConnById.do").param("id", id)));
        mvc.perform(auth(get("/meta/db/conn/listMetaDbConn.do").param("connId", id)))
                .andExpect(jsonPath("$.total").value(0));
        mvc.perform(auth(get("/meta/db/conn/index.do"))).andExpect(content().string(containsString("<title>")));
    }
}
