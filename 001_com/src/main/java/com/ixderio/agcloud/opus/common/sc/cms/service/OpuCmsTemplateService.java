/*
 * Declares CMS template operations that mirror the resource service's file handling (listing, tree
 * building, renaming, deleting, creating, reading, updating and uploading) and add lookups
 * returning lists of template names for a prefix or for an OpuCmsModel.
 */
package com.ixderio.agcloud.opus.common.sc.cms.service;

import com.ixderio.agcloud.framework.ui.ztree.ZtreeNode;
import com.ixderio.agcloud.opus.common.domain.OpuCmsModel;
import com.ixderio.agcloud.opus.common.utils.FileWrap;

import java.io.IOException;
import java.util.List;

import org.springframework.web.multipart.MultipartFile;

/**
 * CMS模板管理 service接口
 *
 */
public interface OpuCmsTemplateService {

    List<FileWrap> listFile(String parent, boolean extended);

    List<ZtreeNode> listTemplateTree(String rootPath);

    void rename(String src, String dist);

    int deleteDirOrFile(String[] paths);

    boolean createDir(String parentPath, String newPath);

    String readFile(String path) throws IOException;

    void createFile(String path, String fileName, String content) throws IOException;

    void updateFile(String path, String content) throws IOException;

    void saveFile(String path, MultipartFile file) throws IllegalStateException, IOException;


    List<String> getNameListByPrefix(String prefix);

    /**
     * Channel and content lookups each come in a standard and a mobile variant, taking the model
     * plus a second string argument.
     */
    List<String> getTplChannel(OpuCmsModel model, String listChild);

    public List<String> getMobileTplChannel(OpuCmsModel model, String contentChild);

    List<String> getTplContent(OpuCmsModel model, String string);

    List<String> getMobileTplContent(OpuCmsModel model, String string);

}
