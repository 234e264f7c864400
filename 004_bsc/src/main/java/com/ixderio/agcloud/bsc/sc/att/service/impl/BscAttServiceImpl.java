/*
 * Stores and reads attachment records kept in three tables through BscAttMapper: a detail row, a
 * link row that ties the detail to a record of a business table, and an optional file row holding
 * the bytes. saveAtt either updates an existing detail or inserts a new detail and its link under
 * fresh UUID keys; the byte[] overload runs that first and then adds a file row. Cascade deletion
 * removes file rows, then links, then the detail, and the disk deletions build a file path from
 * the detail's path, code and format. Queries either fill a BscAttForm filter or pass arguments
 * straight to the mapper, and the paged ones call PageHelper.startPage directly before their
 * mapper query.
 */
package com.ixderio.agcloud.bsc.sc.att.service.impl;

import com.ixderio.agcloud.bsc.domain.BscAttDetail;
import com.ixderio.agcloud.bsc.domain.BscAttFile;
import com.ixderio.agcloud.bsc.domain.BscAttForm;
import com.ixderio.agcloud.bsc.domain.BscAttLink;
import com.ixderio.agcloud.bsc.mapper.BscAttMapper;
import com.ixderio.agcloud.bsc.sc.att.convert.BscAttConvertor;
import com.ixderio.agcloud.bsc.sc.att.service.IBscAttService;
import com.ixderio.agcloud.bsc.sc.init.service.BscInitService;
import com.ixderio.agcloud.framework.ui.pager.PageHelper;
import com.ixderio.agcloud.framework.ui.result.ResultForm;
import com.ixderio.agcloud.framework.util.StringUtils;
import com.github.pagehelper.Page;
import com.github.pagehelper.PageInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.UUID;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
@Transactional
public class BscAttServiceImpl implements IBscAttService {

	@Autowired
	private BscAttMapper bscAttMapper;

	@Autowired
	protected BscInitService bscInitService;

	public BscAttServiceImpl() {
	}

	@Override
	public void saveAtt(BscAttForm atForm,String userName) {
		if (atForm != null){
			// A form that already has a detailId is only updated; no link row is written. A blank
			// userName leaves creater and createTime as the caller sent them.
			if(atForm.getDetailId() != null) {// 根据id 判断存在的话 ，更新就好
				if(userName != null && userName.trim().length() >0) {
					atForm.setCreater(userName);
					atForm.setCreateTime(new Date());
				}
				bscAttMapper.updateDetail(atForm);
			}else {
				if(userName != null && userName.trim().length() >0) {
					atForm.setCreater(userName);
					atForm.setCreateTime(new Date());
				}
				//生成文件表的主键ID
				String detailId = UUID.randomUUID().toString();
				// The key is set on the form before insertDetail, so the detail row and the link
				// built below share the same detailId.
				atForm.setDetailId(detailId);
				
				// A blank code or name becomes the current time in milliseconds as text. Code and
				// name come from separate Date objects, so they can differ by a millisecond.
				if(atForm.getAttCode() == null || atForm.getAttCode().trim().length() ==0) {
					atForm.setAttCode(new Date().getTime() + "");
				}
				if(atForm.getAttName() == null || atForm.getAttName().trim().length() ==0) {
					atForm.setAttName(new Date().getTime() + "");
				}
				
				//保存文件相关属性信息到文件表中
				bscAttMapper.insertDetail(atForm);
		
				//到业务文件关联表
				BscAttLink atLinkForm = BscAttConvertor.convertAtFormToLinkForm(atForm);
				// The link gets its own UUID, and detailId is set on it again so it holds the key
				// just generated.
				atLinkForm.setLinkId(UUID.randomUUID().toString());
				atLinkForm.setDetailId(detailId);
				bscAttMapper.insertLink(atLinkForm);
			}
		}
	}

	@Override
	public void saveAttToRootOrg(BscAttForm atForm,String userName) {
		// "ROOT" overwrites any orgId already on the form.
		atForm.setOrgId("ROOT");
		saveAtt(atForm,userName);
	}

