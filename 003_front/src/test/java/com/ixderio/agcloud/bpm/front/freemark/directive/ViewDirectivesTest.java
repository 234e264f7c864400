/*
 * Tests the col_list and view_page_list directives through a real FreeMarker Configuration on
 * which FreemarkerConfig registers them, with the rendering and view services mocked. Each test
 * renders a short template string and then uses Mockito captors to check what the directive passed
 * on. For col_list, that is the view it builds from viewId or viewCode and hands to
 * initRenderingViewCol. For view_page_list, it is the model's view object plus a parameter map,
 * which sql() feeds to ViewProviderSqlCreater to show the SQL condition those parameters produce.
 */
package com.ixderio.agcloud.bpm.front.freemark.directive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;
import static org.mockito.ArgumentMatchers.any;
import static org.mockito.ArgumentMatchers.anyMap;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.never;
import static org.mockito.Mockito.verify;
import static org.mockito.Mockito.when;

import com.github.pagehelper.Page;
import com.ixderio.agcloud.bpm.common.component.impl.MysqlColumnConvert;
import com.ixderio.agcloud.bpm.common.domain.ActStoColumn;
import com.ixderio.agcloud.bpm.common.domain.ActStoView;
import com.ixderio.agcloud.bpm.common.service.ActStoViewService;
import com.ixderio.agcloud.bpm.common.utils.ViewProviderSqlCreater;
import com.ixderio.agcloud.bpm.front.freemark.cfg.FreemarkerConfig;
import com.ixderio.agcloud.bpm.front.service.BpmViewDynRenderingService;

import freemarker.template.Configuration;
import freemarker.template.Template;

import java.io.StringWriter;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.mockito.ArgumentCaptor;
import org.springframework.test.util.ReflectionTestUtils;

/**
 * The col_list and view_page_list directives as FreemarkerConfig shares them: which view they hand on, and how the
 * parameters of view_page_list become the conditions of the view SQL.
 */
public class ViewDirectivesTest {

    /**
     * This is the base SELECT that sql() extends. Its WHERE 1=1 lets the NAME clause be appended
     * as an AND, so the expected SQL is this string followed by that clause.
     */
    private static final String VIEW_SQL = "SELECT t.ID, t.NAME FROM BIZ t WHERE 1=1";

    private final BpmViewDynRenderingService rendering = mock(BpmViewDynRenderingService.class);
    private final ActStoViewService views = mock(ActStoViewService.class);
    /**
     * Both directives are registered on this configuration as shared variables, so templates
     * parsed with it reach them without any model.
     */
    private final Configuration configuration = new Configuration(Configuration.VERSION_2_3_28);

    @Before
    public void shareTheDirectives() throws Exception {
        StoColumnListDirective colList = new StoColumnListDirective();
        ViewPageDataDirective pageList = new ViewPageDataDirective();
        // Both directives receive the same two mocks by field name through reflection, because no
        // Spring context injects them here.
        for (Object directive : new Object[] {colList, pageList}) {
            ReflectionTestUtils.setField(directive, "bpmViewDynRenderingService", rendering);
            ReflectionTestUtils.setField(directive, "actStoViewService", views);
        }
        FreemarkerConfig config = new FreemarkerConfig();
        ReflectionTestUtils.setField(config, "configuration", configuration);
        ReflectionTestUtils.setField(config, "stoColumnListDirective", colList);
        ReflectionTestUtils.setField(config, "viewPageDataDirective", pageList);
        // This call must come after the fields above are set, because it registers the directives
        // it was given on the configuration it was given.
        config.setSharedVariable();
        // Each stub returns a one-entry map {n: ...}. A template printing tag_list.n or tag_map.n
        // shows "cols" or "rows" only if the directive exposed the service result under that
        // variable name.
        when(rendering.initRenderingViewCol(any(ActStoView.class))).thenReturn(Collections.singletonMap("n", "cols"));
        when(rendering.getPageViewData(any(ActStoView.class), any(Page.class), anyMap()))
                .thenReturn(Collections.singletonMap("n", "rows"));
    }

