/*
 * Opens a connection to the URL, writes the JSON as UTF-8 under a JSON content type, then reads
 * whichever stream carries the response. The response is decoded as UTF-8 and returned as text.
 */
package com.ralmero.api;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * Sends a JSON body by HTTP POST and returns the answer's body as text.
 */
public class HttpRequest {

    public static String sendPost(String url, String json) {
        try {
            HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setRequestMethod("POST");
            conn.setDoOutput(true);
            conn.setRequestProperty("Content-Type", "application/json;charset=UTF-8");
            // Try-with-resources closes the body stream before the response code is requested.
            try (OutputStream out = conn.getOutputStream()) {
                out.write(json.getBytes(StandardCharsets.UTF_8));
            }
            // Statuses of 400 and above deliver their body only through getErrorStream, so error
            // pages come back as text instead of throwing. getErrorStream can return null, hence
            // the check below.
            InputStream in = conn.getResponseCode() < 400 ? conn.getInputStream() : conn.getErrorStream();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            if (in != null) {
                try (InputStream is = in) {
                    byte[] buf = new byte[4096];
                    for (int n; (n = is.read(buf)) > 0; ) {
                        body.write(buf, 0, n);
                    }
                }
            }
            // An empty or absent body gives the empty string.
            return new String(body.toByteArray(), StandardCharsets.UTF_8);
        } catch (java.io.IOException e) {
            // Rethrows unchecked, keeping the URL and the original cause.
            throw new RuntimeException("POST " + url + " failed: " + e.getMessage(), e);
        }
    }
}
