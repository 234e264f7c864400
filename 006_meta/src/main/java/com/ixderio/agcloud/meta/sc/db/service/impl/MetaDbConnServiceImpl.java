/*
 * Manages stored database connection records and uses them to browse and query the target
 * databases. The create, update and delete methods stamp audit fields and call MetaDbConnMapper.
 * The tree methods load connections, tables or columns through their mappers according to a level
 * code and return them as tree nodes. The SQL editor path first rewrites the user's SQL with
 * MetaDbSQLCreater, then opens a JDBC connection through MetaDataBaseConnectionUtil, pages the
 * query and closes the connection. A connection loaded together with its type is cached in
 * "metaDbConn", and the service interface evicts that entry on update and delete.
 */
package com.ixderio.agcloud.meta.sc.db.service.impl;

import com.ixderio.agcloud.framework.exception.InvalidParameterException;
import com.ixderio.agcloud.framework.security.SecurityContext;
import com.ixderio.agcloud.framework.ui.pager.PageHelper;
import com.ixderio.agcloud.framework.ui.result.ResultForm;
import com.ixderio.agcloud.framework.util.StringUtils;
import com.ixderio.agcloud.meta.domain.MetaDataZtreeNode;
import com.ixderio.agcloud.meta.domain.MetaDbColumn;
import com.ixderio.agcloud.meta.domain.MetaDbConn;
import com.ixderio.agcloud.meta.domain.MetaDbTable;
import com.ixderio.agcloud.meta.mapper.MetaDbColumnMapper;
import com.ixderio.agcloud.meta.mapper.MetaDbConnMapper;
import com.ixderio.agcloud.meta.mapper.MetaDbTableMapper;
import com.ixderio.agcloud.meta.mapper.MetaDbTypeMapper;
import com.ixderio.agcloud.meta.sc.db.service.MetaDbConnService;
import com.ixderio.agcloud.meta.util.MetaDataBaseConnectionUtil;
import com.ixderio.agcloud.meta.util.MetaDataZtreeNodeUtils;
import com.ixderio.agcloud.meta.util.MetaDbSQLCreater;
import com.ixderio.agcloud.meta.util.exception.SqlParserException;
import com.github.pagehelper.Page;
import com.github.pagehelper.PageInfo;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.cache.annotation.Cacheable;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
* @Description: 元数据管理、数据库连接服务层实现类
*/
@Service
@Transactional
public class MetaDbConnServiceImpl<T> implements MetaDbConnService {
	
	private static Logger logger = LoggerFactory.getLogger(MetaDbConnServiceImpl.class);

	@Autowired
	private MetaDbTypeMapper metaDbTypeMapper;
	@Autowired
	private MetaDbConnMapper metaDbConnMapper;
	
	@Autowired
	private MetaDbTableMapper metaDbTableMapper;	
	@Autowired
	private MetaDbColumnMapper metaDbColumnMapper;
	
	/**
	 * 保存数据库连接
	 * 
	 * @param metaDbConn
	 *            数据库连接对象
	 * @throws Exception
	 */
	
	public void saveMetaDbConn(MetaDbConn metaDbConn) throws Exception {
		// 获取当前登录用户，设置创建人和创建时间
		metaDbConn.setCreater(SecurityContext.getCurrentUserName());
		// As in the column service, creator and modifier are the current user, and each timestamp
		// is taken separately.
		metaDbConn.setCreateTime(new Date());
		// 获取当前登录用户，设置修改人和修改时间
		metaDbConn.setModifier(SecurityContext.getCurrentUserName());
		metaDbConn.setModifyTime(new Date());
		metaDbConn.setCreateTime(new Date());

		// 保存数据到数据库
		metaDbConnMapper.insertMetaDbConn(metaDbConn);
	}

	/**
	 * 更新数据库连接
	 * 
	 * @param metaDbConn
	 *            数据库连接对象
	 * @throws Exception
	 */
	public void updateMetaDbConn(MetaDbConn metaDbConn) throws Exception {
		// 获取当前登录用户，设置修改人和修改时间
		metaDbConn.setModifier(SecurityContext.getCurrentUserName());
		metaDbConn.setModifyTime(new Date());

		// 更新数据到数据库
		metaDbConnMapper.updateMetaDbConn(metaDbConn);
	}

	/**
	 * 删除数据库连接
	 * 
	 * @param id
	 *            数据库连接Id
	 * @throws Exception
	 */
	public void deleteMetaDbConnById(String id) throws Exception {
		// Only null is rejected. The interface declares eviction with beforeInvocation, so the
		// cached entry for this id is dropped even when this check then throws.
		if (id == null) {
			// 抛出自定义运行时异常
			throw new InvalidParameterException(new Object[] { id });
		}
		// 根据ID删除数据库连接
		metaDbConnMapper.deleteMetaDbConn(id);
	}

