/*
 * Runs one form POST per call on a new thread and hands the outcome to the listener on the main
 * thread. A subclass gives the URL and the form key that carries the method name.
 * setRequestCallBack must come before doAsyncRequestPost, which captures whichever listener is set
 * at that moment.
 */
package com.yht.http;

import android.content.Context;
import android.os.Handler;

import com.google.common.io.CharStreams;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.yht.util.Logger;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;

/**
 * Posts a form to getBaseUrl() on a background thread. The server replies {"code":0,"data":...}
 * or {"code":1,"msg":"..."}; the listener gets the data or the message on the main thread.
 */
public abstract class HttpRequestUtil {

    private static final String TAG = HttpRequestUtil.class.getSimpleName();

    private final Handler mMainHandler;

    private HttpRequestListener mListener;

    protected HttpRequestUtil(Context ctx) {
        mMainHandler = new Handler(ctx.getMainLooper());
    }

    public abstract String getBaseUrl();

    protected abstract String getMethodKey();

    public void setRequestCallBack(HttpRequestListener listener) {
        mListener = listener;
    }

    protected void doAsyncRequestPost(String method, String token, Map<?, ?> params) {
        // Captured now, so a later setRequestCallBack does not redirect this request's reply.
        final HttpRequestListener listener = mListener;
        new Thread(() -> {
            Runnable result;
            try {
                JsonObject reply = JsonParser.parseString(post(method, token, params)).getAsJsonObject();
                // On code 0 the data goes on as JSON text, so a string keeps its quotes and an
                // array stays an array.
                result = reply.get("code").getAsInt() == 0
                        ? () -> listener.onSuccess(reply.get("data").toString())
                        : () -> listener.onError(reply.get("msg").getAsString());
            } catch (IOException | RuntimeException e) {
                // Network failures, an HTTP error status, and a reply that isn't a JSON object or
                // lacks code all end here; a null exception message reaches the listener as
                // "null".
                Logger.e(TAG, method + " failed: " + e);
                result = () -> listener.onError(String.valueOf(e.getMessage()));
            }
            // Listeners update views, so the outcome runs on the main looper.
            mMainHandler.post(result);
        }).start();
    }

    private String post(String method, String token, Map<?, ?> params) throws IOException {
        // With a method key of func, method getHealthRecord, token t1 and person_id p1, the form
        // reads func=getHealthRecord&token=t1&person_id=p1.
        StringBuilder form = new StringBuilder(getMethodKey()).append('=').append(encode(method))
                .append("&token=").append(encode(token));
        if (params != null) {
            for (Map.Entry<?, ?> param : params.entrySet()) {
                form.append('&').append(encode(param.getKey())).append('=').append(encode(param.getValue()));
            }
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(getBaseUrl()).openConnection();
        try {
            // Enabling output makes HttpURLConnection send a POST.
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(form.toString().getBytes(StandardCharsets.UTF_8));
            }
            // getInputStream throws IOException for a 4xx or 5xx status, which lands in the
            // caller's catch.
            try (InputStreamReader in = new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8)) {
                return CharStreams.toString(in);
            }
        } finally {
            connection.disconnect();
        }
    }

    private static String encode(Object value) throws IOException {
        // A null becomes "null"; a space becomes +, so Internal medicine is sent as
        // Internal+medicine.
        return URLEncoder.encode(String.valueOf(value), "UTF-8");
    }
}
