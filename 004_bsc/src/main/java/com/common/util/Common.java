/*
 * Loads common.properties once, when the class initializes. getByKey checks for a JVM system
 * property first and falls back to the loaded value, returning null if neither has the key.
 */
package com.common.util;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * 读取 classpath 下 common.properties 中的配置（系统属性同名时优先）。
 */
public final class Common {

    private static final Properties PROPERTIES = new Properties();

    static {
        // A missing resource leaves the properties empty, while a read error fails class
        // initialization.
        try (InputStream in = Common.class.getClassLoader().getResourceAsStream("common.properties")) {
            if (in != null) {
                PROPERTIES.load(in);
            }
        } catch (IOException e) {
            throw new IllegalStateException("读取common.properties出错", e);
        }
    }

    private Common() {
    }

    public static String getByKey(String key) {
        // Example: with -Dk=a on the command line and k=b in the file, getByKey("k") returns a.
        return System.getProperty(key, PROPERTIES.getProperty(key));
    }

    /** 为 null 或空白时为 true */
    public static boolean isCheckNull(String value) {
        return value == null || value.trim().length() == 0;
    }
}
