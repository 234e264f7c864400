/*
 * Builds one template app around a single random id and checks the rules the services apply while
 * storing it. The session supplies org and creator, a new app is inactive, and one flow definition
 * becomes master. App ranges are replaced and named by org, and a non-metadata column loses its
 * metadata id. Flow definitions and views come from JSON text set on the app before the
 * createActTplAppFlowInfo and createActTplAppViewInfo calls. The cascading and direct deletes at
 * the end target the same id.
 */
package com.ixderio.agcloud;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.ixderio.agcloud.bpm.common.domain.ActTplApp;
import com.ixderio.agcloud.bpm.common.domain.ActTplAppElement;
import com.ixderio.agcloud.bpm.common.domain.ActTplAppFlowdef;
import com.ixderio.agcloud.bpm.common.domain.ActTplAppRange;
import com.ixderio.agcloud.bpm.common.domain.ActTplAppView;
import com.ixderio.agcloud.bpm.common.domain.ActTplCategory;
import com.ixderio.agcloud.bpm.common.domain.ActTplColumn;
import com.ixderio.agcloud.bpm.common.domain.ActTplPrivProcform;
import com.ixderio.agcloud.bpm.common.domain.ActTplView;
import com.ixderio.agcloud.bpm.common.service.ActTplAppElementService;
import com.ixderio.agcloud.bpm.common.service.ActTplAppFlowdefService;
import com.ixderio.agcloud.bpm.common.service.ActTplAppRangeService;
import com.ixderio.agcloud.bpm.common.service.ActTplAppService;
import com.ixderio.agcloud.bpm.common.service.ActTplAppViewService;
import com.ixderio.agcloud.bpm.common.service.ActTplCategoryService;
import com.ixderio.agcloud.bpm.common.service.ActTplColumnService;
import com.ixderio.agcloud.bpm.common.service.ActTplPrivProcformService;
import com.ixderio.agcloud.bpm.common.service.ActTplViewService;

import com.github.pagehelper.Page;

import java.util.List;
import java.util.UUID;

import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;

/** Template categories, apps with their flow definitions, views, ranges and elements, priv procforms, template views and columns. */
public class BpmTplJobTest extends BpmJobSupport {

    @Autowired private ActTplCategoryService categoryService;
    @Autowired private ActTplAppService appService;
    @Autowired private ActTplAppFlowdefService flowdefService;
    @Autowired private ActTplAppViewService appViewService;
    @Autowired private ActTplAppRangeService rangeService;
    @Autowired private ActTplAppElementService appElementService;
    @Autowired private ActTplPrivProcformService privProcformService;
    @Autowired private ActTplViewService viewService;
    @Autowired private ActTplColumnService columnService;

