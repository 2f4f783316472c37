package com.altevia.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.altevia.global.App;
import com.altevia.global.NetworkConfig;

import java.util.HashMap;
import java.util.Map;

/**
 * Server addresses, the parameters every request starts from, and the login token.
 * The system property "api.url" points the app at another server than NetworkConfig.API_URL.
 */
public class ApiUrls {
    /** Set by login; appended to the web pages' URLs and sent with every request. */
    public static String token;

    public static String getUrl(String path) {
        return System.getProperty("api.url", NetworkConfig.API_URL) + path;
    }

    /**
     * A fresh, mutable map; needCache is the default cache directive of the request.
     */
    public static Map<String, Object> getBaseParams(boolean needCache) {
        Map<String, Object> params = new HashMap<>();
        params.put("needCache", needCache);
        return params;
    }

    public static HttpUtil getClient(Context context) {
        return new HttpUtil(context);
    }

    public static boolean isNetworkConnected() {
        ConnectivityManager manager = (ConnectivityManager) App.getInstance()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
