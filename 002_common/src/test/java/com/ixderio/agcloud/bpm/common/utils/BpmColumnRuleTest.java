/*
 * Tests TableColumnConvert name helpers, the choice of DatabaseColumnConvert from a JDBC URL with
 * Oracle type mapping, and the ordering done by ActStoColumnComparator.
 */
package com.ixderio.agcloud.bpm.common.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ixderio.agcloud.bpm.common.component.DatabaseColumnConvert;
import com.ixderio.agcloud.bpm.common.component.impl.MysqlColumnConvert;
import com.ixderio.agcloud.bpm.common.component.impl.OracleColumnConvert;
import com.ixderio.agcloud.bpm.common.domain.ActStoColumn;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;

/** Column and table name conversions, column type conversions and the column order. */
public class BpmColumnRuleTest {

    @Test
    public void namesConvert() {
        // The underscore name is split and camel-cased, so "USER_NAME" becomes "userName" and a
        // single word is just lower-cased.
        assertEquals("userName", TableColumnConvert.convertTableField("USER_NAME"));
        assertEquals("name", TableColumnConvert.convertTableField("NAME"));
        // The test pins the exact short name returned for "ACT_STO_VIEW".
        assertEquals("asv_123", TableColumnConvert.convertTableNameForShort("ACT_STO_VIEW"));
        // The database type is read from the JDBC URL, here the part after "jdbc:".
        assertEquals("mariadb", TableColumnConvert.getDataType("jdbc:mariadb://127.0.0.1:3306/agcloud"));
    }

    @Test
    public void converterFollowsTheJdbcUrlAndTypes() {
        // A mariadb URL picks the MySQL converter; an oracle:thin URL below picks the Oracle one.
        assertTrue(DatabaseColumnConvert.getInstance("jdbc:mariadb://127.0.0.1/agcloud") instanceof MysqlColumnConvert);
        DatabaseColumnConvert oracle = DatabaseColumnConvert.getInstance("jdbc:oracle:thin:@host:1521:orcl");
        assertTrue(oracle instanceof OracleColumnConvert);
        assertEquals("Long", oracle.typeNameConvert("NUMBER"));
        // NUMBER with a scale maps to Double, while bare NUMBER maps to Long. TIMESTAMP with a
        // precision still maps to Date.
        assertEquals("Double", oracle.typeNameConvert("NUMBER(10,2)"));
        assertEquals("Date", oracle.typeNameConvert("TIMESTAMP(6)"));
        assertEquals("String", oracle.typeNameConvert("VARCHAR2"));
        assertTrue(TableColumnConvert.isDateOrTimeType("TIMESTAMP(6)"));
        // The test expects "NUMBER(10)" not to count as a number type for isNumberType.
        assertTrue(!TableColumnConvert.isNumberType("NUMBER(10)"));
    }

    @Test
    public void columnsSortByOrdinalPosition() {
        List<ActStoColumn> columns = Arrays.asList(column(3L), column(1L), column(2L));
        // Sorts ascending by listOrdinalPosition, so positions 3, 1, 2 become 1, 2, 3.
        columns.sort(new ActStoColumnComparator());
        assertEquals(Long.valueOf(1), columns.get(0).getListOrdinalPosition());
        assertEquals(Long.valueOf(3), columns.get(2).getListOrdinalPosition());
    }

    static ActStoColumn column(Long position) {
        ActStoColumn column = new ActStoColumn();
        column.setListOrdinalPosition(position);
        return column;
    }
}
