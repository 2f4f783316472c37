package com.altevia.cp.entities;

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
}
