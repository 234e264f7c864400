/*
 * Maps a JDBC URL to a dialect name by looking for marker substrings, each constant listing its
 * own marks.
 */
package com.ixderio.agcloud.meta.util;

/**
 * 数据库方言：名称即 SQL 解析、分页所用的方言名，由 JDBC 连接地址得出
 */
public enum DiarectStrEnum {
    mysql(":mysql:", ":mariadb:"),
    oracle(":oracle:");

    private final String[] urlMarks;

    DiarectStrEnum(String... urlMarks) {
        this.urlMarks = urlMarks;
    }

    /**
     * 由JDBC连接地址得出方言名，无法识别时返回null
     */
    public static String fromJdbcUrl(String jdbcUrl) {
        if (jdbcUrl == null) {
            return null;
        }
        // Lowercasing first lets jdbc:MySQL: match. Constants are tried in declaration order and
        // the first hit wins, so a URL containing :mariadb: returns "mysql".
        String url = jdbcUrl.toLowerCase();
        for (DiarectStrEnum diarect : values()) {
            for (String mark : diarect.urlMarks) {
                if (url.contains(mark)) {
                    return diarect.name();
                }
            }
        }
        return null;
    }
}