    @Test
    public void templatesAreStoredWithTheirRules() throws Exception {
        // One UUID is reused as the id of the category, the app, the template view and the column.
        String id = UUID.randomUUID().toString();
        ActTplCategory category = new ActTplCategory();
        category.setCategoryId(id);
        category.setCategoryName("Leave");
        categoryService.createActTplCategory(category);
        assertEquals(ORG_ID, categoryService.getActTplCategoryById(id).getCategoryOrgId());
        // Both the org and the creator come from the signed-in session; the object sets neither.
        assertEquals(LOGIN_NAME, categoryService.getActTplCategoryById(id).getCreater());

        ActTplApp app = new ActTplApp();
        app.setAppId(id);
        app.setAppCode("app-" + id);
        app.setCategoryId(id);
        app.setFlowModel("proc");
        appService.createActTplApp(app);
        // A new app starts inactive, with flag 0.
        assertEquals("0", appService.getActTplAppByAppCode("app-" + id).getAppIsActive());
        // the first flow definition of an app without a master becomes its master; "proc" apps keep the process key
        app.setProcDefJsonData("[{\"procdefKey\":\"bpmJobTest\",\"isMaster\":\"0\",\"priorityOrder\":1},"
                + "{\"procdefKey\":\"other\",\"isMaster\":\"0\",\"priorityOrder\":2}]");
        // Neither JSON entry is marked master, yet the master query below finds exactly one, keyed
        // bpmJobTest.
        appService.createActTplAppFlowInfo(app);
        ActTplAppFlowdef flowQuery = new ActTplAppFlowdef();
        flowQuery.setAppId(id);
        flowQuery.setIsMaster("1");
        List<ActTplAppFlowdef> masters = flowdefService.listActTplAppFlowdef(flowQuery);
        assertEquals(1, masters.size());
        assertEquals("bpmJobTest", masters.get(0).getProcdefKey());
        app.setViewsJsonData("[{\"viewId\":\"view-" + id + "\"}]");
        // The views JSON lists view ids only, and each becomes a view row for this app.
        appService.createActTplAppViewInfo(app);
        ActTplAppView viewQuery = new ActTplAppView();
        viewQuery.setAppId(id);
        assertEquals("view-" + id, appViewService.listActTplAppView(viewQuery).get(0).getViewId());
        // ranges are replaced, not merged; the range text names the range's orgs
        jdbc.update("INSERT INTO OPU_OM_ORG (ORG_ID, ORG_NAME, ORG_DELETED) VALUES (?, 'Office', '0')", "org-" + id);
        // The first call sets two orgs. The second replaces them, so one range row remains.
        rangeService.setActTplRangeInfo(new String[]{"org-a", "org-b"}, id);
        rangeService.setActTplRangeInfo(new String[]{"org-" + id}, id);
        ActTplAppRange rangeQuery = new ActTplAppRange();
        rangeQuery.setAppId(id);
        assertEquals("org-" + id, rangeService.getActTplAppRangeByAppId(id).getOrgId());
        assertEquals(1, rangeService.listActTplAppRange(rangeQuery).size());
        // The text is the org's name, not its id.
        assertEquals("Office", rangeService.getActTplRangeText(id));

        ActTplAppElement element = new ActTplAppElement();
        element.setAppId(id);
        element.setElementId("element-" + id);
        element.setSortNo(3);
        appElementService.createActTplAppElement(element);
        ActTplAppElement elementQuery = new ActTplAppElement();
        elementQuery.setAppId(id);
        assertEquals(3, appElementService.listActTplAppElement(elementQuery).get(0).getSortNo());

        ActTplPrivProcform priv = new ActTplPrivProcform();
        // The priv rule is tied to the master flow definition's id.
        priv.setAppFlowdefId(masters.get(0).getAppFlowdefId());
        priv.setProcDefVersion(1);
        priv.setActId("apply");
        priv.setPrivMode("act");
        privProcformService.insertActTplPrivProcform(priv);
        assertEquals("apply", privProcformService.getActTplPrivProcformsByAppFlowdefId(priv.getAppFlowdefId()).get(0).getActId());
        // Filtering the list by the same priv object, with a page of 10, counts one row.
        assertEquals(1, privProcformService.listActTplPrivProcform(priv, new Page<>(1, 10)).getTotal());
        privProcformService.deleteActTplPrivProcform(priv.getPrivProcformId());
        assertNull(privProcformService.getActTplPrivProcformById(priv.getPrivProcformId()));

        ActTplView view = new ActTplView();
        view.setViewId(id);
        view.setViewCode("tv-" + id);
        viewService.createActTplView(view);
        ActTplColumn column = new ActTplColumn();
        column.setColumnId(id);
        column.setViewId(id);
        column.setIsMetaDbColumn("0");
        // A non-empty value is given so the read below shows it was not kept.
        column.setMetaDbColumnId("ignored");
        columnService.createActTplColumn(column);
        // a column that is no metadata column keeps no metadata column id
        assertNull(columnService.getActTplColumnById(id).getMetaDbColumnId());
        assertEquals(id, viewService.getActTplViewByViewCode("tv-" + id).getViewId());
        // The cascading delete also removes the view's columns, so the column lookup returns null.
        viewService.deleteActTplViewCascade(id);
        assertNull(columnService.getActTplColumnById(id));

        // The app is deleted before the category it belongs to.
        appService.deleteActTplAppById(id);
        categoryService.deleteActTplCategoryById(id);
        assertNull(appService.getActTplAppById(id));
        assertNull(categoryService.getActTplCategoryById(id));
    }
}
