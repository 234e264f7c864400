/*
 * Test-only endpoints that echo what a request sees. whoami returns the current user id, user
 * name, org id and terminal from SecurityContext as strings, so tests can compare them with the
 * claims in their bearer token. page returns the number, size and order-by of the Page argument
 * bound from the request.
 */
package com.ixderio.agcloud;

import com.github.pagehelper.Page;
import com.ixderio.agcloud.framework.security.SecurityContext;

import java.util.HashMap;
import java.util.Map;

import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * Test-only controller: answers with what SecurityContext and the paging argument give a request.
 */
@RestController
public class ProbeController {

    @RequestMapping("/test/probe/whoami")
    public Map<String, String> whoami() {
        Map<String, String> result = new HashMap<>();
        result.put("userId", SecurityContext.getCurrentUserId());
        result.put("userName", SecurityContext.getCurrentUserName());
        result.put("orgId", SecurityContext.getCurrentOrgId());
        result.put("tmn", SecurityContext.getCurrentTmn());
        return result;
    }

    @RequestMapping("/test/probe/page")
    public Map<String, Object> page(Page page) {
        Map<String, Object> result = new HashMap<>();
        result.put("pageNum", page.getPageNum());
        result.put("pageSize", page.getPageSize());
        result.put("orderBy", page.getOrderBy());
        return result;
    }
}
