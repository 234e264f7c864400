/*
 * Assembles the filter part of a view query as raw SQL text. getSql starts from a base select and
 * walks the request's key/value map, looking up each key's column metadata in the "advance_search"
 * map, also under a __start or __end suffix. queryCluseAssign then picks a number, string, date or
 * keyword builder by the column's JDBC type name and appends the column's query clause with its
 * #[key] placeholder filled in. Range keys share one column, whose stored clause is rewritten for
 * the first bound and completed by the second. Separate helpers rewrite a Page's sort field,
 * derive a count query and read name/value pairs from the request.
 */
package com.ixderio.agcloud.bpm.common.utils;

import com.ixderio.agcloud.bpm.common.component.DatabaseColumnConvert;
import com.ixderio.agcloud.bpm.common.domain.ActStoColumn;
import com.ixderio.agcloud.framework.util.StringUtils;
import com.ixderio.agcloud.meta.domain.MetaDbColumn;
import com.github.pagehelper.Page;
import com.github.pagehelper.parser.CountSqlParser;

import java.math.BigDecimal;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;

import javax.servlet.http.HttpServletRequest;

public class ViewProviderSqlCreater {
    public final static  String  sql_keyword_key="keyword";
    public final static String sqlSegregate = ".";
    public final static String sqlSpace=" ";
    /**
     * Wraps string values in the generated SQL; single quotes inside values are doubled before
     * wrapping.
     */
    public static final String sqlCharValueSymbol = "'";
    public static final String DOUBLE_Quote_SYMBOL = "\"";
    /**
     * Joins alias, column, operator and value expression with single spaces, e.g. alias "t",
     * column "id", no operation and value "5" give "t.id = 5"; returns null when the column or
     * value expression is empty, and an empty operation defaults to "=".
     */
    public static String conditionSqlExpBuilder(String column, String operation,String columnValueExp,String alias){
        StringBuilder sbf = new StringBuilder(alias);
        if(StringUtils.isDbEmpty(column)){
            return null;
        }
        if(StringUtils.isDbEmpty(columnValueExp)){
            return null;
        }
        if(StringUtils.isDbEmpty(operation)){
            operation = "=";
        }
        return sbf.append(sqlSegregate).append(column).append(sqlSpace).append(operation).append(sqlSpace).append(columnValueExp).toString();
    }
    public static String columnValueExpBuilder(String column,Object columnValue,String dbType){
        return null;
    }
    public static String columnValueExpBuilder(MetaDbColumn metaDbColumn,String column,Object columnValue,String dbType){
        if(StringUtils.isDbEmpty(column)){
            return  null;
        }
        if(column.equals(metaDbColumn.getColumnName())){
            ;;
        }
        return null;
    }
    /**
     * Tries the exact key first, then the key with its __start or __end suffix removed, so
     * "d__start" and "d__end" both resolve to the column stored under "d"; returns null when
     * neither form is present.
     */
    public static  ActStoColumn  fetchColByKey(String  key, Map<String, ActStoColumn> searchMap){
        if(searchMap.get(key)!=null){
            return searchMap.get(key);
        }else if(key.endsWith("__start")&&searchMap.get(key.replace("__start", ""))!=null) {
            return searchMap.get(key.replace("__start", ""));
        }else if(key.endsWith("__end")&&searchMap.get(key.replace("__end", ""))!=null){
            return searchMap.get(key.replace("__end", ""));
        }
        return null;
    }
    /**
     * 针对ra类型的查询条件，要检测是否有干扰的条件需要清除:1）如果仅存在单一的时间或者数字查询条件的话，会存在条件表达式错误；
     * 2）如果同时存在开始结束时间等,要重新装载
     * @param sqlWithoutCondition  已经赋值的不规范的查询语句
     * @param key
     * @param actSearColumnInfoMap
     * @param keyValueParamsMap
     */
    public static void raQueryCondition(StringBuffer  sqlWithoutCondition,String  key,Map<String,ActStoColumn>  actSearColumnInfoMap,Map keyValueParamsMap){
        // The column's clause may already carry the other bound's value, written back by an
        // earlier call for the sibling key; if that text is already in the SQL it is blanked out
        // here, so the range is appended only once, in its completed form.
        String  currentQueryClause=fetchColByKey(key,actSearColumnInfoMap).getQueryClause();
        if(sqlWithoutCondition.toString().indexOf(currentQueryClause)>-1){
            sqlWithoutCondition.replace(sqlWithoutCondition.indexOf(currentQueryClause), sqlWithoutCondition.indexOf(currentQueryClause)+currentQueryClause.length(), " ");
        }
        // Fills only this key's placeholder, e.g. in "AND t.d >= #[d__start] AND t.d <= #[d__end]"
        // processing d__start first fills the start value, and the end placeholder stays until
        // d__end is processed.
        currentQueryClause=currentQueryClause.replaceAll("\\#\\[" + key.toString() + "\\]", clauseValue(fetchColByKey(key,actSearColumnInfoMap), keyValueParamsMap.get(key)));
        currentQueryClause=modifyQueryClauseforDateStartEnd(currentQueryClause, key, keyValueParamsMap);
        sqlWithoutCondition.append(" ").append(currentQueryClause);
        // Writing the partly filled clause back onto the shared column is what lets the sibling
        // key find and replace it, so the caller's column maps change as a side effect.
        fetchColByKey(key,actSearColumnInfoMap).setQueryClause(currentQueryClause);
    }
    /**
     * Numeric columns (type name Long or Double) return the trimmed value unquoted after a
     * BigDecimal parse, which throws NumberFormatException for non-numeric text; other values get
     * single quotes doubled and are made literal as a regex replacement but are not wrapped in
     * quotes, so the clause template must supply them.
     */
    private static String clauseValue(ActStoColumn col, Object value){
        String type = col.getJdbcDataType();
        if (Long.class.getSimpleName().equals(type) || Double.class.getSimpleName().equals(type)) {
            String number = value.toString().trim();
            new BigDecimal(number);
            return number;
        }
        return Matcher.quoteReplacement(value.toString().replace("'", "''"));
    }
    /**
     * Non-range clauses are filled directly; a range ("ra") condition is handled only for keys
     * carrying a __start or __end suffix, and a bare range key appends nothing.
     */
    public static StringBuffer numberClauseCreater(StringBuffer sql,String key,Map<String,ActStoColumn> actSearColumnInfoMap,Map keyValueParamsMap,DatabaseColumnConvert dbConvertUtil){
        if(!"ra".equals(fetchColByKey(key,actSearColumnInfoMap).getQueryCondition())){
            sql.append("  ").append(fetchColByKey(key,actSearColumnInfoMap).getQueryClause().replaceAll("\\#\\[" + key.toString() + "\\]",  clauseValue(fetchColByKey(key,actSearColumnInfoMap), keyValueParamsMap.get(key))));
        }else if(key.indexOf("__start")>-1||key.indexOf("__end")>-1){
            raQueryCondition(sql,key,actSearColumnInfoMap,keyValueParamsMap);
        }
        return sql;
    }

