/*
 * Builds a URL-encoded form body from the login token and the given parameters, posts it on a new
 * thread for each request, and hands back the reply text or an error message on the main thread
 * through one shared Handler. request calls onReqStart on the caller's thread before the thread
 * starts, and later calls onSuccess or onError and then onReqFinish. The optional loading dialog
 * is dismissed before those callbacks. post does the blocking HTTP work and throws for any status
 * other than 200.
 */
package com.altevia.utils;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.altevia.global.GlobalConfig;
import com.altevia.global.NetworkConfig;
import com.altevia.utils.net.RequestCallback;
import com.altevia.view.LoadingDialog;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;

/**
 * Sends a request as a form POST on a background thread. The callback runs on the main thread:
 * onReqStart before, then onSuccess with the whole body or onError, then onReqFinish.
 */
public class HttpUtil {
    /**
     * One main-looper handler for all instances, so every callback after onReqStart can touch
     * views.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    /**
     * Used only to decide whether a loading dialog can be shown, which needs an Activity.
     */
    private final Context context;

    public HttpUtil(Context context) {
        this.context = context;
    }

    public void request(String url, Map<String, Object> params, RequestCallback callback) {
        request(url, params, callback, false);
    }

    public void request(final String url, Map<String, Object> params, final RequestCallback callback,
                        final boolean showProgress) {
        // The body is built before the thread starts, so later changes to the map don't reach this
        // request.
        final StringBuilder body = new StringBuilder();
        try {
            if (ApiUrls.token != null)
                body.append("token=").append(URLEncoder.encode(ApiUrls.token, NetworkConfig.CHARSET_NAME));
            for (Map.Entry<String, Object> entry : params.entrySet()) {
                if (body.length() > 0) body.append('&');
                body.append(URLEncoder.encode(entry.getKey(), NetworkConfig.CHARSET_NAME)).append('=')
                        .append(URLEncoder.encode(String.valueOf(entry.getValue()), NetworkConfig.CHARSET_NAME));
            }
        } catch (UnsupportedEncodingException e) {
            // Thrown on the caller's thread rather than passed to the callback.
            throw new IllegalStateException(e);
        }
        // With any context other than an Activity no dialog is shown, yet the dismiss below still
        // runs when showProgress is set.
        if (showProgress && context instanceof Activity)
            LoadingDialog.show((Activity) context);
        callback.onReqStart();
        new Thread(new Runnable() {
            @Override
            public void run() {
                String result = null;
                String error = null;
                try {
                    // Any exception, including timeouts and non-200 statuses, becomes the error
                    // message.
                    result = post(url, body.toString());
                } catch (Exception e) {
                    error = "网络请求失败：" + e.getMessage();
                }
                // Final copies, because the inner Runnable can capture only final or effectively
                // final locals.
                final String reply = result;
                final String message = error;
                MAIN.post(new Runnable() {
                    @Override
                    public void run() {
                        if (showProgress)
                            LoadingDialog.dismiss();
                        try {
                            if (message == null)
                                callback.onSuccess(reply);
                            else
                                callback.onError(message);
                        } finally {
                            // onReqFinish runs even if onSuccess or onError throws; that exception
                            // still propagates afterwards.
                            callback.onReqFinish();
                        }
                    }
                });
            }
        }).start();
    }

    private static String post(String url, String body) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setConnectTimeout(NetworkConfig.TIMEOUT_MS);
        connection.setReadTimeout(NetworkConfig.TIMEOUT_MS);
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
        connection.setRequestProperty("User-Agent", GlobalConfig.getUserAgent());
        try (OutputStream out = connection.getOutputStream()) {
            out.write(body.getBytes(NetworkConfig.CHARSET_NAME));
        }
        int code = connection.getResponseCode();
        // Any status other than 200 counts as failure, including other 2xx codes.
        if (code != HttpURLConnection.HTTP_OK)
            throw new IOException("HTTP " + code);
        try (InputStream in = connection.getInputStream()) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            // With a non-empty buffer read never returns 0, so the loop ends only at the -1 that
            // marks the end of the stream.
            for (int n; (n = in.read(buffer)) > 0; )
                bytes.write(buffer, 0, n);
            // Decoding all bytes at once keeps a multibyte character that spans two buffers
            // intact.
            return bytes.toString(NetworkConfig.CHARSET_NAME);
        }
    }
}
