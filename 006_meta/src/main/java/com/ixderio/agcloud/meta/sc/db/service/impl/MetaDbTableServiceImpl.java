/*
 * Keeps stored metadata records for database tables and their columns, and syncs them with a live
 * database described by a connection record. The plain create, read, update and delete methods
 * stamp user names from SecurityContext and the current time, then delegate to the table mapper.
 * Syncing takes two calls. syncTableList returns the live tables not yet stored for a connection.
 * syncSaveTablesAndColumns stores the chosen tables, then reads their columns and foreign keys
 * from the live database and stores each column under its new table id. Every live read takes the
 * same steps: connection record, type record, SQL built from the type's template, connectToDB,
 * query, and conversion of the ResultSet.
 */
package com.ixderio.agcloud.meta.sc.db.service.impl;

import com.ixderio.agcloud.framework.exception.InvalidParameterException;
import com.ixderio.agcloud.framework.security.SecurityContext;
import com.ixderio.agcloud.framework.ui.pager.BsTablePage;
import com.ixderio.agcloud.framework.ui.pager.BsTablePageMeta;
import com.ixderio.agcloud.framework.ui.pager.PageHelper;
import com.ixderio.agcloud.framework.ui.result.ResultForm;
import com.ixderio.agcloud.framework.util.StringUtils;
import com.ixderio.agcloud.meta.domain.MetaDbColumn;
import com.ixderio.agcloud.meta.domain.MetaDbConn;
import com.ixderio.agcloud.meta.domain.MetaDbTable;
import com.ixderio.agcloud.meta.domain.MetaDbType;
import com.ixderio.agcloud.meta.mapper.MetaDbColumnMapper;
import com.ixderio.agcloud.meta.mapper.MetaDbTableMapper;
import com.ixderio.agcloud.meta.sc.db.service.MetaDbConnService;
import com.ixderio.agcloud.meta.sc.db.service.MetaDbTableService;
import com.ixderio.agcloud.meta.sc.db.service.MetaDbTypeService;
import com.ixderio.agcloud.meta.util.MetaDataBaseConnectionUtil;
import com.ixderio.agcloud.meta.util.MetaDbSQLCreater;
import com.github.pagehelper.Page;
import com.github.pagehelper.PageInfo;

import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * <pre>
 * 对元数据信息：MetaDbTable的业务接口实现
 * </pre>
 */
@Service
@Transactional
public class MetaDbTableServiceImpl implements MetaDbTableService {
    private static Logger logger = LoggerFactory.getLogger(MetaDbTableServiceImpl.class);
    @Autowired
    private MetaDbTableMapper metaDbTableMapper;

    @Autowired
    private MetaDbConnService metaDbConnService;

    @Autowired
    private MetaDbTypeService metaDbTypeService;

    /**
     * Besides table rows, the service writes column rows: it deletes them with their table and
     * inserts them during sync.
     */
    @Autowired
    private MetaDbColumnMapper metaDbColumnMapper;

    //新增保存
    @Override
    public void saveMetaDbTable(MetaDbTable metaDbTable) throws Exception {
        //设置默认参数
        metaDbTable.setCreater(SecurityContext.getCurrentUserName());
        // The create and modify times come from separate Date objects, so they can differ by a few
        // milliseconds.
        metaDbTable.setCreateTime(new Date());
        metaDbTable.setModifier(SecurityContext.getCurrentUserName());
        metaDbTable.setModifyTime(new Date());
        //执行新增操作
        metaDbTableMapper.insertMetaDbTable(metaDbTable);

    }

    //修改
    @Override
    public void updateMetaDbTable(MetaDbTable metaDbTable) throws Exception {
        //执行更新操作
        metaDbTable.setModifier(SecurityContext.getCurrentUserName());
        metaDbTable.setModifyTime(new Date());
        metaDbTableMapper.updateMetaDbTable(metaDbTable);
    }

    //删除
    @Override
    public void deleteMetaDbTableById(String id) throws Exception {
        // Only null is rejected; an empty id still reaches both mappers. Columns are deleted
        // first, so no column row is left pointing at a removed table id.
        if (id == null) {
            throw new InvalidParameterException(id);
        }
        //根据实体主键id删除数据
        //删除所有字段
        metaDbColumnMapper.deleteMetaDbColumnByTableId(id);
        //删除表
        metaDbTableMapper.deleteMetaDbTable(id);

    }

