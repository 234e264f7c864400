/*
 * Picks a PageHelper paging dialect from a JDBC URL: Oracle URLs get OracleDialect, and every
 * other URL, including null or unrecognised ones, gets MySqlDialect, a new instance on each call.
 */
package com.ixderio.agcloud.meta.util;

import com.github.pagehelper.dialect.AbstractHelperDialect;
import com.github.pagehelper.dialect.helper.MySqlDialect;
import com.github.pagehelper.dialect.helper.OracleDialect;

/**
 * 按JDBC连接地址选择PageHelper的分页方言，用于在元数据连接上直接分页执行SQL
 */
public class MetaPageAutoDialect {

    public AbstractHelperDialect getDialect(String jdbcUrl) {
        if (DiarectStrEnum.oracle.name().equals(DiarectStrEnum.fromJdbcUrl(jdbcUrl))) {
            return new OracleDialect();
        }
        return new MySqlDialect();
    }
}