    /**
     * Parses the template against the shared configuration. A null model leaves only the shared
     * variables visible.
     */
    private String render(String template, Map<String, Object> model) throws Exception {
        StringWriter out = new StringWriter();
        new Template("t", template, configuration).process(model, out);
        return out.toString();
    }

    /**
     * Captures the view passed to initRenderingViewCol; verify fails unless that call happened
     * exactly once.
     */
    private ActStoView renderedView() throws Exception {
        ArgumentCaptor<ActStoView> view = ArgumentCaptor.forClass(ActStoView.class);
        verify(rendering).initRenderingViewCol(view.capture());
        return view.getValue();
    }

    @Test
    public void colListTakesTheViewIdBeforeTheCode() throws Exception {
        assertEquals("cols", render("<@col_list viewId='v1' viewCode='c1'>${tag_list.n}</@col_list>", null));
        assertEquals("v1", renderedView().getViewId());
        // When both an id and a code are given, the view handed on carries only the id and the
        // code is dropped.
        assertNull(renderedView().getViewCode());
        // Because an id was given, the view service is not asked to look the view up by code.
        verify(views, never()).listActStoView(any(ActStoView.class));
    }

    @Test
    public void colListLooksTheCodeUpAndHandsOnTheFirstViewFound() throws Exception {
        ActStoView stored = new ActStoView();
        stored.setViewId("v2");
        // The lookup by code returns a single stored view whose id is v2.
        when(views.listActStoView(any(ActStoView.class))).thenReturn(Collections.singletonList(stored));
        render("<@col_list viewCode='c1'>${tag_list.n}</@col_list>", null);
        // assertSame shows the directive passes the stored object itself, not a new view with the
        // id copied into it.
        assertSame(stored, renderedView());
    }

    @Test
    public void colListWithNeitherIdNorCodeFails() throws Exception {
        try {
            // With neither viewId nor viewCode, rendering must throw, and the catch confirms the
            // service was never reached.
            render("<@col_list>${tag_list.n}</@col_list>", null);
            fail("a col_list without viewId and viewCode rendered");
        } catch (RuntimeException expected) {
            verify(rendering, never()).initRenderingViewCol(any(ActStoView.class));
        }
    }

    @Test
    public void viewPageListParametersBecomeTheViewSqlConditions() throws Exception {
        ActStoView view = new ActStoView();
        Map<String, Object> model = new HashMap<>();
        model.put("view", view);
        // The view comes from the model by name. NAME's value contains an apostrophe, and the
        // double-quoted template string keeps it literal.
        assertEquals("rows", render("<@view_page_list currentDirectView=view NAME=\"O'Hara\" rows='5'>${tag_map.n}</@view_page_list>", model));
        ArgumentCaptor<Map> params = ArgumentCaptor.forClass(Map.class);
        // same(view) requires the exact object from the model, not a copy of it.
        verify(rendering).getPageViewData(org.mockito.ArgumentMatchers.same(view), any(Page.class), params.capture());

        // NAME is a search item, rows and currentDirectView are not: the quote of the value is doubled
        assertEquals(VIEW_SQL + "  AND t.NAME = 'O''Hara'", sql(params.getValue()));
    }

    /** The view SQL ActStoViewService.fetchQueryResult runs for these parameters. */
    private static String sql(Map params) {
        // Builds a single String search column, NAME, whose query clause holds the #[NAME]
        // placeholder that the parameter value fills.
        ActStoColumn name = new ActStoColumn();
        name.setListName("NAME");
        name.setJdbcDataType("String");
        name.setQueryClause("AND t.NAME = #[NAME]");
        HashMap<String, HashMap<String, ActStoColumn>> searchColsMap = new HashMap<>();
        // Only NAME is listed under advance_search. keyword_search is present but empty, so no
        // other parameter adds a condition.
        searchColsMap.put("advance_search", new HashMap<>(Collections.singletonMap("NAME", name)));
        searchColsMap.put("keyword_search", new HashMap<String, ActStoColumn>());
        return ViewProviderSqlCreater.getViewDataSql(VIEW_SQL, searchColsMap, params, new MysqlColumnConvert());
    }
}
