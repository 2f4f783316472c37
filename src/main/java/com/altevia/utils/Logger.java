package com.altevia.utils;

import android.content.Context;
import android.os.SystemClock;
import android.provider.Settings;
import android.util.Log;

/**
 * Debug logging, and small view helpers.
 */
public class Logger {

    public static void log(Class<?> cls, String message) {
        Log.d(cls.getSimpleName(), String.valueOf(message));
    }

    public static void log(Class<?> cls, String format, Object... args) {
        log(cls, String.format(format, args));
    }

    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static String getDeviceId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    private static long lastClick;

    /** True for a tap within half a second of the one before. */
    public static synchronized boolean isFastClick() {
        long now = SystemClock.elapsedRealtime();
        boolean fast = now - lastClick < 500;
        lastClick = now;
        return fast;
    }

    /** The number with its middle four digits hidden, e.g. 138****0001. */
    public static String hidePhoneNumber(String mobileNo) {
        return mobileNo == null || mobileNo.length() < 11 ? mobileNo : mobileNo.substring(0, 3) + "****" + mobileNo.substring(7);
    }
}
