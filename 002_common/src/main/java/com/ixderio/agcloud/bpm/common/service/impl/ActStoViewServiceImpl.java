/*
 * Transactional Spring service for stored view definitions: it creates, updates, enables, disables
 * and deletes views with their dependent rows, links views to apps, builds a table/column tree for
 * the view editor, and runs a view's stored SQL as a paged query. fetchQueryResult resolves the
 * view, builds keyword, advanced and sort column maps through searchColsMap and createSearchMap,
 * prepares the page's sort, generates data and count SQL, then runs both. createViewAppRels is
 * shared by saveActStoView, initStoViewData and saveViewTplApps and inserts only links that do not
 * exist yet. Writes stamp the current user or org from SecurityContext.
 */
package com.ixderio.agcloud.bpm.common.service.impl;

import com.ixderio.agcloud.bpm.common.component.DatabaseColumnConvert;
import com.ixderio.agcloud.bpm.common.domain.ActStoCategory;
import com.ixderio.agcloud.bpm.common.domain.ActStoColumn;
import com.ixderio.agcloud.bpm.common.domain.ActStoLayout;
import com.ixderio.agcloud.bpm.common.domain.ActStoView;
import com.ixderio.agcloud.bpm.common.domain.ActStoViewBiz;
import com.ixderio.agcloud.bpm.common.domain.ActStoViewRelTbCol;
import com.ixderio.agcloud.bpm.common.domain.ActTplAppView;
import com.ixderio.agcloud.bpm.common.mapper.ActStoCategoryMapper;
import com.ixderio.agcloud.bpm.common.mapper.ActStoColumnMapper;
import com.ixderio.agcloud.bpm.common.mapper.ActStoLayoutMapper;
import com.ixderio.agcloud.bpm.common.mapper.ActStoViewBizMapper;
import com.ixderio.agcloud.bpm.common.mapper.ActStoViewDataMapper;
import com.ixderio.agcloud.bpm.common.mapper.ActStoViewElementMapper;
import com.ixderio.agcloud.bpm.common.mapper.ActStoViewMapper;
import com.ixderio.agcloud.bpm.common.mapper.ActTplAppViewMapper;
import com.ixderio.agcloud.bpm.common.service.ActStoViewService;
import com.ixderio.agcloud.bpm.common.utils.TableColumnConvert;
import com.ixderio.agcloud.bpm.common.utils.ViewProviderSqlCreater;
import com.ixderio.agcloud.framework.exception.InvalidParameterException;
import com.ixderio.agcloud.framework.security.SecurityContext;
import com.ixderio.agcloud.framework.ui.pager.PageHelper;
import com.ixderio.agcloud.framework.ui.result.ResultForm;
import com.ixderio.agcloud.framework.util.CollectionUtils;
import com.ixderio.agcloud.meta.mapper.MetaDbColumnMapper;
import com.github.pagehelper.Page;
import com.github.pagehelper.PageInfo;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.core.env.Environment;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 业务服务实现
 * ActStoViewService实现
 */
@Service
@Transactional
public class ActStoViewServiceImpl implements ActStoViewService {

    private static Logger logger = LoggerFactory.getLogger(ActStoViewServiceImpl.class);

    @Value("${spring.datasource.url}")
    private String jdbcUrl;

    /**
     * Read in fetchQueryResult for the datasource URL, which selects the DatabaseColumnConvert
     * used for type mapping and SQL generation.
     */
    @Autowired
    private Environment environment;

    @Autowired
    private ActStoViewMapper actStoViewMapper;

    @Autowired
    private ActStoViewBizMapper actStoViewBizMapper;

    @Autowired
    private ActStoColumnMapper actStoColumnMapper;

    @Autowired
    private ActStoViewElementMapper actStoViewElementMapper;

    /**
     * Runs the SQL strings generated in fetchQueryResult, one call for the rows and one for the
     * count.
     */
    @Autowired
    private ActStoViewDataMapper actStoViewDataMapper;

