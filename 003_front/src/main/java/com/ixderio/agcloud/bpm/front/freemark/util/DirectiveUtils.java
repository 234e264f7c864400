/*
 * Reads the parameters FreeMarker hands a custom directive, which arrive as a map of parameter
 * name to TemplateModel. getString turns one parameter into text, and getInvokeType applies it to
 * the tpl parameter to decide whether the directive renders its body or a named template.
 */
package com.ixderio.agcloud.bpm.front.freemark.util;

import freemarker.template.TemplateModel;
import freemarker.template.TemplateModelException;
import freemarker.template.TemplateScalarModel;

import java.util.Map;

/**
 * 自定义指令的参数读取
 */
public class DirectiveUtils {

    /** 指令参数tpl：指定模板时由模板输出，否则输出指令体 */
    public static final String PARAM_TPL = "tpl";

    public enum InvokeType {
        body, tpl
    }

    /**
     * 读取字符串参数，参数不存在时返回null
     */
    public static String getString(String name, Map params) throws TemplateModelException {
        // The cast expects every map value to be a TemplateModel, which is what FreeMarker
        // supplies; any other value throws ClassCastException here.
        TemplateModel model = (TemplateModel) params.get(name);
        if (model == null) {
            return null;
        }
        if (model instanceof TemplateScalarModel) {
            return ((TemplateScalarModel) model).getAsString();
        }
        // Models that are not scalars, such as numbers or booleans, fall back to their toString
        // text.
        return model.toString();
    }

    public static InvokeType getInvokeType(Map params) throws TemplateModelException {
        String tpl = getString(PARAM_TPL, params);
        // Example: tpl absent, "" or "  " gives body; tpl="list.ftl" gives tpl.
        return tpl == null || tpl.trim().isEmpty() ? InvokeType.body : InvokeType.tpl;
    }
}