	/**
	 * 根据传入的数据库连接对象和分页对象获取数据库连接信息(分页)
	 * 
	 * @param metaDbConn
	 *            数据库连接对象
	 * @param page
	 *            分页对象
	 * @return 分页后的数据库连接信息
	 * @throws Exception
	 */
	public PageInfo<MetaDbConn> listMetaDbConn(MetaDbConn metaDbConn, Page page) throws Exception {
		// 开始分页
		PageHelper.startPage(page);
		List<MetaDbConn> list = metaDbConnMapper.listMetaDbConn(metaDbConn);
		logger.debug("成功执行分页查询！！");
		return new PageInfo(list);
	}

	
	@Override
	public List<MetaDbConn> listMetaDbConnWithNoPage(MetaDbConn metaDbConn) throws Exception {
		// Runs the same mapper query as both listMetaDbConn overloads, with no paging applied.
		List<MetaDbConn> list = metaDbConnMapper.listMetaDbConn(metaDbConn);
		logger.debug("成功执行非分页查询！！");
		return list;
	}
	
	
	/**
	 * 根据数据库连接Id获取该数据库连接
	 * 
	 * @param id
	 *            数据库连接Id
	 * @return 数据库连接对象 MetaDbConn
	 * @throws Exception
	 */
	public MetaDbConn getMetaDbConnById(String id) throws Exception {
		if (id == null) {
			// 抛出自定义运行时异常
			throw new InvalidParameterException(new Object[] { id });
		}
		logger.debug("根据ID获取Form对象，ID为：{}", id);
		return metaDbConnMapper.getMetaDbConnById(id);

	}

	/**
	 * Results are cached by id in "metaDbConn" until the interface's update or delete eviction
	 * removes that key. runMetaEditorSql needs a connection loaded this way, because it reads the
	 * JDBC driver from the attached type.
	 */
	@Cacheable(value="metaDbConn",key="#id")
	public MetaDbConn getMetaDbConnAndTypeByConnId(String id) throws Exception {
		if (id == null) {
			// 抛出自定义运行时异常
			throw new InvalidParameterException(new Object[] { id });
		}
		logger.debug("根据ID获取Form对象，ID为：{}", id);
		MetaDbConn metaDbConn = new MetaDbConn();
		
		metaDbConn = metaDbConnMapper.getMetaDbConnById(id);
		if(metaDbConn != null ){
			// The type is looked up only when typeId is non-empty according to
			// StringUtils.isDbEmpty; otherwise this method leaves metaDbType unset.
			if(!StringUtils.isDbEmpty(metaDbConn.getTypeId())){
				
				metaDbConn.setMetaDbType(metaDbTypeMapper.getMetaDbTypeById(metaDbConn.getTypeId()));
				
			}
		}
		return metaDbConn;

	}

	/**
	 * 根据传入的数据库连接对象获取数据库连接信息
	 * 
	 * @param metaDbConn
	 *            数据库连接对象
	 * @return 数据库连接信息
	 * @throws Exception
	 */
	public List<MetaDbConn> listMetaDbConn(MetaDbConn metaDbConn) throws Exception {

		List<MetaDbConn> list = metaDbConnMapper.listMetaDbConn(metaDbConn);
		logger.debug("成功执行查询list！！");
		return list;
	}
	
	
	
	/**
	 * @Description: 生成code自动拼接数据
	 * @param metaDbConn
	 * @return
	 * @throws Exception
	 */
	public String generateMetaDataCodeAuto(MetaDbConn metaDbConn) throws Exception{
		String  resultStr = "";
		
		String type  = "";
		
		metaDbConn.getConnCode();

		Map<String,String> params = new HashMap<String,String>();
		params.put("type", type);
		
		return resultStr;
	}

	@Override
	public List<MetaDataZtreeNode> getMetaAsyncZTree(String parentId, String type) throws Exception {
		List<MetaDataZtreeNode> listNode = new ArrayList<MetaDataZtreeNode>();
		// Here the root level "0" is chosen only when both arguments are null.
		// getAllMetaAsyncZTree repeats the check with isDbEmpty, so there empty strings also fall
		// back to the root.
		if (parentId == null && type == null) {
			type = "0";
		}
		// 字段节点下没有子节点
		if ("2".equals(type)) {
			// Level "2" is the column level, which the lazy tree never expands.
			// getMetaAsyncZTree("t1", "2") therefore gives an empty list, while
			// getAllMetaAsyncZTree("t1", "2") returns the columns of table t1.
			return listNode;
		}
		return getAllMetaAsyncZTree(parentId, type);
	}