    //分页查询
    @Override
    public PageInfo<MetaDbTable> listMetaDbTable(MetaDbTable metaDbTable, Page page) throws Exception {
        //使用PageHelper指定分页的参数
        PageHelper.startPage(page);
        //调用接口查询全部
        List<MetaDbTable> list = metaDbTableMapper.listMetaDbTable(metaDbTable);
        logger.debug("成功执行分页查询！！");
        // startPage is called just before the one mapper query it is meant to page, and PageInfo
        // wraps that query's result.
        return new PageInfo(list);
    }

    //根据id查询
    @Override
    public MetaDbTable getMetaDbTableById(String id) throws Exception {
        // Only null is rejected; any other id, even an empty one, goes straight to the mapper.
        if (id == null) {
            throw new InvalidParameterException(id);
        }
        logger.debug("根据ID获取Form对象，ID为：{}", id);
        return metaDbTableMapper.getMetaDbTableById(id);
    }


    //无页查询
    @Override
    public List<MetaDbTable> listMetaDbTable(MetaDbTable metaDbTable) throws Exception {
        List<MetaDbTable> list = metaDbTableMapper.listMetaDbTable(metaDbTable);
        logger.debug("成功执行查询list！！");
        return list;
    }

    @Override
    public List<MetaDbTable> syncTableList(String connId) throws Exception {
        //数据库中现有的表/视图
        List<MetaDbTable> syncTableList = fetchMetaTableInDatabase(connId);
        // Collects fetched entries whose name matches a table already stored for this connection;
        // these are the ones removed below.
        List<MetaDbTable> theSamLlist = new ArrayList<MetaDbTable>();
        //获取当前表数据
        MetaDbTable metaDbTable = new MetaDbTable();
        metaDbTable.setConnId(connId);
        List<MetaDbTable> currentTableList = metaDbTableMapper.listMetaDbTable(metaDbTable);
        //筛选出没同步的表List（当前表数据List currentTableList 和 syncTableList）
        if (currentTableList != null && currentTableList.size() > 0 && syncTableList != null && syncTableList.size() > 0) {
            for (MetaDbTable syncTable : syncTableList) {
                for (MetaDbTable table : currentTableList) {
                    // Names are compared after trimming and are case-sensitive: stored "orders "
                    // matches fetched "orders", but "ORDERS" does not.
                    if (table.getTableName().trim().equals(syncTable.getTableName().trim())) {
                        theSamLlist.add(syncTable);
                    }
                }
            }
        }
        // The matched entries are the same objects taken from syncTableList, so removeAll leaves
        // only the tables not yet stored.
        syncTableList.removeAll(theSamLlist);
        return syncTableList;

    }

    /**
     * Loads the connection by id and its type, fills the type's table-listing SQL template with
     * the database name, connects, runs the query, and maps each row to a MetaDbTable tagged with
     * connId.
     */
    @Override
    public List<MetaDbTable> fetchMetaTableInDatabase(String connId) throws Exception {
        //获取数据库连接的参数
        MetaDbConn metaDbConn = metaDbConnService.getMetaDbConnById(connId);
        //获取数据库类型的参数
        MetaDbType metaDbType = metaDbTypeService.getMetaDbTypeById(metaDbConn.getTypeId());
        //拼接参数生成查询表结构的SQL
        String synConnSQLCreate = MetaDbSQLCreater.getSynTablesSQL(metaDbType.getSelectTablesSql(), metaDbConn.getDbName());
        //连接数据库
        String jdbcDriverStr = "";
        ResultForm rf = null;
        // The driver is looked up only when the type id is not empty by isDbEmpty; otherwise an
        // empty driver string is passed to connectToDB.
        if (!StringUtils.isDbEmpty(metaDbConn.getTypeId())) {
            jdbcDriverStr = metaDbTypeService.getMetaDbTypeById(metaDbConn.getTypeId()).getJdbcDriver();
        }
        // The select below takes only the SQL text, so this connectToDB call has to come first.
        MetaDataBaseConnectionUtil.connectToDB(jdbcDriverStr, metaDbConn.getJdbcUrl(), metaDbConn.getJdbcUserName(), metaDbConn.getJdbcPwd());
        //执行遍历表SQL(返回值)
        ResultSet rs = MetaDataBaseConnectionUtil.processSQLSelectWithResult(synConnSQLCreate);
        //翻译成metaTable的List
        return MetaDataBaseConnectionUtil.resultSetToMetaTableList(rs, connId);
    }

