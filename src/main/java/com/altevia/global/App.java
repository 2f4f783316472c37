package com.altevia.global;

import android.app.Application;
import android.text.TextUtils;

import com.liulishuo.filedownloader.FileDownloader;
import com.altevia.cp.entities.UserData;
import com.altevia.cp.entities.UserInfo;
import com.altevia.utils.ApiUrls;
import com.altevia.utils.JsonUtils;
import com.altevia.utils.SharedPrefs;

/**
 * The application. Holds the login state; a login kept in the prefs is restored at start.
 */
public class App extends Application {
    public static boolean isLogined;
    public static String channel = "android";
    /** Set by TipsView when the user closes the tips. */
    public static boolean hideTips;

    private static App instance;

    public static App getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        FileDownloader.setup(this);
        String token = SharedPrefs.getInstance().getString("token", null);
        isLogined = !TextUtils.isEmpty(token);
        if (isLogined) {
            ApiUrls.token = token;
            UserData.getInstance().setUserInfo(JsonUtils.fromJson(
                    SharedPrefs.getInstance().getString("user_info", null), UserInfo.class));
        }
    }
}
