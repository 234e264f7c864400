/*
 * Tests how ViewProviderSqlCreater adds search clauses to a base SELECT, using the MySQL
 * converter. Each case builds columns with a name, type and clause template, passes one parameter,
 * and compares the result after squeezing whitespace. The cases cover quoting and number parsing
 * by column type, a dropped clause when no parameter matches, the keyword OR group, a date range
 * with only a start, and the count query.
 */
package com.ixderio.agcloud.bpm.common.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ixderio.agcloud.bpm.common.component.DatabaseColumnConvert;
import com.ixderio.agcloud.bpm.common.domain.ActStoColumn;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.Test;

/** The view data SQL: advanced search clauses by column type, keyword search, date ranges and the count. */
public class ViewProviderSqlCreaterTest {

    private static final String SELECT = "SELECT * FROM LEAVE_FORM t WHERE 1=1";
    /**
     * A mariadb URL yields the MySQL converter used for every case.
     */
    private final DatabaseColumnConvert mysql = DatabaseColumnConvert.getInstance("jdbc:mariadb://127.0.0.1/agcloud");

    private static ActStoColumn column(String name, String jdbcType, String clause) {
        ActStoColumn column = new ActStoColumn();
        column.setListName(name);
        column.setJdbcDataType(jdbcType);
        column.setQueryClause(clause);
        return column;
    }

    /**
     * The same LinkedHashMap serves as both the advance_search and the keyword_search set.
     * Insertion order is kept, so keyword OR terms follow the order of the arguments.
     */
    private static HashMap<String, HashMap<String, ActStoColumn>> cols(ActStoColumn... columns) {
        HashMap<String, ActStoColumn> advance = new LinkedHashMap<>();
        for (ActStoColumn column : columns) {
            advance.put(column.getListName(), column);
        }
        HashMap<String, HashMap<String, ActStoColumn>> map = new HashMap<>();
        map.put("advance_search", advance);
        map.put("keyword_search", advance);
        return map;
    }

    private String sql(HashMap<String, HashMap<String, ActStoColumn>> cols, String key, Object value) {
        Map<String, Object> params = new HashMap<>();
        params.put(key, value);
        // Runs of whitespace are collapsed and trimmed, so the asserts compare clause content and
        // not spacing.
        return ViewProviderSqlCreater.getViewDataSql(SELECT, cols, params, mysql).replaceAll("\\s+", " ").trim();
    }

    @Test
    public void stringAndNumberClausesTakeTheValue() {
        // A String value is wrapped in single quotes and any quote inside it is doubled, giving
        // 'O''Brien'.
        assertEquals(SELECT + " AND t.NAME = 'O''Brien'",
                sql(cols(column("NAME", "String", "AND t.NAME = #[NAME]")), "NAME", "O'Brien"));
        // A Long value is trimmed and inserted bare, so " 3 " becomes 3.
        assertEquals(SELECT + " AND t.DAYS > 3",
                sql(cols(column("DAYS", "Long", "AND t.DAYS > #[DAYS]")), "DAYS", " 3 "));
        // The only parameter is "OTHER", which no column is named, so no clause is added and the
        // SQL is unchanged.
        assertEquals(SELECT, sql(cols(column("DAYS", "Long", "AND t.DAYS > #[DAYS]")), "OTHER", "1"));
    }

    @Test(expected = NumberFormatException.class)
    public void numberClauseRejectsText() {
        // Text that does not parse as a Long makes getViewDataSql throw NumberFormatException
        // instead of inserting it.
        sql(cols(column("DAYS", "Long", "AND t.DAYS > #[DAYS]")), "DAYS", "1 OR 1=1");
    }

    @Test
    public void keywordSearchesTheShownColumnsThatAreNoQueryFields() {
        ActStoColumn name = column("NAME", "String", "AND t.NAME LIKE #[NAME]");
        name.setListHidden("1");
        ActStoColumn memo = column("MEMO", "String", "AND t.MEMO LIKE #[MEMO]");
        memo.setListHidden("1");
        ActStoColumn days = column("DAYS", "Long", "AND t.DAYS = #[DAYS]");
        days.setListHidden("1");
        days.setQueryAllow("1");
        // All three columns have listHidden "1", but only DAYS has queryAllow "1", and it is left
        // out. The keyword fills each remaining clause as a quoted string, and those clauses are
        // joined with OR inside brackets.
        assertEquals(SELECT + " AND ( t.NAME LIKE 'x' OR t.MEMO LIKE 'x' )", sql(cols(name, memo, days), "keyword", "x"));
    }

    @Test
    public void dateRangeWithOnlyAStartKeepsTheLowerBound() throws Exception {
        ActStoColumn day = column("DAY", "Date", "AND t.DAY >= '#[DAY__start]' AND t.DAY <= '#[DAY__end]'");
        // With this query condition and only the start parameter given, the expected SQL keeps the
        // lower bound and drops the upper one. The template's own quotes wrap the date, so the
        // value is not quoted again.
        day.setQueryCondition("ra");
        String sql = sql(cols(day), "DAY__start", "2020-01-01");
        assertEquals(SELECT + " AND t.DAY >= '2020-01-01'", sql);
        Map<String, Object> params = new HashMap<>();
        params.put("DAY__start", "2020-01-01");
        // The count query is built from the same inputs and only its lower-cased start is checked.
        // Here the column has a null clause and no parameter names it.
        assertTrue(ViewProviderSqlCreater.getViewDataCountSql(SELECT, cols(column("NAME", "String", null)), params, mysql)
                .toLowerCase().startsWith("select count(0)"));
    }
}
