package com.ixderio.agcloud.framework.ui.pager;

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

}
