/*
 * Describes the widget type an element uses. It holds the widget's id, code, name, two kind flags
 * and an ordered list of key/value properties.
 */
package com.ixderio.agcloud.bpm.common.domain.vo;

import java.io.Serializable;
import java.util.List;

/**
 * 部件的定义
 */
public class BpmWidgetDefinition implements Serializable {

    private static final long serialVersionUID = 1L;

    private String widgetId;

    private String widgetCode;

    private String widgetName;

    /**
     * isContainerWidget and isCompositeWidget are Strings, not booleans, and their values are not
     * checked here.
     */
    private String isContainerWidget;

    private String isCompositeWidget;

    /**
     * A list rather than a map, so order is kept and the same key may appear more than once; code
     * reading it by key must choose which entry wins.
     */
    private List<BpmWidgetKeyValueDefinition> properties;

    public String getWidgetId() {
        return widgetId;
    }

    public void setWidgetId(String widgetId) {
        this.widgetId = widgetId;
    }

    public String getWidgetCode() {
        return widgetCode;
    }

    public void setWidgetCode(String widgetCode) {
        this.widgetCode = widgetCode;
    }

    public String getWidgetName() {
        return widgetName;
    }

    public void setWidgetName(String widgetName) {
        this.widgetName = widgetName;
    }

    public String getIsContainerWidget() {
        return isContainerWidget;
    }

    public void setIsContainerWidget(String isContainerWidget) {
        this.isContainerWidget = isContainerWidget;
    }

    public String getIsCompositeWidget() {
        return isCompositeWidget;
    }

    public void setIsCompositeWidget(String isCompositeWidget) {
        this.isCompositeWidget = isCompositeWidget;
    }

    public List<BpmWidgetKeyValueDefinition> getProperties() {
        return properties;
    }

    public void setProperties(List<BpmWidgetKeyValueDefinition> properties) {
        this.properties = properties;
    }
}
