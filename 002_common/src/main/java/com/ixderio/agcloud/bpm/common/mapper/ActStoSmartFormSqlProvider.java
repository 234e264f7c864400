/*
 * Builds the SQL text that MyBatis runs for the smart-form mapper: row reads and writes against a
 * form's own table, schema-catalog lookups for tables and columns, and DDL that creates tables,
 * adds, changes, renames or drops columns and sets comments. Row values reach the statement as
 * #{...} placeholders that MyBatis binds, while table and column names are spliced straight into
 * the text. Most builders branch on a dbType string with "mysql" and "oracle" as the handled
 * cases. Column definitions for create, add, MySQL rename and MySQL modify come from
 * buildColumnSql, Oracle modify uses buildOracleModifyColumnSql, and escapeLiteral prepares
 * comment text before it is wrapped in quotes.
 */
package com.ixderio.agcloud.bpm.common.mapper;

import com.ixderio.agcloud.bpm.common.domain.ActStoFormField;
import com.ixderio.agcloud.bpm.common.domain.ActStoFormTable;
import com.ixderio.agcloud.meta.domain.MetaDbColumn;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

public class ActStoSmartFormSqlProvider {

    /**
     * 功能描述: 获取表单历史数据
     * @param: [tableName, orgId, userId, isOrderByCreateTime]
     * @return: java.lang.String
     */
    public String listFormHistoryDatasSql(String tableName,String orgId,String userId,boolean isOrderByCreateTime) {
        StringBuffer sqlStr = new StringBuffer(" SELECT * FROM " + tableName);
        // "WHERE 1=1" lets every optional filter below start with AND, so any combination of
        // present or absent filters still forms valid SQL.
        sqlStr.append(" WHERE 1=1 ");
        if (StringUtils.isNotBlank(orgId)) {
            // The mapper method has no @Param names, so MyBatis exposes its arguments as
            // param1..param4; #{param2} is orgId and #{param3} is userId.
            sqlStr.append(" AND ORG_ID = #{param2}");
        }
        if (StringUtils.isNotBlank(userId)) {
            sqlStr.append(" AND CREATER = #{param3}");
        }
        // Without the flag no ORDER BY is added and rows come back in whatever order the database
        // returns.
        if(isOrderByCreateTime){
            sqlStr.append(" ORDER BY CREATE_TIME DESC ");
        }
        return sqlStr.toString();
    }

    public String getFormDataByBizIdSql(Map<String, Object> params) {
        StringBuffer sqlStr = new StringBuffer(" SELECT * FROM " + params.get("tableName"));
        sqlStr.append(" WHERE " + (String)params.get("pkColumnName") +" = #{bizId}");
        return sqlStr.toString();
    }

    public String deleteFormDataByBizIdSql(Map<String, Object> params) {
        StringBuffer sqlStr = new StringBuffer(" DELETE FROM " + params.get("tableName"));
        sqlStr.append(" WHERE " + (String)params.get("pkColumnName") + " = #{bizId}");
        return sqlStr.toString();
    }

    /**
     * Produces a count query that returns 0 when the table is missing: MySQL is limited to the
     * current schema through DATABASE(), Oracle to the user's own tables with the name
     * upper-cased. Any other dbType yields an empty string.
     */
    public String isTableExistSql(Map<String, Object> params) {
        String dbType = (String)params.get("dbType");
        String tableName = (String)params.get("tableName");
        tableName = tableName.toUpperCase();
        StringBuffer sqlStr = new StringBuffer();
        // dbType must be non-null and exactly lower case here, because equals is case-sensitive,
        // unlike the equalsIgnoreCase checks in the later builders.
        if (dbType.equals("mysql")) {
            sqlStr.append(" select count(*) from information_schema.TABLES where table_schema = DATABASE() and table_name = #{tableName}");
        } else if (dbType.equals("oracle")) {
            sqlStr.append(" select count(*) from user_tables where table_name = UPPER(#{tableName})");
        }
        return sqlStr.toString();
    }

