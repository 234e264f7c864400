/*
 * Drives the MetaDataBaseConnectionUtil converters with Mockito mocks of ResultSet and
 * ResultSetMetaData, so no database is needed. setUp puts a mock Connection and Statement into the
 * util's per-thread holders and makes the result set yield two rows before ending. Each test
 * checks the fields a converter fills from named catalogue columns, and some also check that the
 * thread's connection is closed afterwards.
 */
package com.ixderio.agcloud.meta.util;

import static org.junit.Assert.assertEquals;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.never;
import static org.mockito.Mockito.verify;
import static org.mockito.Mockito.when;

import com.ixderio.agcloud.meta.domain.MetaDbColumn;
import com.ixderio.agcloud.meta.domain.MetaDbTable;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.Statement;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.web.context.request.RequestContextHolder;
import org.springframework.web.context.request.ServletRequestAttributes;

/** The conversions of the live database's catalogue rows into table and column metadata. */
public class MetaDataBaseConnectionUtilTest {

    private final ResultSet rs = mock(ResultSet.class);
    private final ResultSetMetaData md = mock(ResultSetMetaData.class);

    @Before
    public void setUp() throws Exception {
        MetaDataBaseConnectionUtil.connection.set(mock(Connection.class));
        MetaDataBaseConnectionUtil.statement.set(mock(Statement.class));
        // next() answers true, true, false, so each converter sees exactly two rows, and stubbed
        // getters return their values in the same row order.
        when(rs.next()).thenReturn(true, true, false);
        when(rs.getMetaData()).thenReturn(md);
        // One column, so resultSetToDataMapList reads only column 1.
        when(md.getColumnCount()).thenReturn(1);
    }

    @Test
    public void columnsTakeNullabilityKeyAndSizes() throws Exception {
        // Row one is a non-null primary key ID; row two is a nullable NAME with an empty key and
        // length 20.
        when(rs.getString("TABLE_NAME")).thenReturn("T", "T");
        when(rs.getString("COLUMN_NAME")).thenReturn("ID", "NAME");
        when(rs.getString("IS_NULLABLE")).thenReturn("NO", "YES");
        when(rs.getString("COLUMN_KEY")).thenReturn("PRI", "");
        when(rs.getLong("CHARACTER_MAXIMUM_LENGTH")).thenReturn(0L, 20L);
        when(rs.getLong("ORDINAL_POSITION")).thenReturn(1L, 2L);

        List<MetaDbColumn> columns = MetaDataBaseConnectionUtil.resultSetToMetaColumnList(rs);

        assertEquals("ID", columns.get(0).getColumnName());
        assertEquals("1", columns.get(0).getNotNull());
        assertEquals("1", columns.get(0).getIsPrimary());
        assertEquals("0", columns.get(1).getNotNull());
        assertEquals("0", columns.get(1).getIsPrimary());
        assertEquals(Long.valueOf(20), columns.get(1).getDbSize());
        assertEquals(Long.valueOf(2), columns.get(1).getOrdinalPosition());
        assertEquals("s", columns.get(1).getColumnSync());
        // The converter closes this thread's connection once the rows are read.
        verify(MetaDataBaseConnectionUtil.connection.get()).close();
    }

    @Test
    public void aConnectionOpenedOnAnotherThreadIsNotTheOneThisThreadReadsAndCloses() throws Exception {
        Connection mine = MetaDataBaseConnectionUtil.connection.get();
        Connection theirs = mock(Connection.class);
        // Setting the holder from another thread does not replace this thread's value, so the
        // converter below closes mine and never touches theirs.
        Thread other = new Thread(() -> MetaDataBaseConnectionUtil.connection.set(theirs));
        other.start();
        other.join();

        MetaDataBaseConnectionUtil.resultSetToForeignKeyList(rs);

        verify(mine).close();
        verify(theirs, never()).close();
    }

    @Test
    public void onlyForeignKeysAreKeptAsReferences() throws Exception {
        // Of the two rows only the FOREIGN KEY one becomes an entry; the PRIMARY KEY row is
        // dropped.
        when(rs.getString("CONSTRAINT_TYPE")).thenReturn("PRIMARY KEY", "FOREIGN KEY");
        when(rs.getString("COLUMN_NAME")).thenReturn("P_ID");
        when(rs.getString("REFERENCED_TABLE_NAME")).thenReturn("P");

        List<MetaDbColumn> keys = MetaDataBaseConnectionUtil.resultSetToForeignKeyList(rs);

        assertEquals(1, keys.size());
        assertEquals("P_ID", keys.get(0).getColumnName());
        assertEquals("P", keys.get(0).getRefTableName());
        assertEquals("1", keys.get(0).getIsRef());
    }

    @Test
    public void tablesAndViewsAreTold() throws Exception {
        // The table converter runs here with a request bound to the thread, set from a mock
        // request and cleared after the asserts.
        RequestContextHolder.setRequestAttributes(new ServletRequestAttributes(new MockHttpServletRequest()));
        when(rs.getString("TABLE_TYPE")).thenReturn("BASE TABLE", "VIEW");

        List<MetaDbTable> tables = MetaDataBaseConnectionUtil.resultSetToMetaTableList(rs, "conn");

        assertEquals("t", tables.get(0).getIsView());
        assertEquals("v", tables.get(1).getIsView());
        assertEquals("conn", tables.get(1).getConnId());
        RequestContextHolder.resetRequestAttributes();
    }

    @Test
    public void rowsAreKeyedByColumnLabel() throws Exception {
        when(md.getColumnLabel(1)).thenReturn("N");
        // Rows become maps keyed by column label, so row two maps N to 2.
        when(rs.getObject(1)).thenReturn(1, 2);

        List<java.util.Map> rows = MetaDataBaseConnectionUtil.resultSetToDataMapList(rs);

        assertEquals(2, rows.size());
        assertEquals(2, rows.get(1).get("N"));
    }
}
