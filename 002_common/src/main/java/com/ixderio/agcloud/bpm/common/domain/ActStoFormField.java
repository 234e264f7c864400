/*
 * Serializable description of one table column, held in ActStoFormTable's field list: name, full
 * name, type, length, three switches, default value and comment. It has only getters and setters
 * and does no validation.
 */
package com.ixderio.agcloud.bpm.common.domain;

import java.io.Serializable;

/**
 * 建表时表单字段的定义
 */
public class ActStoFormField implements Serializable {

    private static final long serialVersionUID = 1L;

    private String fieldName;

    private String fullFieldName;

    private String fieldType;

    /**
     * Primitive fields start at 0 and false, so an unset length reads as 0 and unset switches read
     * as false, never null.
     */
    private int fieldLength;

    private boolean fieldIsNotNull;

    private boolean fieldIsPrimaryKey;

    private boolean fieldIsAutoIncrement;

    /**
     * The default value is kept as text and is null when unset.
     */
    private String fieldDefaultValue;

    private String comment;

    public String getFieldName() {
        return fieldName;
    }

    public void setFieldName(String fieldName) {
        this.fieldName = fieldName;
    }

    public String getFullFieldName() {
        return fullFieldName;
    }

    public void setFullFieldName(String fullFieldName) {
        this.fullFieldName = fullFieldName;
    }

    public String getFieldType() {
        return fieldType;
    }

    public void setFieldType(String fieldType) {
        this.fieldType = fieldType;
    }

    public int getFieldLength() {
        return fieldLength;
    }

    public void setFieldLength(int fieldLength) {
        this.fieldLength = fieldLength;
    }

    /**
     * Unlike the other two switches, this getter uses the get prefix; JavaBeans introspection
     * accepts both, so the property name is fieldIsNotNull either way.
     */
    public boolean getFieldIsNotNull() {
        return fieldIsNotNull;
    }

    public void setFieldIsNotNull(boolean fieldIsNotNull) {
        this.fieldIsNotNull = fieldIsNotNull;
    }

    public boolean isFieldIsPrimaryKey() {
        return fieldIsPrimaryKey;
    }

    public void setFieldIsPrimaryKey(boolean fieldIsPrimaryKey) {
        this.fieldIsPrimaryKey = fieldIsPrimaryKey;
    }

    public boolean isFieldIsAutoIncrement() {
        return fieldIsAutoIncrement;
    }

    public void setFieldIsAutoIncrement(boolean fieldIsAutoIncrement) {
        this.fieldIsAutoIncrement = fieldIsAutoIncrement;
    }

    public String getFieldDefaultValue() {
        return fieldDefaultValue;
    }

    public void setFieldDefaultValue(String fieldDefaultValue) {
        this.fieldDefaultValue = fieldDefaultValue;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }
}