    /**
     * MySQL reads column names from information_schema in ordinal order. Oracle outer-joins (+)
     * column metadata and comments to the primary-key columns owned by dbName, filters to the
     * table and orders by position, yet selects only COLUMN_NAME. Any other dbType returns null.
     */
    public String listTableColumnsSql(Map<String, Object> params) {
        String dbType = (String)params.get("dbType");
        String dbName = (String)params.get("dbName");
        String tableName = (String)params.get("tableName");
        String sql =null;
        if (dbType.equals("mysql")) {
            sql = " SELECT c.COLUMN_NAME FROM information_schema.COLUMNS c WHERE c.table_name = #{tableName} AND c.TABLE_SCHEMA = #{dbName} ORDER BY c.ORDINAL_POSITION ";
        } else if (dbType.equals("oracle")) {
            sql = " select sub1.COLUMN_NAME from ( SELECT A.TABLE_NAME,A.COLUMN_NAME,B.comments COLUMN_COMMENT,A.NULLABLE IS_NULLABLE, A.DATA_DEFAULT COLUMN_DEFAULT,A.DATA_TYPE ,A.DATA_LENGTH CHARACTER_MAXIMUM_LENGTH, " +
                    "A.DATA_PRECISION AS NUMERIC_PRECISION,A.DATA_SCALE NUMERIC_SCALE,A.COLUMN_ID ORDINAL_POSITION FROM USER_TAB_COLUMNS A ,USER_COL_COMMENTS B " +
                    " WHERE A.TABLE_NAME=B.TABLE_NAME AND A.COLUMN_NAME=B.column_name ) sub1,( select col.table_name,col.column_name,col.owner," +
                    "con.constraint_name from  user_constraints con,user_cons_columns col where con.constraint_name=col.constraint_name  and con.constraint_type='P' and col.owner=UPPER(#{dbName})) sub2  " +
                    " where sub1.table_name=sub2.table_name(+) and sub1.column_name=sub2.column_name(+) and sub1.table_name =UPPER(#{tableName}) order by sub1.TABLE_NAME,sub1.ORDINAL_POSITION ASC ";
        }
        return sql;
    }

    /**
     * 功能描述: 新增表单数据
     * @param: [tableName, formDatas]
     * @return: java.lang.String
     */
    public String insertTableDataSql(String tableName, Map<String,Object> formDatas) {
        StringBuffer sqlStr = new StringBuffer();
        StringBuffer sqlColStr = new StringBuffer();
        StringBuffer sqlColValueStr = new StringBuffer();

        sqlStr.append(" insert into " + tableName);

        // The counter spots the last entry so it gets no trailing comma. Columns and values are
        // appended in the same pass, which keeps the two lists aligned in map iteration order.
        // Example: {name:"a", CREATE_TIME:"sysdate"} gives " insert into T ( NAME,CREATE_TIME )
        // values ( #{param2.name,jdbcType=VARCHAR},sysdate ) ".
        int count = 0;
        for(Map.Entry<String,Object> entry : formDatas.entrySet()){
            count++;
            if(count!=formDatas.size()){
                sqlColStr.append(entry.getKey().toUpperCase()+",");
                // CREATE_TIME's value is written raw into the text so it can be a database
                // expression; every other value binds as VARCHAR from the map (param2). The
                // placeholder keeps the key's original case because it must match the map key,
                // while the column name is upper-cased.
                if(entry.getKey().toUpperCase().equals("CREATE_TIME")){
                    sqlColValueStr.append(entry.getValue()+",");
                }else {
                    sqlColValueStr.append("#{param2." + entry.getKey() + ",jdbcType=VARCHAR},");
                }
            }else {
                sqlColStr.append(entry.getKey().toUpperCase());
                if(entry.getKey().toUpperCase().equals("CREATE_TIME")){
                    sqlColValueStr.append(entry.getValue());
                }else {
                    sqlColValueStr.append("#{param2." + entry.getKey() + ",jdbcType=VARCHAR}");
                }
            }

        }

        sqlStr.append(" ( "+sqlColStr.toString()+" ) ").append(" values ( "+sqlColValueStr.toString()+" ) ");

        return sqlStr.toString();
    }

