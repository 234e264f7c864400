/*
 * Holds a comment's id, the id of its content item and its creation time. OpuCmsContentCommentExt
 * carries text and reply under a commentId of the same type.
 */
package com.ixderio.agcloud.opus.common.domain;

import java.io.Serializable;
import java.util.Date;

public class OpuCmsContentComment implements Serializable {

    private static final long serialVersionUID = 1L;

    private String commentId;

    private String contentId;

    /**
     * The getter returns the stored Date itself, so mutating it changes this object.
     */
    private Date createTime;

    public String getCommentId() {
        return commentId;
    }

    public void setCommentId(String commentId) {
        this.commentId = commentId;
    }

    public String getContentId() {
        return contentId;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }
}
