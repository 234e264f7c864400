/*
 * Holds one attachment of a content item: its id, the content id it belongs to, a display name, a
 * path, a file name and a download count. The accessors only pass values through.
 */
package com.ixderio.agcloud.opus.common.domain;

import java.io.Serializable;

public class OpuCmsContentAttachment implements Serializable {

    private static final long serialVersionUID = 1L;

    private String contentId;

    private String attachmentId;

    /**
     * attachmentName and filename are separate strings; neither is derived from the other here.
     */
    private String attachmentName;

    /**
     * Stored as given; no file is checked or opened.
     */
    private String attachmentPath;

    private String filename;

    /**
     * A boxed Integer that starts as null, not 0, so incrementing it after unboxing needs a prior
     * set.
     */
    private Integer downloadCount;

    public String getContentId() {
        return contentId;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public String getAttachmentId() {
        return attachmentId;
    }

    public void setAttachmentId(String attachmentId) {
        this.attachmentId = attachmentId;
    }

    public String getAttachmentName() {
        return attachmentName;
    }

    public void setAttachmentName(String attachmentName) {
        this.attachmentName = attachmentName;
    }

    public String getAttachmentPath() {
        return attachmentPath;
    }

    public void setAttachmentPath(String attachmentPath) {
        this.attachmentPath = attachmentPath;
    }

    public String getFilename() {
        return filename;
    }

    public void setFilename(String filename) {
        this.filename = filename;
    }

    public Integer getDownloadCount() {
        return downloadCount;
    }

    public void setDownloadCount(Integer downloadCount) {
        this.downloadCount = downloadCount;
    }
}