	@Override
	public void saveAtt(BscAttForm atForm,String userName,byte[] filecontent) {
		// The detail and link save runs first, so on an insert atForm already holds its new
		// detailId when it is converted. On the update path a new file row is still inserted on
		// every call.
		if (atForm != null){
			//保存附件上传附件记录
			saveAtt(atForm,userName);
			
			//保存文数据库实际存储
			BscAttFile attFile = BscAttConvertor.convertAtFormToAtFile(atForm, filecontent);
			
			//生成数据库储存路径主键ID
			String fileId = UUID.randomUUID().toString();
			attFile.setFileId(fileId);
			
			bscAttMapper.insertAttFile(attFile);
	
		}
		
	}

	@Override
	public void saveAttToRootOrg(BscAttForm atForm,String userName,byte[] filecontent) {
		atForm.setOrgId("ROOT");
		saveAtt(atForm,userName,filecontent);
	}

	/**
	 * Deletes file rows first, then links, then the detail itself. All three run in one
	 * transaction.
	 */
	@Override
	public void deleteAttDetailCascadeByDetailId(String detailId) {
		//先删除子表（存储）
		bscAttMapper.deleteAttFileByDetailId(detailId);
		//对应 业务与附件关联 表
		bscAttMapper.deleteAttLinkByDetailId(detailId);
		//最后附件表
		bscAttMapper.deleteAttDetailByDetailId(detailId);
	}
	@Override
	public BscAttDetail getAttDetailByDetailId(String detailId) {
		return bscAttMapper.getAttDetailByDetailId(detailId);
	}

	@Override
	public List<BscAttDetail> getAttDetailsByDetailIds(String[] detailIds) {
		// A null or empty array returns null, not an empty list, so callers must check for null.
		if(detailIds != null && detailIds.length >0) {
			return bscAttMapper.getAttDetailsByDetailIds(detailIds);
		}
		return null;
	}

	@Override
	public List<BscAttFile> findAtFileByIds(String... detailIds) {
		if(detailIds != null && detailIds.length > 0) {
			return bscAttMapper.findAttFileByIds(detailIds);
		}
		return null;
	}

	@Override
	public List<BscAttForm> findAll(String orgId) {
		return bscAttMapper.findAll(orgId);
	}

	@Override
	public PageInfo<BscAttForm> listAttLinkAndDetail(String tableName, String pkName, String recordId, String attType,
			String orgId, String keyword, Page page) {
		// startPage is called directly before the mapper query it is meant to page, and the
		// resulting list is wrapped in PageInfo.
		PageHelper.startPage(page);
		List<BscAttForm> forms = bscAttMapper.listAttLinkAndDetail(tableName, pkName, recordId, attType, orgId, keyword);
		return new PageInfo(forms);
	}

	@Override
	public PageInfo<BscAttForm> listAttLinkAndDetailList(String tableName, String pkName, String[] recordIds,
			String attType, String orgId, String keyword, Page page) {
		PageHelper.startPage(page);
		List<BscAttForm> forms = bscAttMapper.listAttLinkAndDetailList(tableName, pkName, recordIds, attType, orgId, keyword);
		return new PageInfo(forms);
	}

	@Override
	public List<BscAttForm> listAttLinkAndDetailByTablePKRecordId(String tableName, String pkName, String recordId,
			String orgId) {
		List<BscAttForm> bscAttForms =  bscAttMapper.listAttLinkAndDetailByTablePKRecordId(tableName, pkName, recordId, orgId);
		return bscAttForms;
	}

	@Override
	public List<BscAttForm> listRootOrgAttLinkAndDetailByTablePKRecordId(String tableName, String pkName,
			String recordId) {
		// Same lookup as the method above, fixed to the "ROOT" organisation.
		return listAttLinkAndDetailByTablePKRecordId(tableName,pkName,recordId,"ROOT");
	}

