package com.ixderio.agcloud.meta.sc.db.service;

import com.ixderio.agcloud.framework.ui.pager.BsTablePage;
import com.ixderio.agcloud.meta.domain.MetaDbTable;
import com.github.pagehelper.Page;
import com.github.pagehelper.PageInfo;

import java.util.List;

/**
* @Description: 元数据管理、数据库表服务层接口
*/

public interface MetaDbTableService {
	
	/**
	 * 保存元数据管理、数据库表
	 * 
	 * @param metaDbTable
	 *            数据库表对象
	 * @throws Exception
	 */
	public void saveMetaDbTable(MetaDbTable metaDbTable) throws Exception;

	/**
	 * 更新元数据管理、数据库表
	 * 
	 * @param metaDbTable
	 *            数据库表对象
	 * @throws Exception
	 */
	public void updateMetaDbTable(MetaDbTable metaDbTable) throws Exception;

	/**
	 * 删除元数据管理、数据库表
	 * 
	 * @param id
	 *            数据库表Id
	 * @throws Exception
	 */
	public void deleteMetaDbTableById(String id) throws Exception;

	/**
	 * 根据传入的元数据管理、数据库表对象和分页对象获取数据库表信息(分页)
	 * 
	 * @param metaDbTable
	 *            数据库表对象
	 * @param page
	 *            分页对象
	 * @return 分页后的数据库表信息
	 * @throws Exception
	 */
	public PageInfo<MetaDbTable> listMetaDbTable(MetaDbTable metaDbTable, Page page) throws Exception;

	
	/**
	 * @Description: 生成元数据连接查询表语句
	 * @param metaDbTable
	 * @return
	 */
	public String genarateSqlForFetchMetaTable(MetaDbTable metaDbTable) throws Exception;
	/**
	 * 根据数据库表Id获取该元数据管理、数据库表
	 * 
	 * @param id
	 *            数据库表Id
	 * @return 元数据管理、数据库表对象 MetaDbTable
	 * @throws Exception
	 */
	public MetaDbTable getMetaDbTableById(String id) throws Exception;

	/**
	 * 根据传入的元数据管理、数据库表对象获取数据库表信息
	 * 
	 * @param metaDbTable
	 *            数据库表对象
	 * @return 数据库表信息
	 * @throws Exception
	 */
	public List<MetaDbTable> listMetaDbTable(MetaDbTable metaDbTable) throws Exception;
	
	/**
	 * @Description: 根据数据库连接同步表到元数据
	 * @param connId MetaDbConn
	 * @return
	 */
	public List<MetaDbTable> syncTableList(String connId) throws Exception;

	/**
	 * @Description: 获取数据连接所指数据库中现有的表/视图
	 * @param connId 数据连接id
	 */
	public List<MetaDbTable> fetchMetaTableInDatabase(String connId) throws Exception;
	
	
	/**
	 * @Description: 批量保存表
	 * @param arry 
	 */
	public void syncSaveTablesAndColumns(MetaDbTable[] arry) throws Exception;
	
	public List<MetaDbTable> listMetaDbTableByConnId(String connId);
	
	public BsTablePage listBsMetaDbTablePage(BsTablePage page,MetaDbTable table);
}
