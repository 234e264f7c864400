/*
 * Exposes the attachment HTTP endpoints under /bsc/att: listing attachments linked to a business
 * record, uploading, cropping images, downloading one file or a zip of several, deleting, and
 * saving Office documents as HTML or PDF. Handlers resolve the caller's org from SecurityContext,
 * call IBscAttService for records, and hand storage and streaming to helpers inherited from
 * BscBaseAttController. Paged lists and listForAjax pass their results through setExistPro, so
 * disk-stored attachments whose file is gone are flagged before they are returned. Upload handlers
 * answer with plain text or a ResultForm, and redirects are followed only for URLs that
 * isLocalRedirectUrl accepts.
 */
package com.ixderio.agcloud.bsc.sc.att.controller;

import com.ixderio.agcloud.bsc.domain.BscAttDetail;
import com.ixderio.agcloud.bsc.domain.BscAttForm;
import com.ixderio.agcloud.bsc.sc.att.service.IBscAttService;
import com.ixderio.agcloud.bsc.sc.att.utils.AttUtils;
import com.ixderio.agcloud.framework.exception.InvalidParameterException;
import com.ixderio.agcloud.framework.security.SecurityContext;
import com.ixderio.agcloud.framework.ui.pager.EasyuiPageInfo;
import com.ixderio.agcloud.framework.ui.pager.PageHelper;
import com.ixderio.agcloud.framework.ui.result.ContentResultForm;
import com.ixderio.agcloud.framework.ui.result.ResultForm;
import com.ixderio.agcloud.framework.util.JsonUtils;
import com.github.pagehelper.Page;
import com.github.pagehelper.PageInfo;

import java.io.File;
import java.net.URI;
import java.net.URISyntaxException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.servlet.ServletOutputStream;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.validation.Valid;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.ui.ModelMap;
import org.springframework.validation.BindingResult;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.multipart.MultipartFile;

/**
 * 类说明：附件记录控制器
 */
@Controller
@RequestMapping(value = "/bsc/att")
public class BscAttController extends BscBaseAttController{
	/**
	 * View name returned by editOfficeDoc.
	 */
	private static final String EDIT_OFFICE_DOC = "/bsc/att/EditOfficeDoc";

	/**
	 * Service for detail lookups, list queries and saving; queries are scoped by the org id each
	 * handler passes in.
	 */
	@Autowired
	private IBscAttService bscAttService;

	/**
	 * 根据表名和业务id查询所有附件和明细表记录
	 * @param tableName 业务表名
	 * @param pkName 业务表主键名称
	 * @param recordId 业务关联键
	 * @param attType 附件类型
	 * @param keyword 关键字
	 * @param page 分页参数
	 * @return
	 * @throws Exception
     */
	@RequestMapping(value = "/listAttLinkAndDetail.do")
	@ResponseBody
	public EasyuiPageInfo<BscAttForm> listAttLinkAndDetail(String tableName, String pkName, String recordId, String attType, String keyword, Page page) throws Exception{
		// The org comes from the logged-in context, not the request, so a caller only sees the
		// current org's attachments; the page is then flagged by setExistPro and converted to the
		// EasyUI grid shape.
		String orgId = SecurityContext.getCurrentOrgId();
		PageInfo<BscAttForm> pageInfo = bscAttService.listAttLinkAndDetail(tableName, pkName, recordId, attType, orgId, keyword, page);
		setExistPro(pageInfo.getList());
		return PageHelper.toEasyuiPageInfo(pageInfo);
	}

	@RequestMapping(value = "/listAttLinkAndDetailList.do")
	@ResponseBody
	public EasyuiPageInfo<BscAttForm> listAttLinkAndDetailList(String tableName, String pkName, String[] recordIds, String attType, String keyword, Page page) throws Exception{
		// Same flow as listAttLinkAndDetail, but one paged query matches any of several record
		// ids.
		String orgId = SecurityContext.getCurrentOrgId();
		PageInfo<BscAttForm> pageInfo = bscAttService.listAttLinkAndDetailList(tableName, pkName, recordIds, attType, orgId, keyword, page);
		setExistPro(pageInfo.getList());
		return PageHelper.toEasyuiPageInfo(pageInfo);
	}

