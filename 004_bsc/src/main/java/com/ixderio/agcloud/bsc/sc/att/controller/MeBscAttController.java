/*
 * Spring MVC handlers under /me/bsc/att that list, upload, download, delete and convert
 * attachments for the current organisation. Each handler takes the org id from SecurityContext and
 * passes it to IBscAttService or BscAttDirService for record lookups. File storage, streaming and
 * zipping come from the inherited MeBscBaseAttController helpers. Listing handlers run their
 * results through setExistPro, which flags disk-stored files that are missing. deleteAndRedirect
 * checks its target with isLocalRedirect, so only same-server or relative URLs are followed.
 */
package com.ixderio.agcloud.bsc.sc.att.controller;

import com.ixderio.agcloud.bsc.domain.BscAttDetail;
import com.ixderio.agcloud.bsc.domain.BscAttDir;
import com.ixderio.agcloud.bsc.domain.BscAttForm;
import com.ixderio.agcloud.bsc.sc.att.service.BscAttDirService;
import com.ixderio.agcloud.bsc.sc.att.service.IBscAttService;
import com.ixderio.agcloud.bsc.sc.att.utils.AttUtils;
import com.ixderio.agcloud.bsc.sc.att.utils.YunPanFileUtil;
import com.ixderio.agcloud.framework.exception.InvalidParameterException;
import com.ixderio.agcloud.framework.security.SecurityContext;
import com.ixderio.agcloud.framework.ui.pager.EasyuiPageInfo;
import com.ixderio.agcloud.framework.ui.pager.PageHelper;
import com.ixderio.agcloud.framework.ui.result.ContentResultForm;
import com.ixderio.agcloud.framework.ui.result.ResultForm;
import com.ixderio.agcloud.framework.util.JsonUtils;
import com.ixderio.agcloud.framework.util.StringUtils;
import com.github.pagehelper.Page;
import com.github.pagehelper.PageInfo;

import java.io.File;
import java.net.URI;
import java.net.URISyntaxException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.ServletOutputStream;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.validation.Valid;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.ui.Model;
import org.springframework.ui.ModelMap;
import org.springframework.validation.BindingResult;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.multipart.MultipartFile;
import org.springframework.web.servlet.ModelAndView;

/**
 * me后台附件Controller
 */
@Controller
@RequestMapping("/me/bsc/att")
public class MeBscAttController extends MeBscBaseAttController {
    /**
     * View name returned by editOfficeDoc.
     */
    private static final String EDIT_OFFICE_DOC = "/bsc/att/EditOfficeDoc";
    @Autowired
    private IBscAttService bscAttService;
    @Autowired
    private BscAttDirService bscAttDirService;

    /**
     * Copies userId, dirId and simplePage from the request into the model for the shared all-file
     * page. A missing simplePage parameter becomes false, because parseBoolean(null) is false.
     * isCommon is the string "1" here, while the yunpan index passes the boolean true.
     */
    @RequestMapping("/commonIndex.do")
    public ModelAndView commonIndex(HttpServletRequest request, Model model) {
        String userId = request.getParameter("userId");
        String dirId = request.getParameter("dirId");
        boolean simplePage = Boolean.parseBoolean(request.getParameter("simplePage"));
        model.addAttribute("userId", userId);
        model.addAttribute("dirId", dirId);
        model.addAttribute("simplePage", simplePage);
        model.addAttribute("maxFileUploadSize", YunPanFileUtil.getMaxFileUploadSize());
        model.addAttribute("isCommon", "1");
        return new ModelAndView("/agcloud/bsc/yunpan/allFile");
    }

