/*
 * Builds a throwaway business table holding three fruit rows and a dynamic view over it, then
 * calls the front dynamic view routes through MockMvc and checks both the rendered HTML and the
 * paged, filtered JSON. view() has to run first. It sets code, which textBox() uses in its widget
 * and element codes, and viewId, which column() and every JSON route need. The search column's
 * query element comes from textBox(), so its widget's placeholder value is what the rendered page
 * later shows.
 */
package com.ixderio.agcloud;

import static org.hamcrest.Matchers.containsString;
import static org.hamcrest.Matchers.not;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.ixderio.agcloud.bpm.common.domain.ActStoColumn;
import com.ixderio.agcloud.bpm.common.domain.ActStoElement;
import com.ixderio.agcloud.bpm.common.domain.ActStoElementValue;
import com.ixderio.agcloud.bpm.common.domain.ActStoLayout;
import com.ixderio.agcloud.bpm.common.domain.ActStoView;
import com.ixderio.agcloud.bpm.common.domain.ActStoWidget;
import com.ixderio.agcloud.bpm.common.domain.ActStoWidgetKey;
import com.ixderio.agcloud.bpm.common.domain.vo.BpmMobileFormData;
import com.ixderio.agcloud.bpm.common.service.ActStoColumnService;
import com.ixderio.agcloud.bpm.common.service.ActStoElementService;
import com.ixderio.agcloud.bpm.common.service.ActStoElementValueService;
import com.ixderio.agcloud.bpm.common.service.ActStoLayoutService;
import com.ixderio.agcloud.bpm.common.service.ActStoViewService;
import com.ixderio.agcloud.bpm.common.service.ActStoWidgetKeyService;
import com.ixderio.agcloud.bpm.common.service.ActStoWidgetService;

import java.util.UUID;

import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;

public class FrontDynamicViewJobTest extends BusinessTableJobSupport {

    @Autowired
    private ActStoViewService actStoViewService;
    @Autowired
    private ActStoColumnService actStoColumnService;
    @Autowired
    private ActStoLayoutService actStoLayoutService;
    @Autowired
    private ActStoWidgetService actStoWidgetService;
    @Autowired
    private ActStoWidgetKeyService actStoWidgetKeyService;
    @Autowired
    private ActStoElementService actStoElementService;
    @Autowired
    private ActStoElementValueService actStoElementValueService;

    /**
     * Table and form code for this run; the view's code is its lower-case form.
     */
    private String code;
    /**
     * Set by view() from the saved view; column() attaches columns to it and the JSON routes take
     * it as viewId.
     */
    private String viewId;

    /** A business table with three rows and an easyui view of it: NAME shown and a search item (a text box), NOTE shown. */
    private void view() throws Exception {
        // The nanoTime in base 36, upper-cased, gives each run a fresh table name, so rows left by
        // earlier runs cannot change the counts checked below.
        code = "FRONT_VIEW_" + Long.toString(System.nanoTime(), 36).toUpperCase();
        businessTable(code);
        // The rows are written with single quotes for readability and turned into JSON by the
        // replace on the values line.
        for (String row : new String[] {"{'id':'','name':'apple','note':'red'}", "{'id':'','name':'pear','note':'green'}",
                "{'id':'','name':'plum','note':'blue'}"}) {
            BpmMobileFormData data = new BpmMobileFormData();
            data.setFormCode(code);
            data.setIsNew("1");
            data.setUserId(USER_ID);
            data.setValues(row.replace('\'', '"'));
            actStoSmartFormService.saveMobileFormData(data);
        }
        ActStoLayout layout = new ActStoLayout();
        layout.setLayoutCode("easyui");
        layout.setLayoutName("easyui");
        actStoLayoutService.saveActStoLayout(layout);
        ActStoView view = new ActStoView();
        view.setViewCode(code.toLowerCase());
        view.setViewComment("水果视图");
        view.setLayoutId(layout.getLayoutId());
        viewId = actStoViewService.saveActStoView(view).getViewId();
        // The base query ends in WHERE 1=1 so that each column's clause, which starts with AND,
        // can follow it as valid SQL.
        actStoViewService.updateViewSqlText(viewId, "SELECT t.ID, t.NAME, t.NOTE FROM " + code + " t WHERE 1=1");
        // NAME allows querying and is rendered by the text box, so it is the one search column
        // that getViewTableItems reports. NOTE does not allow querying and has no element.
        column("NAME", "名称", "1", "AND t.NAME = #[NAME]", textBox());
        column("NOTE", "备注", "0", "AND t.NOTE LIKE #[NOTE]", null);
    }