    @Autowired
    private ActStoCategoryMapper actStoCategoryMapper;

    /**
     * Used only by initStoViewData, which takes the first active layout for the views it creates.
     */
    @Autowired
    private ActStoLayoutMapper actStoLayoutMapper;

    @Autowired
    private ActTplAppViewMapper actTplAppViewMapper;
    @Autowired
    private MetaDbColumnMapper metaDbColumnMapper;


    /**
     * Assigns a fresh UUID as the view id, the current org, active flag "1" and creator data
     * before inserting, then links any given apps to the new id.
     */
    @Override
    public ActStoView saveActStoView(ActStoView actStoView) throws Exception {
        String viewId = UUID.randomUUID().toString();
        actStoView.setViewId(viewId);
        actStoView.setViewOrgId(SecurityContext.getCurrentOrgId());
        actStoView.setIsActive("1");
        // The SQL text starts as the four-character string "null", not a Java null;
        // updateViewSqlText stores SQL text separately.
        actStoView.setSqlText("null");
        actStoView.setCreater(SecurityContext.getCurrentUserId());
        actStoView.setCreateTime(new Date());
        actStoViewMapper.insertActStoView(actStoView);

        String [] appIds = actStoView.getAppIds();
        // createViewAppRels already returns on null, but this check also skips the call for an
        // empty array.
        if (appIds != null && appIds.length > 0) {
            createViewAppRels(viewId, appIds);
        }
        return actStoView;
    }

    /**
     * Stamps modifier and time, then re-reads the row so the caller gets the stored state rather
     * than the partly filled argument.
     */
    @Override
    public ActStoView updateActStoView(ActStoView actStoView) {
        actStoView.setModifier(SecurityContext.getCurrentUserId());
        actStoView.setModiftyTime(new Date());
        actStoViewMapper.updateActStoView(actStoView);

        return actStoViewMapper.getActStoViewById(actStoView.getViewId());
    }

    @Override
    public void updateViewSqlText(String viewId, String sql){
        actStoViewMapper.updateViewSqlText(viewId, sql);
    }

    @Override
    public void deleteActStoViewById(String id) {
        //删除和视图相关的SQL表LIST
        actStoViewBizMapper.deleteActStoViewBizByViewId(id);
        //删除和视图相关的SQL字段LIST
        actStoColumnMapper.deleteActStoColumnByViewId(id);
        //删除和视图相关的布局关联
        actStoViewElementMapper.deleteActStoViewElementByViewId(id);
        //删除和模板关联的应用
        actTplAppViewMapper.deleteAppViewByViewId(id);
        //删除和模板
        actStoViewMapper.deleteActStoView(id);
    }

    @Override
    public PageInfo<ActStoView> listActStoView(ActStoView actStoView, Page page){
        // startPage is called right before the mapper query so the paging in page applies to that
        // query.
        PageHelper.startPage(page);
        List<ActStoView> list = actStoViewMapper.listActStoView(actStoView);
        logger.debug("成功执行分页查询！！");
        return new PageInfo<ActStoView>(list);
    }

    @Override
    public ActStoView getActStoViewById(String id){
        // A blank id is rejected with InvalidParameterException carrying the id, and no query is
        // run.
        if (StringUtils.isBlank(id)) {
            throw new InvalidParameterException(new Object[]{id});
        } else {
            logger.debug("根据ID获取Form对象，ID为：{}", id);
            return actStoViewMapper.getActStoViewById(id);
        }
    }

    @Override
    public ActStoView getActStoViewByViewCode(String viewCode){
        // Same guard as getActStoViewById, applied to the view code.
        if (StringUtils.isBlank(viewCode)) {
            throw new InvalidParameterException(new Object[]{viewCode});
        } else {
            logger.debug("根据viewCode获取Form对象，ID为：{}", viewCode);
            return actStoViewMapper.getActStoViewByViewCode(viewCode);
        }
    }