	@Override
	public List<BscAttForm> findByTableNameAndRecordId(String tableName, String recordId,String orgId) {
		// The search runs only when tableName and recordId are both non-blank; otherwise the
		// result is null. orgId is passed as given, even when null.
		if(tableName != null && tableName.trim().length()>0 
				&& recordId != null && recordId.trim().length() >0) {
			BscAttForm form = new BscAttForm();
			form.setTableName(tableName);
			form.setRecordId(recordId);
			form.setOrgId(orgId);
			List<BscAttForm> list= bscAttMapper.search(form);
			return list;
		}
		return null;
	}

	@Override
	public List<BscAttForm> findByTableNameAndRecordIdAndDirId(String tableName, String recordId,String orgId,
			String dirId) {
		// Blank arguments leave their filter fields unset, while orgId is always set, even to
		// null. The empty list is replaced by the search result.
		List<BscAttForm> list = new ArrayList<BscAttForm>();
		BscAttForm form = new BscAttForm();
		if (StringUtils.isNotBlank(tableName)) {
			form.setTableName(tableName);
		}
		if (StringUtils.isNotBlank(recordId)) {
			form.setRecordId(recordId);
		}
		form.setOrgId(orgId);
		if (StringUtils.isNotBlank(dirId)) {
			form.setDirId(dirId);
		}
		list = bscAttMapper.search(form);
		return list;
	}

	@Override
	public List<BscAttForm> findByTableNameAndRecordIdsAndDirId(String tableName, String[] recordIds,String orgId,
			String dirId) throws Exception {
		List<BscAttForm> list = new ArrayList<BscAttForm>();
		// Builds one filter form per recordId, each with the same table, org and dir. With no ids,
		// a single form without a recordId is used, e.g. ["r1","r2"] gives two forms and null
		// gives one.
		if (recordIds != null && recordIds.length > 0) {
			
			for (String recordId : recordIds) {
				BscAttForm bscAttForm = new BscAttForm();
				bscAttForm.setTableName(tableName);
				bscAttForm.setOrgId(orgId);
				bscAttForm.setDirId(dirId);
				bscAttForm.setRecordId(recordId);
				list.add(bscAttForm);
			}
		}else {
			BscAttForm bscAttForm = new BscAttForm();
			bscAttForm.setTableName(tableName);
			bscAttForm.setOrgId(orgId);
			bscAttForm.setDirId(dirId);
			list.add(bscAttForm);
		}
		
		return bscAttMapper.listDetailAndLinkCommonBatch(list,null);
	}

	@Override
	public PageInfo findByTableNameAndRecordIdsAndDirIdWithPage(String tableName, String[] recordIds,String orgId,
			String dirId,Page page) throws Exception {
		// Paging starts here, and the called method issues the batch query as its first mapper
		// call, so that query is the one paged.
		PageHelper.startPage(page);
		return new PageInfo(findByTableNameAndRecordIdsAndDirId(tableName, recordIds,orgId, dirId));
	}

	@Override
	public boolean deleteAttachmentRecordAndFileByDetailId(BscAttDetail atDetail) throws Exception {
		boolean result = false;
		if(atDetail != null) {
			boolean success = false;
			// A blank path counts as success without touching the disk. Otherwise the disk name is
			// attCode + "." + attFormat, e.g. "A1" and "pdf" give "A1.pdf".
			if(!org.apache.commons.lang3.StringUtils.isEmpty(atDetail.getAttPath())) {
				success =  deleteAttachmentRecordAndFileByDetailId(atDetail.getAttPath(),atDetail.getAttCode()+"."+atDetail.getAttFormat());
			}else {
				success = true;
			}
			// Rows are removed only when the disk step succeeded and isDbStore is "1". In every
			// other case the method returns false, even if the disk file was already deleted.
			if(success && "1".equals(atDetail.getIsDbStore())) {
				deleteAttDetailCascadeByDetailId(atDetail.getDetailId());
				result = true;
			}
		}
		return result;
	}

