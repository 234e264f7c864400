package com.ixderio.agcloud.stub.sso;

import io.jsonwebtoken.Jwts;
import io.jsonwebtoken.SignatureAlgorithm;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the single sign-on server (not the real one): given a user id, login name and org id
 * (and optionally a terminal id) on its command line, it prints an HS256 access token that the
 * program, running as a resource server, accepts. The signing key is AGCLOUD_JWT_KEY from the
 * environment, with the same default as the program's setting security.oauth2.resource.jwt.key-value.
 */
public class SsoTokenStub {

    static final String DEFAULT_KEY = "agcloud-local-jwt-signing-key";

    public static void main(String[] args) {
        if (args.length < 3) {
            System.err.println("usage: SsoTokenStub <userId> <loginName> <orgId> [terminalId]");
            System.exit(2);
        }
        String key = System.getenv().getOrDefault("AGCLOUD_JWT_KEY", DEFAULT_KEY);
        System.out.println(token(key, args[0], args[1], args[2], args.length > 3 ? args[3] : null));
    }

    static String token(String key, String userId, String loginName, String orgId, String terminalId) {
        Map<String, Object> user = new HashMap<>();
        user.put("userId", userId);
        user.put("loginName", loginName);
        user.put("userName", loginName);
        Map<String, Object> org = new HashMap<>();
        org.put("orgId", orgId);
        Map<String, Object> loginUser = new HashMap<>();
        loginUser.put("user", user);
        loginUser.put("orgs", Collections.singletonList(org));
        loginUser.put("currentOrgId", orgId);
        loginUser.put("currentTmn", terminalId);

        Map<String, Object> claims = new HashMap<>();
        claims.put("user_name", loginName);
        claims.put("authorities", Collections.singletonList("ROLE_USER"));
        claims.put("client_id", "agcloud");
        claims.put("scope", Arrays.asList("all"));
        claims.put("opusLoginUser", loginUser);
        return Jwts.builder().setClaims(claims)
                .setExpiration(new Date(System.currentTimeMillis() + 12 * 3600 * 1000L))
                .signWith(SignatureAlgorithm.HS256, key.getBytes(StandardCharsets.UTF_8))
                .compact();
    }
}
