/*
 * Declares CMS image helpers: crawlImg takes a source and target directory, optionally a file
 * name, and returns a string; resizeFix writes a resized source file to a target file.
 */
package com.ixderio.agcloud.opus.common.sc.cms.service;

import java.io.File;

/**
 * CMS图片管理 service接口
 *
 */
public interface OpuCmsImageService {
    String crawlImg(String source, String targetDir);

    String crawlImg(String source, String filename, String targetDir);

    void resizeFix(File source, File target, int width, int height)
            throws Exception;

    void resizeFix(File source, File target, int targetWidth, int targetHeight, int width, int height, int srcWidth, int srcHeight)
            throws Exception;
}
