package com.ixderio.agcloud;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;

import com.jayway.jsonpath.JsonPath;

import java.util.Map;

import org.junit.Test;

public class SmartFormJobTest extends BusinessTableJobSupport {

    @Test
    public void aMobileFormsDataIsSavedIntoItsBusinessTable() throws Exception {
        String code = "FRONT_FORM_" + Long.toString(System.nanoTime(), 36).toUpperCase();
        businessTable(code);
        String id = JsonPath.read(call(post("/front/smart/form/saveMobileFormData.do").param("formCode", code)
                .param("isNew", "1").param("values", "{\"id\":\"\",\"name\":\"apple\",\"other\":\"x\"}")), "$.content");
        call(post("/front/smart/form/saveMobileFormData.do").param("formCode", code)
                .param("isNew", "0").param("values", "{\"id\":\"" + id + "\",\"note\":\"red\"}"));

        Map<String, Object> row = actStoSmartFormService.getFormDataByFormCodeAndBizId(code, id);
        assertEquals("apple", row.get("name"));
        assertEquals("red", row.get("note"));
        assertNotNull(row.get("create_time"));
    }
}
