/*
 * Holds one internal title record for a user info record: the title, the dates it was obtained,
 * ended and judged, and a note. String setters trim surrounding whitespace and keep null as null.
 * Date setters store the object unchanged, and all three dates share the year-month-day binding
 * pattern.
 */
package com.ixderio.agcloud.opus.common.domain;

import java.io.Serializable;
import java.util.Date;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * 内部身份信息
 */
public class OpuOmUserInfoInTitle implements Serializable {
    private static final long serialVersionUID = 1L;

    private String inTitleId;

    private String userInfoId;

    private String inTitle;//职称

    @DateTimeFormat(pattern = "yyyy-MM-dd")
    private Date inTitleStartDate;//获得日期

    @DateTimeFormat(pattern = "yyyy-MM-dd")
    private Date inTitleEndDate;//截至日期

    @DateTimeFormat(pattern = "yyyy-MM-dd")
    private Date inTitleJudgeDate;//评定日期

    private String inTitleDesc;//说明备注

    public String getInTitleId() {
        return inTitleId;
    }

    public void setInTitleId(String inTitleId) {
        // Null stays null rather than becoming empty, so an unset id can still be told apart.
        // Input made only of whitespace trims to an empty string.
        this.inTitleId = inTitleId == null ? null : inTitleId.trim();
    }

    public String getUserInfoId() {
        return userInfoId;
    }

    public void setUserInfoId(String userInfoId) {
        this.userInfoId = userInfoId == null ? null : userInfoId.trim();
    }

    public String getInTitle() {
        return inTitle;
    }

    public void setInTitle(String inTitle) {
        this.inTitle = inTitle == null ? null : inTitle.trim();
    }

    public Date getInTitleStartDate() {
        return inTitleStartDate;
    }

    /**
     * Nothing checks that the start date comes before the end date or the judge date. The three
     * dates are independent fields.
     */
    public void setInTitleStartDate(Date inTitleStartDate) {
        this.inTitleStartDate = inTitleStartDate;
    }

    public Date getInTitleEndDate() {
        return inTitleEndDate;
    }

    public void setInTitleEndDate(Date inTitleEndDate) {
        this.inTitleEndDate = inTitleEndDate;
    }

    public Date getInTitleJudgeDate() {
        return inTitleJudgeDate;
    }

    public void setInTitleJudgeDate(Date inTitleJudgeDate) {
        this.inTitleJudgeDate = inTitleJudgeDate;
    }

    public String getInTitleDesc() {
        return inTitleDesc;
    }

    public void setInTitleDesc(String inTitleDesc) {
        this.inTitleDesc = inTitleDesc == null ? null : inTitleDesc.trim();
    }
}
