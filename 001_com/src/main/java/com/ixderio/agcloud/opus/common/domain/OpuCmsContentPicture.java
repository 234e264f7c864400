/*
 * Holds one picture of a content item: its id, the owning contentId, an image path and a
 * description, all strings read and written through plain accessors.
 */
package com.ixderio.agcloud.opus.common.domain;

import java.io.Serializable;

public class OpuCmsContentPicture implements Serializable {

    private static final long serialVersionUID = 1L;

    private String contentId;

    private String pictureId;

    /**
     * Stored as given; no path is resolved, and several pictures can share one contentId.
     */
    private String imgPath;

    private String description;

    public String getContentId() {
        return contentId;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public String getPictureId() {
        return pictureId;
    }

    public void setPictureId(String pictureId) {
        this.pictureId = pictureId;
    }

    public String getImgPath() {
        return imgPath;
    }

    public void setImgPath(String imgPath) {
        this.imgPath = imgPath;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
