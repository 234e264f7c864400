/*
 * Holds one drop-down option: the text shown, the value submitted, and whether it starts selected.
 * Because selected is a primitive, it stays false until setSelected(true) is called.
 */
package com.ixderio.agcloud.bpm.front.tag.vo;

/**
 * 下拉框选项：{text:'',value:'',selected:true}
 */
public class SelectOption {

    private String text;

    private String value;

    private boolean selected;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