	/**
	 * 非分页方式查询附件列表
	 * @param tableName 表名
	 * @param pkName 主键名
	 * @param recordId 业务id
	 * @return 附件列表
	 */
	@RequestMapping(value = "/listAttLinkAndDetailByTablePKRecordId.do")
	@ResponseBody
	public List<BscAttForm> listAttLinkAndDetailByTablePKRecordId(String tableName, String pkName, String recordId) throws Exception{
		// Unpaged variant; unlike the paged lists it does not run setExistPro, so existFile is
		// whatever the service returned.
		String orgId = SecurityContext.getCurrentOrgId();
		return bscAtService.listAttLinkAndDetailByTablePKRecordId(tableName, pkName, recordId, orgId);
	}

	/**
	 * 起始上传附件页面
	 * @return 上传附件页面视图名称
	 * @throws Exception
	 */
	@RequestMapping(value = "/startUploadAttachment.do")
	public String startUploadAttachment()throws Exception{
		return "/agcloud/bsc/att/uploadAttachment";
	}

	/**
	 * 上传保存附件业务
	 * @param fileData 上传的文件
	 * @param form 封装的附件和业务关联数据
	 * @return ResultForm
	 * @throws Exception
	 */
	@RequestMapping(value = "/uploadAttachmentInfoAndFile.do", method = RequestMethod.POST)
	@ResponseBody
	public ResultForm uploadAttachmentInfoAndFile(@RequestParam(value = "Filedata")MultipartFile fileData, BscAttForm form, HttpServletResponse response, HttpServletRequest request) throws Exception{
		// The org id is taken from the security context and passed separately, so an orgId bound
		// into form is not used here; the base helper's boolean maps straight to ResultForm
		// success.
		String orgId = SecurityContext.getCurrentOrgId();
		boolean ret = super.uploadAttachmentInfoAndFile(form.getTableName(), form.getRecordId(), form.getPkName(), 
				form.getAttType(), orgId, form.getIsDbStore(), form.getIsEncrypt(), fileData);
		if (ret) {
			return new ResultForm(true);
		} else {
			return new ResultForm(false);
		}
	}

	/**
	 * 上传优化
	 * @param avatar_file
	 * @param avatar_data
	 * @param form
	 * @return
	 * @throws Exception
	 */
	@RequestMapping(value = "/uploadAndCropImg.do", method = RequestMethod.POST)
	@ResponseBody
	public ContentResultForm uploadAndCropImg(@RequestParam(value = "avatar_file")MultipartFile avatar_file, String avatar_data, BscAttForm form, HttpServletResponse response, HttpServletRequest request) throws Exception{
		// The content type is checked before anything is stored; lowercasing lets IMAGE/PNG pass,
		// while a missing type or one like application/pdf gets an error message.
		String type = avatar_file.getContentType();
		if (type == null || !type.toLowerCase().startsWith("image/")) {//不是图片
			return new ContentResultForm(false, "", "不支持的文件类型，仅支持图片！");
		} else {
			String orgId = SecurityContext.getCurrentOrgId();
			// avatar_data is passed unchanged to the base helper, which stores and crops the
			// image.
			boolean ret = super.uploadAndCropImgInfoAndFile(form.getTableName(), form.getPkName(), form.getRecordId(),
															orgId, avatar_file, avatar_data);
			if (ret) {
				// The returned link points back to downloadCropImg.do; appending the current time
				// as a query value makes each URL differ, so the browser fetches the new image
				// instead of reusing a cached one.
				return new ContentResultForm(true, "/bsc/att/downloadCropImg.do?tableName=opu_om_user&pkName=USER_ID&recordId=" + form.getRecordId() + "&time=" + new Date());
			} else {
				return new ContentResultForm(false, "", "文件上传失败");
			}
		}

	}

	@RequestMapping(value = "/downloadCropImg.do")
	public void downloadCropImg(String tableName, String pkName, String recordId, HttpServletResponse response, HttpServletRequest request) throws Exception{
		String orgId = SecurityContext.getCurrentOrgId();
		// The base helper writes the image to the response itself; its result only decides whether
		// a debug line is logged.
		if (downloadCropImgAttachment(tableName, pkName, recordId, orgId, response, request)) {
			if (logger.isDebugEnabled()) {
				logger.debug("下载用户头像");
			}
		}
	}

