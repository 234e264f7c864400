/*
 * Serves file-manager style endpoints over attachments and directories: downloading one attachment
 * or several as a zip, checking whether an MD5 key is already recorded, and creating, listing,
 * renaming and removing directories and files. Record lookups and deletions go through
 * IBscAttService and BscAttDirService. Writing files to the response, zipping, creating
 * directories and renaming are handed to OpuYunPanService. In a multi-download, one Date instance
 * is passed to both zipFile and generateZipFileName, so both work from the same timestamp.
 */
package com.ixderio.agcloud.bsc.sc.att.controller;

import com.ixderio.agcloud.bsc.domain.BscAttDetail;
import com.ixderio.agcloud.bsc.domain.BscAttDir;
import com.ixderio.agcloud.bsc.domain.BscAttForm;
import com.ixderio.agcloud.bsc.domain.BscAttMd5key;
import com.ixderio.agcloud.bsc.sc.att.service.BscAttDetailService;
import com.ixderio.agcloud.bsc.sc.att.service.BscAttDirService;
import com.ixderio.agcloud.bsc.sc.att.service.BscAttMd5keyService;
import com.ixderio.agcloud.bsc.sc.att.service.IBscAttService;
import com.ixderio.agcloud.bsc.sc.att.service.OpuYunPanService;
import com.ixderio.agcloud.bsc.sc.init.service.BscInitService;
import com.ixderio.agcloud.framework.security.SecurityContext;
import com.ixderio.agcloud.framework.ui.result.ResultForm;
import com.ixderio.agcloud.framework.util.StringUtils;

import java.nio.charset.StandardCharsets;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.ServletOutputStream;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RestController;

@RestController
public class BscOpuYunPanController {

    public static Logger logger = LoggerFactory.getLogger(BscBaseAttController.class);

    /**
     * Fields are protected, so subclasses share the same injected services.
     */
    @Autowired
    protected OpuYunPanService opuYunPanService;

    @Autowired
    protected IBscAttService bscAtService;

    @Autowired
    protected BscAttDirService bscAttDirService;

    @Autowired
    protected BscAttDetailService bscAttDetailService;

    @Autowired
    protected BscAttMd5keyService bscAttMd5keyService;

    @Autowired
    protected BscInitService bscInitService;

    /**
     * 下载单个附件
     */
    @RequestMapping(value = "/download.do")
    public void download(String fileId, HttpServletResponse response, HttpServletRequest request) throws Exception {
        // The detail record is looked up first and passed with the response to the service, which
        // writes the file; the debug line appears only when the service returns true and debug
        // logging is on.
        BscAttDetail form = this.bscAtService.getAttDetailByDetailId(fileId);
        if (this.opuYunPanService.downloadAttachment(form, response, request) && logger.isDebugEnabled()) {
            logger.debug("执行单个附件下载成功。");
        }
    }

    /**
     * 多个附件的批量下载
     *
     * @param fileIds    需要下载文件的ID数组
     */
    @RequestMapping(value = "/multiDownload.do")
    public void multiDownload(String[] fileIds, HttpServletResponse response, HttpServletRequest request) throws Exception {
        // A null or empty list skips everything below, so the response is left without a body.
        List<BscAttDetail> formList = this.bscAtService.getAttDetailsByDetailIds(fileIds);
        // 检查BscAttDetail列表是否为空
        if (formList != null && formList.size() > 0) {
            Date currentDate = new Date();
            boolean canZip = false;
            try {
                canZip = this.opuYunPanService.zipFile(request, currentDate, formList);
            } catch (Exception e) {
                e.printStackTrace();
                response.setContentType("text/plain;charset=UTF-8");
                ServletOutputStream out = response.getOutputStream();
                out.write("所需下载的文件不存在！".getBytes(StandardCharsets.UTF_8));
            }
            // The method also stops when zipFile returns false without throwing, and in that case
            // nothing has been written.
            if (!canZip) {
                return;
            }
            // 压缩输出zip文件
            this.opuYunPanService.downloadAttachment(response,
                    this.opuYunPanService.generateZipFilePath(request),
                    this.opuYunPanService.generateZipFileName(currentDate));
        }
    }

