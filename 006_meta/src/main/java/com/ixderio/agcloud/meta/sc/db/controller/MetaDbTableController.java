/*
 * Serves the REST endpoints under /meta/db/table for table and view metadata records. Create,
 * read, update and delete requests go to MetaDbTableService. The controller can also list the
 * tables in a database connection, sync a connection's table list, and save selected tables
 * together with their columns. A query endpoint combines both services: it loads a connection and
 * a table record, has the table service build SQL from that record, and runs the SQL on the
 * connection through MetaDbConnService with paging. The only shared state is the two injected
 * services and the static logger; no per-request data is kept between calls.
 */
package com.ixderio.agcloud.meta.sc.db.controller;

import com.ixderio.agcloud.framework.exception.InvalidParameterException;
import com.ixderio.agcloud.framework.security.SecurityContext;
import com.ixderio.agcloud.framework.ui.result.ContentResultForm;
import com.ixderio.agcloud.framework.ui.result.ResultForm;
import com.ixderio.agcloud.framework.util.StringUtils;
import com.ixderio.agcloud.meta.domain.MetaDbConn;
import com.ixderio.agcloud.meta.domain.MetaDbTable;
import com.ixderio.agcloud.meta.sc.db.service.MetaDbConnService;
import com.ixderio.agcloud.meta.sc.db.service.MetaDbTableService;
import com.github.pagehelper.Page;
import com.github.pagehelper.PageInfo;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.UUID;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.validation.BindingResult;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.servlet.ModelAndView;

/**
 * <p>
 * MDM_META_DB_TABLE 前端控制器
 * </p>
 *
 */
@RestController
@RequestMapping("/meta/db/table")
public class MetaDbTableController {

    /**
     * One static logger is shared by every request handled by this controller.
     */
    private  static Logger logger= LoggerFactory.getLogger(MetaDbTableController.class);

    @Autowired
    private MetaDbTableService metaDbTableService;

    @Autowired
    private MetaDbConnService metaDbConnService;

    /**
     * 打开数据表/视图元数据表管理主页面
     */
    @RequestMapping(value="/index.do")
    public ModelAndView indexMetaDbTable(MetaDbTable metaDbTable,String infoType){
        // Returns only a view name for the view resolver; the bound parameters are not placed in
        // the model.
        return new ModelAndView("agcloud/meta/db/table_index");
    }




    /**
     * 分页查询数据表/视图元数据表,过滤条件为metaDbTable,第一页，返回size条数据
     */
    @RequestMapping(value="/listMetaDbTable.do")
    public PageInfo<MetaDbTable> listMetaDbTable(MetaDbTable metaDbTable, Page page) throws Exception {
        logger.debug("分页查询，过滤条件为{}，查询关键字为{}",metaDbTable);
        // Paging is delegated to the service, which returns a PageHelper PageInfo holding the
        // requested page's rows plus paging totals.
        PageInfo<MetaDbTable> metaDbTablePageInfos = metaDbTableService.listMetaDbTable(metaDbTable, page);
        return metaDbTablePageInfos;
    }
    @RequestMapping(value="/listMetaDbTableNoPage.do")
    public List<MetaDbTable> listMetaDbTableNoPage(MetaDbTable metaDbTable) throws Exception {
        logger.debug("分页查询，过滤条件为{}，查询关键字为{}",metaDbTable);
        // The same filter object without a Page yields the full matching list in one response.
        List<MetaDbTable> metaDbTablePageInfos = metaDbTableService.listMetaDbTable(metaDbTable);
        return metaDbTablePageInfos;
    }


	/**
	 * 根据ID获取数据表/视图元数据表对象
	 */
    @RequestMapping(value="/getMetaDbTable.do")
    public MetaDbTable getMetaDbTable(String id) throws Exception{
        // A null id yields a blank MetaDbTable for a new-record form; an empty-string id is not
        // null, so it goes to the lookup.
        if (id!=null){
            logger.debug("根据ID获取MetaDbTable对象，ID为：{}",id);
            MetaDbTable metaDbTable = metaDbTableService.getMetaDbTableById(id);
            return metaDbTable;
        }else {
            logger.debug("构建新的MetaDbTable对象");
            return new  MetaDbTable();
        }

    }

    /**
     * 校验表名是否已存在，不存在时返回true
     */
    @RequestMapping(value="/validateMetaTableName.do")
    public ResultForm validateMetaTableName(MetaDbTable metaDbTable) throws Exception{

        List<MetaDbTable> list = new ArrayList<MetaDbTable> ();
        // The submitted object itself is the filter, so uniqueness is judged on every field the
        // client sends, not only the name.
        list = metaDbTableService.listMetaDbTable(metaDbTable);
        // Zero matching rows or a null list gives true (name free); one or more rows gives false.
        if(list == null || list.size() == 0){
            return new ResultForm(true);
        }else{
            return new ResultForm(false);
        }


    }