    /**
     * 功能描述: 更新表单数据
     * @param: [tableName, pkColumnName, bizId, formDatas]
     * @return: java.lang.String
     */
    public String updateTableDataSql(String tableName,String pkColumnName, String bizId, Map<String,Object> formDatas) {
        StringBuffer sqlStr = new StringBuffer();
        StringBuffer sqlColValueStr = new StringBuffer();

        sqlStr.append(" update " + tableName +" set "  );

        int count = 0;
        // Entries whose value is null or blank are skipped, and each value is cast to String, so a
        // non-String value throws ClassCastException. MODIFY_TIME is written raw like CREATE_TIME
        // in inserts; other values bind from the map as param4.
        for(Map.Entry<String,Object> entry : formDatas.entrySet()){
            count++;
            if(count!=formDatas.size()){
                if (StringUtils.isNotBlank((String)entry.getValue())) {
                    if (entry.getKey().toUpperCase().equals("MODIFY_TIME")) {
                        sqlColValueStr.append(entry.getKey().toUpperCase()).append(" = ").append(entry.getValue()).append(", ");
                    } else {
                        sqlColValueStr.append(entry.getKey().toUpperCase()).append(" = #{param4.").append(entry.getKey()).append("}, ");
                    }
                }
            }else {
                if (StringUtils.isNotBlank((String)entry.getValue())) {
                    if (entry.getKey().toUpperCase().equals("MODIFY_TIME")) {
                        sqlColValueStr.append(entry.getKey().toUpperCase()).append(" = ").append(entry.getValue());
                    } else {
                        sqlColValueStr.append(entry.getKey().toUpperCase()).append(" = #{param4.").append(entry.getKey()).append("} ");
                    }
                }
            }

        }

        // A skipped last entry leaves a trailing ", " on the previous one. Example: {NAME:"x",
        // AGE:""} builds "NAME = #{param4.NAME}, ", which is trimmed and loses its final comma.
        String setStr = sqlColValueStr.toString().trim();
        if (setStr.endsWith(",")) {
            setStr = setStr.substring(0, setStr.length() - 1);
        }
        // When every value was blank the SET list is empty, so setting the key column to itself
        // keeps the UPDATE valid while changing nothing.
        if (setStr.isEmpty()) {
            setStr = pkColumnName + " = " + pkColumnName;
        }
        // bizId is bound as the third argument, param3, to select the row.
        sqlStr.append(setStr).append(" where " + pkColumnName + " = #{param3}");

        return sqlStr.toString();
    }

    /**
     * 功能描述: 创建表
     * @param: [dbType, table]
     * @return: java.lang.String
     */
    public String createTableSql(String dbType, ActStoFormTable table) {
        // Each column definition goes on its own line and the last one closes the parenthesis.
        // Example for MySQL table T with id int(11) as primary key and name varchar(50): "create
        // table `T` ( \r\n`id` int(11) PRIMARY KEY,\r\n`name` varchar(50)\r\n)".
        String nextRow = "\r\n";
        StringBuffer sqlStr = new StringBuffer();
        List<ActStoFormField> fields = table.getFields();
        List<String> comments = new ArrayList<>();
        String tableComment = table.getTableComment();
        String tableName = table.getTableName();
        if ("mysql".equalsIgnoreCase(dbType)) {
            sqlStr.append("create table `"+tableName + "` ( " + nextRow);
        } else {
            sqlStr.append("create table "+tableName + " ( " + nextRow);
        }
        for (int i = 0; i < fields.size(); i++) {
            ActStoFormField field = fields.get(i);
            String temp = buildColumnSql(dbType, true, field);
            sqlStr.append(temp);

            if (i < fields.size() - 1) {
                sqlStr.append(",").append(nextRow);
            } else {
                sqlStr.append(nextRow).append(")");
            }
        }
        // Only MySQL takes the table comment inline; for other databases comments need separate
        // statements from createCommentSql.
        if ("mysql".equalsIgnoreCase(dbType)) {
            if (StringUtils.isNotBlank(tableComment)) {
                sqlStr.append(" comment = '" + escapeLiteral(dbType, tableComment) + "'");
            }
        }

        return sqlStr.toString();
    }

    /**
     * Builds Oracle-style COMMENT ON statements. escapeLiteral receives a null dbType, so only
     * single quotes are doubled and backslashes are left as they are.
     */
    public String createCommentSql(boolean isTableComment, String name, String comment) {
        if (isTableComment) {
            return "comment on table " + name + " is '" + escapeLiteral(null, comment) + "'";
        }
        return "comment on column " + name + " is '" + escapeLiteral(null, comment) + "'";
    }

