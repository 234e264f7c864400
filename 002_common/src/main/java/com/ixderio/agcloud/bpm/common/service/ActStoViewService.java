/*
 * Declares the view operations. Creating and updating a view each return an ActStoView, and views
 * can be enabled, disabled, deleted, and fetched by id or by view code. Views can be listed with
 * or without a PageHelper Page, and the tables and columns related to a view can be read.
 * fetchQueryResult combines a view, a Page and a map of search conditions and returns each result
 * row as a Map. Other methods list categories together with their views, initialise view data from
 * a code, column array and SQL text, check that a view code is unique against its previous value,
 * and link template or module ids to arrays of app ids.
 */
package com.ixderio.agcloud.bpm.common.service;

import com.ixderio.agcloud.bpm.common.component.DatabaseColumnConvert;
import com.ixderio.agcloud.bpm.common.domain.ActStoCategory;
import com.ixderio.agcloud.bpm.common.domain.ActStoColumn;
import com.ixderio.agcloud.bpm.common.domain.ActStoView;
import com.ixderio.agcloud.bpm.common.domain.ActStoViewRelTbCol;
import com.ixderio.agcloud.framework.ui.result.ResultForm;
import com.github.pagehelper.Page;
import com.github.pagehelper.PageInfo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 *@Description:视图
 */
public interface ActStoViewService {

    /**
     * 创建视图
     * @throws Exception
     */
    ActStoView  saveActStoView(ActStoView actStoView) throws Exception;

    /**
     * 更新视图
     */
    ActStoView updateActStoView(ActStoView actStoView) throws Exception;


    /**
     * 通过id删除视图
     */
    void deleteActStoViewById(String id);


    /**
     * 分页查询视图  带查询
     */
    PageInfo<ActStoView> listActStoView(ActStoView actStoView, Page page);


    /**
     * 通过id获取视图对象
     */
    ActStoView getActStoViewById(String id);

    /**
     * 通过viewCode获取视图对象
     */
    ActStoView getActStoViewByViewCode(String viewCode);


    /**
     * 根据条件获取视图对象列表
     */
    List<ActStoView> listActStoView(ActStoView actStoView);


    /**
     * 修改视图对象禁用状态
     * @param viewId
     */
    void disableStoViewById(String viewId);

    /**
     * 修改视图对象启用状态
     * @param viewId
     */
    void enableStoViewById(String viewId);


    /**
     * 修改视图时共享数据库
     * @param viewId
     * @param tableName
     */
    void updateViewSqlText(String viewId,String tableName);


        /**
         * 无分页查询视图业务表
         */
    List<ActStoViewRelTbCol> listStoViewRelTbColNoPage(String viewId);

    /**
     * 无分页查询业务表查询字段
     * @param viewId
     * @return
     */
    List<ActStoColumn> listActStoColumnByViewId(String viewId);


    /**
     * 无分页查询业务表关联字段
     * @param actStoView
     * @return
     */
    List<ActStoColumn> listActStoColumnByView(ActStoView actStoView);

    /**
     *  根据查询条件查询视图数据列表（分页）
     * @param view 视图
     * @param page    分页参数
     * @param searchConditionMaps    查询条件参数
     *                                     字段元数据信息：code=CHECK_STATUS&name=检查状态&isQueryAllow=1&columnType=varchar&filedType=select&dbTypeLength=300&description=...
     *                                     搜索字段域值：CHECK_STATUS==0
     * @return
     */
    List<Map> fetchQueryResult(ActStoView view, Page page, Map searchConditionMaps) throws Exception;


    /**
     * Given a view id and a caller-chosen DatabaseColumnConvert, returns a two-level map. Each
     * outer String key maps to an inner map from String keys to ActStoColumn. Because the declared
     * types are the concrete HashMap rather than Map, implementations must build HashMap instances
     * at both levels.
     */
    HashMap<String, HashMap<String, ActStoColumn>> searchColsMap(String viewId, DatabaseColumnConvert databaseColumnConvert);
    /**
     * 初始化操作列
     * @param viewId
     */
    ResultForm initStoViewData(String viewId,String code,String[] columns,String sqlText);

    /**
     * 视图编号唯一性
     * @param viewCode
     * @return
     */
    boolean checkUniqueViewCode(String viewCode, String oldViewCode);
    /**
     * 查询目录和其对应的视图数据
     * @param actStoCategory 属性参数：tenantIds、categoryType、isActive、isLock、[key]
     * @param actStoView 属性参数：viewName、publishStatus、isActive、isLock、code
     * @return
     */
    List<ActStoCategory> listActStoCategoryCascadeView(ActStoCategory actStoCategory, ActStoView actStoView);

    /**
     *保存手机端视图模板的应用关联关系
     */
    void saveViewTplApps(String tplId,String appids[]);


    /**
     *保存手机端模块的应用关联关系
     */
    void createViewAppRels(String structId,String appids[]);
}