    @Override
    public List<ActStoView> listActStoView(ActStoView actStoView) {
        List<ActStoView> list = actStoViewMapper.listActStoView(actStoView);
        logger.debug("成功执行查询list！！");
        return list;

    }

    @Override
    public void disableStoViewById( String id){
        // A blank id is ignored silently instead of raising an error, unlike the getters above.
        if(StringUtils.isNotBlank(id)){
            actStoViewMapper.disableStoViewById(id);
        }
    }

    @Override
    public void enableStoViewById( String id){
        if(StringUtils.isNotBlank(id)){
            actStoViewMapper.enableStoViewById(id);
        }
    }

    @Override
    public List<ActStoColumn> listActStoColumnByViewId(String viewId){

        return actStoColumnMapper.listActStoColumnByViewId(viewId);
    }

    /**
     * The view id wins when present; otherwise the view code is used as a list filter and the
     * first match's columns are returned. With neither value, or no match, the result is an empty
     * list, not null.
     */
    @Override
    public List<ActStoColumn> listActStoColumnByView(ActStoView actStoView){
        List<ActStoColumn> ActStoColumnList = new ArrayList<>();
        if (com.ixderio.agcloud.framework.util.StringUtils.isNotBlank(actStoView.getViewId())) {
            ActStoColumnList = listActStoColumnByViewId(actStoView.getViewId());
        } else if (StringUtils.isNotBlank(actStoView.getViewCode())) {
            List<ActStoView> viewList = actStoViewMapper.listActStoView(actStoView);
            if (!CollectionUtils.isEmpty(viewList)) {
                ActStoColumnList = listActStoColumnByViewId(viewList.get(0).getViewId());
            }
        }
        return ActStoColumnList;
    }

