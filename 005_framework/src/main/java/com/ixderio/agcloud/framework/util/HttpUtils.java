/*
 * Tells ajax calls from ordinary requests by the X-Requested-With header, compared ignoring case;
 * a missing header counts as not ajax.
 */
package com.ixderio.agcloud.framework.util;

import javax.servlet.http.HttpServletRequest;

/**
 * HTTP 请求工具
 */
public class HttpUtils {

    /**
     * 是否为 ajax 请求（X-Requested-With: XMLHttpRequest）
     */
    public static boolean isAjaxRequest(HttpServletRequest request) {
        return "XMLHttpRequest".equalsIgnoreCase(request.getHeader("X-Requested-With"));
    }
}
