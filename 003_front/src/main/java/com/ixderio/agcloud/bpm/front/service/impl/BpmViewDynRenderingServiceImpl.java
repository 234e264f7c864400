package com.ixderio.agcloud.bpm.front.service.impl;

import com.ixderio.agcloud.bpm.common.component.DatabaseColumnConvert;
import com.ixderio.agcloud.bpm.common.domain.ActStoColumn;
import com.ixderio.agcloud.bpm.common.domain.ActStoView;
import com.ixderio.agcloud.bpm.common.service.ActStoElementService;
import com.ixderio.agcloud.bpm.common.service.ActStoElementValueService;
import com.ixderio.agcloud.bpm.common.service.ActStoViewService;
import com.ixderio.agcloud.bpm.common.service.ActStoWidgetKeyService;
import com.ixderio.agcloud.bpm.common.service.ActStoWidgetService;
import com.ixderio.agcloud.bpm.front.domain.BpmViewEntity;
import com.ixderio.agcloud.bpm.front.domain.BpmViewTableColumnEntity;
import com.ixderio.agcloud.bpm.front.renderer.AplanmisIntegratedQueryViewRenderer;
import com.ixderio.agcloud.bpm.front.renderer.AplanmisQueryViewRenderer;
import com.ixderio.agcloud.bpm.front.renderer.BaseViewRenderer;
import com.ixderio.agcloud.bpm.front.renderer.CustomQueryViewRenderer;
import com.ixderio.agcloud.bpm.front.renderer.EasyuiQueryViewRenderer;
import com.ixderio.agcloud.bpm.front.service.BpmViewDynRenderingService;
import com.ixderio.agcloud.bsc.sc.dic.code.service.BscDicCodeService;
import com.ixderio.agcloud.framework.security.SecurityContext;
import com.ixderio.agcloud.framework.ui.pager.PageHelper;
import com.github.pagehelper.Page;
import com.github.pagehelper.PageInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.core.env.Environment;
import org.springframework.stereotype.Service;

/**
 * Renders a stored view (ActStoView, its ActStoColumn rows and their query elements) for the front
 * pages and loads its rows through ActStoViewService.fetchQueryResult, which builds the view SQL
 * from the view's search items.
 */
@Service
public class BpmViewDynRenderingServiceImpl implements BpmViewDynRenderingService {

    @Autowired
    private ActStoViewService actStoViewService;
    @Autowired
    private ActStoElementService actStoElementService;
    @Autowired
    private ActStoWidgetService actStoWidgetService;
    @Autowired
    private ActStoWidgetKeyService actStoWidgetKeyService;
    @Autowired
    private ActStoElementValueService actStoElementValueService;
    @Autowired
    private BscDicCodeService bscDicCodeService;
    @Autowired
    private Environment environment;

    /** The search items (and, for easyui, the table columns) of the view, by the renderer its layout code names. */
    @Override
    public BpmViewEntity initSearchItemEntityData(String appProDefId, String viewType) throws Exception {
        BaseViewRenderer renderer = renderer(viewType);
        renderer.init(actStoElementService, actStoWidgetService, actStoWidgetKeyService, actStoElementValueService, bscDicCodeService);
        return renderer.execute(actStoViewService.listActStoColumnByViewId(appProDefId));
    }

    /** easyui, aplanmis and aplanmisIntegrated name their renderers; any other layout code is a custom query view. */
    static BaseViewRenderer renderer(String layoutCode) {
        if ("easyui".equals(layoutCode)) {
            return new EasyuiQueryViewRenderer();
        } else if ("aplanmis".equals(layoutCode)) {
            return new AplanmisQueryViewRenderer();
        } else if ("aplanmisIntegrated".equals(layoutCode)) {
            return new AplanmisIntegratedQueryViewRenderer();
        }
        return new CustomQueryViewRenderer();
    }

    @Override
    public Map initRenderingViewCol(ActStoView view) throws Exception {
        return initRenderingViewCol(new HashMap(), view);
    }

    /** defColumnMap plus the view found by id or code ("view"), its shown columns ("columns") and its search columns ("searchColumns"). */
    @Override
    public Map initRenderingViewCol(Map defColumnMap, ActStoView view) throws Exception {
        Map result = new HashMap(defColumnMap);
        ActStoView stored = findView(view);
        List<ActStoColumn> columns = stored == null ? new ArrayList<ActStoColumn>() : actStoViewService.listActStoColumnByViewId(stored.getViewId());
        List<ActStoColumn> searchColumns = new ArrayList<>();
        for (ActStoColumn column : columns) {
            if ("1".equals(column.getQueryAllow())) {
                searchColumns.add(column);
            }
        }
        result.put("view", stored);
        result.put("columns", renderTableCol(columns));
        result.put("searchColumns", searchColumns);
        return result;
    }

