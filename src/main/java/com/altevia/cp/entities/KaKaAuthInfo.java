/*
 * The state of each KaKa loan check, as parsed from the server. Most checks are string state
 * codes, while otherAuth is a plain flag. huanleInfo nests the partner's status, next page and
 * description. Every field is read-only.
 */
package com.altevia.cp.entities;

import java.io.Serializable;

/**
 * Which KaKa loan checks are done (state codes), and the partner's answer.
 */
public class KaKaAuthInfo extends ResultInfo {
    private String realNameAuth;
    private boolean otherAuth;
    private String awardStatus;
    private String basicInfoAuth;
    private String mobileAuth;
    private String creditCardAuth;
    private String zhengXinAuth;
    /**
     * Null when the server sends no partner part, so check it before calling its getters.
     */
    private HuanLeInfo huanleInfo;

    public String getRealNameAuth() {
        return realNameAuth;
    }

    public boolean isOtherAuth() {
        return otherAuth;
    }

    public String getAwardStatus() {
        return awardStatus;
    }

    public String getBasicInfoAuth() {
        return basicInfoAuth;
    }

    public String getMobileAuth() {
        return mobileAuth;
    }

    public String getCreditCardAuth() {
        return creditCardAuth;
    }

    public String getZhengXinAuth() {
        return zhengXinAuth;
    }

    public HuanLeInfo getHuanleInfo() {
        return huanleInfo;
    }

    /**
     * Serializable like its parent, and holds strings only.
     */
    public static class HuanLeInfo implements Serializable {
        private String status;
        private String nexUrl;
        private String desc;

        public String getStatus() {
            return status;
        }

        public String getNexUrl() {
            return nexUrl;
        }

        public String getDesc() {
            return desc;
        }
    }
}