    /**
     * Builds a flat tree for the editor: each table node (type "t") is followed by its column
     * nodes (type "c"), joined by pId equal to the table's meta table id. Returns null when the
     * view has no tables.
     */
    @Override
    public List<ActStoViewRelTbCol> listStoViewRelTbColNoPage(String viewId){
        //第一步，查出来表
        List<ActStoViewBiz> tables = actStoViewBizMapper.listActStoViewBizByViewId(viewId);
        // 在列表第一位添加"已显示字段"虚拟表
        if(tables != null && tables.size() > 0){
            // A virtual table is put at index 0 only when real tables exist; its fixed ids let
            // columns shown in the list be grouped under it.
            ActStoViewBiz vrActStoViewBiz = new ActStoViewBiz();
            vrActStoViewBiz.setViewBizId("act_vr_show_column_view_biz_id");
            vrActStoViewBiz.setBizMetaDbTableId("act_vr_show_column_biz_meta_db_table_id");
            vrActStoViewBiz.setViewId(viewId);
            vrActStoViewBiz.setTableName("已显示字段");
            vrActStoViewBiz.setTableComment("虚拟表，用于集合显示的字段。");
            tables.add(0, vrActStoViewBiz);
        }


        //第二步，查出来视图下的字段
        List<ActStoColumn> columns = actStoColumnMapper.listActStoColumnByViewId(viewId);
        //第三步,组装集合
        if (tables != null && tables.size() > 0) {
            List<ActStoViewRelTbCol> tbColList = new ArrayList<>();
            for (ActStoViewBiz table : tables) {
                ActStoViewRelTbCol tb = new ActStoViewRelTbCol();
                tb.setId(table.getViewBizId());
                tb.setRelBusId(table.getBizMetaDbTableId());
                tb.setName(table.getTableName());
                // Master tables ("1") get the "主表 " prefix before their comment; a blank comment
                // becomes an empty string in both branches.
                if (StringUtils.isNotBlank(table.getIsMaster())&&table.getIsMaster().equals("1")) {
                    tb.setComment("主表 "+(StringUtils.isBlank(table.getTableComment())? "":table.getTableComment()));
                } else {
                    tb.setComment(StringUtils.isBlank(table.getTableComment())? "":table.getTableComment());
                }
                tb.setType("t");
                tbColList.add(tb);
                if (columns != null && columns.size() > 0) {
                    for (ActStoColumn column : columns) {
                        // Columns are matched to tables by meta table id, so each column appears
                        // only under the table it belongs to.
                        if (column.getMetaDbTableId().equals(table.getBizMetaDbTableId())) {
                            ActStoViewRelTbCol col = new ActStoViewRelTbCol();
                            col.setId(column.getColumnId());
                            col.setpId(column.getMetaDbTableId());
                            col.setRelBusId(column.getMetaDbColumnId());//对于自定义字段，这是空
                            col.setName(column.getListName());
                            // Extension columns (isMetaDbColumn "0") get a fixed label instead of
                            // their own list comment.
                            if(StringUtils.isNotBlank(column.getIsMetaDbColumn())&&column.getIsMetaDbColumn().equals("0")){
                                col.setComment("扩展字段");
                            }else{
                                col.setComment(column.getListComment());
                            }
                            col.setType("c");
                            col.setIsHidden(column.getListHidden());
                            col.setIsOrder(column.getListOrder());
                            col.setIsQueryAllow(column.getQueryAllow());//是否在查询条件里面显示
                            col.setListOrdinalPosition(column.getListOrdinalPosition());
                            col.setIsDefaultOrder(column.getDefaultListOrder());
                            // Example: table A with column x (listHidden "1") and y (listHidden
                            // "0") yields A, a copy of x with pId of the virtual table, x, then y;
                            // only shown columns are duplicated.
                            if("1".equals(col.getIsHidden())){//是否在在列表显示，1：显示，其他：不显示
                                ActStoViewRelTbCol colVr = new ActStoViewRelTbCol();
                                // The copy takes every matching property of col, then only its pId
                                // changes, so it hangs under the virtual table while the original
                                // stays under its real table.
                                BeanUtils.copyProperties(col, colVr);
                                colVr.setpId("act_vr_show_column_biz_meta_db_table_id");
                                tbColList.add(colVr);
                            }
                            tbColList.add(col);
                        }
                    }
                }

            }
            return tbColList;
        }
        return null;
    }