    /**
     * A null value stays null, and the concatenation then writes the text null between the quotes.
     * Single quotes are doubled for every database, e.g. it's becomes it''s. MySQL also doubles
     * backslashes, since it reads them as escapes inside string literals: a\b becomes a\\b.
     */
    private static String escapeLiteral(String dbType, String value) {
        if (value == null) {
            return null;
        }
        String v = value;
        if ("mysql".equalsIgnoreCase(dbType)) {
            v = v.replace("\\", "\\\\");
        }
        return v.replace("'", "''");
    }

    /**
     * Oracle reuses the COMMENT ON TABLE form, MySQL uses ALTER TABLE ... COMMENT, and any other
     * dbType returns null.
     */
    public String modifyTableCommentSql(String dbType, String name, String comment) {
        String sql = null;
        if ("oracle".equalsIgnoreCase(dbType)) {
            sql = createCommentSql(true, name, comment);
        } else if ("mysql".equalsIgnoreCase(dbType)) {
            sql = "alter table " + name + " comment '" + escapeLiteral(dbType, comment) + "'";
        }
        return sql;
    }

    public String dropColumnSql(String dbType, String tableName, String columnName) {
        String sql = null;
        // Both databases accept the same DROP COLUMN syntax, and any other dbType returns null.
        if ("mysql".equalsIgnoreCase(dbType) || "oracle".equalsIgnoreCase(dbType)) {
            sql = "alter table " + tableName + " drop column " + columnName;
        }
        return sql;
    }

    /**
     * 功能描述: 新增表字段
     * @param: [dbType, table]
     * @return: java.lang.String
     */
    public String addColumnSql(String dbType, ActStoFormTable table) {
        StringBuffer sqlStr = new StringBuffer();
        String tableName = table.getTableName();
        List<ActStoFormField> fields = table.getFields();
        // Both forms add all fields in one parenthesised, comma-separated list. Column names are
        // not back-quoted because buildColumnSql is called with isCreate false. Any other dbType
        // gets no ALTER prefix, only the definitions.
        if ("mysql".equalsIgnoreCase(dbType)) {
            sqlStr.append("alter table " + tableName + " add COLUMN (");
        } else if ("oracle".equalsIgnoreCase(dbType)) {
            sqlStr.append("alter table " + tableName + " add (");
        }
        for (int i = 0; i < fields.size(); i++) {
            ActStoFormField field = fields.get(i);
            String temp = buildColumnSql(dbType, false, field);
            sqlStr.append(temp);
            if (i < fields.size() - 1) {
                sqlStr.append(",");
            } else {
                sqlStr.append(")");
            }

        }
        return sqlStr.toString();
    }

    /**
     * 功能描述: 新增单个字段
     * @param: [dbType, tableName, field]
     * @return: java.lang.String
     */
    public String addOneColumnSql(String dbType, String tableName, ActStoFormField field) {
        StringBuffer sqlStr = new StringBuffer();
        // Same shape as addColumnSql, but for one field.
        if ("mysql".equalsIgnoreCase(dbType)) {
            sqlStr.append("alter table " + tableName + " add column( ");
        } else if ("oracle".equalsIgnoreCase(dbType)) {
            sqlStr.append("alter table " + tableName + " add ( ");
        }
        String temp = buildColumnSql(dbType, false, field);
        sqlStr.append(temp);
        sqlStr.append(" ) ");
        return sqlStr.toString();
    }

