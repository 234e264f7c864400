package com.ixderio.agcloud;

import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import com.jayway.jsonpath.JsonPath;

import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;

/** Job tests of the 004_bsc settings, rule codes, work calendar and timers. */
public abstract class BscJobSupport extends JobTestSupport {

    /** Posts name, value pairs with the bearer token; returns the body of the 200 answer. */
    protected String call(String url, String... params) throws Exception {
        MockHttpServletRequestBuilder request = post(url);
        for (int i = 0; i < params.length; i += 2) {
            request.param(params[i], params[i + 1]);
        }
        return mvc.perform(auth(request)).andExpect(status().isOk()).andReturn().getResponse().getContentAsString();
    }

    protected static <T> T read(String body, String path) {
        return JsonPath.read(body, path);
    }
}
