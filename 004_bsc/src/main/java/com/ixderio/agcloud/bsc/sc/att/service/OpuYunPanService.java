/*
 * Declares the upload, download, zip, directory and rename operations for stored attachment files,
 * working from uploaded multipart files, detail records and servlet requests and responses.
 */
package com.ixderio.agcloud.bsc.sc.att.service;

import com.ixderio.agcloud.bsc.domain.BscAttDetail;
import com.ixderio.agcloud.bsc.domain.BscAttDir;
import com.ixderio.agcloud.bsc.sc.att.controller.OpuYunPanForm;

import java.util.Date;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.web.multipart.MultipartFile;

public interface OpuYunPanService {

    boolean uploadToDir(OpuYunPanForm form, MultipartFile file) throws Exception;

    boolean uploadToRecordDir(OpuYunPanForm form, MultipartFile file) throws Exception;

    /**
     * Takes every attachment attribute as a separate string instead of a form, along with the
     * uploaded file and the target dir id.
     */
    boolean uploadAttachmentInfoAndFile(String tableName, String keyName,String keyValue, String fileName,String formatType, String path, String userName, String dirId, MultipartFile file) throws Exception;

    /**
     * Reads the file from a detail record; the overload below works from a raw file path and file
     * name instead.
     */
    boolean downloadAttachment(BscAttDetail detail, HttpServletResponse res, HttpServletRequest req) throws Exception;

    /**
     * The Date argument matches generateZipFileName, and generateZipFilePath takes the request
     * used here.
     */
    boolean zipFile(HttpServletRequest req, Date date, List<BscAttDetail> list) throws Exception;

    String generateZipFilePath(HttpServletRequest req);

    String generateZipFileName(Date date);

    boolean downloadAttachment(HttpServletResponse res, String filePath, String fileName) throws Exception;

    void createDir(BscAttDir bscAttDir) throws Exception;

    /**
     * Returns a boolean result instead of throwing when the rename does not apply.
     */
    boolean rename(String newName, String dirId, String code) throws Exception;

    /**
     * doFileGC:(执行一次文件日志GC).
     *
     * @throws Exception
     */
    void doFileGC() throws Exception;
}
