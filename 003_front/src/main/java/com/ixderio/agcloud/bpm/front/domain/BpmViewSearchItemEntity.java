/*
 * One search-area block of a dynamic view page: a title and a ready-made HTML string holding its
 * widget tags.
 */
package com.ixderio.agcloud.bpm.front.domain;

/**
 * 动态视图的lay页面元素实体，主要为搜索区实体
 */
public class BpmViewSearchItemEntity {
    private String title; //搜索区标题
    private String widgetsHtml; //搜索区元素，所有lay组件标签

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getWidgetsHtml() {
        return widgetsHtml;
    }

    public void setWidgetsHtml(String widgetsHtml) {
        this.widgetsHtml = widgetsHtml;
    }
}
