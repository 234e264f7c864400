/*
 * Builds one stored form from scratch and reads it back the ways the front reads it. It creates a
 * category under the signed-in org, a form, a widget with two keys, and an element that uses the
 * widget and overrides one key default. Nested child elements follow, then a layout and a view
 * whose SQL and searchable column drive a paged query. Ids set by the create and save calls feed
 * the next steps, and the view and the form are deleted at the end.
 */
package com.ixderio.agcloud;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.ixderio.agcloud.bpm.common.domain.ActStoCategory;
import com.ixderio.agcloud.bpm.common.domain.ActStoColumn;
import com.ixderio.agcloud.bpm.common.domain.ActStoElement;
import com.ixderio.agcloud.bpm.common.domain.ActStoElementValue;
import com.ixderio.agcloud.bpm.common.domain.ActStoForm;
import com.ixderio.agcloud.bpm.common.domain.ActStoLayout;
import com.ixderio.agcloud.bpm.common.domain.ActStoView;
import com.ixderio.agcloud.bpm.common.domain.ActStoWidget;
import com.ixderio.agcloud.bpm.common.domain.ActStoWidgetKey;
import com.ixderio.agcloud.bpm.common.domain.vo.BpmElementDefinition;
import com.ixderio.agcloud.bpm.common.domain.vo.BpmFormDefinition;
import com.ixderio.agcloud.bpm.common.service.ActStoCategoryService;
import com.ixderio.agcloud.bpm.common.service.ActStoColumnService;
import com.ixderio.agcloud.bpm.common.service.ActStoElementService;
import com.ixderio.agcloud.bpm.common.service.ActStoElementValueService;
import com.ixderio.agcloud.bpm.common.service.ActStoFormService;
import com.ixderio.agcloud.bpm.common.service.ActStoLayoutService;
import com.ixderio.agcloud.bpm.common.service.ActStoViewService;
import com.ixderio.agcloud.bpm.common.service.ActStoWidgetKeyService;
import com.ixderio.agcloud.bpm.common.service.ActStoWidgetService;

import com.github.pagehelper.Page;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;

/** Stored forms, widgets, elements, values, layouts and views: what the front's smart forms and dynamic views read. */
public class BpmStoJobTest extends BpmJobSupport {

    @Autowired private ActStoCategoryService categoryService;
    @Autowired private ActStoFormService formService;
    @Autowired private ActStoWidgetService widgetService;
    @Autowired private ActStoWidgetKeyService widgetKeyService;
    @Autowired private ActStoElementService elementService;
    @Autowired private ActStoElementValueService elementValueService;
    @Autowired private ActStoLayoutService layoutService;
    @Autowired private ActStoViewService viewService;
    @Autowired private ActStoColumnService columnService;

