/*
 * Declares the CMS attachment operations: listing by an example object, fetching and deleting by
 * path, deleting by content ID, saving and updating a record, and updating files in bulk from
 * arrays of paths and names.
 */
package com.ixderio.agcloud.opus.common.sc.cms.service;

import com.ixderio.agcloud.opus.common.domain.OpuCmsFile;

import java.util.List;

/**
 * CMS附件管理 service接口
 *
 */
public interface OpuCmsFileService {

    List<OpuCmsFile> listOpuCmsFile(OpuCmsFile opuCmsFile);

    OpuCmsFile getOpuCmsFileByPath(String path);

    OpuCmsFile saveOpuCmsFile(OpuCmsFile opuCmsFile);

    OpuCmsFile updateOpuCmsFile(OpuCmsFile opuCmsFile);

    void deleteOpuCmsFileByPath(String path);

    void deleteOpuCmsFileByContentId(String contentId);

    void updateFileByPaths(String[] filePaths, String[] names,
                           String group, String field, String fieldAttr, String isImg, Boolean isDefault, String contentId);
}
