/*
 * Holds one external title record tied to a user info record by userInfoId, with a level, a
 * certificate, obtain and expiry dates and a note. Every String setter trims surrounding
 * whitespace and passes null through as null, so stored text has no leading or trailing blanks.
 * Date setters store the object as given.
 */
package com.ixderio.agcloud.opus.common.domain;

import java.io.Serializable;
import java.util.Date;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * 外部身份信息
 */
public class OpuOmUserInfoExTitle implements Serializable {
    private static final long serialVersionUID = 1L;

    private String exTitleId;

    private String userInfoId;

    private String exTitleLevel;

    private String exTitleCertificate;

    /**
     * Spring binds this field from hyphen-joined year-month-day text. The expiry date below uses
     * the same pattern.
     */
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    private Date exTitleObtainDate; //学位获得日期

    @DateTimeFormat(pattern = "yyyy-MM-dd")
    private Date exTitleExpiryDate; //有效期


    private String exTitleDesc; //说明备注

    public String getExTitleId() {
        return exTitleId;
    }

    /**
     * Trimming turns an id such as " A1 " into "A1". Input made only of blanks becomes an empty
     * string, not null.
     */
    public void setExTitleId(String exTitleId) {
        this.exTitleId = exTitleId == null ? null : exTitleId.trim();
    }

    public String getUserInfoId() {
        return userInfoId;
    }

    public void setUserInfoId(String userInfoId) {
        this.userInfoId = userInfoId == null ? null : userInfoId.trim();
    }

    public String getExTitleLevel() {
        return exTitleLevel;
    }

    public void setExTitleLevel(String exTitleLevel) {
        this.exTitleLevel = exTitleLevel == null ? null : exTitleLevel.trim();
    }

    public String getExTitleCertificate() {
        return exTitleCertificate;
    }

    public void setExTitleCertificate(String exTitleCertificate) {
        this.exTitleCertificate = exTitleCertificate == null ? null : exTitleCertificate.trim();
    }

    public Date getExTitleObtainDate() {
        return exTitleObtainDate;
    }

    public void setExTitleObtainDate(Date exTitleObtainDate) {
        this.exTitleObtainDate = exTitleObtainDate;
    }

    public Date getExTitleExpiryDate() {
        return exTitleExpiryDate;
    }

    public void setExTitleExpiryDate(Date exTitleExpiryDate) {
        this.exTitleExpiryDate = exTitleExpiryDate;
    }

    public String getExTitleDesc() {
        return exTitleDesc;
    }

    public void setExTitleDesc(String exTitleDesc) {
        this.exTitleDesc = exTitleDesc == null ? null : exTitleDesc.trim();
    }
}
