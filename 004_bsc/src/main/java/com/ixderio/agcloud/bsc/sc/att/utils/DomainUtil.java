/*
 * Decides whether an entity already has a key; blank text such as two spaces counts as no key.
 */
package com.ixderio.agcloud.bsc.sc.att.utils;

/**
 * 实体主键判断
 */
public final class DomainUtil {

    private DomainUtil() {
    }

    /** 主键非空（且非空白）即视为已有记录 */
    public static boolean hasDomainId(String id) {
        return id != null && id.trim().length() > 0;
    }
}