    /**
     * Stores the chosen tables, then fetches and stores their columns, with foreign-key details
     * attached.
     */
    @Override
    public void syncSaveTablesAndColumns(MetaDbTable[] tables) throws Exception {

        // A null or empty array does nothing. Connection details come from tables[0] only, so
        // every table in the array is read through that one connection.
        if (tables != null && tables.length > 0) {
            //生成tableId和表名保存
            String[] tableNames = new String[tables.length];
            for (int i = 0; i < tables.length; i++) {
                // Each table gets a fresh UUID here, before insert. Columns are later linked to
                // their table through this id.
                tables[i].setTableId(UUID.randomUUID().toString());
                tables[i].setCreater(SecurityContext.getCurrentUserName());
                tables[i].setCreateTime(new Date());
                //保存表
                metaDbTableMapper.insertMetaDbTable(tables[i]);
                // The names are gathered in array order and passed to both the column query and
                // the foreign-key query.
                tableNames[i] = tables[i].getTableName();
            }

            //获取数据库连接的参数
            MetaDbConn metaDbConn = metaDbConnService.getMetaDbConnById(tables[0].getConnId());
            //获取数据库类型的参数
            MetaDbType metaDbType = metaDbTypeService.getMetaDbTypeById(metaDbConn.getTypeId());
            //获取jdbcDriver的参数
            String jdbcDriverStr = metaDbTypeService.getMetaDbTypeById(metaDbConn.getTypeId()).getJdbcDriver();
            //------------------------------------获取同步字段------------------------------------
            //拼接参数生成遍历字段SQL的语句（getSynColumnsSQL）
            String synColumnsSQLCreate = MetaDbSQLCreater.getSynColumnsSQL(metaDbType.getSelectColumnsSql(), metaDbConn.getDbName(), tableNames);
            //连接数据库
            MetaDataBaseConnectionUtil.connectToDB(jdbcDriverStr, metaDbConn.getJdbcUrl(), metaDbConn.getJdbcUserName(), metaDbConn.getJdbcPwd());
            //执行遍历字段SQL(返回值ResultSet)
            ResultSet columnResult = MetaDataBaseConnectionUtil.processSQLSelectWithResult(synColumnsSQLCreate);
            //翻译成MetaColumn的列表synColumnsList
            List<MetaDbColumn> synColumnsList = MetaDataBaseConnectionUtil.resultSetToMetaColumnList(columnResult);
            //------------------------------------外键信息------------------------------------
            //拼接参数生成遍历外键SQL的语句（getSynKeysSQL）
            String synKeysSQLCreate = MetaDbSQLCreater.getSynKeysSQL(metaDbType.getSelectKeysSql(), metaDbConn.getDbName(), tableNames);
            //连接数据库
            MetaDataBaseConnectionUtil.connectToDB(jdbcDriverStr, metaDbConn.getJdbcUrl(), metaDbConn.getJdbcUserName(), metaDbConn.getJdbcPwd());
            //执行遍历外键SQL(返回值ResultSet)
            ResultSet keysResult = MetaDataBaseConnectionUtil.processSQLSelectWithResult(synKeysSQLCreate);
            //翻译成MetaColumn的列表List
            List<MetaDbColumn> synForeignKeysList = MetaDataBaseConnectionUtil.resultSetToForeignKeyList(keysResult);
            //标记字段的外键信息
            for (MetaDbColumn column : synColumnsList) {
                // A column is not a reference by default and stays "0" when no key row matches it.
                column.setIsRef("0");
                for (MetaDbColumn key : synForeignKeysList) {
                    // A key matches only on exact, untrimmed table and column names. The first
                    // match sets the reference name, table and column, and the break keeps it.
                    if (column.getTableName().equals(key.getTableName()) && column.getColumnName().equals(key.getColumnName())) {
                        column.setIsRef("1");
                        column.setRefName(key.getRefName());
                        column.setRefTableName(key.getRefTableName());
                        column.setRefColumnName(key.getRefColumnName());
                        break;
                    } else {
                        column.setIsRef("0");
                    }
                }
            }
            //保存字段
            if (synColumnsList != null && synColumnsList.size() > 0) {
                for (MetaDbColumn column : synColumnsList) {
                    for (MetaDbTable table : tables) {
                        // A column is saved only under a table whose trimmed name equals its own.
                        // For example, orders.customer_id with orders' new id X is inserted with
                        // tableId X; columns of tables not in the array are skipped.
                        if (column.getTableName().trim().equals(table.getTableName().trim())) {
                            column.setTableId(table.getTableId());
                            column.setCreater(SecurityContext.getCurrentUserName());
                            column.setCreateTime(new Date());
                            metaDbColumnMapper.insertMetaDbColumn(column);
                        }
                    }

                }
            }
        }
    }

