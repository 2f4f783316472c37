/*
 * One payment record as read from the server. Every field is a string, the money and the date
 * included, so sorting or summing records needs parsing first. It points back to what it paid
 * through orderId or tradeId.
 */
package com.altevia.cp.entities;

import java.io.Serializable;

/**
 * A payment record: what, how much, its state, and the order or trade it pays.
 */
public class DealHistory implements Serializable {
    private String type;
    private String memo;
    private String desc;
    /**
     * The amount as text, shown as received.
     */
    private String money;
    private String rechargeDes;
    private String rechargeDate;
    private String rechargeStatus;
    private String topUpType;
    private String orderId;
    private String tradeId;

    public String getType() {
        return type;
    }

    public String getMemo() {
        return memo;
    }

    public String getDesc() {
        return desc;
    }

    public String getMoney() {
        return money;
    }

    public String getRechargeDes() {
        return rechargeDes;
    }

    public String getRechargeDate() {
        return rechargeDate;
    }

    public String getRechargeStatus() {
        return rechargeStatus;
    }

    public String getTopUpType() {
        return topUpType;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getTradeId() {
        return tradeId;
    }
}
