/*
 * Checks framework rules with real objects and Spring's mock servlet request and response: the
 * JSON bodies written by the authentication entry point and the access-denied handler, PageParam
 * and BsTablePage defaults, and how PageHelper.DataTablesPage splits an order-by clause. Each test
 * builds its own objects and shares no state with the others.
 */
package com.ixderio.agcloud.framework;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.github.pagehelper.Page;
import com.github.pagehelper.PageInfo;
import com.ixderio.agcloud.framework.config.sso.AuthExceptionEntryPoint;
import com.ixderio.agcloud.framework.config.sso.CustomAccessDeniedHandler;
import com.ixderio.agcloud.framework.page.PageParam;
import com.ixderio.agcloud.framework.ui.pager.BsTablePage;
import com.ixderio.agcloud.framework.ui.pager.BsTablePageMeta;
import com.ixderio.agcloud.framework.ui.pager.PageHelper;

import java.util.Arrays;
import java.util.Collections;
import java.util.Map;

import org.junit.Test;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.mock.web.MockHttpServletResponse;
import org.springframework.security.access.AccessDeniedException;
import org.springframework.security.authentication.InsufficientAuthenticationException;
import org.springframework.security.oauth2.common.exceptions.InvalidTokenException;

/**
 * Rules of the framework that the other parts rest on: the 401/403 answers of the entry points,
 * paging and its defaults, and the string and date helpers.
 */
public class FrameworkRulesTest {

    /**
     * Parses the written response body into a map; it re-reads the content on each call, so it can
     * be called several times on one response.
     */
    private static Map<?, ?> body(MockHttpServletResponse response) throws Exception {
        return new ObjectMapper().readValue(response.getContentAsString(), Map.class);
    }

    @Test
    public void entryPointsMapAuthenticationTo401AndDenialTo403() throws Exception {
        AuthExceptionEntryPoint entryPoint = new AuthExceptionEntryPoint("rsServer", "auth", "url");
        MockHttpServletResponse plain = new MockHttpServletResponse();
        // An InsufficientAuthenticationException without a cause yields status 401, error_reason
        // unauthorized and no clientAuth entry in the body.
        entryPoint.commence(new MockHttpServletRequest(), plain, new InsufficientAuthenticationException("no token"));
        assertEquals(401, plain.getStatus());
        assertEquals("unauthorized", body(plain).get("error_reason"));
        assertNull(body(plain).get("clientAuth"));

        MockHttpServletResponse invalid = new MockHttpServletResponse();
        // With an InvalidTokenException as the cause, the reason becomes invalid_token while the
        // status stays 401.
        entryPoint.commence(new MockHttpServletRequest(), invalid,
                new InsufficientAuthenticationException("bad", new InvalidTokenException("bad")));
        assertEquals(401, invalid.getStatus());
        assertEquals("invalid_token", body(invalid).get("error_reason"));

        MockHttpServletResponse denied = new MockHttpServletResponse();
        // The access-denied handler answers 403 and writes error_code as the string "403", not as
        // a number.
        new CustomAccessDeniedHandler("rsServer", "auth").handle(new MockHttpServletRequest(), denied,
                new AccessDeniedException("no"));
        assertEquals(403, denied.getStatus());
        assertEquals("403", body(denied).get("error_code"));
        assertEquals("access_denied", body(denied).get("error_reason"));
    }

    @Test
    public void pagingDefaultsAndSortOrder() {
        // A null sort direction falls back to ASC, appended after a space, so field createTime
        // becomes "createTime ASC".
        Page page = new PageParam<>(2, 15, "createTime", null).convertPage();
        assertEquals(2, page.getPageNum());
        assertEquals(15, page.getPageSize());
        assertEquals("createTime ASC", page.getOrderBy());
        // Without a sort field there is no order-by at all.
        assertNull(new PageParam<>().convertPage().getOrderBy());

        // Without a pagination map, toMeta falls back to page 1 and PageHelper.DEFAULT_PAGE_SIZE.
        BsTablePage<Object> noPagination = new BsTablePage<>();
        BsTablePageMeta meta = noPagination.toMeta();
        assertEquals(1, meta.getPage());
        assertEquals(PageHelper.DEFAULT_PAGE_SIZE, meta.getPerpage());
        // Pagination values can arrive as strings: "25" becomes perpage 25.
        noPagination.setPagination(Collections.singletonMap("perpage", "25"));
        assertEquals(25, noPagination.toMeta().getPerpage());

        Page query = new Page(1, 10);
        // "name desc" is split at the space into field name and sort desc; the total of 2 comes
        // from the PageInfo's two rows.
        query.setOrderBy("name desc");
        PageInfo<String> info = new PageInfo<>(Arrays.asList("a", "b"));
        PageHelper.DataTablesPage tablesPage = new PageHelper.DataTablesPage(query, info);
        assertEquals("name", tablesPage.getField());
        assertEquals("desc", tablesPage.getSort());
        assertEquals(2, tablesPage.getTotal());
    }
}
