package com.ixderio.agcloud;

import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;

import com.jayway.jsonpath.JsonPath;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;

/** Meta job tests: saved connections point at the test database itself (the program's datasource). */
public abstract class MetaJobSupport extends JobTestSupport {

    @Value("${spring.datasource.url}")
    protected String dbUrl;

    /** Saves a connection of the seeded MySQL/MariaDB type to the test database; returns its id. */
    protected String saveConn(String name) throws Exception {
        return JsonPath.read(call(post("/meta/db/conn/saveMetaDbConn.do").param("connName", name)
                .param("typeId", "mysql").param("dbName", dbName()).param("jdbcUrl", dbUrl)
                .param("jdbcUserName", "root").param("jdbcPwd", "")), "$.content.connId");
    }

    protected String dbName() {
        return dbUrl.replaceAll("^.*/([^/?]+).*$", "$1");
    }

    /** Runs a request with the bearer token and returns the body. */
    protected String call(MockHttpServletRequestBuilder request) throws Exception {
        return perform(request).getContentAsString();
    }
}