	/**
	 * 上传保存附件业务之后返回文件明细id
	 * @param fileData 上传的文件
	 * @param form 封装的附件和业务关联数据
	 * @return ResultForm
	 * @throws Exception
	 */
	@RequestMapping(value = "/uploadAttachmentInfoAndFileWithReturnForm.do", method = RequestMethod.POST)
	@ResponseBody
	public ResultForm uploadAttachmentInfoAndFileWithReturnForm(@RequestParam(value = "Filedata")MultipartFile fileData, BscAttForm form, HttpServletResponse response, HttpServletRequest request ) throws Exception{

		// Starts as a failure; only a successful upload sets success and puts the detail id into
		// the message.
		ResultForm result=new ResultForm(false);
		BscAttForm newform=null;
		// buildNewAtForm assembles a fresh form from the bound fields and the file; the org is
		// then set to the current one before storing.
		newform=super.buildNewAtForm(form.getTableName(), form.getRecordId(), form.getPkName(), form.getAttType(),
				form.getIsDbStore(), form.getIsEncrypt(), fileData);
		newform.setOrgId(SecurityContext.getCurrentOrgId());
		boolean isok=uploadAttachmentInfoAndFile(newform, fileData);
		if(isok){
			result.setSuccess(true);
		    // The message field carries the detail id read from newform after storing, so the
		    // caller can refer to the new attachment without a second query.
		    result.setMessage(newform.getDetailId());
		}else{
			result.setSuccess(false);
		}
		return result;
	}

	/**
	 * 上传保存附件业务
	 * @param document 上传的文件
	 * @param form 封装的附件和业务关联数据
	 */
	@RequestMapping(value = "/upload.do", method = RequestMethod.POST)
	public void upload(BscAttForm form, MultipartFile document, HttpServletResponse response) throws Exception{
		// A non-blank detailId swaps in the stored detail record, so the other bound form fields
		// are discarded; a null, empty or whitespace-only id keeps the bound form.
		if (form.getDetailId() != null && form.getDetailId().trim().length() > 0) {
			form = (BscAttForm) bscAttService.getAttDetailByDetailId(form.getDetailId());
		}
		form.setOrgId(SecurityContext.getCurrentOrgId());
		boolean success = uploadAttachmentInfoAndFile(form, document);
		if (success ) {
			// The client gets a bare plain-text marker, successed or failed, rather than JSON.
			response.getWriter().print("successed");
			if (logger.isDebugEnabled()) {
				logger.debug("成功保存文件，文件信息form:{}。", JsonUtils.toJson(form));
			}
		} else {
			response.getWriter().print("failed");
			if (logger.isDebugEnabled()) {
				logger.debug("保存文件失改，文件信息form:{}。", JsonUtils.toJson(form));
			}
		}
	}

	/**
	 * 根据detailId下载附件
	 * @param detailId 文件id
	 * @param response response
	 * @param request request
	 * @throws Exception
     */
	@RequestMapping(value = "/downloadAttachment.do")
	public void downloadAttachment(String detailId, HttpServletResponse response, HttpServletRequest request)throws Exception {
		// Looks up the detail record and hands it to the inherited downloadAttachment overload,
		// which streams the file.
		BscAttDetail form = bscAttService.getAttDetailByDetailId(detailId);
		if (downloadAttachment(form, response, request)) {
			if (logger.isDebugEnabled()) {
				logger.debug("执行单个附件下载成功。");
			}
		}
	}

	/**
	 * 判断所选文件是否存在
	 * @param detailIds 文件id数组
	 * @return ResultForm
     * @throws Exception
     */
	@RequestMapping(value = "/checkDownloadFilesIsExist.do")
	@ResponseBody
	public ResultForm checkDownloadFilesIsExist(String[] detailIds) throws Exception {
		// Scratch form passed to the helper so it can leave a message behind.
		ResultForm resultForm = new ResultForm(false);
		List<BscAttDetail> formList = bscAttService.getAttDetailsByDetailIds(detailIds);
		// A null or empty lookup, such as when every id is unknown, yields the empty-record
		// failure instead of a per-file check.
		if (formList != null && formList.size() > 0) {
			boolean boo = super.checkFilesIsExist(formList, resultForm);
			// A true result means a missing file was found; the message the helper left in
			// resultForm is placed into the error text.
			if (boo) {
				return new ResultForm(false, "下载失败，文件：" + resultForm.getMessage() + " 不存在!");
			} else {
				return new ResultForm(true);
			}
		}
		return new ResultForm(false, "下载文件记录为空！");
	}
	