    //字段名称 字段类型 长度 自动增长 默认值 not null  primary key  注释
    private String buildColumnSql(String dbType, boolean isCreate, ActStoFormField field) {
        StringBuffer sqlStr = new StringBuffer();
        if ("mysql".equalsIgnoreCase(dbType) && isCreate) {
            sqlStr.append("`"+field.getFieldName() +"` "+ field.getFieldType());
        } else{
            sqlStr.append(field.getFieldName() + " " + field.getFieldType());
        }

        if (field.getFieldLength() > 0) {
            sqlStr.append("(" + field.getFieldLength() + ")");
        }
        if ("mysql".equalsIgnoreCase(dbType)) {
            if (field.isFieldIsAutoIncrement()) {
                // contains is case-sensitive, so only types containing lower-case "int" or
                // "number" get AUTO_INCREMENT; for example "INT" does not.
                if (field.getFieldType().contains("int") || field.getFieldType().contains("number")) {
                    sqlStr.append(" AUTO_INCREMENT");
                }
            }
        }
        //如果有自动增长、主键，默认值是自动生成
        if (!field.isFieldIsAutoIncrement()
                && !field.isFieldIsPrimaryKey()
                && field.getFieldDefaultValue() != null) {
            // The default is written raw, so a text default must carry its own quotes.
            sqlStr.append(" DEFAULT " + field.getFieldDefaultValue());
        }
        if (field.getFieldIsNotNull()) {
            sqlStr.append(" NOT NULL");
        }
        if (field.isFieldIsPrimaryKey()) {
            sqlStr.append(" PRIMARY KEY");
        }

        // Oracle has no inline column comment, so it is added only for MySQL.
        if ("mysql".equalsIgnoreCase(dbType)) {
            if (StringUtils.isNotBlank(field.getComment())) {
                sqlStr.append(" COMMENT '" + escapeLiteral(dbType, field.getComment()) + "'");
            }
        }

        return sqlStr.toString();
    }

    //Oracle 修改字段：只追加与当前元数据不同的 not null\ default\ primary key
    private String buildOracleModifyColumnSql(String dbType, ActStoFormField uiField, MetaDbColumn metaColumn) {
        StringBuffer sqlStr = new StringBuffer();
        sqlStr.append(uiField.getFieldName() + " " + uiField.getFieldType());
        if (uiField.getFieldLength() > 0) {
            sqlStr.append("(" + uiField.getFieldLength() + ")");
        }
        // Example: ui default "1" against current "0" appends " DEFAULT 1"; "0" against "0" adds
        // nothing. At least one of the two values must be non-blank.
        if (!uiField.isFieldIsAutoIncrement()
                && !uiField.isFieldIsPrimaryKey()
                && uiField.getFieldDefaultValue() != null
                && metaColumn != null
                && !uiField.getFieldDefaultValue().equals(metaColumn.getDefaultValue())
                && (StringUtils.isNotBlank(metaColumn.getDefaultValue())
                        || StringUtils.isNotBlank(uiField.getFieldDefaultValue()))
        ) {
            sqlStr.append(" DEFAULT " + uiField.getFieldDefaultValue());
        }
        // Per the inline notes, metadata "0" means nullable and "1" means not null, so a clause is
        // added only when the field moves from one state to the other.
        if (uiField.getFieldIsNotNull()) {//ui not null
            if(metaColumn != null && StringUtils.isNotBlank(metaColumn.getNotNull())
                    && metaColumn.getNotNull().equals("0")){//当前是null
                sqlStr.append(" NOT NULL ");
            }

        } else {
            if(metaColumn != null && StringUtils.isNotBlank(metaColumn.getNotNull())
                    && metaColumn.getNotNull().equals("1")){//当前是not null
                sqlStr.append(" NULL ");
            }
        }
        if (uiField.isFieldIsPrimaryKey()) {
            if(metaColumn != null && StringUtils.isNotBlank(metaColumn.getIsPrimary())
                    && metaColumn.getIsPrimary().equals("0")) {
                sqlStr.append(" PRIMARY KEY ");
            }
        } else{
            if(metaColumn != null && StringUtils.isNotBlank(metaColumn.getIsPrimary())
                    && metaColumn.getIsPrimary().equals("1")) {
                sqlStr.append(" ");
            }
        }


        return sqlStr.toString();
    }

    /**
     * On MySQL the names are compared ignoring case. A different name uses CHANGE with the old
     * name and a full new definition; the same name uses MODIFY. Example: old "AGE" with field
     * "age" takes the MODIFY path. The Oracle path never renames, which is left to
     * renameColumnSql.
     */
    public String modifyColumnSql(String dbType, String tableName, String oldColumnName, ActStoFormField uiField, MetaDbColumn metaColumn) {
        StringBuffer sqlStr = new StringBuffer();
        if ("mysql".equalsIgnoreCase(dbType)) {
            if(!oldColumnName.equalsIgnoreCase(uiField.getFieldName())){
                sqlStr.append(" alter table "+ tableName +" change "  + oldColumnName +" ");
                sqlStr.append(buildColumnSql(dbType, false, uiField)+"");
            }else {
                sqlStr.append(" alter table " + tableName + " modify " + buildColumnSql(dbType, false, uiField)+ "");
            }

        } else if ("oracle".equalsIgnoreCase(dbType)) {
            sqlStr.append(" alter table " + tableName + " modify ( " +
                    buildOracleModifyColumnSql(dbType, uiField, metaColumn) + " ) ");
        }
        return sqlStr.toString();
    }