    /**
     * Returns only the rows of the requested page; the total row count goes back to the caller
     * through page.setTotal.
     */
    @Override
    public List<Map> fetchQueryResult(ActStoView actStoView, Page page, Map medataViewSqlParam) throws Exception {
        // 按ViewId或ViewCode加载视图
        List<Map> resultMapList = new ArrayList<>();
        // Reloads the full view by id, or takes the first view matching the code; if neither is
        // set or nothing matches, the argument is used as it is.
        if (com.ixderio.agcloud.framework.util.StringUtils.isNotBlank(actStoView.getViewId())) {
            actStoView = actStoViewMapper.getActStoViewById(actStoView.getViewId());
        } else if (StringUtils.isNotBlank(actStoView.getViewCode())) {
            List<ActStoView> list = actStoViewMapper.listActStoView(actStoView);
            if (!CollectionUtils.isEmpty(list)) {
                actStoView = list.get(0);
            }
        }
        DatabaseColumnConvert dc = DatabaseColumnConvert.getInstance(environment.getProperty("spring.datasource.url"));
        HashMap<String, HashMap<String, ActStoColumn>> searchColsMap = searchColsMap(actStoView.getViewId(), dc);
        ////////////////page到PageInfo的预处理
        if (ViewProviderSqlCreater.isNeedSort(page, searchColsMap)) {
            ViewProviderSqlCreater.buildSortByToPage(page, searchColsMap);//存入新的orderbyStr
        } else {
            page.setOrderBy("");
        }

        // Data and count SQL are built from the same stored SQL text, column maps and parameters,
        // so the count describes the same rows that are fetched.
        String fetchDataSql = ViewProviderSqlCreater.getViewDataSql(actStoView.getSqlText(), searchColsMap, medataViewSqlParam, dc);
        String fetchCountSql = ViewProviderSqlCreater.getViewDataCountSql(actStoView.getSqlText(), searchColsMap, medataViewSqlParam, dc);
        if (fetchDataSql != null && fetchDataSql.length() > 0) {
            // "#[currentUser]" becomes the current user name and "#[currentTopOrgId]" the current
            // org id; the same replacement is applied to the count SQL just below.
            fetchDataSql = fetchDataSql.replace("#[currentUser]", SecurityContext.getCurrentUserName());
            fetchDataSql = fetchDataSql.replace("#[currentTopOrgId]", SecurityContext.getCurrentOrgId());
        }
        if (fetchCountSql != null && fetchCountSql.length() > 0) {
            fetchCountSql = fetchCountSql.replace("#[currentUser]", SecurityContext.getCurrentUserName());
            fetchCountSql = fetchCountSql.replace("#[currentTopOrgId]", SecurityContext.getCurrentOrgId());
        }
        PageHelper.startPage(page);//1.字符串的sql分页，2.PageHelper.startPage(page)跟count共用同一对象，只能分别转化执行count和fetch数据
        resultMapList = actStoViewDataMapper.listActStoViewData(fetchDataSql);
        // The count runs as its own query and its result overrides the page total.
        Integer total = actStoViewDataMapper.listActStoViewDataCount(fetchCountSql);
        page.setTotal(total.intValue());

        return resultMapList;
    }

    /**
     * Loads the view's columns and groups them into the three maps used for keyword search,
     * advanced search and sorting.
     */
    @Override
    public HashMap<String, HashMap<String, ActStoColumn>> searchColsMap(String viewId, DatabaseColumnConvert dc) {
        List<ActStoColumn> actStoColumnList = actStoColumnMapper.listActStoColumnByViewId(viewId);
        return createSearchMap(actStoColumnList, dc);
    }

    /**
     * Always returns the keys "keyword_search", "advance_search" and "sort_fields", each mapping
     * listName to column; with no columns all three maps are empty. A later column with the same
     * listName replaces an earlier one.
     */
    private HashMap createSearchMap(List<ActStoColumn> actStoColumnList, DatabaseColumnConvert columnConvert) {
        HashMap<String, HashMap<String, ActStoColumn>> searchColsMap = new HashMap<>();
        HashMap<String, ActStoColumn> actSearColumnInfoMap = new HashMap<>();
        HashMap<String, ActStoColumn> actkeyWordColumnInfoMap = new HashMap<>();
        HashMap<String, ActStoColumn> actSortColumnInfoMap = new HashMap<>();
        if (actStoColumnList != null && !actStoColumnList.isEmpty()) {
            for (ActStoColumn actStoColumn : actStoColumnList) {
                // Columns whose listName is empty by the database check are left out of all three
                // maps and get no JDBC type.
                if (!com.ixderio.agcloud.framework.util.StringUtils.isDbEmpty(actStoColumn.getListName())) {
                    // Each kept column gets its JDBC type from the database-specific converter
                    // before it is placed in any map.
                    actStoColumn.setJdbcDataType(columnConvert.typeNameConvert(actStoColumn.getDataType()));
                    // Sort columns need listOrder "1" and a table name, because the short table
                    // alias used in the order-by is derived from that name.
                    if ("1".equals(actStoColumn.getListOrder()) && com.ixderio.agcloud.framework.util.StringUtils.isNotBlank(actStoColumn.getTableName())) {
                        actStoColumn.setTableNameAlia(TableColumnConvert.convertTableNameForShort(actStoColumn.getTableName()));
                        actSortColumnInfoMap.put(actStoColumn.getListName(), actStoColumn);
                    }
                    if ("1".equals(actStoColumn.getQueryAllow())) {//暂时先不考虑日期类型不能条件查询的问题
                        actSearColumnInfoMap.put(actStoColumn.getListName(), actStoColumn);
                    }
                    // Example: a varchar column "title" with listHidden "1" and queryAllow "0"
                    // goes only to the keyword map; with queryAllow "1" it goes only to the
                    // advanced map; a date column never reaches the keyword map.
                    if ("1".equals(actStoColumn.getListHidden()) && !"1".equals(actStoColumn.getQueryAllow()) && !columnConvert.isDateOrTimeType(actStoColumn.getDataType())) {
                        //如果list_Hidden为1且不在高级查询中、非日期类型,则可以在普通条件模糊匹配中使用
                        String listName = actStoColumn.getListName();
                        actkeyWordColumnInfoMap.put(listName, actStoColumn);
                    }
                }
            }
        }
        searchColsMap.put("keyword_search", actkeyWordColumnInfoMap);//k.listName     v.actStoColumn
        searchColsMap.put("advance_search", actSearColumnInfoMap);
        searchColsMap.put("sort_fields", actSortColumnInfoMap);
        return searchColsMap;
    }

