/*
 * Holds one name/value attribute of a content item under its own contentAttrId. It mirrors
 * OpuCmsChannelAttr but is keyed to contentId, and its accessors pass values through.
 */
package com.ixderio.agcloud.opus.common.domain;

import java.io.Serializable;

public class OpuCmsContentAttr implements Serializable {

    private static final long serialVersionUID = 1L;

    private String contentAttrId;

    /**
     * Many attributes can share one contentId; repeated attrName values for the same content are
     * not rejected here.
     */
    private String contentId;

    private String attrName;

    private String attrValue;

    public String getContentAttrId() {
        return contentAttrId;
    }

    public void setContentAttrId(String contentAttrId) {
        this.contentAttrId = contentAttrId;
    }

    public String getContentId() {
        return contentId;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public String getAttrName() {
        return attrName;
    }

    public void setAttrName(String attrName) {
        this.attrName = attrName;
    }

    public String getAttrValue() {
        return attrValue;
    }

    public void setAttrValue(String attrValue) {
        this.attrValue = attrValue;
    }
}
