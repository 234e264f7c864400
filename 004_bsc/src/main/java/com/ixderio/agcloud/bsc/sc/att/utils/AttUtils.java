/*
 * Gathers static helpers for attachment files: locating and optionally creating a file on disk,
 * switching a form's stored format to HTML or PDF, and encoding a file name for download.
 */
package com.ixderio.agcloud.bsc.sc.att.utils;

import com.ixderio.agcloud.bsc.domain.BscAttForm;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import javax.servlet.http.HttpServletRequest;

/**
 * 附件文件的定位、另存格式及下载文件名编码
 */
public final class AttUtils {

    private AttUtils() {
    }

    /**
     * 打开附件文件：绝对路径时为 atPath 下的 attDiskName，否则相对于 directoryPath。
     * mkdirs 为 true 时建立缺少的目录，createFile 为 true 时建立尚不存在的文件。
     */
    public static File openFile(String atPath, String attDiskName, boolean isAbsolute, String directoryPath,
                                boolean mkdirs, boolean createFile) throws IOException {
        // An absolute atPath is used as it stands and directoryPath is ignored; otherwise atPath
        // is resolved under directoryPath.
        File dir = isAbsolute ? new File(atPath) : new File(directoryPath, atPath);
        if (mkdirs && !dir.exists()) {
            dir.mkdirs();
        }
        File file = new File(dir, attDiskName);
        // createNewFile leaves an existing file alone, and with mkdirs false a missing directory
        // makes it throw IOException.
        if (createFile && !file.exists()) {
            file.createNewFile();
        }
        return file;
    }

    /** 另存为HTML：格式改为 html，文件名和存储名换成 .html 后缀 */
    public static void changeToHtml(BscAttForm form) {
        changeFormat(form, "html");
    }

    /** 另存为PDF：格式改为 pdf，文件名和存储名换成 .pdf 后缀 */
    public static void changeToPdf(BscAttForm form) {
        changeFormat(form, "pdf");
    }

    private static void changeFormat(BscAttForm form, String format) {
        // Only the text after the last dot is replaced, and only when that dot is not the first
        // character. So report.v2.docx becomes report.v2.pdf, while .hidden becomes .hidden.pdf.
        String name = form.getAttName();
        if (name != null && name.lastIndexOf('.') > 0) {
            name = name.substring(0, name.lastIndexOf('.'));
        }
        form.setAttName(name + "." + format);
        form.setAttFormat(format);
        // The disk name is rebuilt from attCode, for example abc becomes abc.html; without an
        // attCode the disk name is left as it was.
        if (form.getAttCode() != null) {
            form.setAttDiskName(form.getAttCode() + "." + format);
        }
    }

    /** 下载时的文件名按 UTF-8 编码，空格编码为 %20 */
    public static String reEncodeChineseFileName(String fileName, HttpServletRequest request)
            throws UnsupportedEncodingException {
        // URLEncoder writes a space as a plus sign, so each plus becomes %20, turning a b.pdf into
        // a%20b.pdf. A real plus in the name is already %2B by then and stays.
        return URLEncoder.encode(fileName, "UTF-8").replace("+", "%20");
    }
}
