/*
 * Exercises the database type endpoints: a type is saved, updated, read back, listed with and
 * without paging, and deleted before the index page loads. Along the way the seeded mysql type is
 * checked for the MariaDB driver class.
 */
package com.ixderio.agcloud;

import static org.hamcrest.Matchers.containsString;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.jayway.jsonpath.JsonPath;

import org.junit.Test;

public class MetaDbTypeJobTest extends MetaJobSupport {

    @Test
    public void databaseTypesAreKept() throws Exception {
        String id = JsonPath.read(call(post("/meta/db/type/saveMetaDbType.do").param("typeCode", "t1")
                .param("typeName", "one")), "$.content.typeId");
        mvc.perform(auth(post("/meta/db/type/updateMetaDbType.do").param("typeId", id).param("typeName", "two")))
                .andExpect(jsonPath("$.success").value(true));
        // creater is filled from the bearer token's login name when the row is saved.
        mvc.perform(auth(get("/meta/db/type/getMetaDbType.do").param("id", id)))
                .andExpect(jsonPath("$.typeName").value("two")).andExpect(jsonPath("$.creater").value(LOGIN_NAME));
        // rows=1 sets pageSize to 1 and returns one entry, though the seeded type and the new one
        // both exist.
        mvc.perform(auth(get("/meta/db/type/listMetaDbType.do").param("rows", "1")))
                .andExpect(jsonPath("$.pageSize").value(1)).andExpect(jsonPath("$.list.length()").value(1));
        mvc.perform(auth(get("/meta/db/type/listMetaDbTypeWithNoPage.do").param("typeId", "mysql")))
                .andExpect(jsonPath("$[0].jdbcDriver").value("org.mariadb.jdbc.Driver"));
        mvc.perform(auth(get("/meta/db/type/deleteMetaDbTypeById.do").param("id", id)));
        // After the delete, filtering by the old id gives an empty array rather than an error.
        mvc.perform(auth(get("/meta/db/type/listMetaDbTypeWithNoPage.do").param("typeId", id)))
                .andExpect(jsonPath("$.length()").value(0));
        mvc.perform(auth(get("/meta/db/type/index.do"))).andExpect(content().string(containsString("<title>")));
    }
}