    @Override
    public List<BpmViewTableColumnEntity> initRenderingViewColList(ActStoView view) throws Exception {
        ActStoView stored = findView(view);
        return stored == null ? new ArrayList<BpmViewTableColumnEntity>() : renderTableCol(actStoViewService.listActStoColumnByViewId(stored.getViewId()));
    }

    /** The shown columns (listHidden "1") in list order (listActStoColumnByViewId reads them by position), with their java type and dictionary items. */
    @Override
    public List<BpmViewTableColumnEntity> renderTableCol(List<ActStoColumn> columns) throws Exception {
        DatabaseColumnConvert convert = DatabaseColumnConvert.getInstance(environment.getProperty(PROJ_JDBC_URL));
        List<BpmViewTableColumnEntity> entities = new ArrayList<>();
        for (ActStoColumn column : columns) {
            if (!"1".equals(column.getListHidden())) {
                continue;
            }
            BpmViewTableColumnEntity entity = new BpmViewTableColumnEntity();
            entity.setListName(column.getListName());
            entity.setListComment(column.getListComment());
            entity.setListOrdinalPosition(column.getListOrdinalPosition());
            entity.setListHidden(column.getListHidden());
            entity.setListRenderer(column.getListRenderer());
            entity.setListOrder(column.getListOrder());
            entity.setDefaultListOrder(column.getDefaultListOrder());
            entity.setListWidth(column.getListWidth());
            entity.setTextAlign(column.getListAlign());
            entity.setListFormatFun(column.getListFormatFun());
            entity.setListDicTypeCode(column.getListDicTypeCode());
            entity.setQueryMulitSelect(column.getQueryMulitSelect());
            entity.setJavaDataType(convert.typeNameConvert(column.getDataType()));
            if (StringUtils.isNotBlank(column.getListDicTypeCode())) {
                entity.convertDicCodeItemsToMap(bscDicCodeService.getActiveItemsByTypeCode(column.getListDicTypeCode(), SecurityContext.getCurrentOrgId()));
            }
            entities.add(entity);
        }
        return entities;
    }

    /** A datatable page: "meta" (page, perpage, pages, total, sort) and "data" (the rows). */
    @Override
    public Map getPageViewData(ActStoView view, Page pageParam, Map<String, String> formParams) throws Exception {
        PageInfo pageInfo = fetch(view, pageParam, formParams);
        Map result = new HashMap();
        result.put("meta", new PageHelper.DataTablesPage(pageParam, pageInfo));
        result.put("data", pageInfo.getList());
        return result;
    }

    /** A bootstrap-table page: "total" and "rows". */
    @Override
    public Map getBootstrapPageViewData(ActStoView view, Page pageParam, Map<String, String> formParams) throws Exception {
        PageInfo pageInfo = fetch(view, pageParam, formParams);
        Map result = new HashMap();
        result.put("total", pageInfo.getTotal());
        result.put("rows", pageInfo.getList());
        return result;
    }

    @Override
    public PageInfo getPageViewDateForEasyui(Page pageParam, String viewDefId, Map<String, String> formParams) throws Exception {
        ActStoView view = new ActStoView();
        view.setViewId(viewDefId);
        return fetch(view, pageParam, formParams);
    }

    /** The rows of the view's SQL filtered by the search items in formParams; the total is the one the view SQL counts. */
    private PageInfo fetch(ActStoView view, Page pageParam, Map formParams) throws Exception {
        PageInfo pageInfo = new PageInfo(actStoViewService.fetchQueryResult(view, pageParam, formParams));
        pageInfo.setTotal(pageParam.getTotal());
        return pageInfo;
    }

    /** The stored view by id, else the first one of its code; null when neither finds one. */
    private ActStoView findView(ActStoView view) {
        if (view == null) {
            return null;
        }
        if (StringUtils.isNotBlank(view.getViewId())) {
            return actStoViewService.getActStoViewById(view.getViewId());
        }
        if (StringUtils.isBlank(view.getViewCode())) {
            return null;
        }
        List<ActStoView> views = actStoViewService.listActStoView(view);
        return views.isEmpty() ? null : views.get(0);
    }
}
