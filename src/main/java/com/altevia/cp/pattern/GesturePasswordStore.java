/*
 * Keeps one process-wide store over the private "gesture" preferences. Each mobile number has a
 * pattern_ key holding its pattern text and a fail_ key holding its failed-try count. Writes use
 * apply, so they take effect in memory at once and reach disk later.
 */
package com.altevia.cp.pattern;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The gesture pattern and its failed tries, kept per mobile number.
 */
public class GesturePasswordStore {
    private static GesturePasswordStore instance;
    private final SharedPreferences prefs;

    private GesturePasswordStore(Context context) {
        // The store holds the application context rather than the caller's, so the singleton does
        // not keep an activity alive.
        prefs = context.getApplicationContext().getSharedPreferences("gesture", Context.MODE_PRIVATE);
    }

    public static synchronized GesturePasswordStore getInstance(Context context) {
        if (instance == null)
            instance = new GesturePasswordStore(context);
        return instance;
    }

    /** The stored pattern, or "" when there is none. */
    public String getPattern(String mobile) {
        return prefs.getString("pattern_" + mobile, "");
    }

    public void savePattern(String mobile, String pattern) {
        prefs.edit().putString("pattern_" + mobile, pattern).apply();
    }

    public int getFailCount(String mobile) {
        return prefs.getInt("fail_" + mobile, 0);
    }

    public void setFailCount(String mobile, int count) {
        prefs.edit().putInt("fail_" + mobile, count).apply();
    }
}