    /**
     * Queries only when tableName is non-blank and at least one recordId is given. Otherwise both
     * lists stay null and the map still carries the "dirs" and "files" keys with null values.
     */
    @RequestMapping("/loadData.do")
    @ResponseBody
    public Map<String, List> loadData(String dirId, String[] recordIds, String tableName) throws Exception {
        List<BscAttDir> dirs = null;
        List<BscAttForm> files = null;
        if (StringUtils.isNotBlank(tableName) && recordIds != null && recordIds.length > 0) {
            String orgId = SecurityContext.getCurrentOrgId();
            // A blank dirId means the top level, so the org's root directories are listed.
            // Otherwise the children of dirId are listed. The file query receives dirId unchanged,
            // blank or not.
            if (StringUtils.isBlank(dirId)) {
                dirs = bscAttDirService.listRootDirs(orgId);
            } else {
                dirs = bscAttDirService.listDirsByParentId(dirId);
            }
            files = bscAtService.findByTableNameAndRecordIdsAndDirId(tableName, recordIds, orgId, dirId);
        }
        Map<String, List> data = new HashMap<String, List>();
        data.put("dirs", dirs);
        data.put("files", files);
        return data;
    }

    /**
     * 文件云盘搜索
     * @param keyword 搜索关键字
     * @param tableName 业务表
     * @param pkName 业务表主键名称
     * @param recordIds 业务表IDs
     * @param page
     * @return
     * @throws Exception
     */
    @RequestMapping("/search.do")
    @ResponseBody
    public PageInfo search(String keyword, String tableName, String pkName, String[] recordIds, Page page) throws Exception {
        // The search runs only when tableName and pkName are non-blank and recordIds is non-null.
        // Otherwise the method returns null, which the client receives as an empty body instead of
        // a page.
        if (!StringUtils.isBlank(tableName) && !StringUtils.isBlank(pkName)) {
            if (recordIds != null && recordIds.length >= 0) {
                String orgId = SecurityContext.getCurrentOrgId();
                return this.bscAttDirService.searchFileAndDirsSimple(keyword, orgId, tableName, pkName, recordIds, page);
            }
        }
        return null;
    }

    /**
     * 基于bsc_att_link.table_name,bsc_att_link.pk_name,bsc_att_link.record_id,关联详情表查询附件详情，org_id
     * @param tableName   业务库名称,用来关联业务表
     * @param pkName      业务表记录的主键名称,过滤业务表的某条记录
     * @param recordId    业务表记录表的ID
     * @param attType     附件类别
     * @param keyword
     * @param page
     * @return
     * @throws Exception
     */
    @RequestMapping("/listAttLinkAndDetail.do")
    @ResponseBody
    public EasyuiPageInfo<BscAttForm> listAttLinkAndDetail(String tableName, String pkName, String recordId, String attType, String keyword, Page page) throws Exception {
        // Runs the paged, org-scoped query. It then marks missing disk files on the current page's
        // entries before converting the result to the EasyUI paging format.
        String orgId = SecurityContext.getCurrentOrgId();
        PageInfo<BscAttForm> pageInfo = bscAttService.listAttLinkAndDetail(tableName, pkName, recordId, attType, orgId, keyword, page);
        this.setExistPro(pageInfo.getList());
        return PageHelper.toEasyuiPageInfo(pageInfo);
    }

    @RequestMapping("/listAttLinkAndDetailList.do")
    @ResponseBody
    public EasyuiPageInfo<BscAttForm> listAttLinkAndDetailList(String tableName, String pkName, String[] recordIds, String attType, String keyword, Page page) throws Exception {
        // Same flow as listAttLinkAndDetail, but matches any of several record ids instead of one.
        String orgId = SecurityContext.getCurrentOrgId();
        PageInfo<BscAttForm> pageInfo = bscAttService.listAttLinkAndDetailList(tableName, pkName, recordIds, attType, orgId, keyword, page);
        this.setExistPro(pageInfo.getList());
        return PageHelper.toEasyuiPageInfo(pageInfo);
    }

    @RequestMapping("/listAttLinkAndDetailByTablePKRecordId.do")
    @ResponseBody
    public List<BscAttForm> listAttLinkAndDetailByTablePKRecordId(String tableName, String pkName, String recordId) throws Exception {
        // Unpaged lookup for one record. Unlike the paged lists, it does no file-existence check,
        // so existFile is not updated here.
        String orgId = SecurityContext.getCurrentOrgId();
        return bscAtService.listAttLinkAndDetailByTablePKRecordId(tableName, pkName, recordId, orgId);
    }

