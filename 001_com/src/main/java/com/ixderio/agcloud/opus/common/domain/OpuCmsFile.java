/*
 * Serializable record of a file tied to a content id, holding a path, a name and a validity flag,
 * with plain accessors.
 */
package com.ixderio.agcloud.opus.common.domain;

import java.io.Serializable;

public class OpuCmsFile implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Kept as a plain string, with no normalization or existence check here.
     */
    private String filePath;

    private String fileName;

    private String contentId;

    /**
     * Boxed Boolean: null when unset, which is distinct from false.
     */
    private Boolean fileIsvalid;

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getContentId() {
        return contentId;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public Boolean getFileIsvalid() {
        return fileIsvalid;
    }

    public void setFileIsvalid(Boolean fileIsvalid) {
        this.fileIsvalid = fileIsvalid;
    }
}
