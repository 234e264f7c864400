/*
 * Checks the static SQL helpers used for metadata sync and paging, calling them directly with no
 * Spring context. They fill a query's tags with quoted values, refuse an empty table list, reduce
 * a script to its last SELECT, and add ORDER BY and LIMIT placeholders for a PageHelper page.
 */
package com.ixderio.agcloud.meta.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.github.pagehelper.Page;

import org.junit.Test;

public class MetaDbSQLCreaterTest {

    /**
     * MariaDB JDBC URL handed to the parsing and paging helpers. The expected output below uses
     * MySQL-style LIMIT placeholders.
     */
    private static final String URL = "jdbc:mariadb://localhost:3306/db";

    @Test
    public void syncSqlTagsAreFilledWithQuotedValues() {
        // The tag is in lower case with spaces inside its brackets and is still matched. The
        // database name goes in single-quoted.
        assertEquals("SELECT * FROM T WHERE S = 'agcloud'",
                MetaDbSQLCreater.getSynTablesSQL("SELECT * FROM T WHERE S = < db_name >", "agcloud"));
        // The expected value is upper case, so the db name comes back as 'AGCLOUD'. The table
        // names are joined with commas, and the quote in O'B is doubled to O''B.
        assertEquals("WHERE S = 'AGCLOUD' AND N IN ('A','O''B')", MetaDbSQLCreater.getSynColumnsSQL(
                "WHERE S = <DB_NAME> AND N IN (<TABLENAMES>)", "agcloud", new String[]{"A", "O'B"}));
        try {
            // An empty table array must raise a RuntimeException, and its message is compared
            // exactly below.
            MetaDbSQLCreater.getSynKeysSQL("<DB_NAME>", "agcloud", new String[0]);
            throw new AssertionError("no tables must be refused");
        } catch (RuntimeException expected) {
            assertEquals("表参数不能为空！", expected.getMessage());
        }
    }

    @Test
    public void finalQueryIsTheLastSelectWithoutSemicolon() throws Exception {
        // Of three statements, the update and the first select are dropped. What remains is the
        // last SELECT, laid out over lines and without its semicolon.
        String sql = MetaDbSQLCreater.getFinalSqlQueryString(URL,
                "select a from t1; update t2 set b = 1; select c from t3 where d = 'x';");
        assertEquals("SELECT c\nFROM t3\nWHERE d = 'x'", sql);
        try {
            // Text that does not parse must throw, with a message containing syntax error.
            MetaDbSQLCreater.getFinalSqlQueryString(URL, "selec x frm");
            throw new AssertionError("an invalid statement must be refused");
        } catch (Exception expected) {
            assertTrue(expected.getMessage().contains("syntax error"));
        }
    }

    @Test
    public void pageSqlOrdersAndLimits() {
        // Page 2 of size 10 needs an offset, so two placeholders follow LIMIT. Page 1 below needs
        // only one.
        Page<Object> page = new Page<>(2, 10);
        // The order-by text goes in as given, ahead of LIMIT.
        page.setOrderBy("b desc");
        String sql = MetaDbSQLCreater.getPageSql(URL, "select a, b from t", page);
        assertEquals("SELECT a, b FROM t order by b desc LIMIT ?, ?", sql.trim());
        assertTrue(MetaDbSQLCreater.getPageSql(URL, "select a from t", new Page<>(1, 10)).trim().endsWith("LIMIT ?"));
    }
}
