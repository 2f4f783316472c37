/*
 * The card summary of a bill detail. Every value, limits and amounts included, is kept as the
 * server's string, so callers must parse them before doing any arithmetic. Fields have getters
 * only.
 */
package com.altevia.cp.entities;

import java.io.Serializable;

/**
 * The card part of a credit-card bill detail.
 */
public class CreditDatailCardInfo implements Serializable {
    private String id;
    private String billTitle;
    private String billName;
    /**
     * Limits, free days, the balance and the minimum payment are text and are shown as received.
     */
    private String totalLimit;
    private String availableLimit;
    private String freeDay;
    private String iconUrl;
    private String billState;
    private String updateMsg;
    private String newBalance;
    private String minPayment;

    public String getId() {
        return id;
    }

    public String getBillTitle() {
        return billTitle;
    }

    public String getBillName() {
        return billName;
    }

    public String getTotalLimit() {
        return totalLimit;
    }

    public String getAvailableLimit() {
        return availableLimit;
    }

    public String getFreeDay() {
        return freeDay;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getBillState() {
        return billState;
    }

    public String getUpdateMsg() {
        return updateMsg;
    }

    public String getNewBalance() {
        return newBalance;
    }

    public String getMinPayment() {
        return minPayment;
    }
}