    /**
     * 开始多文件上传
     * @return
     * @throws Exception
     */
    @RequestMapping("/startUploadAttachment.do")
    public String startUploadAttachment() throws Exception {
        // View for the multi-file upload page.
        return "/agcloud/bsc/att/uploadAttachment";
    }

    /**
     * 上传附件实体记录及文件
     * @Param BscAttForm bscAtttForm
     * 传的表字段内必须包含 	table_name，	pk_name，
     * @param fileData
     * @param form
     * @param response
     * @param request
     * @return 返回处理状态
     * @throws Exception
     */
    @RequestMapping(value = "/uploadAttachmentInfoAndFile.do", method = {RequestMethod.POST})
    @ResponseBody
    public ResultForm uploadAttachmentInfoAndFile(@RequestParam("Filedata") MultipartFile fileData, BscAttForm form, HttpServletResponse response, HttpServletRequest request) throws Exception {
        // Passes the form's directory, link and storage fields plus the caller's org to the
        // base-class upload. Only the boolean outcome reaches the client; on failure no message is
        // given.
        String orgId = SecurityContext.getCurrentOrgId();
        boolean ret = super.uploadAttachmentInfoAndFile(form.getDirId(), form.getTableName(), form.getRecordId(), form.getPkName(), form.getAttType(), orgId, form.getIsDbStore(), form.getIsEncrypt(), fileData);
        if(ret) {
            return new ResultForm(true);
        }else{
            return new ResultForm(false);
        }
    }

    /**
     * 用户头像上传时 上传头像和裁剪图片一并上传返回js跳转的url
     *
     * @param avatar_file
     * @param avatar_data
     * @param form
     * @param response
     * @param request
     * @throws Exception
     */
    @RequestMapping(value = "/uploadAndCropImg.do", method = {RequestMethod.POST})
    @ResponseBody
    public ContentResultForm uploadAndCropImg(@RequestParam("avatar_file") MultipartFile avatar_file, String avatar_data, BscAttForm form, HttpServletResponse response, HttpServletRequest request) throws Exception {
        // Only content types beginning with "image/", in any case, are accepted. A null content
        // type falls through to the unsupported-type reply.
        String type = avatar_file.getContentType();
        //判断书否图片
        if (type != null && type.toLowerCase().startsWith("image/")) {
            String orgId = SecurityContext.getCurrentOrgId();
            // Stores the original image and the crop described by avatar_data against the given
            // table, key and record.
            boolean ret = super.uploadAndCropImgInfoAndFile(form.getTableName(), form.getPkName(), form.getRecordId(), orgId, avatar_file, avatar_data);
            if (ret) {
                // The returned URL always points downloadCropImg at the fixed user table and key,
                // whatever tableName the form carried. Appending the current Date's text makes
                // every returned URL different, so an earlier cached image is not shown.
                return new ContentResultForm(true, "/bsc/att/downloadCropImg.do?tableName=opu_om_user&pkName=USER_ID&recordId=" + form.getRecordId()+"&time="+new Date());
            } else {
                return new ContentResultForm(false, "", "文件上传失败");
            }
        } else {
            return new ContentResultForm(false, "", "不支持的文件类型，仅支持图片！");
        }
    }

    /**
     * 生成裁剪图片后下载用户头像下载
     *
     * @param tableName
     * @param pkName
     * @param recordId
     * @param response
     * @param request
     * @throws Exception
     */
    @RequestMapping("/downloadCropImg.do")
    public void downloadCropImg(String tableName, String pkName, String recordId, HttpServletResponse response, HttpServletRequest request) throws Exception {
        // The base-class helper writes the image straight to the response. Its boolean result only
        // decides whether a debug line is logged.
        String orgId = SecurityContext.getCurrentOrgId();
        boolean ret = this.downloadCropImgAttachment(tableName, pkName, recordId, orgId, response, request);
        if (ret) {
            if (logger.isDebugEnabled()) {
                logger.debug("下载用户头像");
            }
        }
    }