    /**
     * Creates up to three fixed views (pending, in progress, finished) for the current org, each
     * with the first active layout and the given terminal, category and apps. With no active
     * layout nothing is inserted and a failure result is returned.
     */
    @Override
    public ResultForm initStoViewData(String isAppView, String viewTmnId, String [] appIds, String categoryId) {
        ActStoLayout actStoLayout = new ActStoLayout();
        actStoLayout.setIsActive("1");
        List<ActStoLayout> actStoLayouts = actStoLayoutMapper.listActStoLayout(actStoLayout);

        if (actStoLayouts != null && actStoLayouts.size() > 0) {
            // One object is reused for all three inserts; only the id, comment and code change
            // between them, so every view shares the other fields set here.
            ActStoView actStoView = new ActStoView();
            actStoView.setShowMode("g");
            actStoView.setViewOrgId(SecurityContext.getCurrentOrgId());
            actStoView.setIsActive("1");
            actStoView.setSqlText("null");
            actStoView.setIsAppView(isAppView);
            actStoView.setViewTmnId(viewTmnId);
            actStoView.setCategoryId(categoryId);
            actStoView.setLayoutId(actStoLayouts.get(0).getLayoutId());
            actStoView.setCreater(SecurityContext.getCurrentUserId());
            actStoView.setCreateTime(new Date());

            ///////////新建待办视图
            if (actStoViewMapper.getStoViewByViewCode("leave_request_agency_view", SecurityContext.getCurrentOrgId()) == 0) {
                String viewId = UUID.randomUUID().toString();
                actStoView.setViewId(viewId);
                actStoView.setViewComment("待办视图");
                actStoView.setViewCode("leave_request_agency_view");
                actStoViewMapper.insertActStoView(actStoView);
                // A null appIds array is allowed here, since createViewAppRels returns at once on
                // null.
                createViewAppRels(viewId, appIds);
            }
            if (actStoViewMapper.getStoViewByViewCode("leave_request_on_view", SecurityContext.getCurrentOrgId()) == 0) {
                String viewId = UUID.randomUUID().toString();
                actStoView.setViewId(viewId);
                actStoView.setViewComment("在办视图");
                actStoView.setViewCode("leave_request_on_view");
                actStoViewMapper.insertActStoView(actStoView);
                createViewAppRels(viewId, appIds);
            }
            if (actStoViewMapper.getStoViewByViewCode("leave_request_over_view", SecurityContext.getCurrentOrgId()) == 0) {
                String viewId = UUID.randomUUID().toString();
                actStoView.setViewId(viewId);
                actStoView.setViewComment("办结视图");
                actStoView.setViewCode("leave_request_over_view");
                actStoViewMapper.insertActStoView(actStoView);
                createViewAppRels(viewId, appIds);
            }

            return new ResultForm(true);
        } else {
            return new ResultForm(false, "不存在视图布局模板！");
        }
    }

