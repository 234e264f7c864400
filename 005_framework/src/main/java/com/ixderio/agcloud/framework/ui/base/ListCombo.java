/*
 * Entry of a drop-down list with an id, a stored value, a shown label and an optional list of
 * sub-entries; children stays null until set.
 */
package com.ixderio.agcloud.framework.ui.base;

import java.util.List;

/**
 * 下拉列表项，可带下级列表项
 */
public class ListCombo {

    private String id;

    private String value;

    private String label;

    /**
     * Same type as the entry, so entries nest to any depth.
     */
    private List<ListCombo> children;

    /**
     * 空白选项：id和value为空串，label为"请选择"
     */
    public static ListCombo getBlankItem() {
        // A new object on each call, so callers can change or nest it without touching other
        // lists.
        ListCombo blank = new ListCombo();
        blank.setId("");
        blank.setValue("");
        blank.setLabel("请选择");
        return blank;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public List<ListCombo> getChildren() {
        return children;
    }

    public void setChildren(List<ListCombo> children) {
        this.children = children;
    }
}