    @RequestMapping(value = "/uploadCheck.do")
    public Boolean uploadCheck(String md5Key) throws Exception {
        BscAttMd5key bscAttMd5key = bscAttMd5keyService.getBscAttMd5keyById(md5Key);
        // True only when a BscAttMd5key record exists for the key; a null lookup result gives
        // false.
        return bscAttMd5key != null;
    }

    /**
     * 创建文件夹
     */
    @RequestMapping(value = "/createDir.do", method = RequestMethod.POST)
    public ResultForm createDir(BscAttDir dir) throws Exception {
        // A blank name is rejected with a false result before anything is created.
        if (StringUtils.isBlank(dir.getDirName())) {
            return new ResultForm(false);
        }
        // Creator and org come from the security context and overwrite whatever the request bound
        // into those fields.
        dir.setCreater(SecurityContext.getCurrentUserName());
        dir.setOrgId(SecurityContext.getCurrentOrgId());
        opuYunPanService.createDir(dir);
        return new ResultForm(true);
    }

    @RequestMapping(value = "/loadData.do")
    public Map<String, List> loadData(String dirId, String[] recordIds, String tableName) throws Exception {
        String orgId = SecurityContext.getCurrentOrgId();
        List<BscAttDir> dirs;
        // With no dirId the org's root directories are listed, otherwise the children of that
        // directory; files are then looked up with the same dirId, table name and record ids,
        // scoped to the current org.
        if (StringUtils.isBlank(dirId)) {
            dirs = bscAttDirService.listRootDirs(orgId);
        } else {
            dirs = bscAttDirService.listDirsByParentId(dirId);
        }
        List<BscAttForm> files = bscAtService.findByTableNameAndRecordIdsAndDirId(tableName, recordIds, orgId, dirId);
        // The client receives exactly two keys, "dirs" and "files".
        Map<String, List> data = new HashMap<>();
        data.put("dirs", dirs);
        data.put("files", files);
        return data;
    }

    /**
     * 根据id获取BscAttDir对象。为null则构建一个新的BscAttDir对象
     *
     * @param dirId bscAttDir的id
     * @return 根据id从数据库中查询的bscAttDir对象
     * @throws Exception 操作异常
     */
    @RequestMapping("/getDir.do")
    public BscAttDir getDir(String dirId) throws Exception {
        // Only null yields the fallback; an empty dirId still goes to the lookup, and the fallback
        // is a new, unsaved object.
        if (dirId != null) {
            logger.debug("根据ID获取BscAttDir对象，ID为：{}", dirId);
            return bscAttDirService.getBscAttDirById(dirId);
        }
        logger.debug("构建新的BscAttDir对象");
        return new BscAttDir();
    }

    @RequestMapping("/rename.do")
    public ResultForm rename(String type, String id, String name) throws Exception {
        // The service's boolean is passed through unchanged as the success flag.
        boolean success = opuYunPanService.rename(type, id, name);
        return new ResultForm(success);
    }

    @RequestMapping("/remove.do")
    public ResultForm remove(String[] dirIds, String[] fileIds) throws Exception {
        // Directory ids are removed through deleteTreeDirs in one call, while files are handled
        // one at a time.
        if (dirIds != null && dirIds.length > 0) {
            bscAttDirService.deleteTreeDirs(dirIds);
        }
        if (fileIds != null && fileIds.length > 0) {
            for (String fileId : fileIds) {
                // The detail is fetched before anything is deleted because deleting the local file
                // needs it, and the cascade delete then removes the record it came from.
                BscAttDetail detail = bscAtService.getAttDetailByDetailId(fileId);
                bscAtService.deleteAttachmentOnlyLocalFile(detail);
                bscAtService.deleteAttDetailCascadeByDetailId(fileId);
            }
        }
        // Success is reported in every case; null or empty arrays are skipped.
        return new ResultForm(true);
    }
}