    /**
     * Returns true only when the mapper's count is null or zero; the check is scoped to the
     * current org and also passes the view id to the mapper.
     */
    @Override
    public boolean checkUniqueViewCode(String viewId, String viewCode) {
        Integer count = actStoViewMapper.checkUniqueViewCode(viewId, viewCode, SecurityContext.getCurrentOrgId());
        if (count != null && count > 0) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * Lists the org's "view" categories and attaches to each the views whose category id equals
     * its own. Returns null when there are no categories.
     */
    @Override
    public List<ActStoCategory> listActStoCategoryCascadeView(ActStoCategory actStoCategory, ActStoView actStoView) {
        // Name and keyword are forced to empty strings and org and type are fixed, so any caller
        // values for these fields are discarded.
        actStoCategory.setCategoryName("");
        actStoCategory.setKeyword("");
        actStoCategory.setCategoryOrgId(SecurityContext.getCurrentOrgId());
        actStoCategory.setCategoryType("view");
        List<ActStoCategory> categoryList = actStoCategoryMapper.listActStoCategory(actStoCategory);

        if (categoryList != null && categoryList.size() > 0) {
            // A blank category id is turned into null before the view query, so an empty string is
            // not sent as a filter value.
            if(StringUtils.isBlank(actStoView.getCategoryId())){
                actStoView.setCategoryId(null);
            }
            actStoView.setViewOrgId(SecurityContext.getCurrentOrgId());
            List<ActStoView> viewList = actStoViewMapper.listActStoView(actStoView);
            // When no views match, the categories are returned with no view list set; otherwise
            // each category gets a list, possibly empty.
            if (viewList != null && viewList.size() > 0) {
                for (ActStoCategory a : categoryList) {
                    List<ActStoView> allList = new ArrayList<>();
                    for (ActStoView view : viewList) {
                        // Views without a category id are attached to no category.
                        if (StringUtils.isNotBlank(view.getCategoryId()) &&
                                view.getCategoryId().equals(a.getCategoryId())) {
                            allList.add(view);
                        }
                    }
                    a.setListActStoView(allList);
                }
            }
            return categoryList;
        } else {
            return null;
        }
    }

    @Override
    public void saveViewTplApps(String viewId, String [] appIds){
        //新建关联：已关联的应用跳过，只关联新的
        if (StringUtils.isNotBlank(viewId) && appIds != null && appIds.length > 0) {
            // Only the id, app-view flag "1" and modifier fields are filled in before the update;
            // nothing happens if the id is blank or appIds is empty.
            ActStoView actStoView =  new ActStoView();
            actStoView.setViewId(viewId);
            actStoView.setIsAppView("1");
            actStoView.setModifier(SecurityContext.getCurrentUserId());
            actStoView.setModiftyTime(new Date());
            actStoViewMapper.updateActStoView(actStoView);
            createViewAppRels(viewId, appIds);
        }
    }

    /**
     * Each app id is looked up against the view, and a link row with a new UUID and the current
     * user as creator is inserted only when none exists; a null array returns at once and an empty
     * one does nothing.
     */
    @Override
    public void createViewAppRels(String viewId, String [] appIds) {
        if (appIds == null) {
            return;
        }
        for (String appId : appIds) {
            ActTplAppView appView = actTplAppViewMapper.getAppViewByViewIdAndAppId(viewId, appId);
            if(appView == null){
                appView = new ActTplAppView();
                appView.setAppViewId(UUID.randomUUID().toString());
                appView.setViewId(viewId);
                appView.setAppId(appId);
                appView.setCreater(SecurityContext.getCurrentUserId());
                appView.setCreateTime(new Date());
                actTplAppViewMapper.insertActTplAppView(appView);
            }
        }
    }
}
