/*
 * Implements the column service: it stamps audit fields from the logged-in user, hands storage and
 * queries to MetaDbColumnMapper, and reshapes one table's columns into flat lists whose first
 * entry stands for the table itself. The class-level transaction annotation runs each public
 * method in a Spring transaction, so a mapper failure during a save or update rolls that call
 * back. Paged listing relies on PageHelper.startPage being called just before the single mapper
 * query it should page.
 */
package com.ixderio.agcloud.meta.sc.db.service.impl;

import com.ixderio.agcloud.framework.exception.InvalidParameterException;
import com.ixderio.agcloud.framework.security.SecurityContext;
import com.ixderio.agcloud.framework.ui.pager.PageHelper;
import com.ixderio.agcloud.framework.ui.ztree.ZtreeNode;
import com.ixderio.agcloud.meta.domain.MetaDbColumn;
import com.ixderio.agcloud.meta.mapper.MetaDbColumnMapper;
import com.ixderio.agcloud.meta.sc.db.service.MetaDbColumnService;
import com.github.pagehelper.Page;
import com.github.pagehelper.PageInfo;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
* @Description: 元数据管理、数据库字段服务层实现类
*/
@Service
@Transactional
public class MetaDbColumnServiceImpl implements MetaDbColumnService {
	
	private static Logger logger = LoggerFactory.getLogger(MetaDbColumnServiceImpl.class);

	@Autowired
	private MetaDbColumnMapper metaDbColumnMapper;

	/**
	 * 保存数据库字段
	 * 
	 * @param metaDbColumn
	 *            字段对象
	 * @throws Exception
	 */
	public void saveMetaDbColumn(MetaDbColumn metaDbColumn) throws Exception {
		// 获取当前登录用户，设置创建人和创建时间
		metaDbColumn.setCreater(SecurityContext.getCurrentUserName());
		// Creator and modifier are both the current user, and each timestamp comes from its own
		// new Date(), so createTime and modifyTime can differ by a few milliseconds.
		metaDbColumn.setCreateTime(new Date());
		// 获取当前登录用户，设置修改人和修改时间
		metaDbColumn.setModifier(SecurityContext.getCurrentUserName());
		metaDbColumn.setModifyTime(new Date());

		metaDbColumnMapper.insertMetaDbColumn(metaDbColumn);
	}

	/**
	 * 更新数据库字段
	 * 
	 * @param metaDbColumn
	 *            字段对象
	 * @throws Exception
	 */
	public void updateMetaDbColumn(MetaDbColumn metaDbColumn) throws Exception {
		// 获取当前登录用户，设置修改人和修改时间
		metaDbColumn.setModifier(SecurityContext.getCurrentUserName());
		// Only the modifier fields are refreshed here; creator and create time go to the mapper as
		// the caller left them on the object.
		metaDbColumn.setModifyTime(new Date());

		metaDbColumnMapper.updateMetaDbColumn(metaDbColumn);
	}

	/**
	 * 删除数据库字段
	 * 
	 * @param id
	 *            字段Id
	 * @throws Exception
	 */
	public void deleteMetaDbColumnById(String id) throws Exception {
		// Only null is rejected; an empty string passes through to the mapper unchanged.
		if (id == null) {
			// 抛出自定义运行时异常
			throw new InvalidParameterException(new Object[] { id });
		}
		metaDbColumnMapper.deleteMetaDbColumn(id);
	}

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
	public PageInfo<MetaDbColumn> listMetaDbColumn(MetaDbColumn metaDbColumn, Page page) throws Exception {
		// 开始分页
		PageHelper.startPage(page);
		// This must stay the first query after startPage, because the paging set up there applies
		// to it; PageInfo then takes the page totals from the returned list.
		List<MetaDbColumn> list = metaDbColumnMapper.listMetaDbColumn(metaDbColumn);
		logger.debug("成功执行分页查询！！");
		return new PageInfo(list);
	}

