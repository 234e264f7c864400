/*
 * Extends commons-lang3 StringUtils with database-style emptiness and comma joining.
 */
package com.ixderio.agcloud.framework.util;

/**
 * 字符串工具，在 commons-lang3 的 StringUtils 之上增加平台用到的判断与拼接
 */
public class StringUtils extends org.apache.commons.lang3.StringUtils {

    /**
     * 数据库意义上的空值：null、空白串或文本 "null"
     */
    public static boolean isDbEmpty(String str) {
        // isBlank runs first, so trim never sees null; for example " NULL " counts as empty.
        return isBlank(str) || "null".equalsIgnoreCase(str.trim());
    }

    /**
     * 以逗号连接数组各项，数组为null时返回null
     */
    public static String joinByComma(String[] array) {
        return join(array, ",");
    }
}
