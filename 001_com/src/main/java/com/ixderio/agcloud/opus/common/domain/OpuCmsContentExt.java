package com.ixderio.agcloud.opus.common.domain;

import java.io.Serializable;
import java.util.Date;

public class OpuCmsContentExt implements Serializable {

    private static final long serialVersionUID = 1L;

    private String titleImg;

    private Boolean isBold;

    private Boolean needRegenerate;

    private String releaseAuthor;

    private Date releaseDate;

    private Date toplevelDate;

    private Date pigeonholeDate;

    private String releaseDateStr;

    private String topLevelDateStr;

    private String pigeonholeDateStr;

    public String getTitleImg() {
        return titleImg;
    }

    public void setTitleImg(String titleImg) {
        this.titleImg = titleImg;
    }

    public Boolean getIsBold() {
        return isBold;
    }

    public void setIsBold(Boolean isBold) {
        this.isBold = isBold;
    }

    public Boolean getNeedRegenerate() {
        return needRegenerate;
    }

    public void setNeedRegenerate(Boolean needRegenerate) {
        this.needRegenerate = needRegenerate;
    }

    public String getReleaseAuthor() {
        return releaseAuthor;
    }

    public void setReleaseAuthor(String releaseAuthor) {
        this.releaseAuthor = releaseAuthor;
    }

    public Date getReleaseDate() {
        return releaseDate;
    }

    public void setReleaseDate(Date releaseDate) {
        this.releaseDate = releaseDate;
    }

    public Date getToplevelDate() {
        return toplevelDate;
    }

    public void setToplevelDate(Date toplevelDate) {
        this.toplevelDate = toplevelDate;
    }

    public Date getPigeonholeDate() {
        return pigeonholeDate;
    }

    public void setPigeonholeDate(Date pigeonholeDate) {
        this.pigeonholeDate = pigeonholeDate;
    }

    public String getReleaseDateStr() {
        return releaseDateStr;
    }

    public void setReleaseDateStr(String releaseDateStr) {
        this.releaseDateStr = releaseDateStr;
    }

    public String getTopLevelDateStr() {
        return topLevelDateStr;
    }

    public void setTopLevelDateStr(String topLevelDateStr) {
        this.topLevelDateStr = topLevelDateStr;
    }

    public String getPigeonholeDateStr() {
        return pigeonholeDateStr;
    }

    public void setPigeonholeDateStr(String pigeonholeDateStr) {
        this.pigeonholeDateStr = pigeonholeDateStr;
    }
}
