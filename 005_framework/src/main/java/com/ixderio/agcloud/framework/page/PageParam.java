/*
 * Request-side paging parameters: page number, page size, optional sort column and direction, and
 * a generic condition object; convertPage turns them into a PageHelper Page and getOffset into a
 * row offset.
 */
package com.ixderio.agcloud.framework.page;

import com.ixderio.agcloud.framework.ui.pager.PageHelper;
import com.github.pagehelper.Page;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

@ApiModel(value = "分页查询对象")
public class PageParam<E> {

	//示例
	public static final String ORDER_BY_CREATE_TIME_DESC = "create_time desc";
	
	@ApiModelProperty(value = "当前页号,从1开始", example = "1")
	private int pageNum = 1;

	@ApiModelProperty(value = "页面大小", example = "10")
	private int pageSize = 10;
	
	@ApiModelProperty(value = "排序字段属性", example = "createTime", notes = "例：createTime ,modifyTime")
    private String sort;
	
	@ApiModelProperty(value = "排序类型", example = "asc", notes = "例： desc(降序), asc(升序)")
    private String order;
	
	@ApiModelProperty(value = "条件参数对象")
    private E conditionObj;
	
	public PageParam(){};
	
	/**
	 * page and rows map to pageNum and pageSize; sort and order are only checked later, in
	 * convertPage.
	 */
	public PageParam(int page,int rows,String sort,String order){
		this.pageNum = page;
		this.pageSize = rows;
		this.sort = sort;
		this.order = order;
	}
	
	public PageParam(int page,int rows){
		this.pageNum = page;
		this.pageSize = rows;
	}
	
	/**
	 * 功能描述: 转换PageHelper的page对象
	 */
	public Page convertPage() {
		int pageNumInt = pageNum;
		int rowsInt = pageSize;
		String sortStr = sort;
		String orderStr = order;
		
        Page page = new Page(pageNumInt,rowsInt);

        //存在合法排序字段时拼接排序,未指定或非法排序类型则使用默认值
        if(sortStr != null && sortStr.trim().matches("[A-Za-z0-9_.]+(\\s*,\\s*[A-Za-z0-9_.]+)*")) {
        	
        	// Reached only when sort is letters, digits, underscores or dots, optionally
        	// comma-separated; the direction is appended once at the end, so sort "createTime,
        	// modifyTime" with order "DESC" gives "createTime, modifyTime DESC", and any order
        	// other than asc or desc falls back to PageHelper.DEFAULT_ORDER.
        	StringBuffer buffer = new StringBuffer();
        	buffer.append(sortStr.trim()).append(" ")
        	.append(((orderStr != null && orderStr.trim().matches("(?i)asc|desc") ) ?orderStr.trim() : PageHelper.DEFAULT_ORDER));
        	
        	//设置排序
            page.setOrderBy(buffer.toString());
        }

        // If sort is null, blank or fails the pattern, the Page carries no ordering.
        return page;
	}
	
	/**
	 * 功能描述: 获取数据库偏移量，如oracle rownum
	 */
	public int getOffset(){
		// Page numbers start at 1, so pageNum 3 with pageSize 10 gives offset 20; pageNum 0 would
		// give a negative offset.
		return (pageNum-1)*pageSize;
	}
	
	public int getPageNum() {
		return pageNum;
	}
	public void setPageNum(int page) {
		this.pageNum = page;
	}
	public void setPageSize(int rows) {
		this.pageSize = rows;
	}
	public int getPageSize() {
		return pageSize;
	}
	public E getConditionObj() {
		return conditionObj;
	}
	public void setConditionObj(E conditionObj) {
		this.conditionObj = conditionObj;
	}
	
	public String getSort() {
		return sort;
	}

	public void setSort(String sort) {
		this.sort = sort;
	}

	public String getOrder() {
		return order;
	}

	public void setOrder(String order) {
		this.order = order;
	}
}