	/**
	 * 根据数据库字段Id获取该数据库字段
	 * 
	 * @param id
	 *            数据库字段Id
	 * @return 数据库字段对象 MetaDbColumn
	 * @throws Exception
	 */
	public MetaDbColumn getMetaDbColumnById(String id) throws Exception {
		if (id == null) {
			// 抛出自定义运行时异常
			throw new InvalidParameterException(new Object[] { id });
		}
		logger.debug("根据ID获取Form对象，ID为：{}", id);
		return metaDbColumnMapper.getMetaDbColumnById(id);

	}

	/**
	 * 根据传入的数据库字段对象获取数据库字段信息
	 * 
	 * @param metaDbColumn
	 *            字段对象
	 * @return 数据库字段信息
	 * @throws Exception
	 */
	public List<MetaDbColumn> listMetaDbColumn(MetaDbColumn metaDbColumn) throws Exception {

		// Runs the same mapper query as the paged overload but without startPage, so every
		// matching row comes back.
		List<MetaDbColumn> list = metaDbColumnMapper.listMetaDbColumn(metaDbColumn);
		logger.debug("成功执行查询list！！");
		return list;
	}

	@Override
	public List<MetaDbColumn> listMetaDbColumnByConnId(String connId) {

		return metaDbColumnMapper.listMetaDbColumnByConnId(connId);
	}
	
	@Override
	public List<MetaDbColumn> listMetaDbColumnByTableIds(List<String> tableIds){
		return metaDbColumnMapper.listMetaDbColumnByTableIds(tableIds);
		
	}

	@Override
	public List<ZtreeNode> listMetaDbTbColNodeByTableId(String tableId) {
		// Returns null, not an empty list, when the table has no columns. Otherwise the first
		// node, typed "t", takes its id and name from the first row's table fields, and each
		// column follows as a "c" node, so a table with three columns yields four nodes.
		List<MetaDbColumn> columnList=metaDbColumnMapper.listMetaDbTbColByTableId(tableId);
		if(columnList!=null&& columnList.size()>0) {
			List<ZtreeNode> list = new ArrayList<ZtreeNode>();
			ZtreeNode tableNode = new ZtreeNode();
			tableNode.setId(columnList.get(0).getTableId());
			tableNode.setName(columnList.get(0).getTableName());
			tableNode.setType("t");
			list.add(tableNode);
			for(MetaDbColumn metaDbColumn:columnList) {
				ZtreeNode colNode = new ZtreeNode();
				colNode.setId(metaDbColumn.getColumnId());
				colNode.setName(metaDbColumn.getColumnName());
				colNode.setType("c");
				list.add(colNode);
			}
			return list;
		}
		return null;
	}
	
	public List<MetaDbColumn> listMetaDbTbColByTableId(String tableId){
		List<MetaDbColumn> allList = new ArrayList<>();
		// Unlike the node variant, this returns an empty list when no columns are found. The table
		// is represented by a new MetaDbColumn whose columnId and columnName hold the table's id
		// and name.
		List<MetaDbColumn> columnList=metaDbColumnMapper.listMetaDbTbColByTableId(tableId);
		if(columnList!=null&& columnList.size()>0) {
			MetaDbColumn e = columnList.get(0);
			//用column对象表示表节点
			MetaDbColumn column = new MetaDbColumn();
			column.setColumnId(e.getTableId());
			column.setColumnName(e.getTableName());
			column.setTableColType("t");
			allList.add(column);
			for(MetaDbColumn column1 : columnList) {
				// The mapper's own column objects are marked "c" and added after the table entry,
				// so callers receive those same instances.
				column1.setTableColType("c");
				allList.add(column1);
			}
		}
		return allList;
	}

	@Override
	public List<MetaDbColumn> listMetaDbColumnByTableName(String tableSchema, String tableName) {
	
		return metaDbColumnMapper.listMetaDbColumnByTableName(tableSchema, tableName);
	}
	
}
