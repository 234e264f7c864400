/*
 * Holds a tag's id and name together with a content id, a reference counter and a priority; the
 * accessors only store and return values.
 */
package com.ixderio.agcloud.opus.common.domain;

import java.io.Serializable;

public class OpuCmsContentTag implements Serializable {

    private static final long serialVersionUID = 1L;

    private String contentId;

    private String tagId;

    private String tagName;

    /**
     * A boxed Integer kept as given; setting a contentId does not raise or lower it, so callers
     * maintain the count.
     */
    private Integer refCounter;

    /**
     * No range or ordering rule on priority is enforced here.
     */
    private Integer priority;

    public String getContentId() {
        return contentId;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public String getTagId() {
        return tagId;
    }

    public void setTagId(String tagId) {
        this.tagId = tagId;
    }

    public String getTagName() {
        return tagName;
    }

    public void setTagName(String tagName) {
        this.tagName = tagName;
    }

    public Integer getRefCounter() {
        return refCounter;
    }

    public void setRefCounter(Integer refCounter) {
        this.refCounter = refCounter;
    }

    public Integer getPriority() {
        return priority;
    }

    public void setPriority(Integer priority) {
        this.priority = priority;
    }
}
