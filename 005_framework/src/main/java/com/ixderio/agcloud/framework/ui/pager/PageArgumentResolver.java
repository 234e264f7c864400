/*
 * Builds a pagehelper Page from request parameters named in either the Datatable or the EasyUI
 * style. resolvePageInfoArgument picks the style. Each handler reads the page number, page size,
 * sort field and order under that style's names. setPage then applies defaults and builds the
 * order-by text.
 */
package com.ixderio.agcloud.framework.ui.pager;

import com.ixderio.agcloud.framework.util.StringUtils;
import com.github.pagehelper.Page;

import org.springframework.web.context.request.NativeWebRequest;

/**
 * 指定通过哪个排序字段以及升序还是降序，如果请求内没有规定参数，采用默认值
 * 
 *         翻页多种情景
 *         springmvc 不同ui组件翻页默认传入参数的参数名
 *         查询指定哪一页，第多少页 pageNum
 *         查询多少条数据，每页数量 pageSize
 * 1、Datatable
     1、关于表头的排序，表头属性对应实体类对象的属性名称
		sort[field]  表头属性名称
		sort[sort]   ASC  表头属性排序
 	2、翻页传入的参数
 		pagination[page]  -- 第几页
		pagination[perpage] -- 每页记录条数
 * 2、Easyui
 	1、关于表头的排序，表头属性对应实体类对象的属性名称
		order: asc 表头属性排序
		sort:createTime表头属性名称
  2、翻页传入的参数
 	page: 第几页
 	rows: 每页记录条数

 * 
 *
 */
public class PageArgumentResolver extends AbstractPageArgumentResolver{
	public static final String EASYUI_PAGE = "page";
	public static final String EASYUI_ROWS = "rows";
	public static final String EASYUI_SORT = "sort";
	public static final String EASYUI_ORDER = "order";
	
	public static final String DATATABLE_PAGE_NO = "pagination[page]";
	public static final String DATATABLE_PAGE_SIZE = "pagination[perpage]";
	public static final String DATATABLE_SORT_FIELD = "sort[field]";
	public static final String DATATABLE_SORT_ORDERTYPE = "sort[sort]";
	


	public PageArgumentResolver(){
	}
	
	/**
	 * 根据请求中是否带有datatable翻页参数，选择datatable或easyui的参数名
	 */
	@Override
	public Page resolvePageInfoArgument(NativeWebRequest request) {
		
		
		// A request carrying both sets of names is read as Datatable; the EasyUI names are used
		// only when pagination[page] is blank or absent.
		if (StringUtils.isNotBlank(request.getParameter(DATATABLE_PAGE_NO))) {
			return datatableHandleFun(request);
		} else {
			return easyuiHandleFun(request);
		}

	}

	public Page easyuiHandleFun(NativeWebRequest request) {
		String pageNum = request.getParameter(EASYUI_PAGE);
		String rows = request.getParameter(EASYUI_ROWS);
		String sort = request.getParameter(EASYUI_SORT);
		String order = request.getParameter(EASYUI_ORDER);
		return setPage(pageNum, rows, sort, order);
	}

	public Page datatableHandleFun(NativeWebRequest request) {
		String pageNum = request.getParameter(DATATABLE_PAGE_NO);
		String rows = request.getParameter(DATATABLE_PAGE_SIZE);
		String sort = request.getParameter(DATATABLE_SORT_FIELD);
		String order = request.getParameter(DATATABLE_SORT_ORDERTYPE);
		return setPage(pageNum, rows, sort, order);
	}

	public Page setPage(String pageNum, String rows, String sort, String order) {
		int pageNumInt = 1;
		int rowsInt = PageHelper.DEFAULT_PAGE_SIZE;
		// Missing or blank values keep page 1 and PageHelper.DEFAULT_PAGE_SIZE, while non-numeric
		// text makes Integer.valueOf throw NumberFormatException.
		if (pageNum != null && pageNum.trim().length() > 0)
			pageNumInt = Integer.valueOf(pageNum.trim());
		if (rows != null && rows.trim().length() > 0)
			rowsInt = Integer.valueOf(rows.trim());

		Page page = new Page(pageNumInt, rowsInt);
		// A sort field is placed in the order-by text only if it is letters, digits, underscores
		// and dots and starts with a letter or underscore; otherwise the page stays unsorted. An
		// order other than asc or desc, in any case, falls back to DEFAULT_ORDER. Example: sort
		// "createTime" with order "DESC" gives "createTime DESC", and with order "up" gives
		// "createTime ASC".
		if (sort != null && sort.trim().matches("[A-Za-z_][A-Za-z0-9_.]*")) {
			page.setOrderBy(sort.trim() + " "
					+ (order != null && order.trim().matches("(?i)asc|desc") ? order.trim() : PageHelper.DEFAULT_ORDER));
		}
		return page;
	}
}
