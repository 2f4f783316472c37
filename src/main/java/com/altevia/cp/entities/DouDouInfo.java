package com.altevia.cp.entities;

/**
 * The DouDou money credit of doudouqian/getCredit: its state (0 none, 1 granted) and limit.
 */
public class DouDouInfo extends ResultInfo {
    private int status;
    private WhiteLimitInfo.CreditLimit creditLimit;

    public int getStatus() {
        return status;
    }

    public WhiteLimitInfo.CreditLimit getCreditLimit() {
        return creditLimit;
    }
}
