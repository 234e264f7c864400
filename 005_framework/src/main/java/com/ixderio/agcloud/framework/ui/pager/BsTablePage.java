/*
 * Carries a table request's pagination and query maps together with the response meta and the
 * current page's rows; toMeta turns the "page" and "perpage" pagination entries into a meta
 * object.
 */
package com.ixderio.agcloud.framework.ui.pager;

import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class BsTablePage<T> {

	private static Logger logger = LoggerFactory.getLogger(BsTablePage.class);

	// 分页信息
	private Map pagination;

	// 查询信息
	private Map query;

	public Map getPagination() {
		return pagination;
	}

	public void setPagination(Map pagination) {
		this.pagination = pagination;
	}

	public Map getQuery() {
		return query;
	}

	public void setQuery(Map query) {
		this.query = query;
	}

	// 翻页结果信息
	private BsTablePageMeta meta;

	// 当前页记录
	private List<T> data;

	/**
	 * 由请求的分页信息得出翻页信息，缺省为第1页、默认分页大小
	 */
	public BsTablePageMeta toMeta() {
		BsTablePageMeta result = new BsTablePageMeta();
		result.setPage(intOf(pagination == null ? null : pagination.get("page"), 1));
		result.setPerpage(intOf(pagination == null ? null : pagination.get("perpage"), PageHelper.DEFAULT_PAGE_SIZE));
		return result;
	}

	private static int intOf(Object value, int defaultValue) {
		// Null, missing or blank values give the default, and anything else goes to
		// Integer.parseInt, which throws NumberFormatException for non-numeric text. Example: a
		// map holding only {"page":"3"} gives page 3 and perpage PageHelper.DEFAULT_PAGE_SIZE.
		return value == null || String.valueOf(value).trim().isEmpty() ? defaultValue : Integer.parseInt(String.valueOf(value).trim());
	}

	public BsTablePageMeta getMeta() {
		return meta;
	}

	public void setMeta(BsTablePageMeta meta) {
		this.meta = meta;
	}

	public List<T> getData() {
		return data;
	}

	public void setData(List<T> data) {
		this.data = data;
	}

}