    /**
     * Unlike the number builder, every range date key goes to raQueryCondition, with or without a
     * suffix.
     */
    public  static  StringBuffer dateClauseCreater(StringBuffer sql,String key,Map<String,ActStoColumn> actSearColumnInfoMap,Map keyValueParamsMap,DatabaseColumnConvert dbConvertUtil) {
        if(!"ra".equals(fetchColByKey(key,actSearColumnInfoMap).getQueryCondition())){
            sql.append("  ").append(fetchColByKey(key,actSearColumnInfoMap).getQueryClause().replaceAll("\\#\\[" + key.toString() + "\\]",  clauseValue(fetchColByKey(key,actSearColumnInfoMap), keyValueParamsMap.get(key))));
        }else {
           raQueryCondition(sql,key,actSearColumnInfoMap,keyValueParamsMap);
        }

        return sql;
    }
    /**
     * Gives a lone range bound a partner, a fixed far-future end or far-past start date, so both
     * placeholders of a range clause get values; keys that already have both bounds, or that have
     * neither suffix, are left alone.
     */
    public static  void completeMapforDateStartEnd(String  key,Map  keyValueParamsMap){
        if(key.indexOf("__start")>-1 && !keyValueParamsMap.containsKey(key.replace("__start", "__end"))){
            keyValueParamsMap.put(key.replace("__start","__end"), "2999-01-01");
        }
        else if(key.indexOf("__end")>-1 && !keyValueParamsMap.containsKey(key.replace("__end", "__start"))){
            keyValueParamsMap.put(key.replace("__end","__start"), "1700-01-01");
        }
    }
    /**
     * When only one bound was sent, trims the range clause at its last "AND": a lone start keeps
     * the text before it and a lone end keeps the text from it on, e.g. "AND a >= 1 AND a <= 9"
     * becomes "AND a >= 1 " for a lone start; the match is case-sensitive.
     */
    public static String  modifyQueryClauseforDateStartEnd(String  currentQueryClause,String  key,Map keyValueParamsMap){
        if(key.indexOf("__start")>-1 && !keyValueParamsMap.containsKey(key.replace("__start", "__end"))&&currentQueryClause.lastIndexOf("AND")>-1){
            currentQueryClause=currentQueryClause.substring(0, currentQueryClause.lastIndexOf("AND"));
        }
        else if(key.indexOf("__end")>-1 && !keyValueParamsMap.containsKey(key.replace("__end", "__start"))&&currentQueryClause.lastIndexOf("AND")>-1){
            currentQueryClause=currentQueryClause.substring(currentQueryClause.lastIndexOf("AND"));
        }
        return  currentQueryClause;
    }
    /**
     * True only when the page has a non-blank order-by and the "sort_fields" map, which must be
     * present, is not empty.
     */
    public static Boolean isNeedSort(Page page, HashMap<String, HashMap<String, ActStoColumn>>  searchColsMap){
        if(StringUtils.isNotBlank(page.getOrderBy())&&!searchColsMap.get("sort_fields").isEmpty()){
            return  true;
        }
        return false;
    }
    /**
     * Pairs parameters named like query[mykey][0][name] with the matching [value] parameter, e.g.
     * name "status" and value "1" give status→1; only the first value of each is used, and a pair
     * is skipped when its value array is empty or holds an empty string.
     */
    public static  Map<String, String>  parserAndGetQuestMap(HttpServletRequest request){
        HashMap<String, String>  queryMap=new HashMap<String, String>();
        String  valueKey="";
        for(String  key:request.getParameterMap().keySet()){
            if(key.matches("^query\\[mykey\\]\\[\\d+\\]\\[name\\]")){
                valueKey=key.replaceAll("\\[name\\]", "[value]");
                if(request.getParameterMap().get(valueKey)!=null && org.apache.commons.lang3.StringUtils.isNoneEmpty(request.getParameterMap().get(valueKey))){
                    queryMap.put(String.valueOf(request.getParameterMap().get(key)[0]), String.valueOf(request.getParameterMap().get(valueKey)[0]));
                }
            }
        }
        return  queryMap;
    }
    /**
     * Only columns whose queryAllow is not "1", whose listHidden is "1" and that have a clause
     * take part. Each clause loses a leading AND and has #[listName] replaced by the quoted
     * keyword, and the pieces are ORed inside one AND ( ... ) group, e.g. two columns give " AND (
     * a OR b ) ". With no such column nothing is appended.
     */
    public  static  StringBuffer queryForKeywordCluserAssign(StringBuffer  sql,Map<String,ActStoColumn>  actKeyWordSearColumnInfoMap,String  keywordValue){
        ActStoColumn column=null;
        int  i=0;
        // escape quotes so the keyword stays a literal
        String safeKeywordValue = Matcher.quoteReplacement(keywordValue.replace("'", "''"));
        for(String  keword_column_str:actKeyWordSearColumnInfoMap.keySet()){
            column=actKeyWordSearColumnInfoMap.get(keword_column_str);
            if(!"1".equals(column.getQueryAllow()) && "1".equals(column.getListHidden()) && column.getQueryClause() != null){
                if(i==0){
                    sql.append(" AND ( ");
                }
                if(i>0){
                    sql.append(" OR ");
                }
                sql.append("  ").append(column.getQueryClause().replaceFirst("^\\s*AND\\b", "").replaceAll("\\#\\[" + column.getListName() + "\\]", sqlCharValueSymbol+safeKeywordValue+sqlCharValueSymbol));
                i= i+1;
            }
        }
        if(i>0){
            sql.append(" ) ");
        }
        return  sql;

    }

