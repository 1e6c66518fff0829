/*
 * Builds a form-encoded body from the map and writes it over a POST connection with 10-second
 * connect and read timeouts. The whole reply is read only when the status is 200. Any exception is
 * logged and becomes a null result, and the connection is disconnected on every path.
 */
package com.sollaza.sdk.utils;

import com.sollaza.sdk.log.Log;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;

public class ASCHttpUtils {

    /**
     * Posts the params form-encoded.
     *
     * @return the reply body, null on any failure or a status other than 200
     */
    public static String httpPost(String url, Map<String, String> params) {
        HttpURLConnection connection = null;
        try {
            StringBuilder form = new StringBuilder();
            for (Map.Entry<String, String> param : params.entrySet()) {
                // Pairs are joined with '&' in the map's iteration order; for example, {a: "x y",
                // b: "1"} encodes to a=x+y&b=1.
                if (form.length() > 0) {
                    form.append('&');
                }
                // URLEncoder.encode throws on a null key or value, and the catch below turns that
                // into a null result.
                form.append(URLEncoder.encode(param.getKey(), "UTF-8")).append('=').append(URLEncoder.encode(param.getValue(), "UTF-8"));
            }
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setRequestMethod("POST");
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            OutputStream out = connection.getOutputStream();
            out.write(form.toString().getBytes("UTF-8"));
            out.close();
            if (connection.getResponseCode() != 200) {
                Log.e("ASCSDK", "httpPost " + url + " status " + connection.getResponseCode());
                return null;
            }
            InputStream in = connection.getInputStream();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            // Reads until read returns -1, copying only the n bytes filled on each pass.
            for (int n; (n = in.read(buffer)) != -1; ) {
                body.write(buffer, 0, n);
            }
            in.close();
            return body.toString("UTF-8");
        } catch (Exception e) {
            Log.e("ASCSDK", "httpPost " + url + " failed: " + e);
        } finally {
            // Runs on every exit, including the early null return for a bad status.
            if (connection != null) {
                connection.disconnect();
            }
        }
        return null;
    }
}