    @Test
    public void formElementsAndViewsAreStoredAndReadBack() throws Exception {
        // Eight characters of a UUID keep the form code short and distinct per run. The widget,
        // layout and view codes are derived from it with a one-letter prefix.
        String code = "f" + UUID.randomUUID().toString().substring(0, 8);
        ActStoCategory category = new ActStoCategory();
        category.setCategoryName("forms");
        category.setCategoryType("form");
        // createActStoCategory returns the stored category, whose id is read next. Its org id
        // comes from the signed-in session.
        category = categoryService.createActStoCategory(category);
        assertEquals(ORG_ID, categoryService.getActStoCategoryById(category.getCategoryId()).getCategoryOrgId());

        ActStoForm form = new ActStoForm();
        form.setFormCode(code);
        form.setFormName("Leave form");
        form.setCategoryId(category.getCategoryId());
        form = formService.createActStoForm(form);

        ActStoWidget widget = new ActStoWidget();
        widget.setWidgetId(UUID.randomUUID().toString());
        widget.setWidgetCode("w" + code);
        widget.setWidgetName("Text box");
        // The widget id is set by the test rather than by the service.
        widgetService.saveActStoWidget(widget);
        ActStoWidgetKey width = widgetKey(widget, "width", "100");
        // This second key gets no element value, yet the widget definition must still report both
        // properties.
        widgetKey(widget, "maxLength", "20");

        ActStoElement element = new ActStoElement();
        element.setElementCode("reason");
        element.setElementName("Reason");
        element.setIsInnerElement("0");
        element.setWidgetId(widget.getWidgetId());
        element.setFormId(form.getFormId());
        elementService.createActStoElement(element);
        ActStoElementValue value = new ActStoElementValue();
        value.setElementId(element.getElementId());
        // The value is tied to the width key, replacing its default 100 with 300.
        value.setKeyId(width.getKeyId());
        value.setValueContent("300");
        elementValueService.saveActStoElementValue(value);

        // Reading by form id returns the elements with their values attached.
        ActStoElement stored = formService.getFormEleAndEleValuesByFormId(form.getFormId()).getListActStoElement().get(0);
        assertEquals("reason", stored.getElementCode());
        assertEquals("300", stored.getListActStoElementValue().get(0).getValueContent());
        // The lookup by form code and org builds the definition the front renders. In it, width
        // carries the element's 300, not the key default 100.
        BpmFormDefinition definition = formService.listFormEleWidgets(code, ORG_ID);
        BpmElementDefinition reason = definition.getElements().get(0);
        assertEquals("w" + code, reason.getWidget().getWidgetCode());
        assertEquals(2, reason.getWidget().getProperties().size());
        assertEquals("300", reason.getWidget().getProperties().stream()
                .filter(p -> p.getKey().equals("width")).findFirst().get().getValue());
        // elements nested three levels deep come back as a tree
        String parentId = element.getElementId();
        // Each child takes the previous element as parent: section goes under reason, then line
        // under section.
        for (String nested : new String[] {"section", "line"}) {
            ActStoElement child = new ActStoElement();
            child.setElementCode(nested);
            child.setIsInnerElement("0");
            child.setParentElementId(parentId);
            child.setFormId(form.getFormId());
            elementService.createActStoElement(child);
            parentId = child.getElementId();
        }
        // The single top-level element is reason, and two levels down under it sits line.
        assertEquals("line", formService.listFormEleWidgets(code, ORG_ID).getElements().get(0)
                .getElements().get(0).getElements().get(0).getElementCode());

        ActStoLayout layout = new ActStoLayout();
        layout.setLayoutCode("l" + code);
        // Saving fills in the layout id that the view references.
        layoutService.saveActStoLayout(layout);
        ActStoView view = new ActStoView();
        view.setViewCode("v" + code);
        view.setViewComment("Leave list");
        view.setLayoutId(layout.getLayoutId());
        view.setCategoryId(category.getCategoryId());
        view = viewService.saveActStoView(view);
        assertEquals(view.getViewId(), viewService.getActStoViewByViewCode("v" + code).getViewId());
        ActStoView query = new ActStoView();
        query.setViewCode("v" + code);
        // The view found by code through the list query points to the saved layout.
        assertEquals("l" + code, layoutService.getActStoLayoutById(viewService.listActStoView(query).get(0).getLayoutId()).getLayoutCode());

        // a dynamic view's data: its SQL with the clauses of the columns searched on, paged
        viewService.updateViewSqlText(view.getViewId(), "SELECT t.FORM_CODE FROM ACT_STO_FORM t WHERE 1=1");
        ActStoColumn column = new ActStoColumn();
        column.setViewId(view.getViewId());
        column.setListName("FORM_CODE");
        column.setQueryAllow("1");
        // #[FORM_CODE] is filled from the search map entry of the same name, and queryAllow 1 lets
        // the column be searched on.
        column.setQueryClause("AND t.FORM_CODE = #[FORM_CODE]");
        columnService.createActStoColumn(column);
        Page<Object> page = new Page<>(1, 10);
        // The search matches only this run's form code, so one row comes back and the page's total
        // becomes 1.
        List<Map> rows = viewService.fetchQueryResult(query, page, Collections.singletonMap("FORM_CODE", code));
        assertEquals(code, rows.get(0).get("FORM_CODE"));
        assertEquals(1, page.getTotal());

        // Only the view and the form are deleted explicitly, and both lookups must then return
        // null.
        viewService.deleteActStoViewById(view.getViewId());
        assertNull(viewService.getActStoViewById(view.getViewId()));
        formService.deleteActStoFormById(form.getFormId());
        assertNull(formService.getActStoFormById(form.getFormId()));
    }

    /**
     * Saves one widget key with a random id and a default value. Returns it so that its key id can
     * link element values.
     */
    private ActStoWidgetKey widgetKey(ActStoWidget widget, String code, String defaultValue) {
        ActStoWidgetKey key = new ActStoWidgetKey();
        key.setKeyId(UUID.randomUUID().toString());
        key.setWidgetId(widget.getWidgetId());
        key.setKeyCode(code);
        key.setValueDefault(defaultValue);
        widgetKeyService.saveActStoWidgetKey(key);
        return key;
    }
}
