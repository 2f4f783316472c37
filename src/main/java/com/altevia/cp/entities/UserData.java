package com.altevia.cp.entities;

import android.app.Activity;
import android.content.Intent;

import com.altevia.cp.main.login.LoginActivity;
import com.altevia.global.App;
import com.altevia.utils.ApiUrls;
import com.altevia.utils.SharedPrefs;

/**
 * The login reply (token and user), and the one instance that holds the logged-in user.
 */
public class UserData extends ResultInfo {
    private static final UserData INSTANCE = new UserData();

    private String token;
    private UserInfo userInfo = new UserInfo();

    public static UserData getInstance() {
        return INSTANCE;
    }

    public String getToken() {
        return token;
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }

    /** Ends the login: clears the login state, the token and the user, and opens the login screen. */
    public void logout(Activity activity) {
        App.isLogined = false;
        ApiUrls.token = null;
        token = null;
        userInfo = new UserInfo();
        SharedPrefs.getInstance().putString("token", null);
        SharedPrefs.getInstance().putString("user_info", null);
        activity.startActivity(new Intent(activity, LoginActivity.class));
    }
}
