/*
 * Keeps CMS file records, keyed by file path and content id, in step with the content they belong
 * to. Lookups and deletes by path or content id skip the mapper when the key is blank, and then
 * return null or do nothing. updateFileByPaths is the bulk path. It turns each attachment,
 * picture, media, title, type and content image path into a file record with the given valid flag
 * and content id, then updates each record in turn. Save and update hand back the same object they
 * passed to the mapper.
 */
package com.ixderio.agcloud.opus.common.sc.cms.service.impl;

import com.ixderio.agcloud.framework.util.StringUtils;
import com.ixderio.agcloud.opus.common.domain.OpuCmsFile;
import com.ixderio.agcloud.opus.common.mapper.OpuCmsFileMapper;
import com.ixderio.agcloud.opus.common.sc.cms.service.OpuCmsFileService;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
@Transactional
public class OpuCmsFileServiceImpl implements OpuCmsFileService {

    private static Logger logger = LoggerFactory.getLogger(OpuCmsFileServiceImpl.class);

    @Autowired
    private OpuCmsFileMapper opuCmsFileMapper;

    @Override
    public List<OpuCmsFile> listOpuCmsFile(OpuCmsFile opuCmsFile) {
        return opuCmsFileMapper.listOpuCmsFile(opuCmsFile);
    }

    @Override
    public OpuCmsFile getOpuCmsFileByPath(String path) {
        // A null or blank path returns null without any query being run.
        if (StringUtils.isNotBlank(path)) {
            return opuCmsFileMapper.getOpuCmsFileByPath(path);
        } else {
            return null;
        }
    }

    @Override
    public OpuCmsFile saveOpuCmsFile(OpuCmsFile opuCmsFile) {
        opuCmsFileMapper.saveOpuCmsFile(opuCmsFile);
        // Returns the argument itself, the same instance that was handed to the mapper.
        return opuCmsFile;
    }

    @Override
    public OpuCmsFile updateOpuCmsFile(OpuCmsFile opuCmsFile) {
        opuCmsFileMapper.updateOpuCmsFile(opuCmsFile);
        return opuCmsFile;
    }

    @Override
    public void deleteOpuCmsFileByPath(String path) {
        // Blank paths are skipped without an exception and without a mapper call.
        if (StringUtils.isNotBlank(path)) {
            opuCmsFileMapper.deleteOpuCmsFileByPath(path);
        }
    }

    @Override
    public void deleteOpuCmsFileByContentId(String contentId) {
        // Same rule as the path delete: a blank content id causes no mapper call.
        if (StringUtils.isNotBlank(contentId)) {
            opuCmsFileMapper.deleteOpuCmsFileByContentId(contentId);
        }
    }

    /**
     * Each non-null array entry and each non-blank single path leads to one update call. For
     * example, two attachments, one picture and a title image give four updates. Array entries are
     * not checked for blank, while the four single paths are.
     */
    @Override
    public void updateFileByPaths(String[] attachmentPaths, String[] picPaths, String mediaPath, String titleImg,
                                  String typeImg, String contentImg, Boolean valid, String contentId) {

        if (attachmentPaths != null) {
            for (String att : attachmentPaths) {
                OpuCmsFile opuCmsFile = createOpuCmsFile(att, null, valid, contentId);
                // Calling through this bypasses the Spring proxy, so the update runs inside this
                // method's transaction rather than through its own proxied call.
                this.updateOpuCmsFile(opuCmsFile);
            }
        }

        if (picPaths != null) {
            for (String pic : picPaths) {
                OpuCmsFile opuCmsFile = createOpuCmsFile(pic, null, valid, contentId);
                this.updateOpuCmsFile(opuCmsFile);
            }
        }

        if (StringUtils.isNotBlank(mediaPath)) {
            OpuCmsFile opuCmsFile = createOpuCmsFile(mediaPath, null, valid, contentId);
            this.updateOpuCmsFile(opuCmsFile);
        }

        if (StringUtils.isNotBlank(titleImg)) {
            OpuCmsFile opuCmsFile = createOpuCmsFile(titleImg, null, valid, contentId);
            this.updateOpuCmsFile(opuCmsFile);
        }

        if (StringUtils.isNotBlank(typeImg)) {
            OpuCmsFile opuCmsFile = createOpuCmsFile(typeImg, null, valid, contentId);
            this.updateOpuCmsFile(opuCmsFile);
        }

        if (StringUtils.isNotBlank(contentImg)) {
            OpuCmsFile opuCmsFile = createOpuCmsFile(contentImg, null, valid, contentId);
            this.updateOpuCmsFile(opuCmsFile);
        }
    }

    /**
     * Builds a new record from its parts; every caller in this class passes null for the name.
     */
    private OpuCmsFile createOpuCmsFile(String path, String name, Boolean isValid, String contentId) {
        OpuCmsFile opuCmsFile = new OpuCmsFile();
        opuCmsFile.setFilePath(path);
        opuCmsFile.setFileName(name);
        opuCmsFile.setFileIsvalid(isValid);
        opuCmsFile.setContentId(contentId);
        return opuCmsFile;
    }
}
