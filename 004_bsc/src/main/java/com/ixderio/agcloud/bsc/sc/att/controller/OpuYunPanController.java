/*
 * REST handlers under /opus/yunpan for the cloud disk: an index page, two upload entries and a
 * search. Uploads fill an OpuYunPanForm with the caller's org and user name from SecurityContext
 * and store it through the inherited opuYunPanService.uploadToRecordDir. Search forces the
 * caller's org onto the criteria before calling bscAttDirService.
 */
package com.ixderio.agcloud.bsc.sc.att.controller;

import com.ixderio.agcloud.bsc.domain.BscAttFileAndDir;
import com.ixderio.agcloud.bsc.sc.att.utils.YunPanFileUtil;
import com.ixderio.agcloud.framework.security.SecurityContext;
import com.ixderio.agcloud.framework.ui.result.ResultForm;
import com.github.pagehelper.Page;
import com.github.pagehelper.PageInfo;

import javax.servlet.http.HttpServletRequest;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.ui.Model;
import org.springframework.util.DigestUtils;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.multipart.MultipartFile;
import org.springframework.web.servlet.ModelAndView;

/**
*	附件云盘功能模块
*/
@RequestMapping("/opus/yunpan")
@RestController
public class OpuYunPanController extends BscOpuYunPanController {
	/**
	 * 2 << 10 is 2048. It is public and is not read anywhere in this class.
	 */
	public static final int BUFFERED_SIZE = 2 << 10;
	private static Logger logger = LoggerFactory.getLogger(OpuYunPanController.class);

	/**
	 * 附件云盘首页
	 *
	 * @param request
	 * @param model
	 */
	@RequestMapping(value = "/index.do")
	public ModelAndView index(HttpServletRequest request, Model model) {
		// Builds the same all-file view as the /me commonIndex. Here isCommon is the boolean true
		// rather than the string "1".
		String userId = request.getParameter("userId");
		String dirId = request.getParameter("dirId");
		boolean simplePage = Boolean.parseBoolean(request.getParameter("simplePage"));
		model.addAttribute("userId", userId);
		model.addAttribute("dirId", dirId);
		model.addAttribute("simplePage", simplePage);
		model.addAttribute("maxFileUploadSize", YunPanFileUtil.getMaxFileUploadSize());
		model.addAttribute("isCommon", true);
		return new ModelAndView("/agcloud/bsc/yunpan/allFile");
	}

	/**
	 * OPU所有文件上传接口
	 * @param file 文件实体
	 * @param form OPU文件虚拟目录表单
	 * @return success>true表示上传成功
	 * @throws Exception
	 */
	@RequestMapping(value="/upload.do",method = { RequestMethod.POST })
	@ResponseBody
	public ResultForm upload(MultipartFile file, OpuYunPanForm form) throws Exception {
		// Org and creator always come from the security context, overwriting any values the client
		// posted.
		form.setOrgId(SecurityContext.getCurrentOrgId());
		form.setCreater(SecurityContext.getCurrentUserName());
		boolean ret = this.opuYunPanService.uploadToRecordDir(form, file);
		return new ResultForm(ret);
	}


    /**
	 * 上传附件
	 *
	 * 上传附件实体记录及文件
	 *
	 * @param fileData    		附件数据流
	 * @param recordJson		业务表记录，字段为非必要字段
	 * @param recordId		业务表记录ID
	 * @param redcordName		业务表记录名称
	 * @param modelCode     	模块配置的名称
	 * @param attType			附件类型
	 * @param isDbStore		是否数据库存储
	 * @param isEncrypt		是否加密
	 * @return					上传结果
	 */
	@RequestMapping(value = "/uploadAttachmentInfoAndFile.do", method = { RequestMethod.POST })
	@ResponseBody
	public ResultForm uploadAttachmentInfoAndFile(@RequestParam("Filedata") MultipartFile fileData,
                                                  String recordJson,String recordId,String redcordName,String modelCode,
                                                  String attType,String isDbStore,String isEncrypt) throws Exception {

		String orgId = SecurityContext.getCurrentOrgId();
		// Builds the form from loose parameters: the record's id, name and JSON, the module code
		// and the attachment type. isDbStore and isEncrypt are accepted but not put on the form.
		OpuYunPanForm form = new OpuYunPanForm();
		form.setOrgId(orgId);
		form.setCreater(SecurityContext.getCurrentUserName());
		form.setModelCode(modelCode);
		form.setRecordId(recordId);
		form.setRecordName(redcordName);
		form.setRecordJson(recordJson);
		form.setAttType(attType);
		// The attachment name is the client-supplied original filename.
		form.setAttName(fileData.getOriginalFilename());
		// getBytes reads the whole upload into memory to compute the lowercase hex MD5 digest of
		// its content.
		form.setMessageDigest(DigestUtils.md5DigestAsHex(fileData.getBytes()));
        boolean ret = this.opuYunPanService.uploadToRecordDir(form, fileData);
        if (ret) {
            return new ResultForm(true);
        } else {
            return new ResultForm(false);
        }
	}


	/**
	 * 文件云盘搜索
	 *
	 * @param bscAttFileAndDir 搜索条件
	 * @param page
	 * @return
	 */
	@RequestMapping("/search.do")
	public PageInfo search(BscAttFileAndDir bscAttFileAndDir, Page page) throws Exception {
		// The org is set on the criteria, so a client-supplied org is replaced before the search
		// runs.
		String orgId = SecurityContext.getCurrentOrgId();
		bscAttFileAndDir.setOrgId(orgId);
		//复杂查询接口
		PageInfo pageInfo = bscAttDirService.searchFileAndDir(bscAttFileAndDir, page);
		return pageInfo;
	}
}
