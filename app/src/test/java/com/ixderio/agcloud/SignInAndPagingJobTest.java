/*
 * Sends requests through the inherited mvc fixture to check, end to end, when a bearer token is
 * accepted or refused and how paging parameters reach a controller. The whoami probe echoes the
 * caller's user id, login name, org and tmn. The page probe echoes the page number, page size and
 * order-by it received. Tokens come from token(key, expiry) and signed requests from auth(...),
 * both taken from JobTestSupport.
 */
package com.ixderio.agcloud;

import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import java.util.Date;

import org.junit.Test;

/**
 * Jobs of the start: sign-in with a bearer token and the paging arguments the
 * controllers receive, through ProbeController, which exists only among the tests.
 */
public class SignInAndPagingJobTest extends JobTestSupport {

    @Test
    public void requestWithoutTokenGets401Json() throws Exception {
        // The servlet path is set explicitly so that the error body's path field can be compared
        // with this exact value.
        mvc.perform(get("/test/probe/whoami").servletPath("/test/probe/whoami"))
                .andExpect(status().isUnauthorized())
                .andExpect(jsonPath("$.error_code").value("401"))
                .andExpect(jsonPath("$.error_reason").value("unauthorized"))
                .andExpect(jsonPath("$.path").value("/test/probe/whoami"));
    }

    @Test
    public void badlySignedOrExpiredTokenIsRefused() throws Exception {
        // One token is still valid for an hour but signed with a foreign key; the other is signed
        // with the real signingKey but expired an hour ago. Both must give invalid_token, unlike
        // the missing token above, which gives unauthorized.
        Date later = new Date(System.currentTimeMillis() + 3600_000L);
        Date earlier = new Date(System.currentTimeMillis() - 3600_000L);
        for (String bad : new String[]{token("some-other-key", later), token(signingKey, earlier)}) {
            mvc.perform(get("/test/probe/whoami").header("Authorization", "Bearer " + bad))
                    .andExpect(status().isUnauthorized())
                    .andExpect(jsonPath("$.error_code").value("401"))
                    .andExpect(jsonPath("$.error_reason").value("invalid_token"));
        }
    }

    @Test
    public void tokenReachesControllerWithItsUserAndOrg() throws Exception {
        mvc.perform(auth(get("/test/probe/whoami")))
                .andExpect(status().isOk())
                .andExpect(jsonPath("$.userId").value(USER_ID))
                .andExpect(jsonPath("$.userName").value(LOGIN_NAME))
                .andExpect(jsonPath("$.orgId").value(ORG_ID))
                .andExpect(jsonPath("$.tmn").value("test-tmn"));
    }

    @Test
    public void easyuiAndDatatableParametersBecomeThePage() throws Exception {
        // With page=3, rows=20, sort=createTime and order=desc, the page becomes number 3 of size
        // 20, ordered by "createTime desc".
        mvc.perform(auth(get("/test/probe/page").param("page", "3").param("rows", "20")
                .param("sort", "createTime").param("order", "desc")))
                .andExpect(jsonPath("$.pageNum").value(3))
                .andExpect(jsonPath("$.pageSize").value(20))
                .andExpect(jsonPath("$.orderBy").value("createTime desc"));
        // The bracketed parameters give number 2 and size 5, and since no direction is sent the
        // order-by becomes "name ASC".
        mvc.perform(auth(get("/test/probe/page").param("pagination[page]", "2")
                .param("pagination[perpage]", "5").param("sort[field]", "name")))
                .andExpect(jsonPath("$.pageNum").value(2))
                .andExpect(jsonPath("$.pageSize").value(5))
                .andExpect(jsonPath("$.orderBy").value("name ASC"));
        // With no paging parameters the defaults are page 1 and size 10, and no order-by is set.
        mvc.perform(auth(get("/test/probe/page")))
                .andExpect(jsonPath("$.pageNum").value(1))
                .andExpect(jsonPath("$.pageSize").value(10))
                .andExpect(jsonPath("$.orderBy").doesNotExist());
    }
}
