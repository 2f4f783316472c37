package com.altevia.cp.entities;

/**
 * The carrier authentication's answer: whether it needs a picture code (given as photoCode) or an SMS code.
 */
public class AuthResultInfo extends ResultInfo {
    private boolean isSMSCode;
    private boolean isVerifyCode;
    private String photoCode;

    public boolean isSMSCode() {
        return isSMSCode;
    }

    public boolean isVerifyCode() {
        return isVerifyCode;
    }

    public String getPhotoCode() {
        return photoCode;
    }
}
