/*
 * Describes one form element as a node of a tree. It holds the element's id, code, name and
 * widget, and its child elements sit in the same type. A form definition holds the top level, and
 * each element may nest further.
 */
package com.ixderio.agcloud.bpm.common.domain.vo;

import java.io.Serializable;
import java.util.List;

/**
 * 元素的定义
 */
public class BpmElementDefinition implements Serializable {

    private static final long serialVersionUID = 1L;

    private String elementId;

    private String elementCode;

    private String elementName;

    /**
     * The widget that draws this element, with its own key/value properties; it may be null.
     */
    private BpmWidgetDefinition widget;

    /**
     * Children of this element, giving any depth. Null and an empty list both mean a leaf, so code
     * walking the tree must handle both.
     */
    private List<BpmElementDefinition> elements;

    public String getElementId() {
        return elementId;
    }

    public void setElementId(String elementId) {
        this.elementId = elementId;
    }

    public String getElementCode() {
        return elementCode;
    }

    public void setElementCode(String elementCode) {
        this.elementCode = elementCode;
    }

    public String getElementName() {
        return elementName;
    }

    public void setElementName(String elementName) {
        this.elementName = elementName;
    }

    public BpmWidgetDefinition getWidget() {
        return widget;
    }

    public void setWidget(BpmWidgetDefinition widget) {
        this.widget = widget;
    }

    public List<BpmElementDefinition> getElements() {
        return elements;
    }

    public void setElements(List<BpmElementDefinition> elements) {
        this.elements = elements;
    }
}
