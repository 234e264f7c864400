/*
 * String and number constants for the form design store. They cover category type names, the
 * placeholder delimiters in literal and regex form, suffixes for date range names, flag values for
 * build, metadata and element state, JSON key names read from form field definitions, and a
 * default field length. The class has no behavior.
 */
package com.ixderio.agcloud.bpm.common.constant;

/**
 * 表单设计（storeroom）常量类
 */
public class ActStoConstant {

    //分类类型
    public static final String CATEGORY_TYPE_FORM = "form";
    /**
     * Category type values that sit alongside CATEGORY_TYPE_FORM, with "flow" and "widget" as
     * further types.
     */
    public static final String CATEGORY_TYPE_VIEW = "view";
    public static final String CATEGORY_TYPE_FLOW = "flow";
    public static final String CATEGORY_TYPE_WIDGET = "widget";

    /**
     * 构建表单配置项
     */
    public static final String PLACEhOLDER_PREFIX = "#[";
    /**
     * A placeholder is written as the prefix, a name, then this suffix, so the name "title" gives
     * "#[title]".
     */
    public static final String PLACEhOLDER_SUFFIX = "]";

    /**
     * Regex forms of the placeholder delimiters, escaped so that '[' and ']' match literally
     * instead of opening a character class.
     */
    public static final String REGEX_PLACEhOLDER_PREFIX = "\\#\\[";
    public static final String REGEX_PLACEhOLDER_SUFFIX = "\\]";

    /**
     * Suffixes to concatenate onto a name, so "created" gives "created__start" and "created__end".
     */
    public static final String PLACEHOLDER_SUFFIX_DATE_START = "__start";
    public static final String PLACEHOLDER_SUFFIX_DATE_END = "__end";
    /**
     * 字段是否映射元数据-业务库
     */
    public static final String FORM_PROPERTY_META_BIZ = "meta-biz";

    /**
     * 字段是否映射元数据-流程库
     */
    public static final String FORM_PROPERTY_META_FLOW = "meta-flow";

    /**
     * 字段智能模式-业务库
     */
    public static final String FORM_PROPERTY_SMART_BIZ = "smart-biz";

    /**
     * 字段智能模式-流程库
     */
    public static final String FORM_PROPERTY_SMART_FLOW = "smart-flow";

    /**
     * ActStoForm 是否构建 0   已构建
     */
    public static final String FORM_IS_BUILD_FORM = "0";

    /**
     * ActStoForm 是否构建 1   未构建
     */
    public static final String FORM_IS_BUILD_FORM_NO = "1";

    /**
     * ActStoForm 是否映射元数据  1   映射
     */
    public static final String FORM_IS_META_DB_TABLE = "1";

    /**
     * Flag meanings are not uniform. The build flag uses "0" for built and "1" for not built,
     * while the metadata, inner element and column flags use "1" for yes. The same string can mean
     * opposite states in different groups.
     */
    public static final String FORM_IS_META_DB_TABLE_NO = "0";

    /**
     * ActStoFormElement 是否关联元数据 0   不关联
     */
    public static final String IS_INNER_ELEMENT_NO = "0";

    /**
     * Counterpart of IS_INNER_ELEMENT_NO.
     */
    public static final String IS_INNER_ELEMENT = "1";

    /**
     * ActStoFormElementValue 是否关联列元数据 0   不关联 1  关联
     */
    public static final String IS_META_DB_COLUMN_NO = "0";

    /**
     * Counterpart of IS_META_DB_COLUMN_NO, following the 0/1 meaning in the comment above.
     */
    public static final String IS_META_DB_COLUMN = "1";

    /**
     * 表单json中主键id的编码
     */
    public static final String FORM_JSON_PK_ID_VISION_CODE = "id";

    /**
     * 表单字段getFieldDefJson中的dbColumnName(fieldCode)
     */
    public static final String FORM_JSON_ELEMENT_VALUE_FIELD_KEY = "dbColumnName";
    /**
     * 表单字段getFieldDefJson中required
     */
    public static final String FORM_JSON_ELEMENT_VALUE_REQUIRE_KEY = "required";

    /**
     * 表单widgetelementId为text的字段type(数据库字段长度)
     */
    public static final String FORM_WIDGET_TEXT_LENGTH_KEY = "title";

    /**
     * 未获取到长度时和元数据构建时赋予的默认表单字段长度
     */
    public static final int FORM_ELEMENT_FIELD_DEFAULT_LENGTH = 50;

    /**
     * 表单 json 的 tab 页元素字段的 elementCode
     */
    public static final String FORM_JSON_TAB_PAGE_ELE_CODE = "tabpage";

    /**
     * 数据库连接地址的配置项key
     */
    public static final String CONFIG_JDBC_CONNECT_URL = "spring.datasource.url";
    /**
     * 智能表单字段id在json中取的对象名
     */
    public static final String SMART_FORM_FIELD_ID_JSON_KEY = "id";
}
