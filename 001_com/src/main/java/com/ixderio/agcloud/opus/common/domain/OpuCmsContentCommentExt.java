/*
 * Holds the text and reply strings for one comment, keyed by a commentId of the same name and type
 * as in OpuCmsContentComment; the accessors only store and return.
 */
package com.ixderio.agcloud.opus.common.domain;

import java.io.Serializable;

public class OpuCmsContentCommentExt implements Serializable {

    private static final long serialVersionUID = 1L;

    private String commentId;

    private String text;

    /**
     * May stay null; nothing here ties it to another comment id.
     */
    private String reply;

    public String getCommentId() {
        return commentId;
    }

    public void setCommentId(String commentId) {
        this.commentId = commentId;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getReply() {
        return reply;
    }

    public void setReply(String reply) {
        this.reply = reply;
    }
}
