package com.ixderio.agcloud;

import static org.junit.Assert.assertEquals;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import io.jsonwebtoken.Jwts;
import io.jsonwebtoken.SignatureAlgorithm;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.runner.RunWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.mock.web.MockHttpServletResponse;
import org.springframework.test.context.ActiveProfiles;
import org.springframework.test.context.junit4.SpringRunner;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;

/**
 * Base of the job tests: the whole program against MariaDB database agcloud_test, called through
 * MockMvc with a bearer token like the one stubs/sso prints.
 */
@RunWith(SpringRunner.class)
@SpringBootTest
@AutoConfigureMockMvc
@ActiveProfiles("test")
public abstract class JobTestSupport {

    public static final String USER_ID = "test-user-id";
    public static final String LOGIN_NAME = "tester";
    public static final String ORG_ID = "test-org-id";

    @Autowired
    protected MockMvc mvc;

    @Autowired
    protected JdbcTemplate jdbc;

    protected final ObjectMapper json = new ObjectMapper();

    @Value("${security.oauth2.resource.jwt.key-value}")
    protected String signingKey;

    /** A token for the test user and org, signed with the program's key, valid for an hour. */
    protected String token() {
        return token(signingKey, new Date(System.currentTimeMillis() + 3600_000L));
    }

    protected static String token(String key, Date expiration) {
        return token(key, expiration, USER_ID, LOGIN_NAME, LOGIN_NAME, ORG_ID, "test-tmn");
    }

    /** A token for the given user in the given org and terminal, as stubs/sso prints one. */
    protected static String token(String key, Date expiration, String userId, String loginName, String userName,
            String orgId, String tmn) {
        Map<String, Object> user = new HashMap<>();
        user.put("userId", userId);
        user.put("loginName", loginName);
        user.put("userName", userName);
        Map<String, Object> loginUser = new HashMap<>();
        loginUser.put("user", user);
        loginUser.put("currentOrgId", orgId);
        loginUser.put("currentTmn", tmn);
        Map<String, Object> claims = new HashMap<>();
        claims.put("user_name", loginName);
        claims.put("authorities", Collections.singletonList("ROLE_USER"));
        claims.put("client_id", "agcloud");
        claims.put("scope", Collections.singletonList("all"));
        claims.put("opusLoginUser", loginUser);
        return Jwts.builder().setClaims(claims).setExpiration(expiration)
                .signWith(SignatureAlgorithm.HS256, key.getBytes(StandardCharsets.UTF_8)).compact();
    }

    /** Adds the test user's bearer token to a request. */
    protected MockHttpServletRequestBuilder auth(MockHttpServletRequestBuilder request) {
        return request.header("Authorization", "Bearer " + token());
    }

    /** Runs the request with the test user's bearer token and the name, value pairs as its parameters. */
    protected MockHttpServletResponse perform(MockHttpServletRequestBuilder request, String... params) throws Exception {
        for (int i = 0; i < params.length; i += 2) {
            request.param(params[i], params[i + 1]);
        }
        return mvc.perform(auth(request)).andReturn().getResponse();
    }

    /** The same, answered 200: its body. */
    protected String body(MockHttpServletRequestBuilder request, String... params) throws Exception {
        MockHttpServletResponse response = perform(request, params);
        assertEquals(response.getContentAsString(), 200, response.getStatus());
        return response.getContentAsString();
    }

    /** The same body as JSON, null where it is empty. */
    protected JsonNode json(MockHttpServletRequestBuilder request, String... params) throws Exception {
        String body = body(request, params);
        return body.isEmpty() ? null : json.readTree(body);
    }

    /** The field of each node, as text. */
    protected static List<String> values(JsonNode nodes, String field) {
        List<String> result = new ArrayList<>();
        nodes.forEach(n -> result.add(n.get(field).asText()));
        return result;
    }

    /** The node whose field has the value. */
    protected static JsonNode find(JsonNode nodes, String field, String value) {
        for (JsonNode n : nodes) {
            if (value.equals(n.get(field).asText())) {
                return n;
            }
        }
        throw new AssertionError(value + " not in " + nodes);
    }
}