    /** An element rendered by a widget whose placeholder key has the value fruit; its id. */
    private String textBox() {
        ActStoWidget widget = new ActStoWidget();
        widget.setWidgetId(UUID.randomUUID().toString());
        widget.setWidgetCode("text_" + code);
        // The #{attribute} marker is where the key values go; the rendered page is expected to
        // read placeholder='fruit' at that spot.
        widget.setWidgetRenderer("<input name='NAME' #{attribute}>");
        actStoWidgetService.saveActStoWidget(widget);
        ActStoWidgetKey key = new ActStoWidgetKey();
        key.setKeyId(UUID.randomUUID().toString());
        key.setWidgetId(widget.getWidgetId());
        key.setKeyCode("placeholder");
        key.setIsDicCode("0");
        actStoWidgetKeyService.saveActStoWidgetKey(key);
        ActStoElement element = new ActStoElement();
        element.setElementCode("name_" + code);
        element.setIsInnerElement("0");
        element.setWidgetId(widget.getWidgetId());
        actStoElementService.createActStoElement(element);
        ActStoElementValue value = new ActStoElementValue();
        value.setElementId(element.getElementId());
        value.setKeyId(key.getKeyId());
        value.setValueContent("fruit");
        actStoElementValueService.saveActStoElementValue(value);
        // This id becomes the query element of the NAME column.
        return element.getElementId();
    }

    private void column(String name, String comment, String queryAllow, String clause, String queryElementId) {
        ActStoColumn column = new ActStoColumn();
        column.setViewId(viewId);
        column.setListName(name);
        column.setListComment(comment);
        column.setListHidden("1");
        column.setQueryAllow(queryAllow);
        column.setQueryClause(clause);
        column.setQueryElementId(queryElementId);
        actStoColumnService.createActStoColumn(column);
    }

    @Test
    public void aViewRendersItsPagesAndGivesItsRowsPagedAndFiltered() throws Exception {
        view();
        // The empty type and type 001 must both render the title, the NAME header, the bare input
        // and the rows, but only 001 may include a script tag.
        for (String type : new String[] {"", "001"}) {
            mvc.perform(auth(get("/front/dynamic/view/index.do").param("viewCode", code.toLowerCase()).param("type", type)))
                    .andExpect(content().string(containsString("水果视图")))
                    .andExpect(content().string(containsString("<th>名称</th>")))
                    .andExpect(content().string(containsString("<input name=\"NAME\">")))
                    .andExpect(content().string(containsString("<td>pear</td>")))
                    .andExpect(content().string(type.isEmpty() ? not(containsString("<script")) : containsString("<script")));
        }
        // This page renders through the widget, so the NAME input carries the placeholder taken
        // from the element value.
        mvc.perform(auth(get("/front/dynamic/view/renderingViewIndex.do").param("viewCode", code.toLowerCase())))
                .andExpect(content().string(containsString("<title>水果视图</title>")))
                .andExpect(content().string(containsString("名称 <input name='NAME' placeholder='fruit' >")))
                .andExpect(content().string(containsString("<td>plum</td>")));
        // MockMvc rethrows the controller's failure, so the message is read from the cause. fail()
        // throws an AssertionError, which the catch of Exception does not swallow, so a page that
        // does render still fails the test.
        try {
            mvc.perform(auth(get("/front/dynamic/view/renderingViewIndex.do").param("viewCode", "no_such_view")));
            fail("a view code that matches nothing rendered");
        } catch (Exception e) {
            assertEquals("找不到视图编号为：no_such_view的视图，请检查！", e.getCause().getMessage());
        }

        // Only NAME allows querying, so exactly one search column comes back.
        mvc.perform(auth(get("/front/dynamic/view/getViewTableItems.do").param("viewId", viewId)))
                .andExpect(jsonPath("$.columns[0].listName").value("NAME"))
                .andExpect(jsonPath("$.searchColumns.length()").value(1));
        // Page 1 of 10 rows filtered by NAME = pear matches one row, whose NOTE is green.
        mvc.perform(auth(get("/front/dynamic/view/getPageViewData.do").param("viewId", viewId)
                .param("pagination[page]", "1").param("pagination[perpage]", "10")
                .param("query[mykey][0][name]", "NAME").param("query[mykey][0][value]", "pear")))
                .andExpect(jsonPath("$.meta.total").value(1)).andExpect(jsonPath("$.data[0].NOTE").value("green"));
        // The keyword blue matches only the plum row, so the total is 1.
        mvc.perform(auth(get("/front/dynamic/view/getBootstrapPageViewData.do").param("viewId", viewId)
                .param("query[mykey][0][name]", "keyword").param("query[mykey][0][value]", "blue")))
                .andExpect(jsonPath("$.total").value(1)).andExpect(jsonPath("$.rows[0].NAME").value("plum"));
        // Pages of 2 rows over 3 rows: page 2 holds only the third row, while the total still
        // counts all 3.
        mvc.perform(auth(get("/front/dynamic/view/getPageViewDateForEasyui.do").param("viewId", viewId)
                .param("page", "2").param("rows", "2")))
                .andExpect(jsonPath("$.total").value(3)).andExpect(jsonPath("$.rows.length()").value(1));
    }
}
