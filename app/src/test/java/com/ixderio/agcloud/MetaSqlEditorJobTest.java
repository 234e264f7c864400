/*
 * Exercises the SQL editor endpoints on a connection to the test database. The first test loads
 * the editor page, runs a paged query, checks valid and invalid SQL, and formats a statement. The
 * second takes the server connection id reported inside a query and polls the process list until
 * that connection is gone, showing the editor closes what it opened.
 */
package com.ixderio.agcloud;

import static org.hamcrest.Matchers.containsString;
import static org.junit.Assert.assertEquals;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.jayway.jsonpath.JsonPath;

import org.junit.Test;

public class MetaSqlEditorJobTest extends MetaJobSupport {

    @Test
    public void sqlRunsCheckedAndFormattedOnAConnection() throws Exception {
        String id = saveConn("editor");
        mvc.perform(auth(get("/meta/db/conn/conn_query_editor.do"))).andExpect(content().string(containsString("<title>")));
        // Exactly four META_DB_ tables match in the test schema, so total is 4; a new META_DB_
        // table would shift both the total and the second row.
        String sql = "select TABLE_NAME from information_schema.TABLES where TABLE_SCHEMA = database()"
                + " and TABLE_NAME like 'META_DB_%' order by TABLE_NAME;";
        // the second page of one row: META_DB_COLUMN, CONN, TABLE, TYPE
        mvc.perform(auth(post("/meta/db/conn/runMetaEditorSql.do").param("connId", id).param("inputSql", sql)
                .param("page", "2").param("rows", "1")))
                .andExpect(jsonPath("$.total").value(4)).andExpect(jsonPath("$.list.length()").value(1))
                .andExpect(jsonPath("$.list[0].TABLE_NAME").value("META_DB_CONN"));
        // the editor's page leaves no paging behind for the next query
        mvc.perform(auth(get("/meta/db/conn/listMetaDbConnWithNoPage.do").param("connId", id)))
                .andExpect(jsonPath("$.length()").value(1));

        // A successful check's message echoes the SQL, so it contains the LIKE pattern.
        mvc.perform(auth(post("/meta/db/conn/checkMetaEditorSql.do").param("connId", id).param("inputSql", sql)))
                .andExpect(jsonPath("$.success").value(true)).andExpect(jsonPath("$.message").value(containsString("META_DB_%")));
        mvc.perform(auth(post("/meta/db/conn/checkMetaEditorSql.do").param("connId", id).param("inputSql", "selec x frm")))
                .andExpect(jsonPath("$.success").value(false));
        // Exact formatter output: upper-case keywords, a space after each comma, and a newline
        // before FROM.
        mvc.perform(auth(post("/meta/db/conn/formatMetaEditorSql.do").param("connId", id).param("inputSql", "select a,b from t")))
                .andExpect(jsonPath("$.message").value("SELECT a, b\nFROM t"));
    }

    @Test
    public void aQueryClosesTheConnectionItOpened() throws Exception {
        String id = saveConn("closing");
        // TYPE_ID 'mysql' selects the one seeded row, so the result has a single C, the server
        // thread id of the connection the editor used.
        Number used = JsonPath.read(call(post("/meta/db/conn/runMetaEditorSql.do").param("connId", id)
                .param("inputSql", "select connection_id() as C from META_DB_TYPE where TYPE_ID = 'mysql';")), "$.list[0].C");
        // Counts process list rows with that id; the count is 0 once the connection is closed.
        String open = "SELECT COUNT(*) FROM information_schema.PROCESSLIST WHERE ID = ?";
        // Polls up to 50 times at 100 ms, about five seconds, because the server may drop the
        // thread a little after the close; the loop ends as soon as the count is 0.
        for (int i = 0; i < 50 && jdbc.queryForObject(open, Integer.class, used.longValue()) > 0; i++) {
            Thread.sleep(100);
        }
        // Fails only if the connection is still listed after the whole wait.
        assertEquals(0, (int) jdbc.queryForObject(open, Integer.class, used.longValue()));
    }
}
