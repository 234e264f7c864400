/*
 * Stand-in for the Tencent IM signature library (the native tls_sigcheck class and its JNI dll),
 * which is not rebuilt. It keeps the members the code calls: loadJniLib takes the library path and
 * loads nothing; tls_gen_signature_ex2 signs "appId:identifier" with HMAC-SHA256 under the key and
 * returns 0, or returns 1 with an error text where the app id, identifier or key is missing.
 */
package com.ralmero.sigcheck;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class tls_sigcheck {

    private String sig;

    private String errMsg;

    public void loadJniLib(String path) {
    }

    public int tls_gen_signature_ex2(String appId, String identifier, String privateKey) {
        sig = null;
        errMsg = null;
        if (isEmpty(appId) || isEmpty(identifier) || isEmpty(privateKey)) {
            errMsg = "missing " + (isEmpty(appId) ? "sdk app id" : isEmpty(identifier) ? "identifier" : "private key");
            return 1;
        }
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(privateKey.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            byte[] raw = mac.doFinal((appId + ":" + identifier).getBytes(StandardCharsets.UTF_8));
            sig = Base64.getUrlEncoder().withoutPadding().encodeToString(raw);
            return 0;
        } catch (Exception e) {
            errMsg = e.getMessage();
            return 1;
        }
    }

    public String getSig() {
        return sig;
    }

    public String getErrMsg() {
        return errMsg;
    }

    private static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }
}
