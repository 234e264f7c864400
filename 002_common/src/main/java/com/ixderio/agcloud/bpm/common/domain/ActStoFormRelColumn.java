/*
 * Serializable bean carrying a form's id and code, the id and name of the table it maps to, and
 * three arrays about that table's columns. It has only getters and setters.
 */
package com.ixderio.agcloud.bpm.common.domain;

import java.io.Serializable;

/**
 * 表单与所关联表字段
 */
public class ActStoFormRelColumn implements Serializable {

    private static final long serialVersionUID = 1L;

    private String formId;

    private String formCode;

    private String metaDbTableId;

    private String metaDbTableName;

    /**
     * Nothing in this class checks that the three arrays have the same length.
     */
    private String[] metaDbColumnIds;

    private String[] metaDbColumnNames;

    private String[] dbTypes;

    public String getFormId() {
        return formId;
    }

    public void setFormId(String formId) {
        this.formId = formId;
    }

    public String getFormCode() {
        return formCode;
    }

    public void setFormCode(String formCode) {
        this.formCode = formCode;
    }

    public String getMetaDbTableId() {
        return metaDbTableId;
    }

    public void setMetaDbTableId(String metaDbTableId) {
        this.metaDbTableId = metaDbTableId;
    }

    public String getMetaDbTableName() {
        return metaDbTableName;
    }

    public void setMetaDbTableName(String metaDbTableName) {
        this.metaDbTableName = metaDbTableName;
    }

    public String[] getMetaDbColumnIds() {
        return metaDbColumnIds;
    }

    /**
     * The setters keep the caller's array and the getters hand out the same one, so changes to its
     * entries show through the bean.
     */
    public void setMetaDbColumnIds(String[] metaDbColumnIds) {
        this.metaDbColumnIds = metaDbColumnIds;
    }

    public String[] getMetaDbColumnNames() {
        return metaDbColumnNames;
    }

    public void setMetaDbColumnNames(String[] metaDbColumnNames) {
        this.metaDbColumnNames = metaDbColumnNames;
    }

    public String[] getDbTypes() {
        return dbTypes;
    }

    public void setDbTypes(String[] dbTypes) {
        this.dbTypes = dbTypes;
    }
}
