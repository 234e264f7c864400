package com.ixderio.agcloud.meta.sc.db.service;

import com.ixderio.agcloud.framework.ui.ztree.ZtreeNode;
import com.ixderio.agcloud.meta.domain.MetaDbColumn;
import com.github.pagehelper.Page;
import com.github.pagehelper.PageInfo;

import java.util.List;

/**
* @Description: 元数据管理、数据库字段服务层接口
*/

public interface MetaDbColumnService {
	
	/**
	 * 保存数据库字段
	 * 
	 * @param metaDbColumn
	 *            字段对象
	 * @throws Exception
	 */
	public void saveMetaDbColumn(MetaDbColumn metaDbColumn) throws Exception;

	/**
	 * 更新数据库字段
	 * 
	 * @param metaDbColumn
	 *            字段对象
	 * @throws Exception
	 */
	public void updateMetaDbColumn(MetaDbColumn metaDbColumn) throws Exception;

	/**
	 * 删除数据库字段
	 * 
	 * @param id
	 *            字段Id
	 * @throws Exception
	 */
	public void deleteMetaDbColumnById(String id) throws Exception;

	/**
	 * 根据传入的数据库字段对象和分页对象获取数据库字段信息(分页)
	 * 
	 * @param metaDbColumn
	 *            字段对象
	 * @param page
	 *            分页对象
	 * @return 分页后的数据库字段信息
	 * @throws Exception
	 */
	public PageInfo<MetaDbColumn> listMetaDbColumn(MetaDbColumn metaDbColumn, Page page) throws Exception;

	/**
	 * 根据数据库字段Id获取该数据库字段
	 * 
	 * @param id
	 *            数据库字段Id
	 * @return 数据库字段对象 MetaDbColumn
	 * @throws Exception
	 */
	public MetaDbColumn getMetaDbColumnById(String id) throws Exception;

	/**
	 * 根据传入的数据库字段对象获取数据库字段信息
	 * 
	 * @param metaDbColumn
	 *            字段对象
	 * @return 数据库字段信息
	 * @throws Exception
	 */
	public List<MetaDbColumn> listMetaDbColumn(MetaDbColumn metaDbColumn) throws Exception;
	
	
	/**
	 * @Description: 查询数据库连接所有列信息
	 * @param connId
	 * @return
	 */
	public List<MetaDbColumn> listMetaDbColumnByConnId(String connId);
	
	public List<MetaDbColumn> listMetaDbColumnByTableIds(List<String> tableIds);
	
	/**
	 * @Description: 根据表Id获取表和列的树节点
	 * @param tableId
	 * @return
	 */
	public List<ZtreeNode> listMetaDbTbColNodeByTableId(String tableId);
	
	/**
	 * @Description: 根据表Id获取表和列的列表，表以字段对象表示
	 * @param tableId
	 * @return
	 */
	public List<MetaDbColumn> listMetaDbTbColByTableId(String tableId);
	
	
	/**
	 * @Description: 查询数据库字段信息
	 * @param tableSchema
	 * @param tableName
	 * @return
	 */
	public List<MetaDbColumn> listMetaDbColumnByTableName(String tableSchema,String tableName) ;
	
}
