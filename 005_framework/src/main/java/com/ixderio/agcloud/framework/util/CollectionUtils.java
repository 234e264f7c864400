/*
 * Adds to Spring's CollectionUtils a string-collection-to-array conversion; null gives null, an
 * empty collection a zero-length array.
 */
package com.ixderio.agcloud.framework.util;

import java.util.Collection;

/**
 * 集合工具，在 Spring 的 CollectionUtils 之上增加转字符串数组
 */
public class CollectionUtils extends org.springframework.util.CollectionUtils {

    public static String[] toStringArray(Collection<String> collection) {
        return collection == null ? null : collection.toArray(new String[0]);
    }
}
