package com.ixderio.agcloud.opus.common.domain;

import java.io.Serializable;

public class OpuCmsChannelExt implements Serializable {

    private static final long serialVersionUID = 1L;

    private String channelName;

    private String title;

    private String keywords;

    private String description;

    private String link;

    private String channelRule;

    private String contentRule;

    private String tplChannel;

    private String tplContent;

    private String tplMobileChannel;

    private Integer pageSize;

    private Integer finalStep;

    private Integer commentControl;

    private Boolean isStaticChannel;

    private Boolean isStaticContent;

    private Boolean isAccessByDir;

    private Boolean allowUpdown;

    private Boolean allowShare;

    private Boolean allowScore;

    private Boolean isBlank;

    private Boolean hasTitleImg;

    private Boolean hasContentImg;

    private String titleImg;

    private String contentImg;

    private Integer titleImgWidth;

    private Integer titleImgHeight;

    private Integer contentImgWidth;

    private Integer contentImgHeight;

    public String getChannelName() {
        return channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getKeywords() {
        return keywords;
    }

    public void setKeywords(String keywords) {
        this.keywords = keywords;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getChannelRule() {
        return channelRule;
    }

    public void setChannelRule(String channelRule) {
        this.channelRule = channelRule;
    }

    public String getContentRule() {
        return contentRule;
    }

    public void setContentRule(String contentRule) {
        this.contentRule = contentRule;
    }

    public String getTplChannel() {
        return tplChannel;
    }

    public void setTplChannel(String tplChannel) {
        this.tplChannel = tplChannel;
    }

    public String getTplContent() {
        return tplContent;
    }

    public void setTplContent(String tplContent) {
        this.tplContent = tplContent;
    }

    public String getTplMobileChannel() {
        return tplMobileChannel;
    }

    public void setTplMobileChannel(String tplMobileChannel) {
        this.tplMobileChannel = tplMobileChannel;
    }

    public Integer getPageSize() {
        return pageSize;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }

    public Integer getFinalStep() {
        return finalStep;
    }

    public void setFinalStep(Integer finalStep) {
        this.finalStep = finalStep;
    }

    public Integer getCommentControl() {
        return commentControl;
    }

    public void setCommentControl(Integer commentControl) {
        this.commentControl = commentControl;
    }

    public Boolean getIsStaticChannel() {
        return isStaticChannel;
    }

    public void setIsStaticChannel(Boolean isStaticChannel) {
        this.isStaticChannel = isStaticChannel;
    }

    public Boolean getIsStaticContent() {
        return isStaticContent;
    }

    public void setIsStaticContent(Boolean isStaticContent) {
        this.isStaticContent = isStaticContent;
    }

    public Boolean getIsAccessByDir() {
        return isAccessByDir;
    }

    public void setIsAccessByDir(Boolean isAccessByDir) {
        this.isAccessByDir = isAccessByDir;
    }

    public Boolean getAllowUpdown() {
        return allowUpdown;
    }

    public void setAllowUpdown(Boolean allowUpdown) {
        this.allowUpdown = allowUpdown;
    }

    public Boolean getAllowShare() {
        return allowShare;
    }

    public void setAllowShare(Boolean allowShare) {
        this.allowShare = allowShare;
    }

    public Boolean getAllowScore() {
        return allowScore;
    }

    public void setAllowScore(Boolean allowScore) {
        this.allowScore = allowScore;
    }

    public Boolean getIsBlank() {
        return isBlank;
    }

    public void setIsBlank(Boolean isBlank) {
        this.isBlank = isBlank;
    }

    public Boolean getHasTitleImg() {
        return hasTitleImg;
    }

    public void setHasTitleImg(Boolean hasTitleImg) {
        this.hasTitleImg = hasTitleImg;
    }

    public Boolean getHasContentImg() {
        return hasContentImg;
    }

    public void setHasContentImg(Boolean hasContentImg) {
        this.hasContentImg = hasContentImg;
    }

    public String getTitleImg() {
        return titleImg;
    }

    public void setTitleImg(String titleImg) {
        this.titleImg = titleImg;
    }

    public String getContentImg() {
        return contentImg;
    }

    public void setContentImg(String contentImg) {
        this.contentImg = contentImg;
    }

    public Integer getTitleImgWidth() {
        return titleImgWidth;
    }

    public void setTitleImgWidth(Integer titleImgWidth) {
        this.titleImgWidth = titleImgWidth;
    }

    public Integer getTitleImgHeight() {
        return titleImgHeight;
    }

    public void setTitleImgHeight(Integer titleImgHeight) {
        this.titleImgHeight = titleImgHeight;
    }

    public Integer getContentImgWidth() {
        return contentImgWidth;
    }

    public void setContentImgWidth(Integer contentImgWidth) {
        this.contentImgWidth = contentImgWidth;
    }

    public Integer getContentImgHeight() {
        return contentImgHeight;
    }

    public void setContentImgHeight(Integer contentImgHeight) {
        this.contentImgHeight = contentImgHeight;
    }
}
