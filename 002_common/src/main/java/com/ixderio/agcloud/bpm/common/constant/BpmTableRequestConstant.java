package com.ixderio.agcloud.bpm.common.constant;

/**
 * 含有搜索的loadTable 的请求参数常量类
 */
public class BpmTableRequestConstant {

    /**
     * query中的key为dataTableQuery
     */
    public static final String DATATABLE_REQUEST_QUERYKEY = "dataTableQuery";

    /**
     * dataTableQuery中查询框的搜索条件keyword_search
     */
    public static final String SEARCH_MAP_KEY_KEYWORD = "keyword_search";

    /**
     * dataTableQuery中高级搜索的条件advance_search
     */
    public static final String SEARCH_MAP_KEY_ADVANCE = "advance_search";

    /**
     * dataTableQuery中排序的条件sort_fields
     */
    public static final String SEARCH_MAP_KEY_SORT = "sort_fields";

    /**
     * 接收列名，格式为
     * query[mykey][0][name]
     */
    public static final String PARAM_REGEX_NAME = "^query\\[mykey\\]\\[\\d+\\]\\[name\\]";
    /**
     * 接收值，格式为
     * query[mykey][0][value]
     */
    public static final String PARAM_REGEX_VALUE = "^query\\[mykey\\]\\[\\d+\\]\\[value\\]";
    /**
     * 简洁的 name 字符串
     */
    public static final String PARAM_REGEX_NAME_SHORT = "\\[name\\]";

    /**
     * 简洁的 value 字段
     */
    public static final String PARAM_VALUE = "[value]";


    /**
     * 高级搜索起始日期默认值
     */
    public static final String PARAM_DEFAULT_VALUE_DATE_START = "1700-01-01";

    /**
     * 高级搜索结束日期默认值
     */
    public static final String PARAM_DEFAULT_VALUE_DATE_END = "2999-01-01";
}
