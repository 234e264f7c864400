/*
 * Returns the given SQL string unchanged, so the caller supplies the complete statement text.
 */
package com.ixderio.agcloud.bpm.common.provider;

public class ActStoViewDataSqlProvider {
    public String getSql(String sql) {
        return sql;
    }
}
