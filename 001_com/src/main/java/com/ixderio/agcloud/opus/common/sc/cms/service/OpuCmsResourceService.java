/*
 * Declares file operations on CMS resources: list a directory as FileWrap entries, build a
 * ZtreeNode tree from a root path, rename, delete several paths, create directories and files,
 * read and update text content, and save an uploaded MultipartFile.
 */
package com.ixderio.agcloud.opus.common.sc.cms.service;

import com.ixderio.agcloud.framework.ui.ztree.ZtreeNode;
import com.ixderio.agcloud.opus.common.utils.FileWrap;

import java.io.IOException;
import java.util.List;

import org.springframework.web.multipart.MultipartFile;

/**
 * CMS资源管理 service接口
 *
 */
public interface OpuCmsResourceService {

    List<FileWrap> listFile(String parent, boolean extended);

    List<ZtreeNode> listResourceTree(String rootPath);

    void rename(String src, String dist);

    int deleteDirOrFile(String[] paths);

    boolean createDir(String parentPath, String newPath);

    String readFile(String path) throws IOException;

    void createFile(String path, String fileName, String content) throws IOException;

    void updateFile(String path, String content) throws IOException;

    void saveFile(String path, MultipartFile file) throws IllegalStateException, IOException;

}
