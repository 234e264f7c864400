/*
 * Fills a Spring ModelMap with common page data: the request's context path under "base", then the
 * first value of each request parameter under that parameter's name.
 */
package com.ixderio.agcloud.bpm.front.util;

import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.springframework.ui.ModelMap;

/**
 * 前端页面的公共数据：上下文路径（base）与请求参数
 */
public class FrontUtils {

    public static final String BASE = "base";

    public static void frontData(HttpServletRequest request, ModelMap model) {
        model.put(BASE, request.getContextPath());
        for (Map.Entry<String, String[]> entry : request.getParameterMap().entrySet()) {
            // Keys already in the model, base included, are left as they are, so a parameter named
            // base cannot replace the context path. A parameter with an empty value array is
            // skipped.
            if (!model.containsKey(entry.getKey()) && entry.getValue().length > 0) {
                model.put(entry.getKey(), entry.getValue()[0]);
            }
        }
    }
}
