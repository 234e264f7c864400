/*
 * String helpers for table and column names, JDBC URLs and column type names. The name helpers
 * lowercase first and then split on underscores, while the type checks compare against fixed
 * upper-case names, so they are case-sensitive.
 */
package com.ixderio.agcloud.bpm.common.utils;

import org.apache.commons.lang3.StringUtils;

public class TableColumnConvert {

    /**
     * 表字段转换
     * @param field 字段名
     */
    public static String convertTableField(String field) {
        // Converts snake case to lower camel case, e.g. "USER_NAME" becomes "userName". Blank
        // input gives "". A leading underscore or a doubled underscore yields an empty part,
        // which is skipped. A trailing underscore is
        // dropped by split, so "AB_" becomes "ab".
        if(StringUtils.isBlank(field)) {
            return "";
        } else {
            field = field.toLowerCase();
            StringBuilder sb = new StringBuilder();
            String[] filed_chars = field.split("_");
            if (filed_chars.length > 1) { // 以下划线分隔后数量大于1
                for(int i = 0; i < filed_chars.length; i++) {
                    if(filed_chars[i].isEmpty()) {
                        continue;
                    }
                    // The lower-case rule applies only at index 0, so after a leading underscore
                    // the first real part is capitalized: "_USER_NAME" gives "UserName".
                    if(i == 0) {
                        sb.append(filed_chars[i].substring(0,1).toLowerCase() + filed_chars[i].substring(1));
                    } else {
                        sb.append(filed_chars[i].substring(0,1).toUpperCase() + filed_chars[i].substring(1));
                    }
                }
            } else {
                // With no underscore, the whole lowercased name is returned, so "NAME" gives
                // "name".
                sb.append(filed_chars[0]);
            }

            return sb.toString();
        }
    }

    /**
     * 字段小写
     * @param field 字段名
     */
    public static String convertFieldToLower(String field) {
        return StringUtils.isNotBlank(field) ? field.toLowerCase() : "";
    }

    /**
     * 首字母为主，表名简写
     * @param tableName 表名
     */
    public static String convertTableNameForShort(String tableName) {
        if(StringUtils.isBlank(tableName)) {
            return "";
        } else {
            tableName = tableName.toLowerCase();

            StringBuilder sb = new StringBuilder();
            String[] filed_chars = tableName.split("_");
            // This takes the first letter of each non-empty part, so "USER_INFO" gives "ui_123".
            // split returns an empty array only when the name is all underscores; the else branch
            // then uses the first character, so "__" gives "__123".
            if(filed_chars != null && filed_chars.length > 0) {
                for (int i = 0; i < filed_chars.length; i++) {
                    if(filed_chars[i].isEmpty()) {
                        continue;
                    }
                    sb.append(filed_chars[i].substring(0,1));
                }
            } else {
                sb.append(tableName.substring(0,1));
            }

            return sb.toString() + "_123";
        }
    }

    /**
     * 根据jdbcUrl获取数据库类型
     *
     * @param jdbcUrl 数据库连接地址
     */
    public static String getDataType(String jdbcUrl) {
        // Types are tried in array order, and the first one found wrapped in colons wins:
        // "jdbc:oracle:thin:..." gives "oracle". ":sqlserver2012:" does not contain ":sqlserver:",
        // so the two entries cannot shadow each other. No match returns null, and a null URL
        // throws.
        String[] dbTypes = {"mysql", "mariadb", "sqlite", "oracle", "hsqldb", "postgresql", "sqlserver", "db2","informix", "h2","sqlserver2012"};
        for (String dbType : dbTypes) {
            if (jdbcUrl.indexOf(":" + dbType + ":") != -1) {  // 判断是什么数据库类型
                return dbType;
            }
        };
        return null;
    }

    /**
     *  返回true：日期类型字段
     *  false: 非日期类型字符串
     * @param DbType 字段类型
     */
    public static boolean isDateOrTimeType(String DbType) {
        // DATE and DATETIME need exact, case-sensitive matches, but TIMESTAMP is a substring test,
        // so "TIMESTAMP(6)" counts while "date" or "DATETIME(3)" do not.
        if(StringUtils.isNotBlank(DbType) && (DbType.equals("DATE") || DbType.equals("DATETIME") || DbType.contains("TIMESTAMP"))) {
            return true;
        }
        return false;
    }

    /**
     * 判断是否为日期字段类型
     * @param DbType 字段类型
     */
    public static boolean isDateType(String DbType) {
        if(StringUtils.isNotBlank(DbType) && (DbType.equals("DATE"))) {
            return true;
        }
        return false;
    }

    /**
     * 判断是否为datetime，timestamp日期字段类型
     * @param DbType 字段类型
     */
    public static boolean isDatetimeOrTimestampType(String DbType) {
        if(StringUtils.isNotBlank(DbType) && (DbType.equals("DATETIME") || DbType.contains("TIMESTAMP"))) {
            return true;
        }
        return false;
    }

    /**
     * 判断是否为数值类型
     * @param DbType 字段类型
     */
    public static boolean isNumberType(String DbType) {
        // Only these four exact upper-case names count, so "INT(11)" and "BIGINT" both return
        // false.
        if(StringUtils.isNotBlank(DbType) && (DbType.equals("NUMBER") || DbType.equals("INT")
                || DbType.equals("DOUBLE")  || DbType.equals("DECIMAL"))) {
            return true;
        }
        return false;
    }
}
