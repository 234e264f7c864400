/*
 * Carries the paging block of a Metronic datatable reply: current page, rows per page, page count,
 * total row count, sort field and sort direction, all set and read through plain accessors with no
 * checks.
 */
package com.ixderio.agcloud.framework.ui.pager;

/**
 * Metronic datatable 的翻页信息：第几页、每页条数、总页数、总条数及排序
 */
public class BsTablePageMeta {

    /**
     * One-based: the framework test expects a fresh BsTablePage to report page 1.
     */
    private int page;

    private int perpage;

    private int pages;

    private long total;

    private String field;

    private String sort;

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getPerpage() {
        return perpage;
    }

    public void setPerpage(int perpage) {
        this.perpage = perpage;
    }

    public int getPages() {
        return pages;
    }

    public void setPages(int pages) {
        this.pages = pages;
    }

    public long getTotal() {
        return total;
    }

    public void setTotal(long total) {
        this.total = total;
    }

    public String getField() {
        return field;
    }

    public void setField(String field) {
        this.field = field;
    }

    public String getSort() {
        return sort;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }
}
