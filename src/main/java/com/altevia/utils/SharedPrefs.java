/*
 * Wraps one private preferences file behind a lazily built singleton tied to the current App
 * object. Writes use apply, so later reads see them at once while the disk write finishes in the
 * background.
 */
package com.altevia.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.altevia.global.App;

/**
 * The app's preferences file.
 */
public class SharedPrefs {
    private static SharedPrefs instance;
    private final App app;
    private final SharedPreferences prefs;

    private SharedPrefs(App app) {
        this.app = app;
        prefs = app.getSharedPreferences("app_prefs", Context.MODE_PRIVATE);
    }

    /** One per application object. */
    public static synchronized SharedPrefs getInstance() {
        // The instance is rebuilt whenever App.getInstance() returns another object than the
        // cached one, compared by identity.
        if (instance == null || instance.app != App.getInstance())
            instance = new SharedPrefs(App.getInstance());
        return instance;
    }

    public String getString(String key, String def) {
        return prefs.getString(key, def);
    }

    public void putString(String key, String value) {
        // apply reports no failure to the caller.
        prefs.edit().putString(key, value).apply();
    }

    public boolean getBoolean(String key, boolean def) {
        return prefs.getBoolean(key, def);
    }

    public void putBoolean(String key, boolean value) {
        prefs.edit().putBoolean(key, value).apply();
    }
}