    public static  String getViewDataSql(String selectSqlInit, HashMap<String, HashMap<String, ActStoColumn>>  searchColsMap, Map<String,Object> keyValueParamsMap,DatabaseColumnConvert dbConvertUtil){
        return  getSql(selectSqlInit,searchColsMap,keyValueParamsMap,dbConvertUtil);
    }
    /**
     * Builds the same filtered query as getViewDataSql and lets PageHelper's CountSqlParser turn
     * it into a count query, so the list and count filters stay in step.
     */
    public  static  String getViewDataCountSql(String selectSqlInit, HashMap<String, HashMap<String, ActStoColumn>>  searchColsMap, Map<String,Object> keyValueParamsMap,DatabaseColumnConvert dbConvertUtil) throws Exception {
        String sql = getSql(selectSqlInit, searchColsMap, keyValueParamsMap,dbConvertUtil);
        CountSqlParser countSqlParser = new CountSqlParser();
        return countSqlParser.getSmartCountSql(sql);
    }

    /**
     * Requires an "advance_search" entry in searchColsMap, since each key is looked up there; a
     * key is used only if it resolves to a column with a non-empty clause or is "keyword", which
     * also needs "keyword_search". Clauses are appended in the map's iteration order, and for a
     * range the first bound's clause is later replaced by the completed one.
     */
    public  static  String getSql(String selectSqlInit, HashMap<String, HashMap<String, ActStoColumn>>  searchColsMap, Map<String,Object> keyValueParamsMap,DatabaseColumnConvert dbConvertUtil){
        StringBuffer  sbf=new StringBuffer(selectSqlInit);
        HashMap<String, ActStoColumn>  actSearColumnInfoMap=searchColsMap.get("advance_search");
        HashMap<String, ActStoColumn>  actKeywordColumnInfoMap=searchColsMap.get("keyword_search");
        if(keyValueParamsMap!=null && !keyValueParamsMap.isEmpty()){
            Set<String> keys= keyValueParamsMap.keySet();
            Iterator<String> iterator = keys.iterator();
            while (iterator.hasNext()){
                String key=iterator.next();
                ActStoColumn actStoColumn=fetchColByKey(key,actSearColumnInfoMap);
                if((actStoColumn!=null && !StringUtils.isDbEmpty(actStoColumn.getQueryClause())) || "keyword".equals(key)){
                    sbf=queryCluseAssign(sbf, key, actSearColumnInfoMap,actKeywordColumnInfoMap, keyValueParamsMap,dbConvertUtil);
                }
            }
        }
        return sbf.toString();
    }

