package com.ixderio.agcloud;

import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;

import com.jayway.jsonpath.JsonPath;


/** Job tests of the 004_bsc settings, rule codes, work calendar and timers. */
public abstract class BscJobSupport extends JobTestSupport {

    /** Posts name, value pairs with the bearer token; returns the body of the 200 answer. */
    protected String call(String url, String... params) throws Exception {
        return body(post(url), params);
    }

    protected static <T> T read(String body, String path) {
        return JsonPath.read(body, path);
    }
}
