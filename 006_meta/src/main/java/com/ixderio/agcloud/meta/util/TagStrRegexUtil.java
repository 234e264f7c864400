/*
 * Strips or replaces regex matches in SQL text. Tag removal and trailing-punctuation cleanup both
 * build a pattern and pass it to fiterStrWithRegxp, which walks each match with
 * find/appendReplacement and copies the remainder with appendTail. A non-blank replacement is
 * wrapped in single quotes, so a substituted value lands as a SQL string literal. test002 also
 * runs a Druid flow: it formats a multi-statement MySQL script, parses it into statements, and
 * visits each one to pick out the last SELECT.
 */
package com.ixderio.agcloud.meta.util;

import com.alibaba.druid.sql.SQLUtils;
import com.alibaba.druid.sql.ast.SQLStatement;
import com.alibaba.druid.sql.dialect.mysql.visitor.MySqlSchemaStatVisitor;

import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * @Description 根据正则表达式处理字符串相关工具类
 **/
public class TagStrRegexUtil {
    /**
     * 去除一个特定格式的标签字符串（如 &lt;TAG&gt;，不区分大小写）。
     * 可以像过滤器一样，对其他模板中同样的标签一次性过滤。
     */
    public static String fiterStrTag(String str, String tag) {
        // An empty replacement skips the quoting step in fiterStrWithRegxp, so each tag is simply
        // deleted.
        return fiterStrTag(str, tag, "");
    }

    public static String fiterStrTag(String str, String tag, String replaceStr) {
        // (?i) makes the match case-insensitive and \s* allows spaces inside the brackets; tag
        // "CONN_NAMe" yields (?i)<\s*CONN_NAME\s*>, which matches both "<CONN_NaME>" and "<
        // conn_name >". The tag is inserted as pattern text, so characters such as . or * in it
        // act as regex syntax.
        String regxp = "(?i)<\\s*" + tag.toUpperCase() + "\\s*>";
        System.out.println(regxp);
        return fiterStrWithRegxp(str, regxp, replaceStr);
    }

    /**
     * 过滤掉语句最前面的分号以及最后面可能的分号、冒号和空白
     */
    public static String filterSemicolonOnEnd(String str) {
        return fiterStrWithRegxp(str, "(^;)|([;；：:\\s]*$)", "");  // 匹配开头的分号及末尾的分号、冒号和空白
    }

    /**
     * 用 replaceStr 替换所有匹配项；replaceStr 非空时会加上单引号
     */
    public static String fiterStrWithRegxp(String str, String regxp, String replaceStr) {
        Pattern pa = Pattern.compile(regxp);
        Matcher ma = pa.matcher(str);
        StringBuffer sb = new StringBuffer();
        boolean bFind = ma.find();
        // The blank test uses trim, so "HHH" becomes "'HHH'", while a whitespace-only replaceStr
        // is inserted unquoted; a null replaceStr throws NullPointerException here.
        if (!"".equals(replaceStr.trim())) {
            replaceStr = "'" + replaceStr + "'";
        }
        while (bFind) {
            // replaceStr is quoted, so $ and backslash in the value are inserted literally
            // rather than read as group references and escapes.
            ma.appendReplacement(sb, Matcher.quoteReplacement(replaceStr));
            bFind = ma.find();
        }
        // appendTail copies the text after the last match, so with no matches the input comes back
        // unchanged.
        ma.appendTail(sb);
        return sb.toString();
    }

    public static Boolean isValidName(String str, String regxp) {
        return null;
    }

    public static Boolean isValidName(String str) {
        return isValidName(str, ";；：:`~!@#$^&*()=|{}':;',\\\\[\\\\].<>/?~！@#￥……&*（）——|{}【】‘；：”“'。，、？");
    }

    /**
     * Sample script of three semicolon-separated statements: an INSERT, a parameterized SELECT and
     * a plain SELECT.
     */
    public static String test001() {
        String strOut = "INSERT  INTO `agcloud`.`opu_om_user_account` (`ID`, `LOGIN_NAME`, `LOGIN_PWD`, `DINGTALK_ACCOUNT`, `WEIXIN_ACCOUNT`, `USER_NAME`, `USER_SEX`, `IS_PWD_ENCRYPTED`, `PWD_STRENGTH_GRADE`, `IS_ACTIVE`, `ACTIVE_BEGIN_TIME`, `ACTIVE_END_TIME`, `ACCOUNT_DELETED`, `SALT`, `CREATER`, `CREATE_TIME`, `MODIFIER`, `MODIFY_TIME`) VALUES ('37792c99-4b85-419c-85eb-47cf5fa6112e', '100001', 'PASSWORD_HASH_PLACEHOLDER', '13800000000', '100001', '张三', '0', '1', NULL, '1', NULL, NULL, '0', NULL, 'admin', '2017-05-20 14:39:52.000000', '0a561bfa-33ee-43be-9a27-f0edc74118dd', '2017-06-21 13:41:10.842000');    select eventId,eventKey,eventName,flag from event where eventId = ? and eventKey = ? and eventName = ?   ;  SELECT *  FROM  AAA where asd= 'sadfsdf'";
        return strOut;
    }

    public static void test002() {
        String strBase = "select *  FROM  INFORMATION_SCHEMA.TABLES  WHERE TABLE_SCHEMA=<CONN_NaME>dfdf>";
        // With "HHH", "<CONN_NaME>" becomes 'HHH', giving "TABLE_SCHEMA='HHH'dfdf>"; the trailing
        // ">" is not part of the tag.
        String strSql = fiterStrTag(strBase, "CONN_NAMe", "HHH");
        System.out.println(strSql);
        // With an empty replacement the tag is dropped, giving "TABLE_SCHEMA=dfdf>".
        String strSql2 = fiterStrTag(strBase, "CONN_NAMe", "");
        System.out.println(strSql2);

        String dbType = "mysql";
        String strOut = test001();
        String result = SQLUtils.format(strOut, dbType);
        System.out.println(result); // 缺省大写格式
        List<SQLStatement> stmtList = SQLUtils.parseStatements(strOut, dbType);
        System.out.println("size is:" + stmtList.size());
        boolean hasFoundSelectSql = false;
        String finalStrSql = "";
        // 从后往前查找，取最后一条 select 语句
        for (int i = stmtList.size() - 1; i >= 0; i--) {
            SQLStatement stmt = stmtList.get(i);
            MySqlSchemaStatVisitor visitor = new MySqlSchemaStatVisitor();
            stmt.accept(visitor);

            System.out.println("Manipulation : " + visitor.getTables());
            Map map = visitor.getTables();
            for (Object tt : map.values()) {
                // The stat value is lowercased and must equal "select" exactly. The flag keeps the
                // first hit of the backward scan, which is the script's last SELECT; later
                // iterations still visit and print but never overwrite finalStrSql.
                if (tt.toString().toLowerCase().equals("select") && !hasFoundSelectSql) {
                    finalStrSql = stmtList.get(i).toString();
                    hasFoundSelectSql = true;
                    break;
                }
            }
            System.out.println("fields : " + visitor.getColumns());
            System.out.println(finalStrSql);
        }
    }

    public static void main(String[] args) {
        String aaa = "Select *  from  aaa  ;1    ";
        System.out.println(aaa.replaceFirst("(^;)|([;；：:\\s]*$)/", ""));
        System.out.println(aaa);
        // Worked case: the trailing class ;；：:\s stops at "1", so only the final spaces go and the
        // result is "Select *  from  aaa  ;1".
        String t = fiterStrWithRegxp(aaa, "(^;)|([;；：:\\s]*$)", "");
        System.out.println(t);
    }
}
