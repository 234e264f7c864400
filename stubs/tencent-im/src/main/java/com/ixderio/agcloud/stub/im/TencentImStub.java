/*
 * Stand-in for Tencent's IM REST service (the cloud server that com.ralmero.api calls), which is not
 * rebuilt: a small HTTP server that answers the three calls the program makes, single and multiple
 * account import and the batch send. It checks the query's sdkappid, identifier and usersig (signing
 * again with the tls_sigcheck stand-in under its own key), keeps the imported accounts in memory, and
 * for a batch send lists in ErrorList the recipients that were never imported. Each answer is the
 * JSON object with ActionStatus, ErrorCode and ErrorInfo; the error codes are this stand-in's own.
 */
package com.ixderio.agcloud.stub.im;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.ralmero.sigcheck.tls_sigcheck;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class TencentImStub {

    private final String sdkAppId;

    private final String privateKey;

    private final Set<String> accounts = ConcurrentHashMap.newKeySet();

    private final List<String> batchSendBodies = new CopyOnWriteArrayList<>();

    private HttpServer server;

    public TencentImStub(String sdkAppId, String privateKey) {
        this.sdkAppId = sdkAppId;
        this.privateKey = privateKey;
    }

    public static void main(String[] args) throws IOException {
        if (args.length < 3) {
            System.err.println("usage: TencentImStub <port> <sdkappid> <private key>");
            System.exit(2);
        }
        int port = new TencentImStub(args[1], args[2]).start(Integer.parseInt(args[0]));
        System.out.println("Tencent IM stand-in on http://127.0.0.1:" + port);
    }

    /** Serves on 127.0.0.1 at the port (0 for any free one) and returns the port. */
    public int start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/v4/", this::handle);
        server.start();
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    public Set<String> getAccounts() {
        return accounts;
    }

    public List<String> getBatchSendBodies() {
        return batchSendBodies;
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String body = read(exchange.getRequestBody());
        JSONObject answer = answer(path, query(exchange.getRequestURI().getRawQuery()), body);
        System.out.println(path + " " + body + " -> " + answer + " accounts " + accounts);
        byte[] bytes = answer.toJSONString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private JSONObject answer(String path, Map<String, String> query, String body) {
        if (!sdkAppId.equals(query.get("sdkappid"))) {
            return result(70001, "sdkappid unknown: " + query.get("sdkappid"));
        }
        String identifier = query.get("identifier");
        tls_sigcheck sigcheck = new tls_sigcheck();
        if (identifier == null || sigcheck.tls_gen_signature_ex2(sdkAppId, identifier, privateKey) != 0
                || !sigcheck.getSig().equals(query.get("usersig"))) {
            return result(70003, "usersig does not match identifier " + identifier);
        }
        JSONObject data;
        try {
            data = JSON.parseObject(body);
        } catch (RuntimeException e) {
            return result(90001, "body is not JSON: " + e.getMessage());
        }
        if (data == null) {
            return result(90001, "body is empty");
        }
        JSONObject answer = result(0, "");
        if (path.endsWith("/im_open_login_svc/account_import")) {
            String account = data.getString("Identifier");
            if (account == null || account.isEmpty()) {
                return result(70402, "Identifier is missing");
            }
            accounts.add(account);
        } else if (path.endsWith("/im_open_login_svc/multiaccount_import")) {
            JSONArray failed = new JSONArray();
            JSONArray names = data.getJSONArray("Accounts");
            for (Object name : names == null ? new JSONArray() : names) {
                if (name instanceof String && !((String) name).isEmpty()) {
                    accounts.add((String) name);
                } else {
                    failed.add(name);
                }
            }
            answer.put("FailAccounts", failed);
        } else if (path.endsWith("/openim/batchsendmsg")) {
            batchSendBodies.add(body);
            JSONArray errors = new JSONArray();
            JSONArray recipients = data.getJSONArray("To_Account");
            for (Object recipient : recipients == null ? new JSONArray() : recipients) {
                // The batch send only records the body and checks recipients against the imported
                // set; it delivers no message, unlike the real service.
                if (!accounts.contains(recipient)) {
                    JSONObject error = new JSONObject(true);
                    error.put("To_Account", recipient);
                    error.put("ErrorCode", 70107);
                    errors.add(error);
                }
            }
            answer.put("MsgKey", data.getString("MsgRandom"));
            if (!errors.isEmpty()) {
                answer.put("ErrorList", errors);
            }
        } else {
            return result(60003, "no such call: " + path);
        }
        return answer;
    }

    private static JSONObject result(int errorCode, String errorInfo) {
        JSONObject result = new JSONObject(true);
        result.put("ActionStatus", errorCode == 0 ? "OK" : "FAIL");
        result.put("ErrorCode", errorCode);
        result.put("ErrorInfo", errorInfo);
        return result;
    }

    private static Map<String, String> query(String rawQuery) throws IOException {
        Map<String, String> query = new HashMap<>();
        for (String pair : rawQuery == null ? new String[0] : rawQuery.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                query.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return query;
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        for (int n; (n = in.read(buf)) > 0; ) {
            body.write(buf, 0, n);
        }
        return new String(body.toByteArray(), StandardCharsets.UTF_8);
    }
}
