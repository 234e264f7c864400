/*
 * Checks that tag replacement ignores case and the spaces inside the brackets, and that it quotes
 * the value or leaves nothing when no value is given. Also checks that semicolons are trimmed only
 * at the ends.
 */
package com.ixderio.agcloud.meta.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class TagStrRegexUtilTest {

    @Test
    public void tagsAreReplacedWhateverTheirCaseAndSpaces() {
        String base = "WHERE A = <CONN_NaME> AND B = < conn_name >";
        assertEquals("WHERE A = 'HHH' AND B = 'HHH'", TagStrRegexUtil.fiterStrTag(base, "conn_name", "HHH"));
        assertEquals("WHERE A =  AND B = ", TagStrRegexUtil.fiterStrTag(base, "CONN_NAME"));
    }

    @Test
    public void leadingAndTrailingSemicolonsAreDropped() {
        assertEquals("select 1", TagStrRegexUtil.filterSemicolonOnEnd(";select 1 ;： \n"));
        // A semicolon inside quotes stays; only the trailing ones go.
        assertEquals("select ';' from t", TagStrRegexUtil.filterSemicolonOnEnd("select ';' from t;;"));
    }
}
