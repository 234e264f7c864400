package com.ixderio.agcloud.meta.sc.db.service;

import com.ixderio.agcloud.framework.ui.result.ResultForm;
import com.ixderio.agcloud.meta.domain.MetaDataZtreeNode;
import com.ixderio.agcloud.meta.domain.MetaDbConn;
import com.github.pagehelper.Page;
import com.github.pagehelper.PageInfo;

import java.util.List;

import org.springframework.cache.annotation.CacheConfig;
import org.springframework.cache.annotation.CacheEvict;

/**
* @Description: 元数据管理、数据库连接服务层接口
*/
@CacheConfig(cacheNames = "metaDbConn")
public interface MetaDbConnService<T> {
	
	/**
	 * 保存数据库连接
	 * 
	 * @param metaDbConn
	 *            数据库连接对象
	 * @throws Exception
	 */
	public void saveMetaDbConn(MetaDbConn metaDbConn) throws Exception;

	/**
	 * 更新数据库连接
	 * 
	 * @param metaDbConn
	 *            数据库连接对象
	 * @throws Exception
	 */
	@CacheEvict(key = "#metaDbConn.connId", beforeInvocation = true)
	public void updateMetaDbConn(MetaDbConn metaDbConn) throws Exception;

	/**
	 * @Description: 删除
	 * @param id
	 */
	@CacheEvict(beforeInvocation = true)
	public void deleteMetaDbConnById(String id) throws Exception;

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
	public PageInfo<MetaDbConn> listMetaDbConn(MetaDbConn metaDbConn, Page page) throws Exception;
	
	/**
	 * @Description: 获取元数据连接list
	 * @param metaDbConn
	 * @return
	 * @throws Exception
	 */
	public List<MetaDbConn> listMetaDbConnWithNoPage(MetaDbConn metaDbConn) throws Exception;
	
	/**
	 * @Description: 元数据树
	 * @param id
	 * @param type
	 * @return
	 */
	public List<MetaDataZtreeNode> getMetaAsyncZTree(String id, String type) throws Exception;
	
	/**
	 * @Description: 查询所有元数据树，包含字段信息
	 * @param id
	 * @param type
	 * @return
	 */
	public List<MetaDataZtreeNode> getAllMetaAsyncZTree(String id, String type) throws Exception;
	
	/**
	 * @Description: 在指定数据库连接上分页执行用户输入的sql
	 * @param metaDbConn 数据库连接对象
	 * @param inputSql 用户输入的sql字符串
	 * @param page 分页对象
	 * @return 分页后的查询结果
	 * @throws Exception
	 */
	public PageInfo runMetaEditorSql(MetaDbConn metaDbConn,String inputSql,Page page) throws Exception ;
	
	/**
	 * @Description: 解析sql语句获取最终类型sql
	 * @param inputSql  用户输入的sql字符串
	 * @return 解析结果，成功时消息为最终sql，失败时为错误信息
	 * @throws Exception
	 */
	public ResultForm parserIsFinalSqlQueryString(String jdbcUrl,String inputSql) throws Exception;
	
	public String formatMetaEditorSql(String jdbcUrl,String inputSql) throws Exception ;
	
	
	/**
	 * 根据数据库连接Id获取该数据库连接
	 * 
	 * @param id
	 *            数据库连接Id
	 * @return 数据库连接对象 MetaDbConn
	 * @throws Exception
	 */
	public MetaDbConn getMetaDbConnById(String id) throws Exception;

	/**
	 * @Description:  根据数据库连接Id获取该数据库连接,带数据库类型
	 * @param id
	 * @return
	 * @throws Exception
	 */
	public MetaDbConn getMetaDbConnAndTypeByConnId(String id) throws Exception;
	

	/**
	 * 根据传入的数据库连接对象获取数据库连接信息
	 * 
	 * @param metaDbConn
	 *            数据库连接对象
	 * @return 数据库连接信息
	 * @throws Exception
	 */
	public List<MetaDbConn> listMetaDbConn(MetaDbConn metaDbConn) throws Exception;

	
	/**
	 * @Description: 根据URL、 用户名、密码获取连接
	 * @param jdbcUrl
	 * @param userName
	 * @param password
	 * @return
	 */
	public MetaDbConn getMetaDbConnByConInfo(String jdbcUrl,String userName,String password);
	
	
}
