/*
 * Encodes the map as a form body, posts it with HttpURLConnection, reads the whole reply into
 * memory and parses it as one JSON object. Every exception is printed and turned into null, so
 * callers test the result for null instead of catching. On the Android main thread the connection
 * throws, which also ends in null, so calls belong on a worker thread.
 */
package com.quasarix.otoreport.library;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import org.json.JSONObject;

/**
 * Form posts to the server.
 */
public class ServerRequest {

    /**
     * Posts the parameters as a form and returns the reply as JSON; null when the server cannot
     * be reached or its reply is no JSON object. A null value is sent empty.
     */
    public JSONObject post(String url, Map params) {
        try {
            StringBuilder form = new StringBuilder();
            for (Object entry : params.entrySet()) {
                Map.Entry pair = (Map.Entry) entry;
                // The separator goes only between pairs: {a=1, b=2} gives "a=1&b=2", in the map's
                // own iteration order.
                if (form.length() > 0) {
                    form.append('&');
                }
                // Key and value are both percent-encoded as UTF-8, a space becoming '+'.
                form.append(URLEncoder.encode(String.valueOf(pair.getKey()), "UTF-8")).append('=')
                        .append(URLEncoder.encode(pair.getValue() == null ? "" : pair.getValue().toString(), "UTF-8"));
            }
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            // 15 seconds to connect, then 30 seconds allowed for each read.
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(30000);
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(form.toString().getBytes(StandardCharsets.UTF_8));
            }
            ByteArrayOutputStream reply = new ByteArrayOutputStream();
            // For an HTTP status of 400 or more this throws, and the method returns null.
            try (InputStream in = connection.getInputStream()) {
                byte[] buffer = new byte[8192];
                // read returns -1 at the end of the stream, which ends the loop.
                for (int n; (n = in.read(buffer)) > 0; ) {
                    reply.write(buffer, 0, n);
                }
            } finally {
                // In finally, so the connection is released even when reading fails.
                connection.disconnect();
            }
            // A reply that is a JSON array or plain text throws JSONException here and gives null.
            return new JSONObject(reply.toString("UTF-8"));
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
