/*
 * Runs the Tencent IM import, batch message and signature helpers against a TencentImStub started
 * once on a free local port. The stub's address goes into the system property tencent.im.base-url
 * before any test runs. The stub is static, so the accounts and sent bodies it records are shared
 * by all tests of the class, in whatever order they run. Each test checks both the JSON answer and
 * what the stub received.
 */
package com.ralmero.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.ixderio.agcloud.stub.im.TencentImStub;
import com.ralmero.constant.TencentConstant;

import java.util.Arrays;
import java.util.HashSet;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.mock.web.MockHttpServletRequest;

/** The Tencent IM jobs against the IM stand-in, which the test starts on a free port. */
public class TencentImJobTest {

    private static TencentImStub im;

    private final MockHttpServletRequest request = new MockHttpServletRequest();

    @BeforeClass
    public static void startStandIn() throws Exception {
        // The stub is built from the app id and private key held in TencentConstant.
        im = new TencentImStub(TencentConstant.SDK_APPID, TencentConstant.PRIVATE_KEY);
        // start(0) lets the system pick the port and returns it, so the URL names the port
        // actually bound.
        System.setProperty("tencent.im.base-url", "http://127.0.0.1:" + im.start(0));
    }

    @AfterClass
    public static void stopStandIn() {
        im.stop();
    }

    @Test
    public void importOneAndSeveralAccounts() {
        JSONObject one = JSON.parseObject(TencentAccountImport.sigleAccountImport("kermit", "Kermit", "http://pic/k.png", request));
        assertEquals("OK", one.getString("ActionStatus"));
        JSONObject several = JSON.parseObject(TencentAccountImport.multAccountImport(new String[] {"fozzie", "gonzo"}, request));
        assertEquals("OK", several.getString("ActionStatus"));
        assertEquals(0, several.getJSONArray("FailAccounts").size());
        assertTrue(im.getAccounts().containsAll(Arrays.asList("kermit", "fozzie", "gonzo")));
        // no accounts: the code answers itself and sends nothing
        assertEquals("{success:false,mesge:'同步账号数组参数为空!'}", TencentAccountImport.multAccountImport(new String[0], request));
    }

    @Test
    public void batchSendNewsReportsRecipientsNotImported() {
        // Adding the accounts here keeps this test independent of whether the import test ran
        // first.
        im.getAccounts().addAll(Arrays.asList("kermit", "fozzie", "gonzo"));
        JSONObject answer = JSON.parseObject(TencentSendMessage.batchSendMessage(1, "n1", "Title", "Body", "http://pic/n1.png", request));
        assertEquals("OK", answer.getString("ActionStatus"));
        HashSet<String> notImported = new HashSet<>();
        // Collecting recipients into a set makes the check ignore the order of ErrorList; none of
        // the expected ids is among the accounts added above.
        answer.getJSONArray("ErrorList").forEach(e -> notImported.add(((JSONObject) e).getString("To_Account")));
        assertEquals(new HashSet<>(Arrays.asList("161060", "161289", "161279")), notImported);

        // The last body the stub recorded is the one this call just sent.
        JSONObject sent = JSON.parseObject(im.getBatchSendBodies().get(im.getBatchSendBodies().size() - 1));
        assertEquals("pub_news_001", sent.getString("From_Account"));
        JSONObject content = sent.getJSONArray("MsgBody").getJSONObject(0).getJSONObject("MsgContent");
        assertEquals("PUB_NEWS", content.getString("Desc"));
        // Data holds a JSON array as a string, so it is parsed a second time to reach the first
        // news item.
        JSONObject news = JSON.parseArray(content.getString("Data")).getJSONObject(0);
        assertEquals("Title", news.getString("title"));
        assertEquals("http://pic/n1.png", news.getString("picUrl"));
    }

    @Test
    public void signatureThatCannotBeMadeFailsWithTheCodesMessage() {
        try {
            // fail throws an AssertionError, not a RuntimeException, so a signature made from an
            // empty identifier would not be caught by the handler below.
            UserSigGenerator.getUserSig("", request);
            fail("a signature was made without an identifier");
        } catch (RuntimeException e) {
            // The message must start with the code's fixed prefix followed by the word missing.
            assertTrue(e.getMessage(), e.getMessage().startsWith("生成userSig出错，错误信息为：missing"));
        }
    }
}