	/**
	 * 根据多个文件主表记录id下载多个附件
	 * @param detailIds 文件主表记录id数组
	 * @param response response
	 * @param request request
	 * @throws Exception
     */
	@RequestMapping(value = "/multiDownloadAttachment.do")
	public void multiDownloadAttachment(String[] detailIds, HttpServletResponse response, HttpServletRequest request)throws Exception {
		List<BscAttDetail> formList = bscAttService.getAttDetailsByDetailIds(detailIds);
		if (formList != null && formList.size() > 0) {
			// One Date is used both to build the zip and to name it, so generateZipFileName
			// produces the name that matches this zip.
			Date currentDate = new Date();
			boolean canZip = false;
			try {
				// If zipping throws, a plain-text not-found message is written and canZip stays
				// false, so no download follows; a false return also skips the download, without
				// any message.
				canZip = zipFile(request, currentDate, formList);
			} catch (Exception e) {
				e.printStackTrace();
				response.setContentType("text/plain;charset=UTF-8");
				ServletOutputStream out=response.getOutputStream();
				out.write("所需下载的文件不存在！".getBytes(StandardCharsets.UTF_8));
			}
			if (canZip) {
				downloadAttachment(response, super.generateZipFilePath(request), super.generateZipFileName(currentDate));
			}
		}
	}

	/**
	 * 根据detailId删除附件，并跳转url
	 * @param id
	 * @param redirectUrl
	 * @param response
	 * @throws Exception
     */
	@RequestMapping(value = "/deleteAndRedirect.do")
	public void deleteAndRedirect(String id, String redirectUrl, HttpServletResponse response) throws Exception{
		try {
			// The deletion result only controls logging; the redirect check runs whether or not a
			// record was removed.
			if (deleteAttachmentRecordAndFileByDetailId(id)) {
				if (logger.isDebugEnabled()) {
					logger.debug("删除单个附件成功跳转到URL:" + redirectUrl + "。");
				}
			}
			// Only URLs accepted by isLocalRedirectUrl are followed; anything else gets 400 Bad
			// Request.
			if (isLocalRedirectUrl(redirectUrl)) {
				response.sendRedirect(redirectUrl);
			} else {
				response.sendError(HttpServletResponse.SC_BAD_REQUEST);
			}
		} catch (Exception e) {
			// Logs the id and target, then rethrows so the usual error handling still applies.
			logger.error("附件删除并跳转出错，删除附件id为：{},跳转url:{}。", id, redirectUrl);
			throw e;
		} 
	}