	@Override
	public List<MetaDataZtreeNode> getAllMetaAsyncZTree(String parentId, String type) throws Exception {
		List<MetaDataZtreeNode> listNode = new ArrayList<MetaDataZtreeNode>();
		// 父id和当前节点类型都为空时，默认为树的根节点
		if ((StringUtils.isDbEmpty(parentId)) && (StringUtils.isDbEmpty(type))) {
			type = "0";
		}
		// The type code names the level to load: "0" loads connections filtered by connId =
		// parentId, "1" loads tables whose connId is parentId, "2" loads columns whose tableId is
		// parentId, and any other code yields an empty list.
		switch (type) {
		// 数据库连接节点
	    case "0":
			// 根据id查询数据库连接
			MetaDbConn paramConn = new MetaDbConn();
			paramConn.setConnId(parentId);
	    	List<MetaDbConn> listConnn = metaDbConnMapper.listMetaDbConn(paramConn);
	    	// The return value of convertMetaList is ignored, and the original records are what
	    	// get added. addAll compiles because MetaDbConn, MetaDbTable and MetaDbColumn are all
	    	// MetaDataZtreeNode types.
	    	MetaDataZtreeNodeUtils.convertMetaList(listConnn);
	    	listNode.addAll(listConnn);
	        break;
		// 数据库表节点
	    case "1":
			// 根据父类id查询表
			MetaDbTable paramTable = new MetaDbTable();
			paramTable.setConnId(parentId);
	    	List<MetaDbTable> listTable = metaDbTableMapper.listMetaDbTable(paramTable);
	    	MetaDataZtreeNodeUtils.convertMetaList(listTable);
	    	listNode.addAll(listTable);
	        break;
		// 数据库字段节点
	    case "2":
			// 根据父类id查询表字段
	    	MetaDbColumn paramColumn2 = new MetaDbColumn();
	    	paramColumn2.setTableId(parentId);
	    	List<MetaDbColumn> listColumn2 = metaDbColumnMapper.listMetaDbColumn(paramColumn2);
	    	MetaDataZtreeNodeUtils.convertMetaList(listColumn2);
	    	listNode.addAll(listColumn2);
		    break;
	    default:
	        break;
		}
		return listNode;
	}

	@Override
	public PageInfo runMetaEditorSql(MetaDbConn metaDbConn,String inputSql, Page page) throws Exception {
		// The JDBC driver class name is read from the attached MetaDbType, so the connection must
		// have been loaded with its type, as getMetaDbConnAndTypeByConnId does.
		String jdbcDriverStr = metaDbConn.getMetaDbType().getJdbcDriver();
		String finalQuerySql = "";
		try{
			// The SQL is parsed before any connection is opened, so bad SQL fails without touching
			// the target database. Any parse error is rethrown as SqlParserException carrying only
			// the original message.
			finalQuerySql = MetaDbSQLCreater.getFinalSqlQueryString(metaDbConn.getJdbcUrl(), inputSql);
		}catch (Exception ex) {
			//抛出异常信息
			throw new SqlParserException(ex.getMessage());
		}
		
		MetaDataBaseConnectionUtil.connectToDB(jdbcDriverStr, metaDbConn.getJdbcUrl(), metaDbConn.getJdbcUserName(), metaDbConn.getJdbcPwd());
		List list;
		try {
			// doProcessPage runs the rewritten query with the requested page, and getResult
			// supplies the rows that PageInfo wraps.
			list = MetaDataBaseConnectionUtil.doProcessPage(metaDbConn.getJdbcUrl(), page, finalQuerySql).getResult();
		} finally {
			// The finally block closes the connection that connectToDB stored in
			// MetaDataBaseConnectionUtil.connection, whether or not the paged query threw.
			MetaDataBaseConnectionUtil.connection.get().close();
		}
		
		return new PageInfo(list);
	}
	
	
	@Override
	public ResultForm parserIsFinalSqlQueryString(String jdbcUrl, String inputSql) {
		String finalQuerySql = "";
		try {
			// Unlike runMetaEditorSql, a parse failure is not thrown here. It comes back as a
			// failed ResultForm carrying the error message, and on success the message is the
			// rewritten SQL.
			finalQuerySql = MetaDbSQLCreater.getFinalSqlQueryString(jdbcUrl, inputSql);
		} catch (Exception ex) {
			// 提示非法的sql语句或者 或其他异常信息
			return new ResultForm(false, ex.getMessage());
		}
		return new ResultForm(true, finalQuerySql);
	
		
	}
	
	public PageInfo<T> runMetaEditorSqlBackGenericsObj(String connId, String inputSql) throws Exception {
		return null;
	}

	public PageInfo<T> runMetaEditorSqlBackMap(String connId, String inputSql) throws Exception {
		return null;
	}
	
	@Override
	public String formatMetaEditorSql(String jdbcUrl, String inputSql) throws Exception {
		// 格式化查询语句
		return MetaDbSQLCreater.formatQuerySql(jdbcUrl, inputSql);
	}

	public MetaDbConn getMetaDbConnByConInfo(String jdbcUrl,String userName,String password) {
		
		return metaDbConnMapper.getMetaDbConnByConInfo(jdbcUrl, userName, password);
	}
}
