package com.ixderio.agcloud;

import com.ixderio.agcloud.bpm.common.domain.ActStoElement;
import com.ixderio.agcloud.bpm.common.domain.ActStoElementValue;
import com.ixderio.agcloud.bpm.common.domain.ActStoForm;
import com.ixderio.agcloud.bpm.common.service.ActStoSmartFormService;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;

/** 003_front job tests: a business table made, synced into metadata and given a form through 002_common's services. */
public abstract class BusinessTableJobSupport extends BpmJobSupport {

    @Autowired
    protected ActStoSmartFormService actStoSmartFormService;

    /** Table code with the key ID and the columns NAME, NOTE and CREATE_TIME, and the form of the same code. */
    protected void businessTable(String code) throws Exception {
        saveConn(code);
        ActStoForm form = new ActStoForm();
        form.setFormCode(code);
        form.setFormName(code);
        form.setFieldPrimaryKey("ID");
        List<ActStoElement> elements = new ArrayList<>();
        for (String column : new String[] {"NAME", "NOTE", "CREATE_TIME"}) {
            ActStoElementValue value = new ActStoElementValue();
            value.setKeyCode("dbColumnName");
            value.setValueContent(column);
            ActStoElement element = new ActStoElement();
            element.setElementName(column);
            element.setListActStoElementValue(Collections.singletonList(value));
            elements.add(element);
        }
        form.setListActStoElement(elements);
        actStoSmartFormService.createOnePhysicalTable(form);
        actStoSmartFormService.syncMetaTableAndColumnsByTableName(code);
        form.setListActStoElement(null);
        actStoSmartFormService.insertActStoFormCascade(form);
    }
}
