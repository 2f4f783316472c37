package com.altevia.cp.entities;

import java.io.Serializable;

/**
 * A quota request's answer: the limit, the steps still to do, and whether to show the message in a dialog (displayLevel "1").
 */
public class WhiteQuotaInfo extends ResultInfo {
    private double availableLimit;
    private String displayLevel;
    private InitStep initStep;

    public double getAvailableLimit() {
        return availableLimit;
    }

    public String getDisplayLevel() {
        return displayLevel;
    }

    public InitStep getInitStep() {
        return initStep;
    }

    public static class InitStep implements Serializable {
        private String realNameAuth;
        private String mobileAuth;
        private String basicInfoAuth;
        private String creditReportAuth;

        public String getRealNameAuth() {
            return realNameAuth;
        }

        public String getMobileAuth() {
            return mobileAuth;
        }

        public String getBasicInfoAuth() {
            return basicInfoAuth;
        }

        public String getCreditReportAuth() {
            return creditReportAuth;
        }
    }
}