    /**
     * 编辑公文系统内上传附件
     * @param fileData
     * @param form
     * @param response
     * @param request
     * @return
     * @throws Exception
     */
    @RequestMapping(value = "/uploadAttachmentInfoAndFileWithReturnForm.do", method = { RequestMethod.POST })
    @ResponseBody
    public ResultForm uploadAttachmentInfoAndFileWithReturnForm(
            @RequestParam("Filedata") MultipartFile fileData, BscAttForm form,
            HttpServletResponse response, HttpServletRequest request) throws Exception {
        // Starts as a failure result and is switched to success only after the upload reports
        // true.
        ResultForm result = new ResultForm(false);
        // Builds a fresh attachment form from the submitted fields and the file. The org is set on
        // it before upload because the incoming form's org is not copied.
        BscAttForm newform = super.buildNewAtForm(form.getDirId(),form.getTableName(), form.getRecordId(),
                form.getPkName(), form.getAttType(), form.getIsDbStore(),
                form.getIsEncrypt(),fileData);
        newform.setOrgId(SecurityContext.getCurrentOrgId());

        boolean isok = this.uploadAttachmentInfoAndFile(newform,fileData);

        if(isok){
            result.setSuccess(true);
            // On success the message carries the new detail id, so the caller can refer to the
            // stored attachment.
            result.setMessage(newform.getDetailId());
        }else{
            result.setSuccess(false);
        }
        return result;
    }

