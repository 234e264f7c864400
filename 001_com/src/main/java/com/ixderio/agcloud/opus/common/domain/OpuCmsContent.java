package com.ixderio.agcloud.opus.common.domain;

import java.io.Serializable;
import java.util.Date;

public class OpuCmsContent implements Serializable {

    private static final long serialVersionUID = 1L;

    private String contentId;

    private Date sortDate;

    private Integer topLevel;

    private Boolean hasTitleImg;

    private Boolean isRecommend;

    private Integer status;

    private Integer viewsDay;

    private Integer commentsDay;

    private Integer downloadsDay;

    private Integer upsDay;

    private Integer score;

    private Integer recommendLevel;

    private String sortDateStr;

    private OpuCmsContentExt opuCmsContentExt;

    public String getContentId() {
        return contentId;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public Date getSortDate() {
        return sortDate;
    }

    public void setSortDate(Date sortDate) {
        this.sortDate = sortDate;
    }

    public Integer getTopLevel() {
        return topLevel;
    }

    public void setTopLevel(Integer topLevel) {
        this.topLevel = topLevel;
    }

    public Boolean getHasTitleImg() {
        return hasTitleImg;
    }

    public void setHasTitleImg(Boolean hasTitleImg) {
        this.hasTitleImg = hasTitleImg;
    }

    public Boolean getIsRecommend() {
        return isRecommend;
    }

    public void setIsRecommend(Boolean isRecommend) {
        this.isRecommend = isRecommend;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public Integer getViewsDay() {
        return viewsDay;
    }

    public void setViewsDay(Integer viewsDay) {
        this.viewsDay = viewsDay;
    }

    public Integer getCommentsDay() {
        return commentsDay;
    }

    public void setCommentsDay(Integer commentsDay) {
        this.commentsDay = commentsDay;
    }

    public Integer getDownloadsDay() {
        return downloadsDay;
    }

    public void setDownloadsDay(Integer downloadsDay) {
        this.downloadsDay = downloadsDay;
    }

    public Integer getUpsDay() {
        return upsDay;
    }

    public void setUpsDay(Integer upsDay) {
        this.upsDay = upsDay;
    }

    public Integer getScore() {
        return score;
    }

    public void setScore(Integer score) {
        this.score = score;
    }

    public Integer getRecommendLevel() {
        return recommendLevel;
    }

    public void setRecommendLevel(Integer recommendLevel) {
        this.recommendLevel = recommendLevel;
    }

    public String getSortDateStr() {
        return sortDateStr;
    }

    public void setSortDateStr(String sortDateStr) {
        this.sortDateStr = sortDateStr;
    }

    public OpuCmsContentExt getOpuCmsContentExt() {
        return opuCmsContentExt;
    }

    public void setOpuCmsContentExt(OpuCmsContentExt opuCmsContentExt) {
        this.opuCmsContentExt = opuCmsContentExt;
    }
}
