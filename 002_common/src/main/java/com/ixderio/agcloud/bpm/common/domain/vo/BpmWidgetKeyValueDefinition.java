/*
 * Holds one property of a widget as a key and a value, both plain Strings.
 */
package com.ixderio.agcloud.bpm.common.domain.vo;

import java.io.Serializable;

/**
 * 部件属性的键与值
 */
public class BpmWidgetKeyValueDefinition implements Serializable {

    private static final long serialVersionUID = 1L;

    private String key;

    private String value;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