    @Override
    public String genarateSqlForFetchMetaTable(MetaDbTable metaDbTable) throws Exception {
        String queryObjectSql = "";
        if (metaDbTable == null) {
            logger.info("metaDbTable值为空！");
            logger.info(metaDbTable.toString());
        }
        // isView "t" or "v" gives SELECT * FROM the table name, "s" gives the stored sqlText, and
        // any other value gives an empty string.
        if ("t".equals(metaDbTable.getIsView())) {
            //表
            queryObjectSql = "SELECT * FROM " + metaDbTable.getTableName();
        } else if ("v".equals(metaDbTable.getIsView())) {
            //视图
            queryObjectSql = "SELECT *  FROM " + metaDbTable.getTableName();

        } else if ("s".equals(metaDbTable.getIsView())) {
            //sql
            queryObjectSql = metaDbTable.getSqlText();

        }
        return queryObjectSql;
    }

    /**
     * @describe:尚未实现，返回null
     */
    public List<MetaDbTable> queryMetaFromMySqlTable() {

        return null;
    }

    /**
     * @describe:根据 metaDbTable.getIsView() 的值分类生成查询SQL，尚未实现，返回null
     */
    public String genarateMetaTableQuerySql(MetaDbConn metaDbConn, MetaDbTable metaDbTable) {
        String queryObjectSql = null;
        switch (metaDbTable.getIsView()) {
            case "t":
                //表

                break;
            case "v":
                //视图

                break;
            case "s":
                //sql

                break;
        }

        return queryObjectSql;
    }

    @Override
    public List<MetaDbTable> listMetaDbTableByConnId(String connId) {


        // Returns every stored table for the connection, with no paging.
        return metaDbTableMapper.listMetaDbTableByConnId(connId);
    }

    @Override
    public BsTablePage listBsMetaDbTablePage(BsTablePage bsTablePage, MetaDbTable metaDbTable) {

        // Builds a bootstrap-table page. Page size and number come from the request meta, an
        // optional "keyword" is copied into the filter, then the paged query runs and total and
        // page count are filled in.
        BsTablePage<MetaDbTable> result = new BsTablePage<>();

        Page page = new Page();
        BsTablePageMeta meta = bsTablePage.toMeta();
        page.setPageSize(meta.getPerpage());
        page.setPageNum(meta.getPage());
        Map query = bsTablePage.getQuery();
        if (query != null && query.containsKey("keyword")) {

            // The keyword value is cast to String, so any other type in the query map fails here.
            metaDbTable.setKeyword((String) query.get("keyword"));

        }
        PageHelper.startPage(page);
        List<MetaDbTable> list = metaDbTableMapper.listMetaDbTable(metaDbTable);
        int num = 0;
        if (list != null) {
            // The total count is read from PageInfo over the paged list; if the list is null, the
            // total stays 0.
            num = (int) new PageInfo(list).getTotal();
        }
        meta.setTotal(num);
        // Ceiling division: 45 rows at 10 per page gives 45 % 10 = 5, so 4 + 1 = 5 pages, while 40
        // rows gives exactly 4.
        meta.setPages((num % meta.getPerpage()) == 0 ? (num / meta.getPerpage()) : ((num / meta.getPerpage()) + 1));

        result.setMeta(meta);
        result.setData(list);


        return result;
    }

}