	@Override
	public boolean deleteAttachmentOnlyLocalFile(BscAttDetail atDetail) throws Exception {
		// Uses the same disk step as above but leaves all database rows in place; the result is
		// the disk outcome alone.
		boolean result = false;
		if(atDetail != null) {
			boolean success = false;
			if(!org.apache.commons.lang3.StringUtils.isEmpty(atDetail.getAttPath())) {
				success =  deleteAttachmentRecordAndFileByDetailId(atDetail.getAttPath(),atDetail.getAttCode()+"."+atDetail.getAttFormat());
			}else {
				success = true;
			}
			result = success;
		}
		return result;
	}
	
	/**
	 * 根基路径+文件名称删除文件
	 * @param atPath
	 * @param atDiskName
	 * @return
	 * @throws Exception
	 */
	private boolean deleteAttachmentRecordAndFileByDetailId(String atPath, String atDiskName) throws Exception {
		boolean result = false;
		// A blank path or disk name returns false without touching the disk.
		if (atPath != null && atPath.trim().length() > 0
				&& atDiskName != null && atDiskName.trim().length() > 0) {
			// Backslashes become slashes and the parts are joined with one, e.g. "d:\att\x" +
			// "A1.pdf" gives "d:/att/x/A1.pdf".
			atPath = atPath.replace('\\', '/');
			String filePath = atPath;
			String wholeFilePath = filePath + "/" + atDiskName;
			return  deletePhysicalFile(wholeFilePath).isSuccess();
		}
		return result;
	}
	
	
	private ResultForm deletePhysicalFile(String wholeFilePath) {
		boolean result = false;
		ResultForm resultForm = new ResultForm(result,"");
		try {
			File file = new File(wholeFilePath);
			// A missing file counts as success. A false from delete() is reported as failure, and
			// an exception is printed and returned as failure carrying its message.
			if (file.exists()) {
				result = file.delete();
				resultForm = new ResultForm(result,"实际文件被删除!");

			} else {
				resultForm = new ResultForm(true,"实际文件已经不存在!");
			}

		} catch (Exception ex) {
			ex.printStackTrace();
			resultForm = new ResultForm(false,ex.getMessage());
		}
		return resultForm;
	}

	@Override
	public PageInfo findByTableRecordDirWithPage(String tableName, String recordId, String orgId, String dirId,Page page) {
		List<BscAttForm> list = new ArrayList<BscAttForm>();
		BscAttForm form = new BscAttForm();
		if (StringUtils.isNotBlank(tableName)) {
			form.setTableName(tableName);
		}
		if (StringUtils.isNotBlank(recordId)) {
			form.setRecordId(recordId);
		}
		form.setOrgId(orgId);
		if (StringUtils.isNotBlank(dirId)) {
			form.setDirId(dirId);
		}
		// Uses the same filter rules as findByTableNameAndRecordIdAndDirId, with paging started
		// directly before search.
		PageHelper.startPage(page);
		list = bscAttMapper.search(form);
		return new PageInfo(list);
	}
	@Override
	public String[] getIdsByTableNameAndRecordId(String tableName, String recordId,String orgId) {
		return null;
	}

	@Override
	public BscAttForm getAttDetailByTableNameAndPkNameAndRecordIdAndAttCode(String tableName, String pkName, String recordId, String attCode,String orgId) throws Exception {

		// A null or blank table, pk name, record id or att code throws; orgId may be null.
		if(tableName == null || "".equals(tableName.trim())|| pkName == null|| "".equals(pkName.trim()) ||
				recordId == null || "".equals(recordId.trim())|| attCode == null ||"".equals(attCode.trim())){
			throw new Exception("根据条件查询附件信息：参数不能为空！");
		}
		return bscAttMapper.getAttDetailByTableNameAndPkNameAndRecordIdAndAttCode( tableName,  pkName,  recordId,  attCode, orgId);
	}

	@Override
	public List<BscAttForm> listAttLinkAndDetailNoPage(String tableName, String pkName, String recordId, String attType,
			String orgId, String keyword) {
		// Runs the same mapper query as listAttLinkAndDetail, without starting a page, so all
		// matches are returned.
		return   bscAttMapper.listAttLinkAndDetail(tableName, pkName, recordId, attType, orgId, keyword);
	}

}
