package com.altevia.cp.entities;

/**
 * The KaKa limit of huanle/querHuanleInfo: award state and amount.
 */
public class HuanLeLimitInfo extends ResultInfo {
    private String awardStatus;
    private String creditAmount;

    public String getAwardStatus() {
        return awardStatus;
    }

    public String getCreditAmount() {
        return creditAmount;
    }
}
