/*
 * Builds the SQL text the metadata module runs: sync queries for tables, columns and foreign keys
 * from templates with tag placeholders, and count and page queries for arbitrary selects. The sync
 * methods fill the DB_NAME and TABLENAMES tags with quoted literals, doubling single quotes. The
 * parse methods use Druid to split input into statements for the dialect taken from the JDBC URL.
 * getCountSql and getPageSql feed the count and page queries run by
 * MetaDataBaseConnectionUtil.doProcessPage.
 */
package com.ixderio.agcloud.meta.util;

import com.alibaba.druid.sql.SQLUtils;
import com.alibaba.druid.sql.ast.SQLStatement;
import com.alibaba.druid.sql.visitor.SchemaStatVisitor;
import com.github.pagehelper.Page;
import com.github.pagehelper.dialect.AbstractHelperDialect;
import com.github.pagehelper.parser.CountSqlParser;
import com.github.pagehelper.parser.OrderByParser;
import com.github.pagehelper.util.StringUtil;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.cache.CacheKey;

@SuppressWarnings("rawtypes")
public class MetaDbSQLCreater {

    //fiterStrTag获取表集合
    public static String getSynTablesSQL(String queryTablesSql, String dbName) {
        // Tags are replaced only when the template contains both "<" and ">"; otherwise it is
        // returned unchanged.
        if (queryTablesSql.indexOf("<") >= 0 && queryTablesSql.indexOf(">") >= 0) {
            queryTablesSql = TagStrRegexUtil.fiterStrTag(queryTablesSql, "DB_NAME", dbName);
        }
        return queryTablesSql;
    }

    //fiterStrTag获取表字段集合
    public static String getSynColumnsSQL(String queryColumnsSql, String dbName, String[] tableNames) {
        // Table names become a quoted comma list with single quotes doubled: {"a", "b'c"} gives
        // 'a','b''c'. dbName is uppercased and quoted; a null or empty tableNames throws
        // RuntimeException.
        String conditionStr = null;
        if (tableNames != null && tableNames.length > 0) {
            StringBuffer tableNameCondition = new StringBuffer();
            for (String tableName : tableNames) {
                tableNameCondition.append("'" + String.valueOf(tableName).replace("'", "''") + "'" + ",");
            }
            if (tableNameCondition.length() > 0) {
                conditionStr = tableNameCondition.substring(0, tableNameCondition.lastIndexOf(","));
            }
            if (queryColumnsSql.indexOf("<") >= 0 && queryColumnsSql.indexOf(">") >= 0) {
                queryColumnsSql = queryColumnsSql.replace("<DB_NAME>", "'" + dbName.toUpperCase().replace("'", "''") + "'");
                queryColumnsSql = queryColumnsSql.replace("<TABLENAMES>", conditionStr);
            }
            return queryColumnsSql;
        } else {
            throw new RuntimeException("表参数不能为空！");
        }
    }

    //fiterStrTag获取表联表集合
    public static String getSynKeysSQL(String queryKeysSql, String dbName, String[] tableNames) {
        // Builds its literals exactly like getSynColumnsSQL, for the key-constraint template.
        String conditionStr = null;
        if (tableNames != null && tableNames.length > 0) {
            StringBuffer tableNameCondition = new StringBuffer();
            for (String tableName : tableNames) {
                tableNameCondition.append("'" + String.valueOf(tableName).replace("'", "''") + "'" + ",");
            }
            if (tableNameCondition.length() > 0) {
                conditionStr = tableNameCondition.substring(0, tableNameCondition.lastIndexOf(","));
            }
            if (queryKeysSql.indexOf("<") >= 0 && queryKeysSql.indexOf(">") >= 0) {
                queryKeysSql = queryKeysSql.replace("<DB_NAME>", "'" + dbName.toUpperCase().replace("'", "''") + "'");
                queryKeysSql = queryKeysSql.replace("<TABLENAMES>", conditionStr);
            }
            return queryKeysSql;
        } else {
            throw new RuntimeException("表参数不能为空！");
        }
    }

    //解析给出的sql字符串，返回其中最后一条select语句（去掉末尾分号）
    public static String getFinalSqlQueryString(String jdbcUrl, String inputSql) throws Exception {
        // Walks statements from last to first; the flag stops later matches, so the last statement
        // counts. A statement matches when any table stat, as text, equals "select" ignoring case;
        // with no match the empty string passes to the trailing-semicolon filter.
        String dbType = DiarectStrEnum.fromJdbcUrl(jdbcUrl.toLowerCase());

        String result = SQLUtils.format(inputSql, dbType);
        System.out.println(result);

        List<SQLStatement> stmtList = SQLUtils.parseStatements(inputSql, dbType);
        boolean hasFoundSelectSql = false;
        String finalStrSql = "";
        for (int i = stmtList.size() - 1; i >= 0; i--) {//如果给出的查询链sql,那只处理最后一个select元素
            SQLStatement stmt = stmtList.get(i);

            SchemaStatVisitor visitor = SQLUtils.createSchemaStatVisitor(dbType);
            stmt.accept(visitor);

            Map map = visitor.getTables();
            for (Object obj : map.values()) {
                if (obj.toString().toLowerCase().equals("select") && hasFoundSelectSql == false) {
                    finalStrSql = stmt.toString();
                    hasFoundSelectSql = true;
                    break;
                }
            }
            System.out.println(finalStrSql);
        }//for

        return TagStrRegexUtil.filterSemicolonOnEnd(finalStrSql);
    }//getFinalSqlQueryString

    //formatQuerySql，按原顺序拼接解析后的各条sql语句
    public static String formatQuerySql(String jdbcUrl, String inputSql){
        // Joins the parsed statements' text in input order with no separator.
        String dbType = DiarectStrEnum.fromJdbcUrl(jdbcUrl.toLowerCase());

        String result = SQLUtils.format(inputSql, dbType);
        System.out.println(result);

        List<SQLStatement> stmtList = SQLUtils.parseStatements(inputSql, dbType);
        boolean hasFoundSelectSql = false;
        String finalStrSql = "";
        StringBuilder sbd = new StringBuilder("");
        for (int i=0;i<stmtList.size();i++){ //正序,防止查询链调转子句
            SQLStatement stmt = stmtList.get(i);
            sbd.append(stmt.toString());
        }

        return sbd.toString();
    }//formatQuerySql

    //获取simpleCountSql
    public static String getCountSql(String jdbcUrl, String origionSql) {
        // The URL is not used; PageHelper's parser wraps the query in a count query.
        CountSqlParser countSqlParser = new CountSqlParser();
        return countSqlParser.getSimpleCountSql(origionSql);
    }

    //获取select语句分页sql orderBy+limit translate
    public static String getPageSql(String jdbcUrl, String origionSql, Page page) {
        // A non-empty orderBy is merged into the SQL before the dialect adds paging, so ordering
        // applies before the rows are cut.
        MetaPageAutoDialect pageAutoDialect = new MetaPageAutoDialect();
        AbstractHelperDialect abstractHelperDialect = pageAutoDialect.getDialect(jdbcUrl);

        CacheKey cacheKey = new CacheKey();
        String orderBy = page.getOrderBy();

        if (StringUtil.isNotEmpty(orderBy)) {
            cacheKey.update(orderBy);
            origionSql = OrderByParser.converToOrderBySql(origionSql, orderBy);
        }

        if (page.isOrderByOnly()) {
        }

        return abstractHelperDialect.getPageSql(origionSql, page, cacheKey);
    }


}//class