    /**
     * 更新数据表/视图元数据表Form对象
     */
    @RequestMapping(value="/updateMetaDbTable.do")
    public ResultForm updateMetaDbTable(MetaDbTable metaDbTable) throws Exception{

        logger.debug("更新客户档案信息Form对象，对象为：{}",metaDbTable);
        // The object is passed on as received; modifier and modify time are not stamped here,
        // unlike in the save endpoint.
        metaDbTableService.updateMetaDbTable(metaDbTable);
        return new ResultForm (true);
    }

    /**
     * 保存数据表/视图元数据表Form对象
     */
    @RequestMapping(value="/saveMetaDbTable.do")
    public ResultForm saveMetaDbTable(MetaDbTable metaDbTable, BindingResult result)
            throws Exception{

        // Binding errors on the request parameters abort before any write, and the exception
        // carries the offending object.
        if (result.hasErrors()) {
            logger.error("保存数据表/视图元数据表Form对象出错");
            throw new InvalidParameterException (metaDbTable);
        }

        // A non-empty tableId means an existing row, so it is updated with the current user and
        // time as modifier. A null or "" id means a new row, which gets a random UUID, creator and
        // create time before insert; for example, tableId "" becomes a fresh UUID string.
        if (metaDbTable.getTableId() != null && !"".equals(metaDbTable.getTableId())) {
            metaDbTable.setModifier(SecurityContext.getCurrentUserName());
            metaDbTable.setModifyTime(new Date());
            metaDbTableService.updateMetaDbTable(metaDbTable);
        } else {
            if (metaDbTable.getTableId() == null || "".equals(metaDbTable.getTableId())) {
                metaDbTable.setTableId(UUID.randomUUID().toString());
                metaDbTable.setCreater(SecurityContext.getCurrentUserName());
                metaDbTable.setCreateTime(new Date());
            }
            metaDbTableService.saveMetaDbTable(metaDbTable);
        }
        // Returns the object including any generated id and audit fields, so the client can keep
        // editing the same record.
        return new ContentResultForm<MetaDbTable>(true, metaDbTable);
    }

    /**
     * 根据ID删除数据表/视图元数据表Form对象
     */
    @RequestMapping(value="/deleteMetaDbTableById.do")
    public ResultForm deleteMetaDbTableById(String id) throws Exception{
        logger.debug("删除数据表/视图元数据表Form对象，对象id为：{}",id);
        // A null id skips the delete but still reports success.
        if (id!=null){
            metaDbTableService.deleteMetaDbTableById(id);
        }

        return new ResultForm (true);
    }

    @RequestMapping(value="/fetchMetaTableInDatabase.do")
    public ResultForm fetchMetaTableInDatabase(String id) throws Exception{
        logger.debug("获取数据连接中现有的表/视图，连接id为：{}",id);
        if (id!=null){
            // With an id, the service's result list for that connection is returned as content; a
            // null id returns a plain success with no content.
            return new ContentResultForm<List<MetaDbTable>>(true, metaDbTableService.fetchMetaTableInDatabase(id));
        }

        return new ResultForm (true);
    }




    @RequestMapping(value="/syncTableList.do")
    public List<MetaDbTable> syncTableList(String connId) throws Exception{
        // A null or empty connId returns an empty list without calling the service.
        if(connId != null && !"".equals(connId)){
            return metaDbTableService.syncTableList(connId);
        }
        return new ArrayList<MetaDbTable> ();

    }

    /**
     * 保存选择到的表/视图
     */
	@RequestMapping(value="/syncAndSaveTables.do")
	public ResultForm syncAndSaveTables(@RequestBody MetaDbTable[] tables) throws Exception{

        // A null or empty array is skipped, and the response still reports success.
        if(tables != null && tables.length > 0){
            metaDbTableService.syncSaveTablesAndColumns(tables);
        }


        return new ResultForm(true);
    }

    /**
     * 查询登记后的数据
     */
    @RequestMapping(value="/queryByMetaTableName.do")
    public PageInfo queryByMetaTableNames(String connId, String tableId, Page page) throws Exception{

        // Requires a current user name; if it is empty, a bare Exception is thrown before any
        // connection or table is loaded.
        String userName = SecurityContext.getCurrentUserName();
        if (StringUtils.isDbEmpty(userName)){
            throw new Exception();
        }
        // The connection is loaded together with its type so that the generated SQL can be run
        // against it; the table record fetched next supplies what the SQL is built from.
        MetaDbConn metaDbConn=metaDbConnService.getMetaDbConnAndTypeByConnId(connId);
        MetaDbTable metaDbTable=metaDbTableService.getMetaDbTableById(tableId);

        /**生成sql进行查询*/
        String inputSql=metaDbTableService.genarateSqlForFetchMetaTable(metaDbTable);


        /**执行sql*/
        PageInfo pageInfo = metaDbConnService.runMetaEditorSql(metaDbConn, inputSql, page);

        return pageInfo;
    }


}
