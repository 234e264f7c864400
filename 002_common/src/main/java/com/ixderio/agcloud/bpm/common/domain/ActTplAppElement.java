/*
 * Links one template app to one element with a sort position and creation audit fields, as a
 * serializable bean with plain accessors.
 */
package com.ixderio.agcloud.bpm.common.domain;

import java.io.Serializable;
import java.util.Date;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * 模板应用的元素 (ACT_TPL_APP_ELEMENT)
 */
public class ActTplAppElement implements Serializable {

    private static final long serialVersionUID = 1L;

    private String appElementId;

    private String appId;

    private String elementId;

    /**
     * A primitive int, unlike the boxed sortNo in ActStoWidgetEvent and ActStoWidgetKey: it can
     * never be null, and a bean whose setter never ran reports 0, which looks the same as an
     * explicit 0.
     */
    private int sortNo;

    private String creater;

    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    private Date createTime;

    public String getAppElementId() {
        return appElementId;
    }

    public void setAppElementId(String appElementId) {
        this.appElementId = appElementId;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getElementId() {
        return elementId;
    }

    public void setElementId(String elementId) {
        this.elementId = elementId;
    }

    public int getSortNo() {
        return sortNo;
    }

    /**
     * Any int is accepted, negatives included; no range is checked.
     */
    public void setSortNo(int sortNo) {
        this.sortNo = sortNo;
    }

    public String getCreater() {
        return creater;
    }

    public void setCreater(String creater) {
        this.creater = creater;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }
}
