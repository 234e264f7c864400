/*
 * Runs metadata and data queries against an external database over plain JDBC, keeping one
 * connection and one statement per thread in the two ThreadLocal fields. A caller first opens the
 * thread's connection with connectToDB, then runs a query and converts the ResultSet into row maps
 * or MetaDbTable and MetaDbColumn records. The table, column and foreign-key converters close the
 * result set, the thread's statement and its connection, so each of them needs a fresh connectToDB
 * and a plain select first. doProcessPage drives paging: an optional count query, then a page
 * query whose bound parameters depend on the dialect.
 */
package com.ixderio.agcloud.meta.util;

import com.ixderio.agcloud.framework.security.SecurityContext;
import com.ixderio.agcloud.framework.ui.result.ResultForm;
import com.ixderio.agcloud.meta.domain.MetaDbColumn;
import com.ixderio.agcloud.meta.domain.MetaDbTable;
import com.github.pagehelper.Page;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.Reader;
import java.sql.Clob;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Types;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class MetaDataBaseConnectionUtil {
    private static Logger logger = LoggerFactory.getLogger(MetaDataBaseConnectionUtil.class);
    /** 每个线程（请求）各自的连接和语句，并发请求互不覆盖 */
    public static final ThreadLocal<Connection> connection = new ThreadLocal<>();
    /**
     * Set only by the plain select and non-select paths; the paging query uses its own
     * PreparedStatement and does not touch it.
     */
    public static final ThreadLocal<Statement> statement = new ThreadLocal<>();
    private ResultSetMetaData md;

    /**
     * Opens and then closes a connection; success is true only when both steps work, otherwise the
     * exception message comes back with success false.
     */
    public static ResultForm connectToDBForTest(String driver, String url, String username, String password) {
        boolean flagTest = false;
        try {
            Class.forName(driver);
            connection.set(DriverManager.getConnection(url, username, password));
            logger.info("Connected to " + url);
        } catch (Exception ex) {
            logger.info(ex.toString());
            return new ResultForm(false, ex.getMessage());
        }
        if (connection.get() != null) {
            try {
                connection.get().close();
            } catch (SQLException ex) {
                ex.printStackTrace();
                return new ResultForm(false, ex.getMessage());
            }
            return new ResultForm(true, "连接成功！！");
        } else
            return new ResultForm(false, "连接失败！！");
    }

    /**
     * Failures in loading the driver or connecting are rethrown wrapped in a RuntimeException.
     */
    public static void connectToDB(String driver, String url, String username, String password) {
        boolean flagTest = false;
        try {
            Class.forName(driver);
            connection.set(DriverManager.getConnection(url, username, password));
            logger.info("Connected to " + url);
        } catch (Exception ex) {
            logger.info(ex.toString());
            throw new RuntimeException(ex);
        }
    }

    // SELECT
    public static ResultSet processSQLSelectWithResult(String sqlCommand) throws SQLException {
        // Stores the new statement in the ThreadLocal so the converters can close it later; the
        // result set is returned open.
        ResultSet resultSet = null;
        try {
            statement.set(connection.get().createStatement());
            resultSet = statement.get().executeQuery(sqlCommand);
            logger.debug("executed:" + sqlCommand);
        } catch (SQLException ex) {
            logger.debug("执行查询出错!" + sqlCommand);
            logger.info(ex.toString());
            ex.printStackTrace();
            throw new SQLException(ex);
        }
        return resultSet;
    }

    //processSQLSelectWithResult，处理并返回预定义页面数量的数据
    public static ResultSet processSQLSelectWithPageResult(String jdbcUrl, String sqlCommand, Page page) throws SQLException {
        ResultSet resultSet = null;
        PreparedStatement ps = null;
        try {
            // The page SQL carries the dialect's paging placeholders, and the bindings below must
            // match their number and order.
            String preSql = MetaDbSQLCreater.getPageSql(jdbcUrl, sqlCommand, page);
            logger.debug("prepareStatement-SQL:" + preSql);
            ps = connection.get().prepareStatement(preSql);

            // Example with pageNum 3 and pageSize 10: startRow is 20 and endRow 30, so oracle
            // binds (30, 20) and mysql binds (20, 10); the first page binds only the size.
            if (page.getStartRow() == 0) {//第一页情况
                ps.setInt(1, page.getPageSize());
            } else {
                if (DiarectStrEnum.oracle.name().equals(DiarectStrEnum.fromJdbcUrl(jdbcUrl))) {
                    ps.setInt(1, page.getEndRow());
                    ps.setInt(2, page.getStartRow());
                    logger.debug("arg1:(" + page.getEndRow() + ") arg2:(" + page.getStartRow() + ")");
                }
                if (DiarectStrEnum.mysql.name().equals(DiarectStrEnum.fromJdbcUrl(jdbcUrl))) {
                    ps.setInt(1, page.getStartRow());
                    ps.setInt(2, page.getPageSize());
                    logger.debug("arg1:(" + page.getStartRow() + ") arg2:(" + page.getPageSize() + ")");
                }
            }
            resultSet = ps.executeQuery();
        } catch (SQLException ex) {
            logger.info(ex.toString());
            ex.printStackTrace();
            throw new SQLException(ex);
        }
        return resultSet;
    }

    /**
     * Each row becomes a LinkedHashMap keyed by column label, so aliases become keys and column
     * order is kept; a repeated label overwrites the earlier value. CLOBs are read into Strings; a
     * null rs gives an empty immutable list, and rs is left open.
     */
    public static List<Map> resultSetToDataMapList(ResultSet rs) throws Exception {
        if (rs == null)
            return Collections.EMPTY_LIST;
        ResultSetMetaData md = rs.getMetaData(); // 得到结果集(rs)的结构信息，比如字段数、字段名等
        int columnCount = md.getColumnCount(); // 返回此 ResultSet 对象中的列数

        List list = new ArrayList();
        while (rs.next()) {
            LinkedHashMap<String, Object> rowData = new LinkedHashMap<String, Object>();
            for (int i = 1; i <= columnCount; i++) {
                if (md.getColumnType(i) == Types.CLOB) {
                    rowData.put(md.getColumnLabel(i), rs.getClob(i) == null ? null : ClobToString(rs.getClob(i)));
                } else {
                    rowData.put(md.getColumnLabel(i), rs.getObject(i));
                }
            }
            list.add(rowData);
        }

        return list;
    }

    // UPDATE and INSERT
    public static void processSQLNonSelect(String sqlCommand) {
        // SQLException becomes a RuntimeException; the affected row count is discarded.
        try {
            statement.set(connection.get().createStatement());
            statement.get().executeUpdate(sqlCommand);
            logger.info("SQL command executed!");
        } catch (SQLException ex) {
            logger.info(ex.toString());
            throw new RuntimeException(ex);
        }
    }

    //将表信息结果集转换为MetaDbTable列表
    public static List<MetaDbTable> resultSetToMetaTableList(ResultSet rs, String connId) throws SQLException {
        if (rs == null)   //验证是否为空对象
            return Collections.EMPTY_LIST;  // 返回一个不可变的空List
        ResultSetMetaData md = rs.getMetaData(); // 得到结果集(rs)的结构信息，比如字段数、字段名等
        int columnCount = md.getColumnCount(); // 返回此 ResultSet 对象中的列数

        List<MetaDbTable> list = new ArrayList();

        // Each row gets a fresh random UUID, so syncing the same table twice yields two different
        // ids.
        while (rs.next()) {
            MetaDbTable mdt = new MetaDbTable();
            mdt.setTableId(UUID.randomUUID().toString());

            mdt.setTableName(rs.getString("TABLE_NAME")); //表名
            mdt.setTableComment(rs.getString("TABLE_COMMENT")); //表注释
            mdt.setTableMemo(rs.getString("TABLE_COMMENT"));//表备注
            mdt.setConnId(connId);//连接ID
            // Any TABLE_TYPE other than these two leaves isView unset.
            if ("BASE TABLE".equals(rs.getString("TABLE_TYPE"))) {//表或视图
                mdt.setIsView(MetaDataConstant.META_DB_OBJECT_TYPE_TABLE); //view or table
            } else if ("VIEW".equals(rs.getString("TABLE_TYPE"))) {
                mdt.setIsView(MetaDataConstant.META_DB_OBJECT_TYPE_VIEW);
            }
            // Type "2" matches the code MetaDataZtreeNodeUtils gives table nodes.
            mdt.setType("2");
            mdt.setModifier(SecurityContext.getCurrentUserName());
            mdt.setModifyTime(new Date());
            mdt.setCreater(SecurityContext.getCurrentUserName());
            mdt.setCreateTime(new Date());
            mdt.setTableSync("s");
            list.add(mdt);
        }//while
        // Closing runs from result set to statement to connection, since each depends on the next;
        // afterwards the thread needs connectToDB again before another query.
        rs.close();
        statement.get().close();//order is important
        connection.get().close();

        return list;
    }

    /**
     * Flags are "1" or "0" strings: IS_NULLABLE "NO" gives notNull "1" and COLUMN_KEY "PRI" gives
     * isPrimary "1". Each column gets a new UUID and a table name, not a table id.
     */
    public static List<MetaDbColumn> resultSetToMetaColumnList(ResultSet columnResultSet)
            throws SQLException {
        if (columnResultSet == null)   //验证是否为空对象
            return Collections.EMPTY_LIST;  // 返回一个不可变的空List

        List<MetaDbColumn> list = new ArrayList<MetaDbColumn>();
        while (columnResultSet.next()) {
            MetaDbColumn column = new MetaDbColumn();
            column.setColumnId(UUID.randomUUID().toString());
            column.setTableName(columnResultSet.getString("TABLE_NAME"));
            column.setIsDbColumn("1");
            column.setColumnName(columnResultSet.getString("COLUMN_NAME"));
            column.setColumnComment(columnResultSet.getString("COLUMN_COMMENT"));
            if ("NO".equals(columnResultSet.getString("IS_NULLABLE"))) {
                column.setNotNull("1");
            } else {
                column.setNotNull("0");
            }
            column.setDefaultValue(columnResultSet.getString("COLUMN_DEFAULT"));
            column.setDbType(columnResultSet.getString("DATA_TYPE"));
            // Per JDBC, getLong and getInt return 0 for SQL NULL, so a numeric column gets dbSize
            // 0 and a text column gets precision and scale 0.
            column.setDbSize(columnResultSet.getLong("CHARACTER_MAXIMUM_LENGTH"));
            column.setDbPrecision(columnResultSet.getInt("NUMERIC_PRECISION"));
            column.setDbScale(columnResultSet.getInt("NUMERIC_SCALE"));
            column.setOrdinalPosition(columnResultSet.getLong("ORDINAL_POSITION"));
            column.setIsOrderby("0");
            column.setColumnSync("s");
            if ("PRI".equals(columnResultSet.getString("COLUMN_KEY"))) {
                column.setIsPrimary("1");
            } else {
                column.setIsPrimary("0");
            }
            column.setIsRef("0");
            column.setIsIndex("0");
            list.add(column);
        }//while
        columnResultSet.close();
        statement.get().close();//order is important
        connection.get().close();
        return list;
    }

    /**
     * Only rows with CONSTRAINT_TYPE "FOREIGN KEY" are kept, so PRIMARY KEY or UNIQUE rows are
     * skipped. Each kept row records the referencing and referenced table and column with isRef
     * "1", but no column id.
     */
    public static List<MetaDbColumn> resultSetToForeignKeyList(ResultSet keysResultSet)
            throws SQLException {
        if (keysResultSet == null)   //验证是否为空对象
            return Collections.EMPTY_LIST;  // 返回一个不可变的空List

        List<MetaDbColumn> keysList = new ArrayList<MetaDbColumn>();
        while (keysResultSet.next()) {
            if ("FOREIGN KEY".equals(keysResultSet.getString("CONSTRAINT_TYPE"))) {
                MetaDbColumn column = new MetaDbColumn();
                column.setTableName(keysResultSet.getString("TABLE_NAME"));//参照表名
                column.setColumnName(keysResultSet.getString("COLUMN_NAME"));//参考字段名
                column.setRefName(keysResultSet.getString("CONSTRAINT_NAME"));//参照定义名
                column.setRefTableName(keysResultSet.getString("REFERENCED_TABLE_NAME"));//原始表名
                column.setRefColumnName(keysResultSet.getString("REFERENCED_COLUMN_NAME"));//原始字段名
                column.setIsRef("1");

                keysList.add(column);
            }
        }//while
        keysResultSet.close();
        statement.get().close();//order is important
        connection.get().close();
        return keysList;
    }//resultSetToForeignKeyList


    /**
     * A null pageSizeZero counts as false, so only an explicit true with size 0 means all rows
     * unpaged.
     */
    public static boolean isQueryOnly(Page page) {
        return (page.isOrderByOnly()) || (page.getPageSizeZero() != null && page.getPageSizeZero() && page.getPageSize() == 0);
    }

    //doProcessPage，真正处理分页主方法
    public static Page doProcessPage(String jdbcUrl, Page page, String origionSql) throws Exception {
        if (isQueryOnly(page)) {//只查询不分页
            return doQueryOnly(page, origionSql);
        }

        //查询总条数
        if (page.isCount()) {
            // Only the first column of the first row is read as the total.
            page.setReasonable(Boolean.TRUE);
            ResultSet resultSetTotal = processSQLSelectWithResult(MetaDbSQLCreater.getCountSql(jdbcUrl, origionSql));
            if (resultSetTotal != null && resultSetTotal.next()) {
                page.setTotal(resultSetTotal.getInt(1));//返回总记录数
            }
            // A total of 0 returns the empty page without running the data query.
            if (page.getTotal() == 0) {
                return page;
            }
        } else {
            page.setTotal(-1);
        }

        //查询分页数据
        if (page.getPageSize() > 0 && page.getPageNum() > 0) {
            page.setReasonable(Boolean.FALSE);//查询分页始终原分页参数
            ResultSet resultSet = null;
            // Both pageSize and pageNum must be positive. The rows are appended to the Page
            // itself, which is a list, so one object carries both total and rows.
            resultSet = processSQLSelectWithPageResult(jdbcUrl, origionSql, page);
            page.addAll(resultSetToDataMapList(resultSet));
        }

        return page;
    }

    //doQueryOnly，只查询不分页处理
    public static Page doQueryOnly(Page page, String origionSql) throws Exception {
        // Loads all rows, then rewrites paging to one page holding them all: for 25 rows pageNum
        // becomes 1, pageSize 25 and total 25.
        page.setReasonable(null);
        List result = null;
        ResultSet resultSet = processSQLSelectWithResult(origionSql);
        if (resultSet != null) {
            result = resultSetToDataMapList(resultSet);
        }
        page.addAll(result);
        resultSet.close();

        page.setPageNum(1);
        page.setPageSize(page.size());

        page.setTotal(page.size());

        return page;
    }

    /**
     * 处理字段为clob的
     */
    public static String ClobToString(Clob clob) throws SQLException, IOException {
        // Reads one char at a time until -1; an empty CLOB yields "". Closing the BufferedReader
        // also closes the inner reader, and a second close has no effect.
        String reString = "";
        Reader is = clob.getCharacterStream();// 得到流
        BufferedReader br = new BufferedReader(is);
        int c = br.read();
        StringBuffer sb = new StringBuffer();
        while (c != -1) {// 执行循环将字符串全部取出付值给StringBuffer由StringBuffer转成STRING

            sb.append((char) c);
            c = br.read();
        }
        reString = sb.toString();
        if (br != null) {
            br.close();
        }

        if (is != null) {
            is.close();
        }
        return reString;
    }

}//class
