package com.ixderio.agcloud.bsc.sc.att.service;

import com.ixderio.agcloud.bsc.domain.BscAttDetail;
import com.ixderio.agcloud.bsc.domain.BscAttFile;
import com.ixderio.agcloud.bsc.domain.BscAttForm;
import com.github.pagehelper.Page;
import com.github.pagehelper.PageInfo;

import java.util.List;

/**
 *
 * @ClassName: IBscAttService  
 * @Description: 附件相关操作接口
 *
 */
public interface IBscAttService {

	/**************** 公共基本方法 ****************/
	/**
	 * 保存附件
	 *
	 * @param bscAttForm
	 * @param md5key
	 */
	void saveAtt(BscAttForm bscAttForm, String md5key);

	/**
	 * Mirrors saveAtt with the same parameters, under a separate name for the root-org case.
	 */
	void saveAttToRootOrg(BscAttForm atForm, String md5key);

	/**
	 * 保存附件文件
	 *
	 * @param bscAttForm
	 */
	void saveAtt(BscAttForm bscAttForm, String md5key, byte[] content);

	/**
	 * The content variant of saveAttToRootOrg, matching the three-argument saveAtt.
	 */
	void saveAttToRootOrg(BscAttForm atForm, String md5key, byte[] content);
	
	/**
	 * 
	 * 根据附件明细编号删除附件及级联的关联表
	 * 
	 * @param detailId
	 *            
	 */
	void deleteAttDetailCascadeByDetailId(String detailId);
	
	/**
	 * 
	 * 根据附件明细编号获取附件对象
	 * 
	 * @param detailId
	 *            
	 * @return
	 */
	BscAttDetail getAttDetailByDetailId(String detailId);
	
	/**
	 * 
	 * 根据附件明细编号列获取附件列对象
	 * 
	 * @param detailIds
	 *            
	 * @return
	 */
	List<BscAttDetail> getAttDetailsByDetailIds(String[] detailIds);

	/**
	 * The ids are varargs, so a call with no ids still compiles.
	 */
	List<BscAttFile> findAtFileByIds(String... ids);

	/**
	 * 查询所有的附件详情对象，并排序
	 *
	 * @param sort
	 *            排序字段
	 * @return
	 */
	List<BscAttForm> findAll(String sort);

	/**
	 * 查询出单个模版中某个记录关联的所有附件
	 *
	 * @param tableName
	 *            模版名称
	 * @param pkName
	 *            记录关联字段名称
	 * @param recordId
	 *            记录id
	 * @return
	 */
	PageInfo<BscAttForm> listAttLinkAndDetail(String tableName, String pkName, String recordId, String ownerId, String sort, String order, Page page);
	
	/**
	 * 
	 * 根据表名,关联字段名,记录id列表,归属人查询附件列表以及明细信息
	 * 
	 * @param tableName
	 * @param pkName
	 * @param ids
	 * @param ownerId
	 * @param sort
	 * @param order
	 * @param page
	 * @return
	 */
	PageInfo<BscAttForm> listAttLinkAndDetailList(String tableName, String pkName, String[] ids, String ownerId, String sort, String order,
			Page page);

	/**
	 * 根据表格查询就添加虚拟数据和业务初始化文件夹，afterActiveRecordToDir
	 * @param tableName
	 * @param pkName
	 * @param recordId
	 * @return
	 */
	List<BscAttForm> listAttLinkAndDetailByTablePKRecordId(String tableName, String pkName, String recordId, String ownerId) ;

	/**
	 * 根据表格查询附件列表
	 * @param tableName
	 * @param pkName
	 * @param recordId
	 * @return
	 */
	List<BscAttForm> listRootOrgAttLinkAndDetailByTablePKRecordId(String tableName, String pkName, String recordId) ;


	/**
	 * 查询出某个Table中某个record（记录）关联的所有附件
	 *
	 * @param tableName 表名称
	 * @param linkKey 记录外建
	 * @param linkValue 外建值
	 * @return BscAttForm 带有详细附件信息的表名记录的外键关系
	 */
	List<BscAttForm> findByTableNameAndRecordId(String tableName, String linkKey, String linkValue);

	/**
	 * 查询出某一个附件所属分类下的某个表字段关联的所有附件
	 *
	 * @param tableName
	 * @param linkKey
	 * @param linkValue
	 * @param dirId
	 * @return
	 */
	List<BscAttForm> findByTableNameAndRecordIdAndDirId(String tableName, String linkKey, String linkValue, String dirId);

	/**
	 * 分页查询某一个附件所属分类下的某个表字段关联的所有附件
	 *
	 * @param tableName
	 * @param linkKey
	 * @param linkValue
	 * @param dirId
	 * @param page
	 * @return
	 */
	PageInfo findByTableRecordDirWithPage(String tableName, String linkKey, String linkValue, String dirId, Page page);

	/**
	 * @param tableName
	 * @param linkKey
	 * @param linkIds
	 * @param dirId
	 * @return
	 * @throws Exception
	 */
	List<BscAttForm> findByTableNameAndRecordIdsAndDirId(String tableName, String[] linkIds, String linkKey, String dirId) throws Exception;

	/**
	 * 分页查询，主要用于根据权限过滤
	 *
	 * @param tableName
	 * @param linkIds
	 * @param linkKey
	 * @param dirId
	 * @param page
	 * @return
	 * @throws Exception
	 */
	PageInfo findByTableNameAndRecordIdsAndDirIdWithPage(String tableName, String[] linkIds, String linkKey, String dirId,
														 Page page) throws Exception;

	/**
	 * 根据附件明细id删除附件记录表及附件实体文件
	 *
	 * @param bscAttDetail   构造attId,AttPath,AttByte
	 * @return
	 * @throws Exception
	 */
	public boolean deleteAttachmentRecordAndFileByDetailId(BscAttDetail bscAttDetail) throws Exception;

	/**
	 * 仅根据附件明细id删除实体附件文件，仅当详情表的附件id为唯一值时才可以使用
	 *
	 * @param detail
	 * @return
	 * @throws Exception
	 */
	public boolean deleteAttachmentOnlyLocalFile(BscAttDetail detail) throws Exception;

	/**
	 * 根据附件明细id获取表名
	 * @param tableName
	 * @param recordId
	 * @param key
	 * @return
	 */
	public String[] getIdsByTableNameAndRecordId(String tableName, String recordId, String key);

	/**
	 *
	 * @Title:getAttDetailByTableNameAndPkNameAndRecordIdAndAttCode
	 * @Description:根据表格、记录、附件编码查找一个附件，用于编码的查询
	 * @param:@param tableName
	 * @param:@param pkName
	 * @param:@param recordId
	 * @param:@param attCode
	 * @param:@param ownerId
	 * @param:@return
	 * @param:@throws Exception
	 * @return:BscAttForm
	 * @exception:
	 */
	BscAttForm getAttDetailByTableNameAndPkNameAndRecordIdAndAttCode(String tableName, String pkName, String recordId, String attCode,
																	 String ownerId) throws Exception;


	/**
	 * Takes the same arguments as listAttLinkAndDetail minus the Page, and returns a plain list.
	 * Like most methods here, it declares no checked exception.
	 */
	List<BscAttForm> listAttLinkAndDetailNoPage(String tableName, String pkName, String recordId, String ownerId, String sort, String order);
}
