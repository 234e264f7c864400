/*
 * Serves the admin-side yunpan pages and JSON endpoints under /bsc/att/admin, using the
 * bscAttDirService and opuYunPanService fields inherited from BscOpuYunPanController. The view
 * handlers copy request parameters into the model and return template names. getDirTree, upload
 * and search each take the organization from SecurityContext rather than from the request, so tree
 * nodes, search results and new files are limited to the caller's current org.
 */
package com.ixderio.agcloud.bsc.sc.att.controller;

import com.ixderio.agcloud.bsc.domain.BscAttFileAndDir;
import com.ixderio.agcloud.bsc.sc.att.utils.YunPanFileUtil;
import com.ixderio.agcloud.framework.security.SecurityContext;
import com.ixderio.agcloud.framework.ui.result.ResultForm;
import com.ixderio.agcloud.framework.ui.ztree.ZtreeNode;
import com.github.pagehelper.Page;
import com.github.pagehelper.PageInfo;

import java.util.List;

import javax.servlet.http.HttpServletRequest;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.ui.Model;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.multipart.MultipartFile;
import org.springframework.web.servlet.ModelAndView;

@RestController
@RequestMapping(value = "/bsc/att/admin")
public class AdminOpuYunPanController extends BscOpuYunPanController {
    private static Logger logger = LoggerFactory.getLogger(AdminOpuYunPanController.class);
    @RequestMapping("/index.do")
    public ModelAndView framework(HttpServletRequest request, Model model){

        return new ModelAndView("/agcloud/bsc/yunpan/framework");
    }

    @RequestMapping("/allFile.do")
    public ModelAndView allFile(HttpServletRequest request, Model model){
        // userId and dirId go into the model as raw strings and may be null when the parameter is
        // absent.
        String userId = request.getParameter("userId");
        String dirId = request.getParameter("dirId");
        // Boolean.parseBoolean yields true only for "true" in any letter case, so a missing or
        // other value gives false.
        boolean simplePage = Boolean.parseBoolean(request.getParameter("simplePage"));
        model.addAttribute("userId", userId);
        model.addAttribute("dirId", dirId);
        model.addAttribute("simplePage", simplePage);
        model.addAttribute("maxFileUploadSize", YunPanFileUtil.getMaxFileUploadSize());
        // This admin page always sets isCommon to "0" in the model.
        model.addAttribute("isCommon", "0");
        return new ModelAndView("/agcloud/bsc/yunpan/allFile");
    }

    @RequestMapping("/getDirTree.do")
    public List<? extends ZtreeNode> getDirTree(String id) throws Exception {
        // The parent id comes from the request, but the org is always the current one, so nodes of
        // other orgs are not returned.
        String currentOrgId = SecurityContext.getCurrentOrgId();
        return bscAttDirService.listDirsByParentIdOnZtree(id, currentOrgId);
    }

    @RequestMapping(value = "/upload.do", method = RequestMethod.POST)
    @ResponseBody
    public ResultForm upload(@RequestParam(value = "Filedata") MultipartFile file, OpuYunPanForm form) throws Exception{
        // The org and creator bound from the request are overwritten with values from the security
        // context before the service stores the file.
        form.setOrgId(SecurityContext.getCurrentOrgId());
        form.setCreater(SecurityContext.getCurrentUserName());
        boolean ret = opuYunPanService.uploadToDir(form, file);
        return new ResultForm(ret);
    }

    @RequestMapping("/search.do")
    public PageInfo search(BscAttFileAndDir bscAttFileAndDir, Page page) throws Exception{
        String orgId = SecurityContext.getCurrentOrgId();
        // Any orgId sent by the client is replaced, so the search always runs inside the current
        // org.
        bscAttFileAndDir.setOrgId(orgId);
        PageInfo pageInfo = bscAttDirService.searchFileAndDir(bscAttFileAndDir, page);
        return pageInfo;
    }
}