	/**
	 * 判断跳转地址是否指向本站点
	 * @param url 跳转地址
	 * @return 是否为本站点地址
	 */
	private boolean isLocalRedirectUrl(String url) {
		// Empty or unparsable input counts as not local.
		if (url == null || url.trim().isEmpty()) {
			return false;
		}
		URI uri;
		try {
			uri = new URI(url.trim());
		} catch (URISyntaxException e) {
			return false;
		}
		// No scheme and no authority means a plain path such as /bsc/att/index.do, which stays on
		// this site. A value that starts with two slashes has an authority, so it falls through
		// and is then rejected for lacking a scheme.
		if (uri.getScheme() == null && uri.getRawAuthority() == null) {
			return true;
		}
		String scheme = uri.getScheme();
		// Schemes other than http and https, for example mailto: or javascript:, are rejected.
		if (scheme == null || !("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme))) {
			return false;
		}
		String host = uri.getHost();
		// An absolute http(s) URL counts as local only when its host equals the current request's
		// server name, ignoring case; the port is not compared.
		return host != null && host.equalsIgnoreCase(getRequest().getServerName());
	}

	/**
	 * 通过主表记录id删除附件记录和文件
	 * @param detailId
	 * @return ResultForm
	 * @throws Exception
	 */
	@RequestMapping(value = "/deleteAttachmentByDetailId.do")
	@ResponseBody
	public ResultForm deleteAttachmentByDetailId(String detailId, HttpServletResponse response) throws Exception{
		// Returns a bare success flag for ajax callers; record and file removal happen in the base
		// helper.
		if(deleteAttachmentRecordAndFileByDetailId(detailId)){
			return new ResultForm(true);
		}else{
			return new ResultForm(false);
		}
	}

	/**
	 * 根据表名和记录id查询附件列表(ajax)
	 * @param tableName
	 * @param recordId
	 * @return
     */
	@RequestMapping(value = "/listForAjax.do")
	@ResponseBody
	public List<BscAttForm> listForAjax(String tableName, String recordId) {
		String orgId = SecurityContext.getCurrentOrgId();
		// Looks up by table and record only, with no pkName, and is flagged by setExistPro like
		// the paged lists.
		List<BscAttForm> formList = bscAttService.findByTableNameAndRecordId(tableName, recordId, orgId);
		setExistPro(formList);
		if (logger.isDebugEnabled()) {
			logger.debug("查询业务表:" + tableName + "的id为" + recordId + "的所有附件执行完毕。");
		}
		return formList;
	}

	/**
	 * 设置附件是否存在属性
	 * @param formList 附件对象form列表
	 */
	private void setExistPro(List<BscAttForm> formList){
		// Only disk-stored entries (isDbStore "0") are checked; DB-stored entries and those whose
		// file exists keep their existFile value.
		for (BscAttForm form:formList) {
			String attPath = form.getAttPath();
			if ("0".equals(form.getIsDbStore())) {
				// Relative paths are resolved against the web app root; for example attPath
				// upload, attCode abc and attFormat pdf become the root path followed by
				// /upload/abc.pdf.
				if ("1".equals(form.getIsRelative())) {
					attPath = getRequest().getRealPath("/") + "/" + attPath;
				}
				if (!(new File(attPath + "/" + form.getAttCode() + "." + form.getAttFormat()).exists())) {
					form.setExistFile("0");
				}
			}
		}
	}
	
	/**
	 * 编辑OFFICE文档
	 * @param detailId
	 * @param tableName
	 * @param recordId
	 * @param map
	 * @return
	 * @throws Exception
	 */
	@RequestMapping(value = "/editOfficeDoc.do")
	public String editOfficeDoc(String detailId, String tableName, String recordId, ModelMap map) throws Exception{
		// The detail record and the passed ids go into the model for the editing view.
		BscAttDetail form = bscAttService.getAttDetailByDetailId(detailId);
		map.put("detailId", detailId);
		map.put("tableName", tableName);
		map.put("recordId", recordId);
		map.put("form", form);
		return EDIT_OFFICE_DOC;
	}
	
	/**
	 * 另存为HTML格式文件
	 * @param document
	 * @param form
	 * @param response
	 * @return
	 * @throws Exception
	 */
	@RequestMapping(value = "/saveAsHtml.do")
	public String saveAsHtml(@RequestParam("document")MultipartFile document, BscAttForm form, HttpServletResponse response) throws Exception{
		// Any non-null detailId, even a blank one, replaces form with copyOf built from that
		// record and the uploaded document; unlike upload, no trim check is made.
		if (form.getDetailId() != null) {
			form = copyOf(form.getDetailId(), document);
		}
		// changeToHtml adjusts the form for HTML before storage; the org is set afterwards, so it
		// ends up as the current org.
		AttUtils.changeToHtml(form);
		form.setOrgId(SecurityContext.getCurrentOrgId());
		boolean success = uploadAttachmentInfoAndFile(form, document);
		if (success ) {
			response.getWriter().print("已成功另存为HTML文件！");
		} else {
			response.getWriter().print("另存为HTML文件失败！");
		}
		// Returns null because the reply text has already been written to the response.
		return null;
	}

	/**
	 * 另存为PDF文件
	 * @param document
	 * @param form
	 * @param response
	 * @return
	 * @throws Exception
	 */
	@RequestMapping(value = "/saveAsPdf.do")
	public String saveAsPdf(@RequestParam("document")MultipartFile document, BscAttForm form, HttpServletResponse response) throws Exception{
		try {
			if (form.getDetailId() != null) {
				form = copyOf(form.getDetailId(), document);
			}
			// Same steps as saveAsHtml, but changeToPdf prepares the form for PDF.
			AttUtils.changeToPdf(form);
			form.setOrgId(SecurityContext.getCurrentOrgId());
			boolean success = uploadAttachmentInfoAndFile(form, document);
			if (success ) {
				response.getWriter().print("已成功另存为PDF文件！");
			} else {
				response.getWriter().print("另存为PDF文件失败！");
			}
		} catch (Exception e) {
			// Logs the form as JSON and rethrows, so the failure still reaches the caller.
			logger.error(" 将文档附件转换为PDF文件上传至服务器磁盘并更新文档附件记录出错，form对象为：{}。", JsonUtils.toJson(form));
			throw e;
		}
		return null;
	}

	/**
	 * 附件管理首页
	 * @return
	 */
	@RequestMapping(value = "/index.do")
	public String index(){
		return "/agcloud/bsc/att/index";
	}



	/**
	 * 新增附件
	 * @return
	 * @throws Exception
	 */
	@RequestMapping(value = "/saveAttInfo.do")
	@ResponseBody
	public ResultForm saveAttInfo(@Valid BscAttForm form, BindingResult result) throws Exception{
		// Bean validation failures stop the request with InvalidParameterException before anything
		// is saved.
		if(result.hasErrors()){
			logger.error("保存Form对象出错");
			throw new InvalidParameterException(form);
		}
		String orgId = SecurityContext.getCurrentOrgId();
		form.setOrgId(orgId);
		// Saved under the current org; the second argument is the literal admin.
		bscAttService.saveAtt(form,"admin");
		return new ResultForm(true);
	}
	
	@RequestMapping(value = "/uploadAttachmentDemo.do")
	public String uploadAttachmentDemo() {
		return "/agcloud/bsc/att/uploadAttachmentDemo";
	}



	/**
	 * 附件大文件上传功能
	 */
    @RequestMapping(value="/uploaderfile.do")
    public String uploaderfile(){
    	// This and the two large-file upload handlers below only log and return their view names.
    	if (logger.isDebugEnabled()) {
			logger.debug("进入大附件上传初始化页面页面。");
		}
        return "/agcloud/bsc/att/ntkolfupload/uploaderfile";
    }
    
    /**
	 * 附件大文件上传功能-查询上传状态
	 */
    @RequestMapping(value="/queryfilestatus.do")
    public String queryfilestatus(){
    	if (logger.isDebugEnabled()) {
			logger.debug("进入大附件上传初始化页面页面。");
		}
        return "/agcloud/bsc/att/ntkolfupload/queryfilestatus";
    }
    
    /**
	 * 附件大文件上传功能-完成上传页面
	 */
    @RequestMapping(value="/finishedupload.do")
    public String finishedupload(){
    	if (logger.isDebugEnabled()) {
			logger.debug("进入大附件上传初始化页面页面。");
		}
        return "/agcloud/bsc/att/ntkolfupload/finishedupload";
    }


	/**
	 * 根据表名,主键名，业务键 ,附件类型 ,关键词查询，返回明细列表
	 * @param tableName
	 * @param pkName
	 * @param recordId
	 * @param attType
	 * @param keyword
	 * @return
	 * @throws Exception
	 */
	@ResponseBody
	@RequestMapping(value="/listAttLinkAndDetailNoPage.do")
	public  List<BscAttForm>  listAttLinkAndDetailNoPage(String tableName, String pkName, String recordId, String attType, String keyword) throws Exception{
		String orgId = SecurityContext.getCurrentOrgId();
		List<BscAttForm> result=bscAttService.listAttLinkAndDetailNoPage(tableName,pkName,recordId,attType,orgId,keyword);
		if (logger.isDebugEnabled()) {
			logger.debug("返回后台附件管理列表页面。");
		}
		// A null service result becomes an empty list, so the JSON reply is always an array.
		return result==null?new ArrayList<BscAttForm>():result;
	}

}
