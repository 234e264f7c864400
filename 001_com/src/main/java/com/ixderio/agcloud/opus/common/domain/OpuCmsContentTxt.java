/*
 * Serializable holder that pairs a content id with its text, offering plain getters and setters
 * and no other logic.
 */
package com.ixderio.agcloud.opus.common.domain;

import java.io.Serializable;

public class OpuCmsContentTxt implements Serializable {

    private static final long serialVersionUID = 1L;

    private String contentId;

    /**
     * The text is stored exactly as given, with no length limit or null check in this class.
     */
    private String txt;

    public String getContentId() {
        return contentId;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public String getTxt() {
        return txt;
    }

    public void setTxt(String txt) {
        this.txt = txt;
    }
}