    /**
     * Oracle's RENAME COLUMN keeps the column's type, while MySQL's CHANGE needs the full
     * definition, which is rebuilt from field.
     */
    public String renameColumnSql(String dbType, String tableName, String oldColumnName, ActStoFormField field) {
        StringBuffer sqlStr = new StringBuffer();
        if ("oracle".equalsIgnoreCase(dbType)) {
            sqlStr.append("alter table " + tableName + " rename column ");
            sqlStr.append(oldColumnName + " to " + field.getFieldName());
        } else if ("mysql".equalsIgnoreCase(dbType)) {
            sqlStr.append("alter table " + tableName + " change ");
            sqlStr.append(oldColumnName + " ");
            String temp = buildColumnSql(dbType, false, field);
            sqlStr.append(temp);
        }
        return sqlStr.toString();
    }

    /**
     * 获取表的主键
     * @param dbType
     * @param dbName
     * @param tableName
     * @return
     */
    public String getTablePkColumnSql(String dbType, String dbName, String tableName) {
        // Both branches splice the names in as quoted literals rather than binding them. Oracle
        // finds the table's one primary-key constraint and lists its columns, and the table name
        // is upper-cased to match Oracle's stored case. MySQL joins constraints to key usage on
        // name, schema and table, returning one row for each key column.
        StringBuffer sqlStr = new StringBuffer();
        if ("oracle".equalsIgnoreCase(dbType)) {
            sqlStr.append("select column_name from user_cons_columns where constraint_name = ( select constraint_name from user_constraints where table_name = '");
            sqlStr.append(tableName.toUpperCase());
            sqlStr.append("' and constraint_type ='P')");
        } else if ("mysql".equalsIgnoreCase(dbType)) {
            sqlStr.append("SELECT k.column_name COLUMN_NAME");
            sqlStr.append(" FROM information_schema.table_constraints t");
            sqlStr.append(" JOIN information_schema.key_column_usage k");
            sqlStr.append(" USING (constraint_name,table_schema,table_name)");
            sqlStr.append(" WHERE t.constraint_type='PRIMARY KEY' AND t.table_schema='"+ dbName
                    + "' AND t.table_name='"+tableName+"'");
        }
        return sqlStr.toString();
    }

    /**
     * 功能描述: 获取表字段元数据
     * @param: [dbType, dbName, tableName]
     * @return: java.lang.String
     */
    public String getTableColumnsSql(String dbType, String dbName, String tableName) {
        // The mapper method has no @Param names, so dbName and tableName are bound positionally as
        // param2 and param3. The aliases fieldName, fieldType, fieldLength, fieldIsNull and
        // comments give both databases the same result keys. Oracle reports nullable as Y/N and
        // MySQL as YES/NO, and the Oracle branch ignores dbName and reads the current user's
        // tables.
        StringBuffer sqlStr = new StringBuffer();
        if ("oracle".equalsIgnoreCase(dbType)) {
            sqlStr.append("select a.column_name fieldName,a.data_type fieldType,a.data_length fieldLength,a.nullable fieldIsNull,b.comments comments " +
                    "from user_tab_columns a left join user_col_comments b on a.column_name = b.column_name and a.table_name = b.table_name ");
            sqlStr.append("where a.table_name=UPPER(#{param3})");
        } else if ("mysql".equalsIgnoreCase(dbType)) {
            sqlStr.append("select column_name fieldName,data_type fieldType,character_maximum_length fieldLength,is_nullable fieldIsNull,column_comment comments " +
                    "from information_schema.COLUMNS");
            sqlStr.append(" where table_schema=#{param2} AND table_name=#{param3}");
        }
        return sqlStr.toString();
    }

}
