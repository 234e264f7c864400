/*
 * Digests text as UTF-8 bytes with Spring's DigestUtils; a null text throws NullPointerException
 * at getBytes.
 */
package com.ixderio.agcloud.framework.util;

import java.nio.charset.StandardCharsets;

import org.springframework.util.DigestUtils;

/**
 * MD5 摘要
 */
public class Md5Utils {

    /**
     * 文本以UTF-8编码后的MD5摘要，32位小写十六进制
     */
    public static String hash(String text) {
        return DigestUtils.md5DigestAsHex(text.getBytes(StandardCharsets.UTF_8));
    }
}
