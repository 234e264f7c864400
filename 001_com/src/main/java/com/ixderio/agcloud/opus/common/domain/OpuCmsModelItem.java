package com.ixderio.agcloud.opus.common.domain;

import java.io.Serializable;

public class OpuCmsModelItem implements Serializable {

    private static final long serialVersionUID = 1L;

    private String modelitemId;

    private String itemLabel;

    private Integer textSize;

    private Integer areaRows;

    private Integer areaCols;

    private Integer isSingle;

    private Integer isChannel;

    private Integer isCustom;

    private Integer isDisplay;

    private Integer isRequired;

    private String id;

    private String label;

    private Integer size;

    private Integer rows;

    private Integer cols;

    private boolean single;

    private boolean channel;

    private boolean custom;

    private boolean display;

    private boolean required;

    public String getModelitemId() {
        return modelitemId;
    }

    public void setModelitemId(String modelitemId) {
        this.modelitemId = modelitemId;
    }

    public String getItemLabel() {
        return itemLabel;
    }

    public void setItemLabel(String itemLabel) {
        this.itemLabel = itemLabel;
    }

    public Integer getTextSize() {
        return textSize;
    }

    public void setTextSize(Integer textSize) {
        this.textSize = textSize;
    }

    public Integer getAreaRows() {
        return areaRows;
    }

    public void setAreaRows(Integer areaRows) {
        this.areaRows = areaRows;
    }

    public Integer getAreaCols() {
        return areaCols;
    }

    public void setAreaCols(Integer areaCols) {
        this.areaCols = areaCols;
    }

    public Integer getIsSingle() {
        return isSingle;
    }

    public void setIsSingle(Integer isSingle) {
        this.isSingle = isSingle;
    }

    public Integer getIsChannel() {
        return isChannel;
    }

    public void setIsChannel(Integer isChannel) {
        this.isChannel = isChannel;
    }

    public Integer getIsCustom() {
        return isCustom;
    }

    public void setIsCustom(Integer isCustom) {
        this.isCustom = isCustom;
    }

    public Integer getIsDisplay() {
        return isDisplay;
    }

    public void setIsDisplay(Integer isDisplay) {
        this.isDisplay = isDisplay;
    }

    public Integer getIsRequired() {
        return isRequired;
    }

    public void setIsRequired(Integer isRequired) {
        this.isRequired = isRequired;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public Integer getSize() {
        return size;
    }

    public void setSize(Integer size) {
        this.size = size;
    }

    public Integer getRows() {
        return rows;
    }

    public void setRows(Integer rows) {
        this.rows = rows;
    }

    public Integer getCols() {
        return cols;
    }

    public void setCols(Integer cols) {
        this.cols = cols;
    }

    public boolean getSingle() {
        return single;
    }

    public void setSingle(boolean single) {
        this.single = single;
    }

    public boolean getChannel() {
        return channel;
    }

    public void setChannel(boolean channel) {
        this.channel = channel;
    }

    public boolean getCustom() {
        return custom;
    }

    public void setCustom(boolean custom) {
        this.custom = custom;
    }

    public boolean getDisplay() {
        return display;
    }

    public void setDisplay(boolean display) {
        this.display = display;
    }

    public boolean getRequired() {
        return required;
    }

    public void setRequired(boolean required) {
        this.required = required;
    }

    /**
     * 新建字段时补全未设置的开关：显示默认为 1，其余默认为 0
     */
    public void init() {
        if (isDisplay == null) isDisplay = 1;
        if (isSingle == null) isSingle = 0;
        if (isChannel == null) isChannel = 0;
        if (isCustom == null) isCustom = 0;
        if (isRequired == null) isRequired = 0;
    }
}
