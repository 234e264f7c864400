/*
 * Contract for dynamic view rendering. It builds easyui search items and table columns for a flow
 * definition, renders a view's columns as maps or lists, and renders given columns in list order.
 * It also fetches paged view data from form parameters, returning a map for the plain and
 * bootstrap variants and a PageInfo for easyui.
 */
package com.ixderio.agcloud.bpm.front.service;

import com.ixderio.agcloud.bpm.common.domain.ActStoColumn;
import com.ixderio.agcloud.bpm.common.domain.ActStoView;
import com.ixderio.agcloud.bpm.front.domain.BpmViewEntity;
import com.ixderio.agcloud.bpm.front.domain.BpmViewTableColumnEntity;
import com.github.pagehelper.Page;
import com.github.pagehelper.PageInfo;

import java.util.List;
import java.util.Map;

public interface BpmViewDynRenderingService {

    /**动态渲染表格及搜索项（easyui）*/
    public BpmViewEntity initSearchItemEntityData(String appProDefId, String viewType) throws Exception;

    /** 对视图中显示的列进行动态渲染 */
    public Map initRenderingViewCol(ActStoView view) throws Exception;

    /** 对视图中显示的列进行动态渲染 */
    public Map initRenderingViewCol(Map defColumnMap,ActStoView view) throws Exception;

    /** 对视图中显示的列进行动态渲染 */
    public List<BpmViewTableColumnEntity> initRenderingViewColList(ActStoView view) throws Exception;

    /** 渲染表格中的列（按照列表中列顺序）*/
    public List<BpmViewTableColumnEntity> renderTableCol(List<ActStoColumn> columns) throws Exception;

    /** 将分页中的search项提取出作为参数keysearch，根据此查询流程实例相关表 */
    public Map getPageViewData(ActStoView view, Page pageParam, Map<String,String> formParams) throws Exception;

    public Map getBootstrapPageViewData(ActStoView view, Page pageParam, Map<String,String> formParams) throws Exception;

    public PageInfo getPageViewDateForEasyui(Page pageParam, String viewDefId, Map<String, String> formParams) throws Exception;

    /**
     * Property key for the Spring datasource URL. As an interface field it is public, static and
     * final.
     */
    public static final String PROJ_JDBC_URL="spring.datasource.url";

}
