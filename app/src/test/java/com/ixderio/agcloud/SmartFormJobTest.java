/*
 * Saves a mobile form's values twice through the front endpoint, first as an insert and then as an
 * update, and reads the row back through the smart form service. It then stores the form again
 * through the cascade update with one added element.
 */
package com.ixderio.agcloud;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;

import com.ixderio.agcloud.bpm.common.domain.ActStoElement;
import com.ixderio.agcloud.bpm.common.domain.ActStoForm;
import com.ixderio.agcloud.bpm.common.service.ActStoFormService;
import com.jayway.jsonpath.JsonPath;

import java.util.Collections;
import java.util.Map;

import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;

public class SmartFormJobTest extends BusinessTableJobSupport {

    @Autowired
    private ActStoFormService actStoFormService;

    @Test
    public void aMobileFormsDataIsSavedIntoItsBusinessTable() throws Exception {
        // Base-36 nanoTime gives each run its own form code.
        String code = "FRONT_FORM_" + Long.toString(System.nanoTime(), 36).toUpperCase();
        businessTable(code);
        // isNew=1 with an empty id inserts a row; the new row's id is read from the response's
        // content field.
        String id = JsonPath.read(call(post("/front/smart/form/saveMobileFormData.do").param("formCode", code)
                .param("isNew", "1").param("values", "{\"id\":\"\",\"name\":\"apple\",\"other\":\"x\"}")), "$.content");
        // The update sends an empty name, and the test expects the stored "apple" to survive it.
        call(post("/front/smart/form/saveMobileFormData.do").param("formCode", code)
                .param("isNew", "0").param("values", "{\"id\":\"" + id + "\",\"note\":\"red\",\"name\":\"\"}"));

        Map<String, Object> row = actStoSmartFormService.getFormDataByFormCodeAndBizId(code, id);
        assertEquals("apple", row.get("name"));
        assertEquals("red", row.get("note"));
        // Neither call sent create_time, so the save itself fills it.
        assertNotNull(row.get("create_time"));

        // a new element without a column name is saved with the form
        ActStoForm form = actStoFormService.getActStoFormByFormCode(code);
        ActStoElement element = new ActStoElement();
        element.setElementId("NEW_ELEMENT_1");
        element.setElementCode("REMARK");
        element.setVisionCode("text");
        form.setListActStoElement(Collections.singletonList(element));
        actStoSmartFormService.updateActStoFormCascade(form);
        assertEquals("REMARK", actStoFormService.getFormEleAndEleValuesByFormId(form.getFormId()).getListActStoElement().get(0).getElementCode());
    }
}