    /**
     * Replaces the first word of the order-by with the sort field's table alias and list name and
     * keeps the rest, e.g. "name desc", with name mapped to alias t and list name c, becomes "t.c
     * desc"; with no space the whole string is the field, and an unknown field leaves the order-by
     * unchanged.
     */
    public static void buildSortByToPage(Page page, HashMap<String, HashMap<String, ActStoColumn>> searchColsMap) {
        String orderByStr=page.getOrderBy().trim();
        int  splitStartOffset=orderByStr.indexOf(" ");
        if(splitStartOffset<0){
            splitStartOffset=orderByStr.length();
        }
        String  orderByNewStrPrefix=orderByStr.substring(0, splitStartOffset);
        if(StringUtils.isNotBlank(orderByNewStrPrefix)&& searchColsMap.get("sort_fields").get(orderByNewStrPrefix)!=null){
            orderByNewStrPrefix=searchColsMap.get("sort_fields").get(orderByNewStrPrefix).getTableNameAlia()+"."+searchColsMap.get("sort_fields").get(orderByNewStrPrefix).getListName()+" ";
            page.setOrderBy(orderByNewStrPrefix+orderByStr.substring(splitStartOffset));
        }
    }
    /**
     * Dispatches on the column's JDBC type name. "keyword" goes to the keyword builder and
     * Long/Double to the number builder. A String without multi-select "1" gets its escaped value
     * quoted into the clause, while a multi-select String appends " AND" and then passes the raw
     * value to dbConvertUtil.expSearchFunctionBuilder. Date goes to the date builder, and any
     * other type appends nothing.
     */
    public  static  StringBuffer  queryCluseAssign(StringBuffer sql,String key,Map<String,ActStoColumn> actSearColumnInfoMap,Map<String,ActStoColumn> actKeywordColumnInfoMap,Map  keyValueParamsMap,DatabaseColumnConvert dbConvertUtil){
        ActStoColumn  keyCol=fetchColByKey(key,actSearColumnInfoMap);
        String jdbcDataType = null;
        if(keyCol!=null){
            jdbcDataType=keyCol.getJdbcDataType();
        }
        int  i=0;
        // The keyword value must be non-null, since toString is called on it before the keyword
        // builder runs.
        if("keyword".equals(key)){
            sql=queryForKeywordCluserAssign(sql,actKeywordColumnInfoMap,keyValueParamsMap.get(key).toString());
        }else{
            if (Long.class.getSimpleName().equals(jdbcDataType) || Double.class.getSimpleName().equals(jdbcDataType)) {
                sql = numberClauseCreater(sql,key,actSearColumnInfoMap,keyValueParamsMap,dbConvertUtil);
            } else if (String.class.getSimpleName().equals(jdbcDataType) && !"1".equals(keyCol.getQueryMulitSelect())) {
                String safeValue = Matcher.quoteReplacement(keyValueParamsMap.get(key).toString().replace("'", "''"));
                sql.append("  ").append(keyCol.getQueryClause().replaceAll("\\#\\[" + key.toString() + "\\]", sqlCharValueSymbol+safeValue+sqlCharValueSymbol));
            }else if(String.class.getSimpleName().equals(jdbcDataType)){
                sql.append(" AND");
                sql=dbConvertUtil.expSearchFunctionBuilder(sql,key,String.valueOf(keyValueParamsMap.get(key)));
            }else if(Date.class.getSimpleName().equals(jdbcDataType)){
                sql=dateClauseCreater(sql,key,actSearColumnInfoMap,keyValueParamsMap,dbConvertUtil);
            }
        }
        return sql;
    }



}
