/*
 * Serializable bean naming a table and its comment, and holding the list of ActStoFormField
 * columns that describe it.
 */
package com.ixderio.agcloud.bpm.common.domain;

import java.io.Serializable;
import java.util.List;

/**
 * 建表时表单的表定义
 */
public class ActStoFormTable implements Serializable {

    private static final long serialVersionUID = 1L;

    private String tableName;

    private String tableComment;

    private List<ActStoFormField> fields;

    public String getTableName() {
        return tableName;
    }

    public void setTableName(String tableName) {
        this.tableName = tableName;
    }

    public String getTableComment() {
        return tableComment;
    }

    public void setTableComment(String tableComment) {
        this.tableComment = tableComment;
    }

    public List<ActStoFormField> getFields() {
        return fields;
    }

    /**
     * The list is stored as passed, not copied, and is null until set.
     */
    public void setFields(List<ActStoFormField> fields) {
        this.fields = fields;
    }
}
