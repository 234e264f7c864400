/*
 * Serializable holder for a category's id, name and memo, each a String set and read through plain
 * accessors with no checks or defaults.
 */
package com.ixderio.agcloud.opus.common.domain;

import java.io.Serializable;

/**
 * 门户方案分类
 */
public class AgxPtlCategory implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * AgxPtlScheme carries a field of the same name and type.
     */
    private String categoryId;

    private String categoryName;

    private String categoryMemo;

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public String getCategoryMemo() {
        return categoryMemo;
    }

    public void setCategoryMemo(String categoryMemo) {
        this.categoryMemo = categoryMemo;
    }
}
