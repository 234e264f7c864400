/*
 * Builds a distinct select from a table name, a column map and a condition map given by the
 * caller, and joins every piece in as raw text.
 */
package com.ixderio.agcloud.opus.common.mapper;

import java.util.Map;

public class OpuSccPrivSqlProvider {

    public String listRealSccObjDatasSql(Map<String, Object> fieldsParams, String tableName, Map<String, Object> conditionParams) {
        StringBuffer sqlStr = new StringBuffer(" select distinct ");
        int count = fieldsParams == null ? 0 : fieldsParams.size();
        int i = 0;
        for (Map.Entry<String, Object> fieldParam : fieldsParams.entrySet()) {
            i++;
            sqlStr.append(fieldParam.getValue() + " as " + fieldParam.getKey());
            // Commas go only between entries: with three fields, a comma follows the first and the
            // second but not the third.
            if (i != count) {
                sqlStr.append(" , ");
            }
        }
        sqlStr.append(" from " + tableName);
        // The always-true 1=1 lets each condition start with and, and it still leaves a valid
        // query when there are no conditions.
        sqlStr.append(" where 1=1 ");
        // 条件值需自带比较运算符，直接拼接在字段名之后
        for (Map.Entry<String, Object> conditionParam : conditionParams.entrySet()) {
            sqlStr.append(" and " + conditionParam.getKey() + conditionParam.getValue());
        }
        return sqlStr.toString();
    }
}