    /**
     * 上传文档并保存记录
     *
     * @param form 附件表单
     * @param document MultipartFile	要上传的文件
     * @param response
     * @throws Exception
     */
    @RequestMapping(value = "/upload.do", method = RequestMethod.POST)
    public void upload(BscAttForm form, MultipartFile document, HttpServletResponse response) throws Exception {
        // A non-blank detailId replaces the submitted form with the stored detail, so any other
        // posted fields are ignored. The cast needs the service to return a BscAttForm at runtime;
        // otherwise a ClassCastException is thrown.
        if (form.getDetailId() != null && form.getDetailId().trim().length() > 0) {
            form = (BscAttForm) bscAttService.getAttDetailByDetailId(form.getDetailId());
        }
        // The org is always overwritten with the caller's org, whether the form was posted or
        // loaded.
        form.setOrgId(SecurityContext.getCurrentOrgId());
        boolean success = this.uploadAttachmentInfoAndFile(form, document);
        if (success) {
            // The client reads the plain-text words "successed" or "failed", not JSON.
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
     * 单附件下载
     */
    @RequestMapping("/downloadAttachment.do")
    public void downloadAttachment(String detailId, HttpServletResponse response,
                                   HttpServletRequest request) throws Exception {
        // Looks up the detail by id and hands it to the base overload that streams the file. The
        // return value only controls debug logging.
        BscAttDetail form = bscAttService.getAttDetailByDetailId(detailId);
        boolean ret = this.downloadAttachment(form, response, request);
        if(ret) {
            if (logger.isDebugEnabled()) {
                logger.debug("执行单个附件下载成功。");
            }
        }
    }

    /**
     * 附件下载前检查所下载文件是否存在
     * @param detailIds
     * @return
     * @throws Exception
     */
    @RequestMapping("/checkDownloadFilesIsExist.do")
    @ResponseBody
    public ResultForm checkDownloadFilesIsExist(String[] detailIds) throws Exception {
        // The default failure result is passed to the helper so it can write into the message.
        ResultForm resultForm = new ResultForm(false);
        List<BscAttDetail> formList =
                bscAttService.getAttDetailsByDetailIds(detailIds);
        if (formList != null && formList.size() > 0) {
            // A true return from checkFilesIsExist is treated as failure: the message the helper
            // left in resultForm is placed into the "file does not exist" error text. A false
            // return means every file was found.
            boolean boo = super.checkFilesIsExist(formList, resultForm);
            if(boo) {
                return new ResultForm(false, "下载失败，文件："+resultForm.getMessage()+" 不存在!");
            } else {
                return new ResultForm(true);
            }
        } else {
            // Reached when no detail records match the ids, including when the service returns
            // null.
            return new ResultForm(false, "下载文件记录为空！");
        }
    }


    /**
     * 多文件下载
     */
    @RequestMapping("/multiDownloadAttachment.do")
    public void multiDownloadAttachment(String[] detailIds,
                                        HttpServletResponse response, HttpServletRequest request)
            throws Exception {
        // Nothing is written to the response when no records match.
        List<BscAttDetail> formList =
                bscAttService.getAttDetailsByDetailIds(detailIds);
        if (formList != null && formList.size() > 0) {
            // One Date is used both to build the zip and to derive its file name, so the name
            // passed to the download matches the archive zipFile produced.
            Date currentDate = new Date();
            boolean canZip = false;
            try {
                // If zipping throws, a UTF-8 plain-text message is written instead. canZip then
                // stays false, so no zip download is attempted on the same response.
                canZip = zipFile(request, currentDate, formList);
            } catch(Exception e) {
                e.printStackTrace();
                response.setContentType("text/plain;charset=UTF-8");
                ServletOutputStream out = response.getOutputStream();
                out.write("所需下载的文件不存在！".getBytes(StandardCharsets.UTF_8));
            }
            if(canZip) {
                // Streams the generated zip, found by the request-derived path and the date-based
                // name, through the base download overload.
                this.downloadAttachment(response, super.generateZipFilePath(request),super.generateZipFileName(currentDate));
            }
        }
    }

    /**
     * 删除一个附件记录后重定向，以便页面 删除列表刷新
     *
     * @param id          附件Id    一个BscAttDetail 实例
     * @param redirectUrl 需要跳转的路径
     * @throws Exception
     */
    @RequestMapping("/deleteAndRedirect.do")
    public void deleteAndRedirect(String id, String redirectUrl, HttpServletResponse response) throws Exception {
        try {
            // Deletes both the record and its stored file. The redirect happens whether or not the
            // delete reported success; a false result only skips the debug line.
            boolean key = this.deleteAttachmentRecordAndFileByDetailId(id);
            if (key && logger.isDebugEnabled()) {
                logger.debug("删除单个附件成功跳转到URL:" + redirectUrl + "。");
            }
            // Only URLs that pass isLocalRedirect are followed. Anything else sends the browser to
            // the application's context root.
            if (isLocalRedirect(redirectUrl)) {
                response.sendRedirect(redirectUrl);
            } else {
                response.sendRedirect(this.getRequest().getContextPath() + "/");
            }
        } catch (Exception e) {
            // Logs the id and target URL before rethrowing, so the failure still reaches the
            // framework's error handling.
            logger.error("附件删除并跳转出错，删除附件id为：{},跳转url:{}。", id, redirectUrl);
            throw e;
        }

    }

    /**
     * 删除一个附件记录及其系统内的附件实体文件
     *
     * @param detailId 附件Id
     * @param response
     * @throws Exception
     */
    @RequestMapping("/deleteAttachmentByDetailId.do")
    @ResponseBody
    public ResultForm deleteAttachmentByDetailId(String detailId, HttpServletResponse response) throws Exception {
        // The delete outcome is returned as a bare success flag with no message.
        boolean ret = this.deleteAttachmentRecordAndFileByDetailId(detailId);
        if (ret) {
            return new ResultForm(true);
        } else {
            return new ResultForm(false);
        }
    }


    @RequestMapping("/listForAjax.do")
    @ResponseBody
    public List<BscAttForm> listForAjax(String tableName, String recordId) {
        // Lists every attachment for one record in the caller's org. Missing disk files are
        // flagged before the list is returned.
        String orgId = SecurityContext.getCurrentOrgId();
        List<BscAttForm> formList = this.bscAttService.findByTableNameAndRecordId(tableName, recordId, orgId);
        this.setExistPro(formList);
        if (logger.isDebugEnabled()) {
            logger.debug("查询业务表:" + tableName + "的id为" + recordId + "的所有附件执行完毕。");
        }
        return formList;
    }

    /**
     * Rules: a null URL or one starting with "//" is rejected. A URL without a scheme is accepted
     * only if it has no authority, so "/app/list.do" passes. A scheme-qualified URL passes only
     * for http or https with a host equal to the request's server name, compared without case.
     * Other schemes and unparsable strings return false.
     */
    private boolean isLocalRedirect(String url) {
        if (url == null || url.startsWith("//")) {
            return false;
        }
        try {
            URI uri = new URI(url);
            if (uri.getScheme() == null) {
                return uri.getRawAuthority() == null;
            }
            String scheme = uri.getScheme().toLowerCase();
            return ("http".equals(scheme) || "https".equals(scheme))
                    && uri.getHost() != null
                    && uri.getHost().equalsIgnoreCase(this.getRequest().getServerName());
        } catch (URISyntaxException e) {
            return false;
        }
    }

    /**
     * Only entries stored on disk (isDbStore "0") are checked. A relative entry (isRelative "1")
     * is resolved under the web app's real root path. For example, attPath "files", attCode "abc"
     * and attFormat "pdf" give "<root>/files/abc.pdf". The flag is set to "0" when the file is
     * absent and never cleared otherwise. The list must be non-null.
     */
    private void setExistPro(List<BscAttForm> formList) {
        for (BscAttForm form : formList) {
            String attPath = form.getAttPath();
            if ("0".equals(form.getIsDbStore())) {
                if ("1".equals(form.getIsRelative())) {
                    attPath = this.getRequest().getRealPath("/") + "/" + attPath;
                }

                if (!(new File(attPath + "/" + form.getAttCode() + "." + form.getAttFormat())).exists()) {
                    form.setExistFile("0");
                }
            }
        }

    }

    @RequestMapping("/editOfficeDoc.do")
    public String editOfficeDoc(String detailId, String tableName, String recordId, ModelMap map) throws Exception {
        // Loads the detail and puts it in the model with the ids the edit page needs.
        BscAttDetail form = bscAttService.getAttDetailByDetailId(detailId);
        map.put("detailId", detailId);
        map.put("tableName", tableName);
        map.put("recordId", recordId);
        map.put("form", form);
        return EDIT_OFFICE_DOC;
    }

    @RequestMapping("/saveAsHtml.do")
    public String saveAsHtml(@RequestParam("document") MultipartFile document, BscAttForm form, HttpServletResponse response) throws Exception {
        // Any non-null detailId, even an empty one, replaces the form with the base-class copyOf
        // result for that detail and the uploaded document.
        if (form.getDetailId() != null) {
            form = copyOf(form.getDetailId(), document);
        }
        // AttUtils changes the form before upload, so the stored record reflects the HTML target
        // rather than the source document.
        AttUtils.changeToHtml(form);
        form.setOrgId(SecurityContext.getCurrentOrgId());
        boolean success = this.uploadAttachmentInfoAndFile(form, document);
        if (success) {
            response.getWriter().print("已成功另存为HTML文件！");
        } else {
            response.getWriter().print("另存为HTML文件失败！");
        }
        // Returns null because the result text has already been written to the response.
        return null;
    }

    @RequestMapping("/saveAsPdf.do")
    public String saveAsPdf(@RequestParam("document") MultipartFile document, BscAttForm form, HttpServletResponse response) throws Exception {
        // Same flow as saveAsHtml with a PDF target. Any failure is logged with the form as JSON
        // and then rethrown.
        try {
            if (form.getDetailId() != null) {
                form = copyOf(form.getDetailId(), document);
            }
            AttUtils.changeToPdf(form);
            form.setOrgId(SecurityContext.getCurrentOrgId());
            boolean success = this.uploadAttachmentInfoAndFile(form, document);
            if (success) {
                response.getWriter().print("已成功另存为PDF文件！");
            } else {
                response.getWriter().print("另存为PDF文件失败！");
            }
            return null;
        } catch (Exception e) {
            logger.error(" 将文档附件转换为PDF文件上传至服务器磁盘并更新文档附件记录出错，form对象为：{}。", JsonUtils.toJson(form));
            throw e;
        }
    }

    @RequestMapping("/index.do")
    public String index() {
        return "/agcloud/bsc/att/index";
    }

    /**
     * 保存附件记录的方法
     *
     * @param form 原生表单
     * @param result 校验产生的结果对象
     * @return
     * @throws Exception
     */
    @RequestMapping("/saveAttInfo.do")
    @ResponseBody
    public ResultForm saveAttInfo(@Valid BscAttForm form, BindingResult result) throws Exception {
        // Bean-validation errors stop the save with InvalidParameterException before the org is
        // set.
        if (result.hasErrors()) {
            logger.error("保存Form对象出错");
            throw new InvalidParameterException(form);
        }
        String orgId = SecurityContext.getCurrentOrgId();
        form.setOrgId(orgId);
        // The second argument is always the fixed "admin", whoever the caller is.
        bscAttService.saveAtt(form, "admin");
        return new ResultForm(true);
    }

    /**
     * 本demo演示单多文件上传
     *
     * @return
     */
    @RequestMapping("/uploadAttachmentDemo.do")
    public String uploadAttachmentDemo() {
        // View for the single- and multi-file upload demo.
        return "/agcloud/bsc/att/uploadAttachmentDemo";
    }

    /**
     * 大附件上传初始化页面
     *
     * @return
     */
    @RequestMapping("/uploaderfile.do")
    public String uploaderfile() {
        // View for the large-file upload start page.
        if (logger.isDebugEnabled()) {
            logger.debug("进入大附件上传初始化页面页面。");
        }
        return "/agcloud/bsc/att/ntkolfupload/uploaderfile";
    }

    /**
     * 查查询文件上传状态，页面
     *
     * @return
     */
    @RequestMapping("/queryfilestatus.do")
    public String queryfilestatus() {
        // View for the upload-status page. It logs the same debug text as the start page.
        if (logger.isDebugEnabled()) {
            logger.debug("进入大附件上传初始化页面页面。");
        }
        return "/agcloud/bsc/att/ntkolfupload/queryfilestatus";
    }

    /**
     * 文件上传完成后返回的界面
     *
     * @return
     */
    @RequestMapping("/finishedupload.do")
    public String finishedupload() {
        // View shown after an upload finishes.
        if (logger.isDebugEnabled()) {
            logger.debug("进入大附件上传初始化页面页面。");
        }
        return "/agcloud/bsc/att/ntkolfupload/finishedupload";
    }

    /**
     * 基于bsc_att_link.table_name,bsc_att_link.pk_name,bsc_att_link.record_id,关联详情表查询附件详情，org_id
     * 后台附件管理列表页面获取数据
     *
     * @param tableName bsc_att_link.table_name
     * @param pkName    bsc_att_link.pk_name
     * @param recordId  业务表的ID
     * @param attType   附件类别
     * @param keyword	查找关键字
     * @return BscAttForm 附件记录表单对象集合
     * @throws Exception
     */
    @RequestMapping("/listAttLinkAndDetailNoPage.do")
    @ResponseBody
    public List<BscAttForm> listAttLinkAndDetailNoPage(String tableName, String pkName, String recordId, String attType, String keyword) throws Exception {
        // Unpaged, org-scoped list. It does no file-existence check.
        String orgId = SecurityContext.getCurrentOrgId();
        List<BscAttForm> result = bscAttService.listAttLinkAndDetailNoPage(tableName, pkName, recordId, attType, orgId, keyword);
        if (logger.isDebugEnabled()) {
            logger.debug("返回后台附件管理列表页面。");
        }
        // A null service result becomes an empty list, so the JSON reply is [] instead of an empty
        // body.
        if (result == null) {
            result = new ArrayList<BscAttForm>();
        }
        return result;
    }

}
