/*
 * Wraps the pagehelper library's startPage with local defaults and converts its PageInfo results
 * into EasyUI and Datatable response shapes. DataTablesPage copies the page number, size, page
 * count and total from PageInfo, then splits the query's order-by text back into field and
 * direction.
 */
package com.ixderio.agcloud.framework.ui.pager;

import com.ixderio.agcloud.framework.exception.InvalidParameterException;
import com.github.pagehelper.Page;
import com.github.pagehelper.PageInfo;

/**
 * 基于原来的PageHelper以及Pageinfo基础上扩展easyui作为前端框架的扩展
 *         分页插件PageHelper特有的方法：startPage，以及传入Page的startPage 
 *         以及easyui翻页数据的实体转换，封装到EasyuiPageInfo
 */
public class PageHelper {
	public static int DEFAULT_PAGE_SIZE = 10; // 分页默认的大小
	public static String DEFAULT_ORDER = "ASC"; // 默认排序方式

	/**
	 * 以第1页、默认分页大小开始分页，不需要手动控制Limit部分的SQL
	 */
	
	public static <E> com.github.pagehelper.Page<E> startPage() {
		// The library's startPage applies to the next query run on the same thread, so call it
		// just before that query.
		return com.github.pagehelper.PageHelper.startPage(1, DEFAULT_PAGE_SIZE);
	}

	/**
	 * 按page的页码、分页大小和排序规则开始分页
	 * 
	 */
	public static <E> com.github.pagehelper.Page<E> startPage(Page<E> page) {
		return com.github.pagehelper.PageHelper.startPage(page.getPageNum(), page.getPageSize(), page.getOrderBy());

	}

	/**
	 * 转化pageHelper的PageInfo为EasyuiPageInfo
	 */
	public static <T> EasyuiPageInfo<T> toEasyuiPageInfo(PageInfo<T> pageInfo) {
		if (pageInfo == null)
			throw new InvalidParameterException("pageInfo入参为空");
		EasyuiPageInfo<T> easyuiPageInfo = new EasyuiPageInfo<T>(pageInfo);
		return easyuiPageInfo;

	}
	
	public static <T> MetronicPageInfo<T> toMetronicPageInfo(PageInfo<T> pageInfo,Page query) throws Exception{
		MetronicPageInfo<T> result = new MetronicPageInfo<>();
		DataTablesPage meta = new DataTablesPage(query, pageInfo);
		result.setMeta(meta);
		result.setData(pageInfo.getList());
		return result;
	}

	/**
	 * 由查询的Page与PageHelper的PageInfo得出datatable的翻页信息
	 */
	public static class DataTablesPage extends BsTablePageMeta {

		public DataTablesPage(Page query, PageInfo pageInfo) {
			setPage(pageInfo.getPageNum());
			setPerpage(pageInfo.getPageSize());
			setPages(pageInfo.getPages());
			setTotal(pageInfo.getTotal());
			String orderBy = query.getOrderBy();
			if (orderBy != null && orderBy.trim().length() > 0) {
				// Example: "createTime desc" gives field createTime and sort desc, while "name"
				// alone gives sort DEFAULT_ORDER. A null or blank order-by leaves field and sort
				// unset.
				String[] parts = orderBy.trim().split("\\s+");
				setField(parts[0]);
				setSort(parts.length > 1 ? parts[1] : DEFAULT_ORDER);
			}
		}
	}
}
