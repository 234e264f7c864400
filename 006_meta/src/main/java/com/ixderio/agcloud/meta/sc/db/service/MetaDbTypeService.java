package com.ixderio.agcloud.meta.sc.db.service;

import com.ixderio.agcloud.meta.domain.MetaDbType;
import com.github.pagehelper.Page;
import com.github.pagehelper.PageInfo;

import java.util.List;

/**
* @Description: 元数据管理、数据库类型服务层接口
*/

public interface MetaDbTypeService {
	
	/**
	 * 保存元数据管理、数据库类型
	 * 
	 * @param metaDbType
	 *            数据库类型对象
	 * @throws Exception
	 */
	public void saveMetaDbType(MetaDbType metaDbType) throws Exception;

	/**
	 * 更新元数据管理、数据库类型
	 * 
	 * @param metaDbType
	 *            数据库类型对象
	 * @throws Exception
	 */
	public void updateMetaDbType(MetaDbType metaDbType) throws Exception;

	/**
	 * 删除元数据管理、数据库类型
	 * 
	 * @param id
	 *            数据库类型Id
	 * @throws Exception
	 */
	public void deleteMetaDbTypeById(String id) throws Exception;

	/**
	 * 根据传入的元数据管理、数据库类型对象和分页对象获取数据库类型信息(分页)
	 * 
	 * @param metaDbType
	 *            数据库类型对象
	 * @param page
	 *            分页对象
	 * @return 分页后的数据库类型信息
	 * @throws Exception
	 */
	public PageInfo<MetaDbType> listMetaDbType(MetaDbType metaDbType, Page page) throws Exception;

	
	/**
	 * 根据传入的元数据管理、数据库类型对象和分页对象获取数据库类型信息(不分页)
	 * 
	 * @param metaDbType
	 *            数据库类型对象
	 * @param page
	 *            分页对象
	 * @return 数据库类型信息
	 * @throws Exception
	 */
	public List<MetaDbType> listMetaDbTypeWithNoPage(MetaDbType metaDbType, Page page) throws Exception;
	/**
	 * 根据数据库类型Id获取该元数据管理、数据库类型
	 * 
	 * @param id
	 *            数据库类型Id
	 * @return 元数据管理、数据库类型对象 MetaDbType
	 * @throws Exception
	 */
	public MetaDbType getMetaDbTypeById(String id) throws Exception;

	/**
	 * 根据传入的元数据管理、数据库类型对象获取数据库类型信息
	 * 
	 * @param metaDbType
	 *            数据库类型对象
	 * @return 数据库类型信息
	 * @throws Exception
	 */
	public List<MetaDbType> listMetaDbType(MetaDbType metaDbType) throws Exception;
}
